/*
 * A GridView that never scrolls by itself and always takes the height of all its rows.
 */
package com.evberio.worker.worker.friend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class MyGroupGridView extends GridView {

	public MyGroupGridView(Context context) {
		super(context);
	}

	public MyGroupGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 高度按全部内容展开
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
		// bits carry the mode. With AT_MOST the grid measures every row, not just one screenful.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only move events are swallowed, so taps and item clicks still reach the grid.
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			return true;       //禁止滑动         
		}
		return super.dispatchTouchEvent(ev);
	}

}
