/*
 * ListView that measures itself to its full content height instead of a bounded one. It also has a
 * helper that sets its layout height to the sum of item heights plus dividers.
 */
package com.evberio.worker.worker.recruit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * <p/>
 * Package: com.evberio.worker.worker.recruit.view
 * <p/>
 * JobDetailRatingListView is used for 评论列表
 */
public class JobDetailRatingListView extends ListView {

    public JobDetailRatingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public JobDetailRatingListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public JobDetailRatingListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits the 30 bits a MeasureSpec leaves
        // for size, because the top two bits hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // 以 AT_MOST 模式测量，使列表按内容展开全部高度
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * <p>
     * 调整高度，适应高度
     */
    public final void adjustHeightToContent() {
        ListAdapter listAdapter = getAdapter();
        // With no adapter there is nothing to measure, so the height is left as it is.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, this);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = getLayoutParams();
        // Dividers sit only between items, hence count minus 1, clamped at 0 for an empty adapter.
        // For example, 3 items of 100px with a 2px divider give 300 + 2 * 2 = 304.
        params.height = totalHeight
                + (getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        setLayoutParams(params);
    }
}
