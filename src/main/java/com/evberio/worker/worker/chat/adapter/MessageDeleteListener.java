/*
 * Bridges an interview card's delete action to the adapter's OnChatActionListener, passing the
 * message that was bound when the row was converted; nothing happens if no listener is set.
 */
package com.evberio.worker.worker.chat.adapter;

import com.evberio.communication.communication.view.MessageView;
import com.evberio.communication.entity.table.ChatMessageBean;

final class MessageDeleteListener implements MessageView.OnDeleteViewListener {

	final ChatMessageAdapter adapter;
	private final ChatMessageBean message;

	MessageDeleteListener(ChatMessageAdapter adapter, ChatMessageBean message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public final void onDeleteView(MessageView<?, ?> view) {
		if (adapter.listener != null) {
			adapter.listener.onMessageClicked(message);
		}
	}
}
