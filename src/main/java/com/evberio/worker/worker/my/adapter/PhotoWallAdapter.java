/*
 * Fills a photo grid from image records, showing each thumbnail through ImageQuery with a default
 * company bitmap as fallback. When built with showAddButton, the first cell shows an add-company
 * image; the record at position 0 is still cast, but its photo is not shown.
 */
package com.evberio.worker.worker.my.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ViewUtils;
import com.evberio.common.view.RoundImageView;
import com.evberio.worker.R;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.entity.net.ImageInfo;

import java.util.List;

/**
 * 设置所有图片adapter
 *
 */
public final class PhotoWallAdapter extends BaseAdapter2 {

    private RoundImageView photoImage;
    private Bitmap defaultBitmap;// 默认的公司图片

    private ImageQuery imageQuery;
    /**
     * Fixed at construction; it decides whether cell 0 is the add button.
     */
    private boolean showAddButton;

    public PhotoWallAdapter(Context context, List<ImageInfo> photos, boolean showAddButton) {
        super(context, photos, R.layout.photowall_gridview_item);
        imageQuery = new ImageQuery(context);
        this.showAddButton = showAddButton;

        defaultBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.zp_default_company);

    }


    @Override
    public void convert(final ViewHolder h, final Object object) {
        final ImageInfo info = (ImageInfo) object;

        // Recycled against this cell's view before any image is loaded, so the field is replaced
        // on every bind.
        imageQuery = imageQuery.recycle(h.getConvertView());

        photoImage = h.getView(R.id.photo_wall_img_item);


        //用于添加公司的头像
        if ((showAddButton && h.getPosition() == 0)) {
            photoImage.setImageResource(R.drawable.zp_add_company_bg);
        } else {
            if (!StringUtils2.isEmpty(info.getHeadThumbUrl())) {
                // Loads at the cell's measured width, with the default drawable and bitmap as
                // placeholders. An empty URL shows defaultBitmap directly.
                imageQuery.id(photoImage).image(info.getHeadThumbUrl(), true, ViewUtils.getViewWidth(photoImage), R.drawable.zp_default_company, defaultBitmap, FileTypes.FILE_TYPES[0]);
            } else {
                imageQuery.id(photoImage).image(defaultBitmap);
            }
        }

    }


}
