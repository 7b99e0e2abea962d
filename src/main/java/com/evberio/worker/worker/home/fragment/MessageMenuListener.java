/*
 * Handles the message screen's popup menu. It dismisses the menu, records a tracking event and
 * opens the screen for the chosen row: 0 for group creation, 1 for adding a friend, 2 for the QR
 * scanner.
 */
package com.evberio.worker.worker.home.fragment;

import android.content.Intent;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.commonzp.view.PopupMenu;
import com.evberio.worker.worker.friend.activity.GroupCreatActivity;
import com.evberio.worker.worker.home.activity.AddFriendActivity;
import com.zxing.activity.CaptureActivity;

final class MessageMenuListener implements PopupMenu.OnItemClickListener {
	final MessageFragment fragment;

	MessageMenuListener(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(int position) {
		fragment.popupMenu.dismiss();
		Intent intent;
		// This is a separate if from the chain below, so position 0 is also tested against 1 and
		// 2; neither matches.
		if(position==0){
			TrackActivity.trackEvent(fragment.getActivity(), "群创建");
			intent = new Intent(fragment.getActivity(),GroupCreatActivity.class);
			fragment.startActivity(intent);
		}
		if(position==1){
			TrackActivity.trackEvent(fragment.getActivity(), "消息界面添加朋友按钮");
			intent = new Intent(fragment.getActivity(),AddFriendActivity.class);
			fragment.startActivity(intent);
		}else if(position==2){
			TrackActivity.trackEvent(fragment.getActivity(), "消息界面扫一扫按钮");
			intent = new Intent(fragment.getActivity(), CaptureActivity.class);
			// Only the scanner is started for a result, with request code 0.
			fragment.startActivityForResult(intent,0);
		}
	}
}
