package com.evberio.common.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evberio.common.R;
import com.evberio.communication.entity.table.MessageRecentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe-to-delete adapter of the recent-message list (R.layout.home_message_item rows). Keeps the
 * sessions in dataList and remembers which row is selected.
 */
public abstract class MessageListAdapter extends DelSlideAdapter<MessageRecentBean> {
	/** Position of the selected session, or -1. */
	private int selectedPosition = -1;

	public MessageListAdapter(Context context) {
		super(context, new ArrayList<MessageRecentBean>(), R.layout.home_message_item);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	/** Shows the given sessions; the adapter works on that list itself from now on. */
	public void setMessages(List<MessageRecentBean> messages) {
		dataList = messages != null ? messages : new ArrayList<MessageRecentBean>();
		notifyDataSetChanged();
	}

	public List<MessageRecentBean> getItems() {
		return dataList;
	}

	/** Puts the session at the top of the list. */
	public void addItem(MessageRecentBean item) {
		dataList.add(0, item);
		if (selectedPosition >= 0) {
			selectedPosition++;
		}
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		row.setSelected(position == selectedPosition);
		return row;
	}
}
