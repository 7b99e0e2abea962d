/*
 * Binds ImageInfo items into photo-wall cells. Each cell loads the item's head thumbnail URL at
 * the image view's width, or shows a default bitmap when that URL is empty. One image query and
 * one bitmap, decoded from a drawable in the constructor, are shared by all cells.
 */
package com.evberio.worker.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ViewUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.entity.net.ImageInfo;

import java.util.List;

/**
 * 图片墙适配器
 *
 */
public final class PhotoWallAdapter extends BaseAdapter2 {

    private ImageQuery aQuery = new ImageQuery(context);
    private ImageView imageView;
    /**
     * It is decoded once and reused by every bind rather than decoded per cell.
     */
    private Bitmap defaultBitmap;
   
    public PhotoWallAdapter(Context context, List<ImageInfo> list) {
        super(context, list, R.layout.photowall_people_detail_item);
        defaultBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.zp_default_company);
    }

    @Override
    public void convert(ViewHolder holder, Object item) {
        ImageInfo imageInfo = (ImageInfo)item;
        aQuery = aQuery.recycle(holder.getConvertView());
        imageView = ((ImageView)holder.getView(R.id.photo_wall_img_item));
        
        // Unlike GridImageAdapter, this reads the thumbnail URL and passes true as the second
        // argument. FILE_TYPES[0] is "image".
        if(!StringUtils2.isEmpty(imageInfo.getHeadThumbUrl())){
            aQuery.id(imageView).image(imageInfo.getHeadThumbUrl(), true, 
                    ViewUtils.getViewWidth(imageView), R.drawable.zp_default_company, defaultBitmap, FileTypes.FILE_TYPES[0]);
        }
        else{
          aQuery.id(imageView).image(defaultBitmap);
        }      
    }

}
