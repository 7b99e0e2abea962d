/*
 * Binds ImageInfo items into grid cells. Each cell's image view loads the item's head URL at the
 * view's width, or shows a default bitmap that is decoded once in the constructor. release frees
 * the shared image query and that bitmap, and convert must not run after it.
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
 * 网格视图
 * 
 */
public final class GridImageAdapter extends BaseAdapter2 {
    
    private ImageQuery aQuery = new ImageQuery(context);
    private ImageView imageView;
    /**
     * A single decoded bitmap is shared by every cell, both as the load fallback and as the image
     * for items without a URL.
     */
    private Bitmap defaultBitmap;
   
    public GridImageAdapter(Context context, List<ImageInfo> list) {
        super(context, list, R.layout.zp_common_grid_img_item);
        defaultBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.zp_default_company);
    }

    @Override
    public void convert(ViewHolder holder, Object item) {
        ImageInfo imageInfo = (ImageInfo)item;
        aQuery = aQuery.recycle(holder.getConvertView());
        imageView = ((ImageView)holder.getView(R.id.zp_grid_img));
        
        if(!StringUtils2.isEmpty(imageInfo.getHeadUrl())){
            // The second argument is false here. FILE_TYPES[0] is "image".
            aQuery.id(imageView).image(imageInfo.getHeadUrl(), false, 
                    ViewUtils.getViewWidth(imageView), R.drawable.zp_default_company, defaultBitmap, FileTypes.FILE_TYPES[0]);
        }
        else{
          aQuery.id(imageView).image(defaultBitmap);
        }
    }
    
    public void release() {
        aQuery.release();
        aQuery = null;
        // After this, aQuery is null and the shared bitmap is recycled, so any further convert
        // call on this adapter fails.
        defaultBitmap.recycle();
    }

}
