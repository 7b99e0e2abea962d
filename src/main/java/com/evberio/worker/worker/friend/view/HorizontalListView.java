/*
 * Lays out adapter items side by side in a row that scrolls horizontally, creating child views
 * only for items that fit on screen and reusing removed ones through a queue. Touch goes through a
 * gesture detector that either moves mNextX or starts a fling on a Scroller, and then requests a
 * layout. onLayout clamps mNextX to mMinX and mMaxX, drops children that left the viewport, fills
 * the gaps on both sides from the adapter, and positions every child starting from mLeftEdge.
 * mLeftViewIndex and mRightViewIndex bracket the adapter positions currently attached. A selection
 * request sets a flag that makes the next layout rebuild the row around the selected item. While
 * the scroller is still running, each layout posts another layout request, which steps the fling.
 */
package com.evberio.worker.worker.friend.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import com.evberio.worker.worker.home.util.BitFlags;

import java.util.LinkedList;
import java.util.Queue;

public class HorizontalListView extends AdapterView<ListAdapter> {
	/**
	 * When set, its left edge becomes the offset passed to selectPosition during the
	 * pending-position refresh; when null the offset is 0.
	 */
	private View anchorView;

	public boolean mAlwaysOverrideTouch = true;
	protected ListAdapter mAdapter;
	/**
	 * Adapter position just left of the first attached child, so the first visible position is
	 * mLeftViewIndex + 1; -1 means nothing lies to the left.
	 */
	int mLeftViewIndex = -1;
	/**
	 * Adapter position of the next item to append on the right; it equals the adapter count once
	 * the last item is attached.
	 */
	private int mRightViewIndex = 0;
	/**
	 * Requested scroll offset; onLayout moves the children by mDisplayOffset - mNextX and then
	 * copies it into mDisplayOffset.
	 */
	protected int mNextX;
	/**
	 * Stays Integer.MAX_VALUE, so scrolling right is unbounded, until fillToRight attaches the
	 * last item.
	 */
	private int mMaxX = Integer.MAX_VALUE;
	protected int mDisplayOffset;
	protected Scroller mScroller;
	/**
	 * Screen x of the first child's left edge: it grows by each width removed on the left, shrinks
	 * by each width prepended, and shifts with every offsetChildren call.
	 */
	private int mLeftEdge = 0;
	private int mFirstPosition = 0;
	/**
	 * True after the last dispatched event was an up or a cancel.
	 */
	private boolean mTouchReleased;

