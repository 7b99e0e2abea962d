/*
 * Shows one paged list of point history for a given point type. It loads ten records per request
 * through CenterApi, with a PointDetailCallback that fills items and adjusts the page counter. A
 * reload or pull-down starts again from page 1. Reaching the last visible item advances the page,
 * then either loads it or posts a runnable that steps the page back and ends the refresh. An
 * optional OnReloadListener fires once the activity is created.
 */
package com.evberio.worker.worker.sign.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evberio.view.pulltorefresh.PullToRefreshBase;
import com.evberio.view.pulltorefresh.PullToRefreshListView;
import com.evberio.worker.R;
import com.evberio.worker.biz.center.CenterApi;
import com.evberio.worker.biz.center.CenterApiImpl;
import com.evberio.worker.entity.net.PointDetailInfo;
import com.evberio.worker.entity.net.PointDetailListInfo;
import com.evberio.worker.worker.sign.adapter.PointDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class PointFragment extends Fragment implements
		PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {
	PullToRefreshListView listView;
	ListView refreshableListView;
	List<PointDetailInfo> items = new ArrayList<PointDetailInfo>();
	PointDetailAdapter adapter;
	/**
	 * page is 1-based. totalPages stays 0 until the first successful response.
	 */
	int page = 1;
	private int pageSize = 10;
	int totalPages = 0;
	String ruleUrl;
	private int pointType;
	private Handler handler;
	private CenterApi service;
	PointDetailListInfo detailListInfo;
	private OnReloadListener listener;
	
	public final void setListener(OnReloadListener paramOnReloadListener) {
		this.listener = paramOnReloadListener;
		}


	public interface OnReloadListener {
		void onReload();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// This runs after onViewCreated, so the service and adapter that a reload needs already
		// exist.
		if (listener != null) {
			listener.onReload();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.sign_point_fragment, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		service = new CenterApiImpl(getActivity());
		handler = new Handler();
		listView = (PullToRefreshListView) view.findViewById(R.id.point_listview);
		adapter = new PointDetailAdapter(getActivity(), this.items);
		this.refreshableListView = ((ListView) this.listView.getRefreshableView());
		this.refreshableListView.setAdapter(adapter);
	
		this.listView.setOnRefreshListener(this);
		this.listView.setOnLastItemVisibleListener(this);
	}
	
	public final void reload(int pointType) {
		page = 1;
		this.pointType=pointType;
		loadPage();
	}

	public static PointFragment newInstance(int pointType) {
		PointFragment fragment =new PointFragment();
		Bundle bundle=new Bundle();
		bundle.putInt("type", pointType);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	public final String getRuleUrl() {
		return ruleUrl;
	}
	
	private void loadPage() {
		service.getPointDetails(page, pageSize, pointType,new PointDetailCallback(this, getActivity()));
	}

	@Override
	public final void onLastItemVisible() {
		// page is advanced before the checks, and the posted runnables step it back. With
		// totalPages 3 and page 3, page becomes 4, which exceeds 3, so NoMoreDataRunnable returns
		// it to 3. Before any response totalPages is 0, so the same path runs.
		page ++;
		if(totalPages == 1){
			handler.post(new RefreshEndRunnable(this));
		} else if(page > totalPages){
			handler.post(new NoMoreDataRunnable(this));
		} else{
			listView.enableLoadMore();
			loadPage();
		}
	}

	@Override
	public final void onPullDownToRefresh() {
		// Keeps the current pointType, unlike reload.
		page = 1;
		loadPage();
	}

	@Override
	public final void onPullUpToRefresh() {
	}

}
