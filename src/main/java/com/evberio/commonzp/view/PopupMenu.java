/*
 * Builds a drop-down menu once, in the constructor, from a list of PopupItemInfo. Each entry
 * becomes a tappable row whose captured index goes to whichever listener is set at tap time.
 * show() measures the finished content so the menu can be placed below the anchor and lined up
 * with the anchor's right edge.
 */
package com.evberio.commonzp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evberio.commonzp.entity.PopupItemInfo;

import java.util.List;

/**
 * Drop-down menu under the right end of an anchor (the action bar): one row per PopupItemInfo,
 * each an icon and a text. Tapping a row closes the menu and reports the row's index.
 */
public class PopupMenu extends PopupWindow {

	public interface OnItemClickListener {
		void onItemClick(int position);
	}

	private final Context context;
	private OnItemClickListener listener;

	public PopupMenu(Context context, List<PopupItemInfo> items) {
		super(context);
		this.context = context;
		LinearLayout list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(0xF2333333);
		bg.setCornerRadius(dp(4));
		list.setBackgroundDrawable(bg);
		int padV = dp(4);
		list.setPadding(0, padV, 0, padV);
		// The loop index becomes the row's reported position, so the indices the listener sees
		// follow the order of the items list.
		for (int i = 0; i < items.size(); i++) {
			list.addView(createRow(items.get(i), i), new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		setContentView(list);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Being focusable and outside-touchable lets a tap outside the menu or the back key close
		// it, and PopupWindow needs a non-null background drawable for that dismissal to work on
		// older Android releases.
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	/**
	 * Converts dp to pixels and truncates the result; for example, 4 dp at density 2.0 gives 8 px.
	 */
	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				context.getResources().getDisplayMetrics());
	}

	private View createRow(PopupItemInfo item, final int position) {
		TextView row = new TextView(context);
		row.setTextColor(Color.WHITE);
		row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setCompoundDrawablePadding(dp(10));
		int padH = dp(16);
		int padV = dp(10);
		row.setPadding(padH, padV, padH * 2, padV);
		// A resource id of 0 means the item has no text or no icon, so that part of the row is
		// left unset.
		if (item.getTxtRes() != 0) {
			row.setText(item.getTxtRes());
		}
		if (item.getImageRes() != 0) {
			row.setCompoundDrawablesWithIntrinsicBounds(item.getImageRes(), 0, 0, 0);
		}
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The menu is dismissed before the listener runs, so it is already closed when the
				// listener acts on the choice.
				dismiss();
				if (listener != null) {
					listener.onItemClick(position);
				}
			}
		});
		return row;
	}

	public void setListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	/** Opens the menu below the anchor, lined up with its right edge. */
	public void show(View anchor) {
		View content = getContentView();
		// The content has not been laid out before the first show, so it is measured with no
		// constraints to get its natural width.
		content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		// For example, an anchor 1080 px wide, content 400 px wide and dp(6) = 18 px give x = 662,
		// so the menu ends 18 px short of the anchor's right edge.
		int x = anchor.getWidth() - content.getMeasuredWidth() - dp(6);
		showAsDropDown(anchor, x, 0);
	}
}
