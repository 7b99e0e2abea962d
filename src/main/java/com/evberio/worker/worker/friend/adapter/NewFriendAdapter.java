/*
 * List adapter for incoming friend requests; each row shows the requester's head, name, message,
 * and either an accept button or a status text. convert builds a FriendViewHolder from the row's
 * views each time it runs. It wires the accept button to an AddFriendClickListener holding that
 * holder and bean. On a successful reply, AddFriendCallback uses the holder to swap the button for
 * the status text and sets the bean's status to 2. convert shows that same state on later redraws.
 */
package com.evberio.worker.worker.friend.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.aquery.CacheType;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ViewUtils;
import com.evberio.common.view.RoundImageView;
import com.evberio.communication.entity.table.NewFriendBean;
import com.evberio.worker.R;

import java.util.List;

/**
 * 好友通知列表适配器
 */
public final class NewFriendAdapter extends BaseAdapter2 {
	private ImageQuery imageLoader;
	private Bitmap defaultHead;


	@Override
	public final void convert(ViewHolder helper, Object object) {

		final NewFriendBean bean = (NewFriendBean) object;
		// The shared loader is replaced by the result of recycle() with this row's view before any
		// loading.
		imageLoader = imageLoader.recycle(helper.getConvertView());
		FriendViewHolder holder = null;
        int position=helper.getPosition();
        // The bean is fetched again by position, and the row is filled only if getItem returns
        // non-null.
        final NewFriendBean item = (NewFriendBean) getItem(position);
        if (item != null) {
        	// A new holder is built on every call rather than kept as a view tag, so each click
        	// listener gets the views of the row it was made for.
        	holder = new FriendViewHolder();
            holder.headView = helper.getView(R.id.friend_new_head);
            holder.nameView = helper.getView(R.id.friend_new_name);
            holder.descView =  helper.getView(R.id.friend_description);
            holder.receiveButton =  helper.getView(R.id.friend_new_receive);
            holder.statusView =  helper.getView(R.id.friend_new_status);
            holder.receiveButton.setOnClickListener(new AddFriendClickListener(this, item, holder));
            // 设置头像
            if (!StringUtils2.isEmpty(item.thumbHeadUrl)) {
                // When ImageQuery.shouldDelay says to hold off, the decoded default head is shown
                // instead of loading the URL.
                if (ImageQuery.shouldDelay(position, helper.getConvertView(), helper.getParentView(), item.thumbHeadUrl)) {
                    imageLoader.id(holder.headView).image(defaultHead);
                } else {
                    imageLoader.id(holder.headView).image(bean.thumbHeadUrl,
                            ViewUtils.getViewWidth(holder.headView), R.drawable.commu_default_head, defaultHead,
                            CacheType.Cache.heads);
                }
            } else {
                // 默认头像
                holder.headView.setImageResource(R.drawable.commu_default_head);
            }
            holder.descView.setText(item.requestDesc);
            holder.nameView.setText(item.nickName);
            // Status 2 is what AddFriendCallback stores after a successful add, so such rows hide
            // the button and show the status text.
            if (item.status == 2) {
                holder.statusView.setVisibility(View.VISIBLE);
                holder.receiveButton.setVisibility(View.GONE);
            } else {
                // 好友接受按钮
                holder.statusView.setVisibility(View.GONE);
                holder.receiveButton.setVisibility(View.VISIBLE);
            }
        }
	}

	/**
	 * The default head is decoded once and reused for delayed rows.
	 */
	public NewFriendAdapter(Context context, List<NewFriendBean> data) {
		super(context, data, R.layout.friend_new_item);
		imageLoader = new ImageQuery(context);
		defaultHead = BitmapFactory.decodeResource(context.getResources(),
				 R.drawable.commu_default_head);
	}

	public final void setItems(List<NewFriendBean> list) {
		this.data = list;
		notifyDataSetChanged();
	}

	
	/**
	 * The fields are set in convert. AddFriendCallback toggles statusView and receiveButton once
	 * the reply arrives.
	 */
	final class FriendViewHolder {
		public RoundImageView headView;
		public TextView nameView;
		public TextView descView;
		public Button receiveButton;
		public TextView statusView;

	}
}
