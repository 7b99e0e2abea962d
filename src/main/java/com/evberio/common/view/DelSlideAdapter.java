package com.evberio.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evberio.common.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose rows can be swiped left (in a DelSlideListView) to reveal a red delete button.
 * Each row is the item layout, bound through bindView, laid over the button; pressing the button
 * closes the row and reports the item's position to the DelSlideListener.
 */
public abstract class DelSlideAdapter<T> extends BaseAdapter {

	/** Told which item's delete button was pressed. */
	public interface DelSlideListener {
		void onDelete(int position);
	}

	protected Context context;
	protected List<T> dataList;
	private final int layoutId;
	private DelSlideListener delSlideListener;
	/** The row whose delete button is uncovered, or null. */
	private SlideRow openRow;

	public DelSlideAdapter(Context context, List<T> data, int layoutId) {
		this.context = context;
		this.dataList = data != null ? data : new ArrayList<T>();
		this.layoutId = layoutId;
	}

	/** Starts with every row closed. */
	public void init() {
		closeOpenRow();
		notifyDataSetChanged();
	}

	public abstract void bindView(ViewHolder holder, Object item);

	public void setDelSlideListener(DelSlideListener listener) {
		this.delSlideListener = listener;
	}

	/** Removes the item at position and redraws the list. */
	public void remove(int position) {
		if (position >= 0 && position < dataList.size()) {
			closeOpenRow();
			dataList.remove(position);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SlideRow row = (SlideRow) convertView;
		View content = row != null ? row.content : null;
		ViewHolder holder = ViewHolder.get(context, content, parent, layoutId, position);
		if (row == null) {
			row = new SlideRow(context, holder.getConvertView());
		}
		if (row == openRow) {
			closeOpenRow();
		}
		row.position = position;
		bindView(holder, getItem(position));
		return row;
	}

	void closeOpenRow() {
		if (openRow != null) {
			openRow.slideTo(0, true);
			openRow = null;
		}
	}

	void setOpenRow(SlideRow row) {
		if (openRow != null && openRow != row) {
			openRow.slideTo(0, true);
		}
		openRow = row;
	}

	SlideRow getOpenRow() {
		return openRow;
	}

	/** One list row: the item view on top of a delete button at its right end. */
	final class SlideRow extends FrameLayout {
		final View content;
		final TextView deleteButton;
		int position;

		SlideRow(Context context, View content) {
			super(context);
			this.content = content;
			deleteButton = new TextView(context);
			deleteButton.setText("删除");
			deleteButton.setTextColor(Color.WHITE);
			deleteButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			deleteButton.setGravity(Gravity.CENTER);
			deleteButton.setBackgroundColor(0xFFFF3B30);
			deleteButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					closeOpenRow();
					if (delSlideListener != null) {
						delSlideListener.onDelete(SlideRow.this.position);
					}
				}
			});
			FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(
					getDeleteWidth(), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT);
			addView(deleteButton, buttonParams);
			ViewGroup.LayoutParams lp = content.getLayoutParams();
			int height = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
			if (height == ViewGroup.LayoutParams.MATCH_PARENT) {
				height = ViewGroup.LayoutParams.WRAP_CONTENT;
			}
			addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					height));
			if (content.getBackground() == null) {
				content.setBackgroundColor(Color.WHITE);
			}
		}

		int getDeleteWidth() {
			return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80,
					getResources().getDisplayMetrics());
		}

		/** Moves the item view left by offset pixels (0 = closed). */
		void slideTo(float offset, boolean animate) {
			float x = -Math.max(0, Math.min(offset, getDeleteWidth()));
			if (animate) {
				content.animate().translationX(x).setDuration(150).start();
			} else {
				content.animate().cancel();
				content.setTranslationX(x);
			}
		}

		float getOffset() {
			return -content.getTranslationX();
		}
	}
}
