package com.evberio.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Segmented switch: each child view (declared in the layout) is one segment. Tapping a segment or
 * calling setPosition marks that child selected, the others unselected, and reports the index.
 */
public class SegmentView extends LinearLayout {

	public interface OnSegmentSelectedListener {
		void onSegmentSelected(int position);
	}

	private OnSegmentSelectedListener listener;
	private int position = -1;

	public SegmentView(Context context) {
		super(context);
	}

	public SegmentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			final int index = i;
			getChildAt(i).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setPosition(index);
				}
			});
		}
	}

	public void setOnSegmentSelectedListener(OnSegmentSelectedListener listener) {
		this.listener = listener;
	}

	/** Selects the segment at position and reports it, unless it is already selected. */
	public void setPosition(int position) {
		if (position == this.position) {
			return;
		}
		this.position = position;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == position);
		}
		if (listener != null) {
			listener.onSegmentSelected(position);
		}
	}
}
