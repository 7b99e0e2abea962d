/*
 * Handles the server's answer to a like request sent by GoodClickListener. On success it plays the
 * shared like animation, raises the row's like count by one, redraws the count text and switches
 * the icon to the liked state; otherwise it shows the server message as a toast.
 */
package com.evberio.worker.worker.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.CompanyIndexInfo;

/**
 * 点赞回调.
 */
final class DingCallback extends ResponseHandler {

	final GoodClickListener parent;
	private final ImageView gooditem;
	private final TextView gootxt;
	private final CompanyIndexInfo.Values.JobInfo ji;
	private final ViewHolder vh;
	
	DingCallback(GoodClickListener parent, Context c, ViewHolder vh, CompanyIndexInfo.Values.JobInfo ji,
	              ImageView gooditem, TextView gootxt) {
		super(c);
		this.parent = parent;
		this.vh = vh;
		this.ji = ji;
		this.gooditem = gooditem;
		this.gootxt = gootxt;
	}

	@Override
	public void onResult(int resultType, String serial, String msg, Object item) {
		// Only result type 1 counts as success; any other value goes to the toast branch.
		if (resultType == 1) {
			//点赞动画效果开始
			ImageView image = (ImageView)vh.getView(R.id.homepage_good_image);
			image.startAnimation(parent.adapter.animation);
			ji.setDingCount(ji.getDingCount() + 1);
			vh.setText(R.id.recru_good_txt,
					parent.adapter.context.getResources().getString(R.string.good) + ji.getDingCount()
							+ ")");// 顶
			parent.adapter.setGoodState(gooditem, gootxt, 1);// 点赞后换另一个标志
			// Marking the item as liked here makes GoodClickListener refuse further likes for it.
			ji.setIsDing(1);
		}else {
			ToastUtils.showToast((Context) parent.adapter.context, msg);
		}

	}

}
