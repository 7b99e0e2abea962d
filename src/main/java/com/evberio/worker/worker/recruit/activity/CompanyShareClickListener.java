/*
 * Builds a share message from the company page's id, name, description and first image thumbnail.
 * It then opens the share target chooser, passing the message under the extra
 * "EXTRA_SHARE_MESSAGE".
 */
package com.evberio.worker.worker.recruit.activity;

import android.content.Intent;
import android.view.View;

import com.evberio.communication.entity.net.ShareMessageInfo;
import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.worker.entity.net.ImageInfo;
import com.evberio.worker.worker.chat.activity.ShareChoseActivity;

/**
 * 转发工厂信息
 */
final class CompanyShareClickListener implements View.OnClickListener {

	final CompanyHomePageActivity activity;

	CompanyShareClickListener(CompanyHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ShareMessageInfo info = new ShareMessageInfo();
		info.setType(ChatMessageBean.MessageType.shareCompany.getValue());
		// The numeric company id is turned into text by concatenating it with an empty string.
		info.setShareId(activity.companyId + "");
		info.setShareTitle(activity.companyName);
		// When there are no images, the message carries no image URL.
		if (activity.imageList.size() != 0 && !activity.imageList.isEmpty()) {
			info.setImageUrl(((ImageInfo) activity.imageList.get(0)).getHeadThumbUrl());
		}
		info.setShareContent(activity.companyDescription);
		Intent intent = new Intent(activity, ShareChoseActivity.class);
		intent.putExtra("EXTRA_SHARE_MESSAGE", info);
		activity.startActivity(intent);
	}
}
