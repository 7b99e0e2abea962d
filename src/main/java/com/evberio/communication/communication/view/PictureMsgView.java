/*
 * Shows one picture message inside the MessageView frame: the constructor adds a size-capped
 * ImageView, bindData keeps the url and starts the ImageQuery load into it, and a tap returns that
 * url to the content click listener through MessageView's click handling.
 */
package com.evberio.communication.communication.view;

import android.content.Context;
import android.widget.ImageView;

import com.evberio.common.aquery.ImageQuery;
import com.evberio.communication.R;

/**
 * A picture message; a tap hands on the picture's url.
 */
public class PictureMsgView extends MessageView<String, String> {

    private final ImageView imageView;
    private final ImageQuery imageQuery;
    private String url;

    public PictureMsgView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        // One dimension caps both sides, and it is passed again to the image load in bindData;
        // with adjustViewBounds the picture keeps its aspect ratio inside that square.
        int size = context.getResources().getDimensionPixelSize(R.dimen.commu_image_default_size);
        imageView.setMaxWidth(size);
        imageView.setMaxHeight(size);
        addView(imageView);
        imageQuery = new ImageQuery(context);
    }

    @Override
    public String bindData(String... contents) {
        // Only the first part is used; an empty contents array throws.
        url = contents[0];
        imageQuery.id(imageView).image(url, true,
                getResources().getDimensionPixelSize(R.dimen.commu_image_default_size),
                R.drawable.commu_imageloading_progress, null, "image");
        return url;
    }

    @Override
    protected String onContentClick() {
        return url;
    }
}
