/*
 * Binds point-history rows with type text, time and point message. Rows whose point type is 1 are
 * drawn as an underlined, colored link that opens the commodity through CommodityClickListener.
 * All other rows are plain gray and not clickable.
 */
package com.evberio.worker.worker.sign.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.worker.R;
import com.evberio.worker.entity.net.PointDetailInfo;

import java.util.List;

public final class PointDetailAdapter extends BaseAdapter2 {
	Context context;
    public PointDetailAdapter(Context paramContext, List<PointDetailInfo> paramList) {
	super(paramContext, paramList, R.layout.point_detail_item);
	this.context = paramContext;
    }
    @Override
    public final void convert(ViewHolder holder, Object object) {
	PointDetailInfo pointDetailInfo = (PointDetailInfo) object;
	TextView pointType = (TextView) holder.getView(R.id.point_type);
	if (pointDetailInfo.getPointType() == 1) {
	    // underlined, clickable link to the commodity
	    pointType.getPaint().setFlags(8);
	    pointType.getPaint().setAntiAlias(true);
	    pointType.setTextColor(context.getResources().getColorStateList(R.color.common_actionbar_font));
	    pointType.setOnClickListener(new CommodityClickListener(this,
		    pointDetailInfo));
	} else {
	    // setFlags replaces every paint flag, so this clears both the underline and the anti-alias
	    // that a reused row may still carry from a type-1 record.
	    pointType.getPaint().setFlags(0);
	    pointType.setClickable(false);
	    pointType.setTextColor(context.getResources().getColor(R.color.zp_text_gray));
	}
	holder.setText(R.id.point_type, pointDetailInfo.getContent());
	holder.setText(R.id.point_time, pointDetailInfo.getTime());
	holder.setText(R.id.point_txt, pointDetailInfo.getPointMsg());
    }
}
