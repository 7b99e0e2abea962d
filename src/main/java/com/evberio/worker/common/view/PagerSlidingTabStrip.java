/*
 * Tab row kept in step with a ViewPager. setViewPager puts the private PageListener on the pager
 * and builds equal-width text tabs from the adapter's titles. From then on, page events scroll the
 * row, move the indicator and recolor the selected tab, and are then forwarded to the optional
 * delegate. Red dots are a set of tab positions painted in onDraw, and notifyDataSetChanged needs
 * the pager set first.
 */
package com.evberio.worker.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

/**
 * Row of text tabs above a ViewPager, one per page title, with a sliding indicator under the
 * current tab (the astuetz PagerSlidingTabStrip design). Tapping a tab selects its page; tapping
 * the tab that is already selected is reported to the OnReClickedListener. A tab can carry a red
 * dot (showPoint/hidePoint).
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	/** Told when the user taps the tab of the page that is already shown. */
	public interface OnReClickedListener {
		void onReClicked(int position);
	}

	private static final int TEXT_COLOR = 0xFF666666;
	private static final int SELECTED_TEXT_COLOR = 0xFFFF8A00;
	private static final int INDICATOR_COLOR = 0xFFFF8A00;
	private static final int UNDERLINE_COLOR = 0x1A000000;
	private static final int POINT_COLOR = 0xFFE53935;

	private final LinearLayout tabsContainer;
	/**
	 * The only page-change listener the strip puts on the pager; the delegate receives events
	 * through it.
	 */
	private final PageListener pageListener = new PageListener();
	private ViewPager.OnPageChangeListener delegatePageListener;
	private OnReClickedListener reClickedListener;
	private ViewPager pager;
	private int tabCount;
	/**
	 * currentPosition and currentPositionOffset (a fraction from 0 to 1 toward the next page)
	 * follow the scroll as it happens and place the indicator. selectedPosition changes only when
	 * a page is selected, and it sets the text colors.
	 */
	private int currentPosition = 0;
	private float currentPositionOffset = 0f;
	private int selectedPosition = 0;
	private final Set<Integer> points = new HashSet<Integer>();

	private final Paint rectPaint;
	private final Paint pointPaint;
	private final int indicatorHeight;
	private final int underlineHeight;
	private final int tabPadding;
	private final int pointRadius;
	/**
	 * How far left of the target tab the row stops when it scrolls; this applies everywhere except
	 * the very start.
	 */
	private final int scrollOffset;
	private final float textSize;
	/**
	 * The last scroll x passed to scrollTo, so repeated calls with the same target skip the
	 * scroll.
	 */
	private int lastScrollX = 0;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// fillViewport stretches the container to the strip's width, which the weight-1 tabs need
		// to share that width; setWillNotDraw(false) lets onDraw run.
		setFillViewport(true);
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);

		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabsContainer);

		indicatorHeight = dp(3);
		underlineHeight = dp(1);
		tabPadding = dp(4);
		pointRadius = dp(4);
		scrollOffset = dp(52);
		textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
		setMinimumHeight(dp(44));

		rectPaint = new Paint();
		rectPaint.setAntiAlias(true);
		rectPaint.setStyle(Paint.Style.FILL);
		pointPaint = new Paint();
		pointPaint.setAntiAlias(true);
		pointPaint.setStyle(Paint.Style.FILL);
		pointPaint.setColor(POINT_COLOR);
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}

	/** Builds one tab per page of the pager's adapter and follows the pager from now on. */
	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		if (pager.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		// This replaces any listener already on the pager; a caller's own listener has to go
		// through the strip instead.
		pager.setOnPageChangeListener(pageListener);
		notifyDataSetChanged();
	}

	/** The pager's own page-change listener is the strip; page events are passed on to this one. */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.delegatePageListener = listener;
	}

	public void setOnReClickedListener(OnReClickedListener listener) {
		this.reClickedListener = listener;
	}

	/** Shows the red dot on tab position. */
	public void showPoint(int position) {
		// Set.add reports whether the position is new, so a redraw happens only when a dot
		// appears; onDraw skips positions that have no tab.
		if (points.add(Integer.valueOf(position))) {
			invalidate();
		}
	}

	/** Hides the red dot of tab position. */
	public void hidePoint(int position) {
		if (points.remove(Integer.valueOf(position))) {
			invalidate();
		}
	}

	public void notifyDataSetChanged() {
		tabsContainer.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		tabCount = adapter.getCount();
		for (int i = 0; i < tabCount; i++) {
			CharSequence title = adapter.getPageTitle(i);
			addTab(i, title == null ? "" : title.toString());
		}
		// Both positions start at the pager's current page, so the indicator and the highlighted
		// text agree before any page event arrives.
		currentPosition = pager.getCurrentItem();
		selectedPosition = currentPosition;
		updateTabStyles();
		// The scroll is posted because tab positions are only known after the new tabs are laid
		// out.
		post(new Runnable() {
			@Override
			public void run() {
				scrollToChild(currentPosition, 0);
			}
		});
	}

	private void addTab(final int position, String title) {
		TextView tab = new TextView(getContext());
		tab.setText(title);
		tab.setGravity(Gravity.CENTER);
		tab.setSingleLine();
		tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		tab.setPadding(tabPadding, 0, tabPadding, 0);
		tab.setFocusable(true);
		tab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Compares with the pager's live current item, so tapping the visible page reports
				// a re-click instead of calling setCurrentItem.
				if (pager.getCurrentItem() == position) {
					if (reClickedListener != null) {
						reClickedListener.onReClicked(position);
					}
				} else {
					pager.setCurrentItem(position);
				}
			}
		});
		// Tabs share the width equally, like the original's shouldExpand mode.
		tabsContainer.addView(tab, position, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
	}

	private void updateTabStyles() {
		for (int i = 0; i < tabCount; i++) {
			View v = tabsContainer.getChildAt(i);
			if (v instanceof TextView) {
				((TextView) v).setTextColor(i == selectedPosition ? SELECTED_TEXT_COLOR : TEXT_COLOR);
			}
		}
	}

	/**
	 * Puts the target point scrollOffset pixels from the left edge, except for tab 0 with no
	 * offset; for example, tab 3 at left 300 with offset 20 and a scrollOffset of 104 gives scroll
	 * x 216.
	 */
	private void scrollToChild(int position, int offset) {
		if (tabCount == 0 || tabsContainer.getChildAt(position) == null) {
			return;
		}
		int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
		if (position > 0 || offset > 0) {
			newScrollX -= scrollOffset;
		}
		if (newScrollX != lastScrollX) {
			lastScrollX = newScrollX;
			scrollTo(newScrollX, 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Skipping the draw while there are no tabs also keeps getChildAt(currentPosition) below
		// from returning null.
		if (isInEditMode() || tabCount == 0) {
			return;
		}
		final int height = getHeight();

		rectPaint.setColor(UNDERLINE_COLOR);
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

		// The indicator slides between the current tab and the next one while the pager scrolls.
		View currentTab = tabsContainer.getChildAt(currentPosition);
		float lineLeft = currentTab.getLeft();
		float lineRight = currentTab.getRight();
		// Blends linearly by the fraction: halfway between a tab at 0-100 and one at 100-200 gives
		// an indicator from 50 to 150; the last tab has no next tab, so it never blends.
		if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
			View nextTab = tabsContainer.getChildAt(currentPosition + 1);
			lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
			lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
		}
		rectPaint.setColor(INDICATOR_COLOR);
		canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);

		// Red dots sit just right of the tab's title, near its top.
		for (Integer point : points) {
			View tab = tabsContainer.getChildAt(point.intValue());
			if (tab instanceof TextView) {
				TextView text = (TextView) tab;
				float textWidth = text.getPaint().measureText(text.getText().toString());
				// For a 100-pixel tab at left 200 with a 40-pixel title and radius 8, cx = 200 +
				// 70 + 8 = 278, so the dot's left edge touches the end of the title.
				float cx = tab.getLeft() + (tab.getWidth() + textWidth) / 2f + pointRadius;
				float cy = tab.getHeight() / 2f - text.getTextSize() / 2f;
				// Raising cy to at least the radius keeps the dot from being clipped at the top.
				canvas.drawCircle(cx, Math.max(cy, pointRadius), pointRadius, pointPaint);
			}
		}
	}

	private class PageListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			currentPosition = position;
			currentPositionOffset = positionOffset;
			View child = tabsContainer.getChildAt(position);
			if (child != null) {
				// The row scrolls by the same fraction of the current tab's width, so it follows
				// the swipe continuously.
				scrollToChild(position, (int) (positionOffset * child.getWidth()));
			}
			invalidate();
			if (delegatePageListener != null) {
				delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// When the pager settles, the row snaps to the settled page with no offset, correcting
			// anything left over from the last scroll step.
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				scrollToChild(pager.getCurrentItem(), 0);
			}
			if (delegatePageListener != null) {
				delegatePageListener.onPageScrollStateChanged(state);
			}
		}

		@Override
		public void onPageSelected(int position) {
			// Only a page selection recolors the text; scroll events move the indicator but leave
			// the colors as they are.
			selectedPosition = position;
			updateTabStyles();
			if (delegatePageListener != null) {
				delegatePageListener.onPageSelected(position);
			}
		}
	}
}
