/*
 * Wraps an Android GridView in the pull-to-refresh base so the grid scrolls vertically. On SDK 9
 * and later it builds a grid subclass that passes each overScrollBy call to PullScrollHelper after
 * normal handling, so the base can react to pulls past the list edges. Older releases get a plain
 * subclass. Both subclasses send setEmptyView to the outer widget, which can reach the real
 * GridView method through setEmptyViewInternal.
 */
package com.evberio.view.pulltorefresh;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.onon.view.pullrefresh.R;

public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {

    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshGridView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshGridView(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected final GridView createRefreshableView(Context context, AttributeSet attrs) {
        GridView gridView = null;
        // overScrollBy only exists from API level 9, so only newer devices get the subclass that
        // forwards overscroll to the pull helper.
        if (Build.VERSION.SDK_INT >= 9)
          gridView = new OverScrollGridView(context, attrs);
        else
            gridView = new CompatGridView(context, attrs);

        // The grid gets a fixed resource id.
        gridView.setId(R.id.gridview);
        return gridView;
    }

    class CompatGridView extends GridView implements EmptyViewAccessor{

        public CompatGridView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void setEmptyView(View emptyView) {
            // Empty views set directly on the grid go to the outer pull-to-refresh widget, so that
            // widget controls where the view is placed.
            PullToRefreshGridView.this.setEmptyView(emptyView);
        }

        @Override
        public void setEmptyViewInternal(View emptyView) {
            // Calls GridView's own implementation directly; going through setEmptyView here would
            // loop back to the outer widget.
            super.setEmptyView(emptyView);
        }
    }

    @TargetApi(9)
    final class OverScrollGridView extends CompatGridView {

        public OverScrollGridView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected final boolean overScrollBy(int deltaX, int deltaY,
                                             int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                             int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            // The grid scrolls normally first, then the helper sees the same deltas, and the
            // grid's own return value is passed back unchanged.
            final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX,
                    scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY,
                    isTouchEvent);

            PullScrollHelper.onOverScrolled(PullToRefreshGridView.this, deltaX, scrollX, deltaY,
                    scrollY, isTouchEvent);

            return returnValue;
        }
    }
}
