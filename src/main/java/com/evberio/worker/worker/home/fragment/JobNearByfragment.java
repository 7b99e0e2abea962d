/*
 * Shows nearby jobs in a paged list loaded through jobBiz.filterJobs with the stored coordinates.
 * A pull-down resets paging and sort and loads page 1. Reaching the end advances pageNo, checked
 * against totalPages. A new location stores the coordinates and reloads the current page with the
 * current sortType, showing a loading dialog. pageNo, totalPages, sortType and loadMode are the
 * state shared between these paths, and the adapter is released when the fragment is destroyed.
 */
package com.evberio.worker.worker.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.onon.view.pullrefresh.PullToRefreshView;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.view.pulltorefresh.PullToRefreshListView;
import com.evberio.worker.R;
import com.evberio.worker.biz.nearby.NearJobService;
import com.evberio.worker.biz.nearby.NearJobServiceImpl;
import com.evberio.worker.entity.net.JobNearbyInfo;
import com.evberio.worker.worker.home.adapter.NearbyJobCompactAdapter;

import java.util.ArrayList;
import java.util.List;

public class JobNearByfragment extends Fragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    PullToRefreshListView refreshList;
    List<JobNearbyInfo> jobs = new ArrayList();
    int pageNo = 1;
    int pageSize = 10;
    Handler handler;
    NearbyJobCompactAdapter adapter;
    double longitude;
    double latitude;
    private NearJobService jobBiz;
    ListView listView;

    /**
     * Static helper that resets the sort field on the given fragment.
     */
    static void resetSortType(JobNearByfragment fragment) {
        fragment.sortType = 0;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the friend list, the view and adapter are rebuilt on every call.
        View view = inflater.inflate(R.layout.job_nearby_unlogin, container, false);
        this.handler = new Handler();
        this.jobBiz = new NearJobServiceImpl(getActivity());
        /*refreshList自定义的下拉控件*/
        this.refreshList = ((PullToRefreshListView) view.findViewById(R.id.unlogin_jobnearby_listview));
        this.listView = ((ListView) this.refreshList.getRefreshableView());

        this.adapter = new NearbyJobCompactAdapter(this.jobs, getActivity());

        this.listView.setAdapter(this.adapter);

        this.refreshList.setOnRefreshListener(new JobRefreshListener(this));

        this.refreshList.setOnLastItemVisibleListener(new JobLoadMoreListener(this));

        this.listView.setOnItemClickListener(new JobItemClickListener(this));

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onFooterRefresh() {
        // pageNo is advanced first and rolled back if it goes past the end. Example: with
        // totalPages 3 and pageNo 3, it becomes 4, 4 > 3 shows the toast, and pageNo returns to 3.
        this.pageNo += 1;
        if ((this.pageNo > this.totalPages) && (this.totalPages != 0)) {
            ToastUtils.showToast(getActivity(), getString(R.string.get_list_over));
            this.pageNo -= 1;
        } else {
            // totalPages 0 means no page count is known yet, so page 1 is requested instead of the
            // advanced number.
            if (this.totalPages == 0) {
                this.pageNo = 1;
            }
            this.loadMode = 1;
            loadJobs(this.pageNo, this.pageSize, this.longitude, this.latitude, 0);
        }
    }

    @Override
    public final void onHeaderRefresh() {
        // Clearing totalPages makes the next footer load fall back to page 1 until a page count is
        // set again.
        this.pageNo = 1;
        this.totalPages = 0;
        this.sortType = 0;
        this.loadMode = 1;
        loadJobs(this.pageNo, this.pageSize, this.longitude, this.latitude, 0);
    }

    int totalPages = 0;
    int sortType = 0;
    int loadMode = 0;

    public final void loadJobs(int pageNo, int pageSize, double longitude, double latitude, int sortType) {
        // The parameters shadow the fields of the same names. The five zero arguments are passed
        // fixed, and only paging, position and sortType vary between calls.
        this.jobBiz.filterJobs(pageNo, pageSize, longitude, latitude, 0, 0, 0, 0, 0, sortType, new JobListCallback(this, getActivity()));
    }

    public final void onLocationChanged(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        // Only a location change shows the loading dialog; pull-down and footer loads pass
        // sortType 0, while this path keeps the current sortType and pageNo.
        DialogUtils.showLoading(getActivity());
        loadJobs(this.pageNo, this.pageSize, this.longitude, this.latitude, this.sortType);
    }

    @Override
    public void onDestroy() {
        // The adapter exists only after onCreateView has run, hence the null check.
        if (this.adapter != null) {
            this.adapter.release();
        }
        super.onDestroy();
    }
}
