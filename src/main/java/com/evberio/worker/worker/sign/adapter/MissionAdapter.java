/*
 * Binds mission rows. Each row shows the mission's name, its point message, a completed or
 * not-completed label taken from its status, and an icon. The icon comes through a shared
 * ImageQuery, or is replaced by a default head bitmap decoded once in the constructor. Each row's
 * divider gets its margins set so that the last row's line reaches the left edge while the other
 * rows are indented.
 */
package com.evberio.worker.worker.sign.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.DeviceUtils;
import com.evberio.common.utils.ViewUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.entity.net.MissionInfo;

import java.util.List;

public final class MissionAdapter extends BaseAdapter2 {
    private Context           context;
    private ImageQuery        imageQuery;
    private Bitmap            defaultBitmap;

    public MissionAdapter(Context paramContext, List<MissionInfo.Mission> paramList) {
	super(paramContext, paramList, R.layout.mission_item);
	this.context = paramContext;
	this.imageQuery = new ImageQuery(context);
	this.defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.commu_default_head);
    }

    @Override
    public final void convert(ViewHolder holder, Object object) {
	MissionInfo.Mission localMissionInfo = (MissionInfo.Mission) object;
	ImageView localImageView = (ImageView) holder.getView(R.id.mission_item_ico);
	holder.setText(R.id.mission_item_name, localMissionInfo.getName());
	holder.setText(R.id.mission_item_point, localMissionInfo.getPointMsg());
	int i = localMissionInfo.getStatus();
	TextView localTextView = (TextView) holder.getView(R.id.mission_item_status);
	// Only status 1 shows "已完成" (completed). Every other value, including 0 and negatives, shows
	// "未完成" (not completed).
	if (i == 1)
	    localTextView.setText("已完成");
	else
	    localTextView.setText("未完成");
	if (!TextUtils.isEmpty(localMissionInfo.getIconUrl())) {
	    // The icon's current width is used as the load size, with the same default drawable and
	    // bitmap that an empty URL falls back to.
	    this.imageQuery.id(localImageView).image(localMissionInfo.getIconUrl(), false, ViewUtils.getViewWidth(localImageView), R.drawable.commu_default_head, this.defaultBitmap, FileTypes.FILE_TYPES[0]);
	} else {
	    this.imageQuery.id(localImageView).image(this.defaultBitmap);
	}

	View line = holder.getView(R.id.mission_item_line);
	RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) line.getLayoutParams();

	// the last item's divider spans the full width
	if(holder.getPosition()==getCount()-1){
	    // Both branches set all four margins because a reused row view keeps the margins from the
	    // position it showed before. For example, in a list of 5, row 4 gets a 50dp left indent
	    // and row 5 gets none, and both get 10dp on top.
	    lp.setMargins(0,  DeviceUtils.dp2px(context, 10), 0,0);	   
	}else{
	    lp.setMargins(DeviceUtils.dp2px(context, 50),  DeviceUtils.dp2px(context, 10), 0,0);
	}

	line.setLayoutParams(lp);
    }


}
