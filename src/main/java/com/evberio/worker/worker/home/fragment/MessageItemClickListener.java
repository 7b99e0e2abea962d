/*
 * Opens the screen for a tapped recent-message row. It first converts the list position to an
 * index in recentMessages by subtracting the header rows. Interview messages open NoticeActivity.
 * Every other message opens ChatActivity with the app id, the session id and a chat type taken
 * from the session type.
 */
package com.evberio.worker.worker.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.communication.entity.table.MessageRecentBean;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.worker.chat.activity.ChatActivity;
import com.evberio.worker.worker.chat.activity.NoticeActivity;

final class MessageItemClickListener implements AdapterView.OnItemClickListener {
	final MessageFragment fragment;

	MessageItemClickListener(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Adapter adapter = parent.getAdapter();
		int index = 0;
		// A ListView with header views wraps its adapter in HeaderViewListAdapter, so the header
		// count is the offset. For example, with 1 header, tapping position 3 reads recentMessages
		// index 2.
		if (adapter instanceof HeaderViewListAdapter)
			index = ((HeaderViewListAdapter)adapter).getHeadersCount();
		// Taps on header rows (position below the offset) are ignored, as are all taps while the
		// list is still null.
		if (position >= index && this.fragment.recentMessages != null) {
			position -= index;
			final MessageRecentBean item = this.fragment.recentMessages.get(position);
			Intent intent = null;
			if (ChatMessageBean.MessageType.fromInt(item.msgType).equals(ChatMessageBean.MessageType.interview)){
				intent = new Intent(fragment.getActivity(),NoticeActivity.class);
				intent.putExtra("EXTRA_CHATOBJID",String.valueOf(item.sessionId));
			} else {
				intent = new Intent(fragment.getActivity(),ChatActivity.class);
				intent.putExtra("EXTRA_APPID", AppConfig.APP_ID);
				intent.putExtra("EXTRA_CHATOBJID",String.valueOf(item.sessionId));
				// Session type 100 maps to chat type 0 and 200 maps to 1. Any other value sends no
				// EXTRA_CHATTYPE extra.
				if (item.sessionType == 100) {
					intent.putExtra("EXTRA_CHATTYPE", 0);
				} else if (item.sessionType == 200) {
					intent.putExtra("EXTRA_CHATTYPE", 1);
				}
			}
			fragment.startActivity(intent);
		}
	}
}
