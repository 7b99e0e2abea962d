/*
 * Horizontal image strip built on a RecyclerView with a horizontal LinearLayoutManager.
 * setImageList keeps the full list in imageList and copies at most maxShowCount items into
 * displayList, the list the adapter was built with. A null or empty list hides the whole view.
 */
package com.evberio.worker.worker.recruit.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.evberio.worker.entity.net.ImageInfo;
import com.evberio.worker.worker.recruit.comment.HorizontalImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Package: com.evberio.worker.worker.recruit.view
 * <p>
 * JobDetailHorizontalScrollView is used for 图片列表
 */
public class JobDetailHorizontalScrollView extends RecyclerView {

    /**
     * Holds the full list as last given, while displayList holds only the prefix that is shown.
     */
    List<ImageInfo> imageList;
    private List<ImageInfo> displayList;
    private HorizontalImageAdapter adapter;

    /**
     * Cap on the number of thumbnails shown; it is also passed to the adapter's enableReminder.
     */
    private int maxShowCount = 7;

    public JobDetailHorizontalScrollView(Context context) {
        super(context);
        initViews();
        bindListeners();
    }

    public JobDetailHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        bindListeners();
    }

    public JobDetailHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
        bindListeners();
    }

    private void initViews() {
        imageList = new ArrayList<ImageInfo>();
        displayList = new ArrayList<ImageInfo>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(linearLayoutManager);

        adapter = new HorizontalImageAdapter(getContext(), displayList);
        setAdapter(adapter);
    }

    private void bindListeners() {
        adapter.setOnImageClickListener(new ImageClickListener(this));
    }

    public void setImageList(List<ImageInfo> list) {
        if (list != null && list.size() != 0) {
            setVisibility(View.VISIBLE);
            imageList.clear();
            displayList.clear();
            imageList.addAll(list);
            // With 10 images, the first 7 go into displayList and imageList keeps all 10; with 5
            // images, all of them are copied.
            if (imageList.size() > maxShowCount) {
                for (int i = 0; i < maxShowCount; i++) {
                    displayList.add(imageList.get(i));
                }
            } else {
                displayList.addAll(imageList);
            }
            adapter.enableReminder(maxShowCount);
            return;
        }

        // Null or empty input hides the view and leaves the previous lists untouched.
        setVisibility(View.GONE);
    }

    /**
     * Only asks the adapter to release its resources and does not reload any data.
     */
    public final void refresh() {
        adapter.releaseResources();
    }
}
