/*
 * Shows a shared card message. The constructor inflates the card layout and finds its image, title
 * and content views; bindData turns the JSON in contents[0] into a ShareMessageInfo with Gson and
 * fills those views. A tap returns the same object to the content click listener.
 */
package com.evberio.communication.communication.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.communication.R;
import com.evberio.communication.entity.net.ShareMessageInfo;

/**
 * A shared job or company card; a tap hands on the ShareMessageInfo.
 */
public class ShareMsgView extends MessageView<ShareMessageInfo, ShareMessageInfo> {

    private final ImageView imageView;
    private final TextView titleView;
    private final TextView contentView;
    private final ImageQuery imageQuery;
    private ShareMessageInfo info;

    public ShareMsgView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.commu_chat_share_msg_view, this);
        imageView = (ImageView) findViewById(R.id.commu_share_img);
        titleView = (TextView) findViewById(R.id.commu_share_title_txt);
        contentView = (TextView) findViewById(R.id.commu_share_content_txt);
        imageQuery = new ImageQuery(context);
    }

    /**
     * contents[0]: the ShareMessageInfo as JSON.
     */
    @Override
    public ShareMessageInfo bindData(String... contents) {
        // A new Gson is made on each bind, and malformed JSON makes it throw; JSON that yields
        // null leaves the views showing their previous content.
        info = new Gson().fromJson(contents[0], ShareMessageInfo.class);
        if (info != null) {
            titleView.setText(info.getShareTitle());
            contentView.setText(info.getShareContent());
            imageQuery.id(imageView).image(info.getImageUrl(), true,
                    getResources().getDimensionPixelSize(R.dimen.commu_chat_share_img_size),
                    R.drawable.commu_imageloading_progress, null, "image");
        }
        // This may be null; in that case a tap also hands null to the listener.
        return info;
    }

    @Override
    protected ShareMessageInfo onContentClick() {
        return info;
    }
}
