/*
 * Binds commodity rows in a list. Each row gets a picture as wide as the screen, with its height
 * set to the width divided by 2.5. The picture is loaded through a shared ImageQuery from the
 * commodity's picture URL, or filled with a default bitmap that the constructor decodes once.
 * recycle releases that bitmap and clears the ImageQuery, so it should only be called after the
 * list stops binding rows.
 */
package com.evberio.worker.worker.sign.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.StringUtils2;
import com.evberio.worker.R;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.entity.net.CommodityInfo;

import java.util.List;

public final class CommodityAdapter extends BaseAdapter2 {
    private Context    context;
    private ImageQuery imageQuery;
    private Bitmap     defaultBitmap;

    public CommodityAdapter(Context paramContext, List<CommodityInfo> paramList) {
	super(paramContext, paramList, R.layout.sign_item_view);
	this.context = paramContext;
	this.imageQuery = new ImageQuery(paramContext);
	this.defaultBitmap = BitmapFactory.decodeResource(
		context.getResources(), R.drawable.zp_default_company);
    }

    public final void recycle() {
	if (this.defaultBitmap != null && !this.defaultBitmap.isRecycled())
	    defaultBitmap.recycle();
	this.imageQuery.clear();
    }

    @Override
    public final void convert(ViewHolder holder, Object object) {
	CommodityInfo commodity = (CommodityInfo) object;
	ImageView iv_signitem_pic=(ImageView) holder.getView(R.id.sign_image);
	int width=context.getResources().getDisplayMetrics().widthPixels;
	LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
	// On a 1080-pixel-wide screen the picture is 1080 by 432, because 1080 / 2.5 is truncated to
	// int.
	params.height = (int)((double)width/2.5);
	params.width = width;
	iv_signitem_pic.setLayoutParams(params);

	// An empty URL skips the load and shows the default bitmap directly. A URL is passed along
	// with the same default drawable and bitmap.
	if (!StringUtils2.isEmpty(commodity.getCommodityPic()))
	    imageQuery
		    .id(iv_signitem_pic)
		    .image(commodity.getCommodityPic(), false, 480,R.drawable.zp_default_company,this.defaultBitmap, FileTypes.FILE_TYPES[0]);
	else
	    this.imageQuery.id(iv_signitem_pic).image(this.defaultBitmap);
    }

}