	private GestureDetector.OnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onDown(MotionEvent e) {
			// A new touch stops any running fling so the row halts under the finger.
			return stopScroll();
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			// distanceX is positive when the finger moves left, which raises mNextX and moves the
			// content left.
			return scrollBy(distanceX);
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			return fling(velocityX);
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			// The tapped child is reported to the item click listener; child i shows adapter
			// position mLeftViewIndex + 1 + i.
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				// Only x is tested, with the right edge exclusive, so a tap exactly on a boundary
				// goes to the child on the right.
				if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
					int position = mLeftViewIndex + 1 + i;
					if (mOnItemClickListener != null) {
						mOnItemClickListener.onItemClick(HorizontalListView.this, child, position,
								mAdapter.getItemId(position));
					}
					// The tap is consumed even when no listener is set.
					return true;
				}
			}
			return false;
		}
	};
	private Queue<View> mRecycler = new LinkedList<View>();
	private DataSetObserver mDataSetObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			// Written under the same lock the scroll methods hold; the next onLayout rebuilds the
			// children but keeps the scroll offset.
			synchronized (HorizontalListView.this) {
				mNeedsRelayout = true;
			}
			invalidate();
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			// Unlike onChanged, this clears all state and children at once, dropping the scroll
			// offset.
			resetView();
			invalidate();
			requestLayout();
		}
	};
	private GestureDetector mGesture;
	private boolean mDataChanged;

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		resetState();
	}

	@Override
	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		this.mOnItemSelectedListener = listener;
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}

	@Override
	public void setOnItemLongClickListener(OnItemLongClickListener listener) {
		this.mOnItemLongClickListener = listener;

	}

	public void setOnScrollListener(OnScrollListener listener) {
		this.mOnScrollListener = listener;
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public View getSelectedView() {
		// Maps the adapter position to a child index; getChildAt returns null when the selection
		// is off screen.
		return getChildAt(mSelectedPosition - getFirstVisiblePosition());
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The old adapter is unregistered so its changes no longer trigger relayouts here.
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataSetObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mDataSetObserver);
		}
		// Forces a full rebuild on the next layout pass.
		mNeedsRelayout = true;
		requestLayout();
	}

	final synchronized void resetView() {
		resetState();
		// Views removed here are not put in mRecycler.
		removeAllViewsInLayout();
		requestLayout();
	}

	/**
	 * Also replaces the Scroller, which drops any fling in progress; the gesture detector is not
	 * created in the layout editor.
	 */
	private synchronized void resetState() {
		mLeftViewIndex = -1;
		mRightViewIndex = 0;
		mLeftEdge = 0;

		mDisplayOffset = 0;
		mNextX = 0;
		mFirstPosition = 0;
		mSelectedPosition = 0;
		mCurrentViewLeft = 0;
		mMaxX = Integer.MAX_VALUE;
		mMinX = Integer.MIN_VALUE;
		mScroller = new Scroller(getContext());
		if (!isInEditMode())
			mGesture = new GestureDetector(getContext(), mGestureListener);
	}

	/**
	 * Places the index bracket on either side of mSelectedPosition so fills start next to it;
	 * unlike resetState it keeps the Scroller and mCurrentViewLeft, which the selection rebuild
	 * still reads.
	 */
	private synchronized void resetToSelection() {
		mLeftViewIndex = mSelectedPosition - 1;
		mRightViewIndex = mSelectedPosition + 1;

		mLeftEdge = 0;

		mDisplayOffset = 0;
		mNextX = 0;
		mFirstPosition = mSelectedPosition;
		mMaxX = Integer.MAX_VALUE;
		mMinX = Integer.MIN_VALUE;

		if (!isInEditMode())
			mGesture = new GestureDetector(getContext(), mGestureListener);
	}

	@Override
	public int getFirstVisiblePosition() {
		return mFirstPosition;
	}

	@Override
	public int getLastVisiblePosition() {
		// With no children this gives mFirstPosition - 1.
		return mFirstPosition + getChildCount() - 1;
	}

	@Override
	public void setSelection(int position) {
		if (selectPosition(position, 0) >= 0) {
			requestLayout();
		}
	}

	/**
	 * Returns the position actually selected, or -1. In touch mode any in-range position is taken
	 * as is. Otherwise, when some items are disabled, it moves forward to the next enabled one:
	 * position 2, with items 2 and 3 disabled in a count of 5, selects 4, and if none follows it
	 * returns -1. On success it sets flag 4 and stores left padding plus offset as the selected
	 * child's left edge.
	 */
	private int selectPosition(int position, int offset) {
		int newPosition = -1;
		ListAdapter mAdapter = this.mAdapter;
		if (mAdapter == null || position < 0 || position >= mAdapter.getCount()) {
			return newPosition;
		}
		if (!isInTouchMode()) {
			if (!((mAdapter == null) || isInTouchMode())) {
				final int itemCount = mAdapter.getCount();
				if (!mAdapter.areAllItemsEnabled()) {
					position = Math.max(0, position);
					while (position < itemCount
							&& !mAdapter.isEnabled(position)) {
						position++;
					}
					if (position < 0 || position >= itemCount) {
						newPosition = -1;
					} else {
						newPosition = position;
					}
				} else if (position < 0 || position >= itemCount) {
					newPosition = -1;
				} else {
					newPosition = position;
				}
			}

		} else {
			newPosition = position;
		}

		if (newPosition >= 0) {
			// flag 4: lay the views out around the selected position
			mNeedsLayoutFlags |= 4;
			mSelectedPosition = newPosition;
			mCurrentViewLeft = getPaddingLeft() + offset;
		}
		return newPosition;
	}

	@Override
	public void requestLayout() {
		// Every request marks the data as changed and onLayout clears the mark, so the flag-8
		// refresh acts only when a request came before that pass.
		this.mDataChanged = true;
		super.requestLayout();
	}

	/**
	 * Attaches the child without triggering a layout request; viewPos -1 appends and 0 prepends.
	 * Without layout params it defaults to wrap-content width and full height. The height spec is
	 * derived from this view's measured height less vertical padding. The width spec is exact for
	 * a fixed or fill-parent width and unbounded for wrap-content, so the child chooses its own
	 * width.
	 */
	private void addAndMeasureChild(final View child, int viewPos) {
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.FILL_PARENT);
		}

		addViewInLayout(child, viewPos, params, true);
		final int itemWidth = params.width;

		int childWidthSpec;
		childWidthSpec = View.MeasureSpec
				.makeMeasureSpec(getMeasuredHeight(),
						View.MeasureSpec.EXACTLY);

		final int hPadding = getPaddingTop() + getPaddingBottom();

		int childHeightSpec = getChildMeasureSpec(childWidthSpec, hPadding,
				params.height);

		int childWidthSpec2;
		if (itemWidth == LayoutParams.FILL_PARENT) {
			childWidthSpec2 = MeasureSpec.makeMeasureSpec(getMeasuredWidth(),
					MeasureSpec.EXACTLY);
		} else {
			if (itemWidth == LayoutParams.WRAP_CONTENT) {
				childWidthSpec2 = MeasureSpec.makeMeasureSpec(
						0,
						MeasureSpec.UNSPECIFIED);
			} else {
				childWidthSpec2 = MeasureSpec.makeMeasureSpec(itemWidth,
						MeasureSpec.EXACTLY);
			}
		}
		child.measure(childWidthSpec2, childHeightSpec);
	}

	/**
	 * Bit 4 asks the next layout to rebuild around mSelectedPosition and bit 8 asks it to refresh
	 * around mPendingPosition; each bit is cleared by the pass that handles it.
	 */
	int mNeedsLayoutFlags = 0;

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		super.onLayout(changed, l, t, r, b);

		if (mAdapter == null) {
			return;
		}

		// flag 8: refresh around the pending position
		if (BitFlags.hasFlags(mNeedsLayoutFlags, 8)) {
			// The bit is cleared first so the refresh runs once.
			mNeedsLayoutFlags &= ~8;

			if (mDataChanged) {
				mFirstPosition = mPendingPosition;
				selectPosition(mPendingPosition, anchorView == null ? 0
						: anchorView.getLeft());
			}
		}
		if (mDataChanged) {
			mDataChanged = false;
		}

		// With a selection pending, the indices restart around it. Otherwise the row is emptied
		// and refilled at the same offset: a row scrolled to 300 gets dx = -300 below, so it
		// reloads at 300 instead of jumping back to 0.
		if (this.mNeedsRelayout) {
			if (BitFlags.hasFlags(mNeedsLayoutFlags, 4)) {
				resetToSelection();
			} else {
				int nextX = mDisplayOffset;
				resetState();
				removeAllViewsInLayout();
				mNextX = nextX;
			}
			this.mNeedsRelayout = false;
		}

		// During a fling, the scroller's current x becomes the target.
		if (mScroller.computeScrollOffset()) {
			int scrollx = mScroller.getCurrX();
			mNextX = scrollx;
		}

		// Clamp to the known bounds and stop any fling that ran into them.
		if ((mNextX <= this.mMinX)) {
			mNextX = this.mMinX;
			mScroller.forceFinished(true);
		}
		if (mNextX >= this.mMaxX) {
			mNextX = this.mMaxX;
			mScroller.forceFinished(true);
		}

		if (BitFlags.hasFlags(mNeedsLayoutFlags, 4)) {
			removeAllViewsInLayout();
			resetToSelection();
			final int selectedPosition = this.mSelectedPosition;
			final int selectedOffset = this.mCurrentViewLeft;

			final ListAdapter adapter = this.mAdapter;

			final int position = selectedPosition;
			int left = selectedOffset;

			// A recycled view, if any, is offered to the adapter for reuse.
			final View sel = adapter.getView(position, mRecycler.poll(), this);

			if (sel != null) {

				addAndMeasureChild(sel, -1);

				if (sel != null) {
					final int width = sel.getMeasuredWidth();
					int l2 = left;
					int r2 = l2 + width;
					// A selected child lying fully off the left, or sticking out past the right
					// edge, is moved to x = 0 instead.
					if ((l2 + width < 0) || (r2 > getMeasuredWidth())) {
						this.mCurrentViewLeft = 0;
						l2 = 0;
						r2 = sel.getMeasuredWidth();
					}

					fillToRight(r2, 0);

					// Gap left on the right after filling: a 1000px view whose children total
					// 600px, with the selected child at 100, gives off = 300, and the shift makes
					// the row end flush at 1000.
					final int off = getMeasuredWidth() - getChildrenWidth(getChildCount())
							- l2;
					// Child count before the left fill; prepended children take indices 0 up to
					// count - rc0 - 1, which getChildrenWidth sums below.
					final int rc0 = getChildCount();
					if (off > 0) {
						l2 = l2 + off;
						this.mCurrentViewLeft = off
								+ this.mCurrentViewLeft;
					}

					fillToLeft(l2, 0);

					// width of the children added on the left
					final int cw = getChildrenWidth(getChildCount() - rc0);
					// If the prepended items still start right of 0, the whole row moves left by
					// that gap so the first item starts at 0.
					l2 = l2 - cw;
					if (l2 > 0) {
						this.mCurrentViewLeft = this.mCurrentViewLeft
								- l2;
					}
				}
			}
			// mLeftEdge is 0 minus the prepended widths here, so adding mCurrentViewLeft places
			// the selected child at that x.
			offsetChildren(this.mCurrentViewLeft);
			if (mScroller.computeScrollOffset()) {
				int finalx = mScroller.getFinalX();

				// Keep a running fling's destination inside the newly known bounds.
				finalx = Math.max(Math.min(finalx, this.mMaxX),
						this.mMinX);

				mScroller.setFinalX(finalx);
			}

			mNeedsLayoutFlags &= ~4;

		} else {
			// Positive when mNextX went down, meaning the content moves right.
			final int dx = mDisplayOffset - mNextX;

			// Remove non-visible children from the left
			for (View child = getChildAt(0); child != null
					&& (child.getRight() + dx) <= 0; child = getChildAt(0)) {
				// Each removed width moves mLeftEdge right, so the remaining first child keeps its
				// place.
				mLeftEdge += child.getMeasuredWidth();
				mRecycler.offer(child);
				removeViewInLayout(child);
				mLeftViewIndex++;
			}

			// Remove non-visible children from the right
			for (View child = getChildAt(getChildCount() - 1); child != null
					&& (child.getLeft() + dx) >= getWidth(); child = getChildAt(getChildCount() - 1)) {
				mRecycler.offer(child);
				removeViewInLayout(child);
				--this.mRightViewIndex;
			}

			// Refill from the edges of the surviving children; with none left, both fills start at
			// 0.
			View lastChild = getChildAt(getChildCount() - 1);
			int end = lastChild != null ? lastChild.getRight() : 0;
			fillToRight(end, dx);
			View leftChild = getChildAt(0);
			int start = leftChild != null ? leftChild.getLeft() : 0;
			fillToLeft(start, dx);

			offsetChildren(dx);
			if (mMinX == 0 || mMaxX == 0) {
				mNextX = mDisplayOffset;
				if (!mScroller.isFinished()) {
					mScroller.forceFinished(true);
				}
			}
		}
		this.mDisplayOffset = mNextX;

		if (!mScroller.isFinished()) {
			// Posting lets this pass finish first; the scroller then advances one step per layout
			// pass until it ends.
			post(new Runnable() {
				@Override
				public void run() {
					requestLayout();
				}
			});
		} else {
			if (this.mOnScrollListener != null && this.mScrollState != 0) {
				getFirstVisiblePosition();
				getLastVisiblePosition();
				mAdapter.getCount();
			}
			// 0: idle
			setScrollState(0);
		}
	}

	/**
	 * Sums the measured widths of the first count children; count 0 gives 0.
	 */
	private int getChildrenWidth(int count) {
		int width = 0;
		for (int i = 0; i < count; ++i) {
			width += getChildAt(i).getMeasuredWidth();
		}
		return width;
	}

	/**
	 * Appends items while the right edge, shifted by dx, is still inside the view. When the last
	 * item is attached, mMaxX becomes the offset at which its right edge meets the view's right
	 * edge: offset 0, edge 1500 and width 1000 give 500. Content narrower than the view gives a
	 * negative value, which is raised to 0.
	 */
	private void fillToRight(int rightEdge, int dx) {
		if (this.mRightViewIndex >= this.mAdapter.getCount()) {
			this.mMaxX = mDisplayOffset + rightEdge - getWidth();
		}

		while (rightEdge + dx < getWidth()
				&& mRightViewIndex < mAdapter.getCount()) {
			final int adapterPos = this.mRightViewIndex;
			final View child = this.mAdapter.getView(adapterPos, mRecycler.poll(), this);

			addAndMeasureChild(child, -1);
			rightEdge += child.getMeasuredWidth();
			if (this.mRightViewIndex == this.mAdapter.getCount() - 1) {
				this.mMaxX = mDisplayOffset + rightEdge - getWidth();
			}
			++this.mRightViewIndex;
		}

		if (this.mMaxX < 0) {
			this.mMaxX = 0;
		}
	}

	/**
	 * Mirror of fillToRight: prepends items while the left edge, shifted by dx, is still right of
	 * 0. Once item 0 is attached, mMinX is set from the offset and that item's left edge, and
	 * capped at 0. It also refreshes mFirstPosition.
	 */
	private void fillToLeft(int leftEdge, int dx) {
		if (this.mLeftViewIndex < 0) {
			mMinX = mDisplayOffset + leftEdge;
		}

		while (leftEdge + dx > 0 && mLeftViewIndex >= 0) {
			final View child = this.mAdapter.getView(mLeftViewIndex,
					this.mRecycler.poll(), this);

			this.addAndMeasureChild(child, 0);
			leftEdge -= child.getMeasuredWidth();
			if (mLeftViewIndex == 0) {
				this.mMinX = mDisplayOffset + leftEdge;
			}
			mLeftViewIndex--;
			this.mLeftEdge -= child.getMeasuredWidth();
		}
		if (mMinX > 0) {
			mMinX = 0;
		}
		this.mFirstPosition = this.mLeftViewIndex + 1;
	}

	/**
	 * Moves mLeftEdge by offset and lays the children out edge to edge from there, top at 0 and at
	 * their measured size, so positions always come from mLeftEdge and the widths.
	 */
	private void offsetChildren(final int offset) {

		final int childCount = getChildCount();
		if (childCount > 0) {
			mLeftEdge += offset;

			int left = mLeftEdge;
			for (int i = 0; i < childCount; i++) {
				final View child = getChildAt(i);
				final int width = child.getMeasuredWidth();
				final int height = child.getMeasuredHeight();

				final int right = left + width;
				child.layout(left, 0, right, height);
				left += width;
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Children get the event first, and the gesture detector then sees every event too.
		boolean handled = super.dispatchTouchEvent(ev);
		handled |= mGesture.onTouchEvent(ev);
		mTouchReleased = ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP;
		return handled;
	}

	private OnScrollListener mOnScrollListener;
	private int mScrollState;

	/**
	 * The state is recorded only while a scroll listener is set.
	 */
	private void setScrollState(int newState) {
		if ((this.mOnScrollListener == null ? true : false))
			return;
		if (newState == this.mScrollState)
			return;

		this.mScrollState = newState;
	}

	/**
	 * Position that the flag-8 refresh makes the first visible and selected item.
	 */
	private int mPendingPosition = AdapterView.INVALID_POSITION;

	protected final boolean fling(float velocityX) {
		synchronized (this) {
			// 2: flinging
			setScrollState(2);
			// The velocity is negated because a leftward fling, which has negative velocity, must
			// raise the offset; the fling is bounded by the current mMinX and mMaxX.
			mScroller.fling(mNextX, 0, (int) -velocityX, 0, mMinX,
					mMaxX, 0, 0);
			// Steps the scroller once, so the layout that follows sees it running.
			mScroller.computeScrollOffset();
		}
		requestLayout();

		return true;
	}

	protected final boolean stopScroll() {
		mScroller.forceFinished(true);
		setScrollState(0);
		return true;
	}

	protected final boolean scrollBy(float distanceX) {
		synchronized (this) {
			// 1: scrolling by touch
			setScrollState(1);
			// Fractions are truncated on each event.
			mNextX += (int) distanceX;
		}
		requestLayout();

		return true;
	}

	/**
	 * Set when the adapter or its data changes; the next onLayout rebuilds the children and clears
	 * it.
	 */
	boolean mNeedsRelayout = false;
	OnItemClickListener mOnItemClickListener;
	OnItemLongClickListener mOnItemLongClickListener;
	OnItemSelectedListener mOnItemSelectedListener;

	/**
	 * Left x of the selected child during the selection rebuild, adjusted there to keep the row
	 * inside the view.
	 */
	private int mCurrentViewLeft;
	private int mSelectedPosition;

	/**
	 * Stays Integer.MIN_VALUE until item 0 is laid out; after that it is at most 0.
	 */
	private int mMinX = Integer.MIN_VALUE;

	public interface OnScrollListener {
	}
}
