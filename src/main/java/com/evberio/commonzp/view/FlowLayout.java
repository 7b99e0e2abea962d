/*
 * Lays out visible children left to right in rows, with horizontalSpacing between children and
 * verticalSpacing between rows; GONE children take no space. onMeasure sizes the children and sums
 * row heights, and onLayout walks them again with a matching row-breaking rule to place them. In
 * free mode a row ends when the next child would pass the content width; in column mode it ends
 * after columns children.
 */
package com.evberio.commonzp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, starting a new row when the next child does not fit. With a
 * column count every row holds that many equally wide cells instead. Children's margins are kept.
 */
public class FlowLayout extends ViewGroup {
	/**
	 * Zero means free flow; only the two-argument constructor sets it.
	 */
	private int columns;
	private int horizontalSpacing;
	private int verticalSpacing;

	public FlowLayout(Context context) {
		super(context);
	}

	/** A grid of columns equally wide cells per row. */
	public FlowLayout(Context context, int columns) {
		super(context);
		this.columns = columns;
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Gap between two children of a row, in pixels. */
	public void setHorizontalSpacing(int spacing) {
		horizontalSpacing = spacing;
		requestLayout();
	}

	/** Gap between two rows, in pixels. */
	public void setVerticalSpacing(int spacing) {
		verticalSpacing = spacing;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
		// With no width limit a free row never overflows, and column cells are not computed.
		if (widthMode == MeasureSpec.UNSPECIFIED) {
			maxWidth = Integer.MAX_VALUE;
		}
		int contentWidth = maxWidth - getPaddingLeft() - getPaddingRight();
		int cellWidth = 0;
		if (columns > 0 && maxWidth != Integer.MAX_VALUE) {
			// The spacing between cells is taken out first; content width 300, 4 columns and
			// spacing 10 give (300 - 30) / 4 = 67 px per cell.
			cellWidth = Math.max(0, (contentWidth - (columns - 1) * horizontalSpacing) / columns);
		}
		int x = 0;
		int rowHeight = 0;
		int height = 0;
		int widest = 0;
		int inRow = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			MarginLayoutParams lp = margins(child);
			int hMargins = lp.leftMargin + lp.rightMargin;
			if (cellWidth > 0) {
				// The cell width includes the margins, so the child gets exactly the cell width
				// minus its horizontal margins.
				child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth - hMargins),
						MeasureSpec.EXACTLY), getChildMeasureSpec(heightMeasureSpec, 0,
						lp.height));
			} else {
				measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
			}
			int w = child.getMeasuredWidth() + hMargins;
			int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			// The first child of a row never breaks, so a child wider than the content width still
			// gets a row of its own instead of an empty row.
			boolean newRow = inRow > 0 && (cellWidth > 0 ? inRow >= columns
					: x + horizontalSpacing + w > contentWidth);
			if (newRow) {
				height += rowHeight + verticalSpacing;
				x = 0;
				rowHeight = 0;
				inRow = 0;
			}
			// x is the used width of the current row; widest keeps the longest row for the
			// wrap-content width.
			x += (inRow > 0 ? horizontalSpacing : 0) + w;
			widest = Math.max(widest, x);
			rowHeight = Math.max(rowHeight, h);
			inRow++;
		}
		height += rowHeight;
		// An EXACTLY width is kept as given; otherwise the widest row plus padding is used, capped
		// at the available width.
		int width = widthMode == MeasureSpec.EXACTLY ? maxWidth
				: Math.min(widest + getPaddingLeft() + getPaddingRight(), maxWidth);
		setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(),
				heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int contentWidth = r - l - getPaddingLeft() - getPaddingRight();
		int x = 0;
		int y = getPaddingTop();
		int rowHeight = 0;
		int inRow = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			MarginLayoutParams lp = margins(child);
			int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			// This tests columns rather than a cell width, so in column mode rows break after
			// every columns children even when the measured width was unspecified.
			boolean newRow = inRow > 0 && (columns > 0 ? inRow >= columns
					: x + horizontalSpacing + w > contentWidth);
			if (newRow) {
				y += rowHeight + verticalSpacing;
				x = 0;
				rowHeight = 0;
				inRow = 0;
			}
			if (inRow > 0) {
				x += horizontalSpacing;
			}
			// The margins sit inside the child's slot: left margin before the child, right margin
			// counted in w.
			int left = getPaddingLeft() + x + lp.leftMargin;
			int top = y + lp.topMargin;
			child.layout(left, top, left + child.getMeasuredWidth(),
					top + child.getMeasuredHeight());
			x += w;
			rowHeight = Math.max(rowHeight, h);
			inRow++;
		}
	}

	/**
	 * Children without margin params get a new MarginLayoutParams copy with zero margins.
	 */
	private static MarginLayoutParams margins(View child) {
		LayoutParams lp = child.getLayoutParams();
		if (lp instanceof MarginLayoutParams) {
			return (MarginLayoutParams) lp;
		}
		return new MarginLayoutParams(lp);
	}

	@Override
	protected boolean checkLayoutParams(LayoutParams p) {
		return p instanceof MarginLayoutParams;
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected LayoutParams generateLayoutParams(LayoutParams p) {
		return new MarginLayoutParams(p);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}
}
