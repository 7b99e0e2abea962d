/*
 * Lists the jobs the user has saved, in pages of 10, with pull-to-refresh, loading more at the end
 * of the list, and an edit mode toggled from the action bar. loadJobs is the single request path.
 * It can show a loading dialog, can reset page to 1, and then calls getCollectionJobList with a
 * JobCollectionListCallback. The static helpers loadMoreJobs, refreshJobs and reloadJobs are the
 * entry points used by the listener classes. In selection mode onItemClick toggles an item and
 * recolors the delete button by the selected count; in normal mode it opens the job's detail
 * screen.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.view.pulltorefresh.PullToRefreshListView;
import com.evberio.worker.R;
import com.evberio.worker.biz.api.ZhaopinApi;
import com.evberio.worker.biz.api.ZhaopinApiImpl;
import com.evberio.worker.biz.api2.ApiService;
import com.evberio.worker.biz.api2.ApiServiceImpl;
import com.evberio.worker.common.activity.SessionActivity;
import com.evberio.worker.entity.net.JobCollectionInfo;
import com.evberio.worker.worker.my.adapter.JobCollectionAdapter;
import com.evberio.worker.worker.recruit.activity.JobDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我收藏的职位
 */
public class JobStoreActivity extends SessionActivity implements
		View.OnClickListener, JobCollectionAdapter.OnPositionClickListener {

	PullToRefreshListView refreshListView;
	ListView listView;

	List<JobCollectionInfo> jobs;
	JobCollectionAdapter adapter;
	ActionbarView actionbar;
	TextView deleteButton;
	Handler handler;

	/**
	 * Pages are 1-based. Nothing in this class increments page, so loadMoreJobs requests whatever
	 * page currently holds.
	 */
	int page = 1;// 当前页
	private int pageSize = 10;// 每页记录数
	int totalPages = 0;// 总页数

	boolean hasMore = true;// 下一页标记
	boolean normalMode = true; // 标示当前模式,true为普通模式,false为选择模式
	private int selectedCount = 0;// 当前选择的记录数

	private ApiService bizService;
	
	ZhaopinApi collectService;

	ArrayList<Long> selectedJobIds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.job_store_activity);
		handler = new Handler();
		actionbar = (ActionbarView) findViewById(R.id.number_reset_actionbar);
		actionbar.setTitle("我收藏的职位");
		actionbar.setRightText("编辑");
		actionbar.setOnRightClick(new EditModeToggleClickListener(this));
		refreshListView = (PullToRefreshListView) findViewById(R.id.store_listview);
		listView = refreshListView.getRefreshableView();
		deleteButton = (TextView) findViewById(R.id.store_activity_del);
		deleteButton.setVisibility(View.GONE);
		selectedJobIds = new ArrayList<Long>();
		jobs = new ArrayList<JobCollectionInfo>();
		bizService = new ApiServiceImpl(this);
		collectService = new ZhaopinApiImpl(this);
		adapter = new JobCollectionAdapter(jobs, this, this);
		listView.setAdapter(adapter);
		loadJobs(true, true);
		refreshListView.setOnRefreshListener(new JobStoreRefreshListener(this));
		refreshListView
				.setOnLastItemVisibleListener(new JobStoreHeaderRefreshListener(
						this));
		deleteButton.setOnClickListener(new UncollectJobsClickListener(this));
	}

	static void loadMoreJobs(JobStoreActivity activity) {
		// The test is > rather than >=. With totalPages 3, a request for page 3 still goes out and
		// only page 4 stops. While totalPages is 0, page 1 already stops here.
		if (activity.page > activity.totalPages) {
			// The completion task is posted to the handler, so it runs after this listener call
			// returns rather than inside it.
			activity.handler.post(new JobStoreLoadCompleteTask(activity));
			ToastUtils.showToast(activity, R.string.no_more);
		} else {
			activity.loadJobs(false, false);
		}
	}

	static void refreshJobs(JobStoreActivity activity) {
		activity.loadJobs(false, true);
	}

	static void reloadJobs(JobStoreActivity activity) {
		activity.loadJobs(true, true);
	}

	/**
	 * changeReset controls only the loading dialog, and massageReset controls only the page reset.
	 * onCreate and reloadJobs pass true, true; refreshJobs passes false, true; loadMoreJobs passes
	 * false, false.
	 */
	private void loadJobs(boolean changeReset, boolean massageReset) {
		if (changeReset) {
			DialogUtils.showLoading(this);
		}
		if (massageReset) {
			page = 1;
		}
		JobCollectionListCallback callback = new JobCollectionListCallback(this,
				this);
		bizService.getCollectionJobList(page, pageSize, callback);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adapter.release();
	}

	/**
	 * 列表项点击：选择模式下切换选中状态，普通模式下打开职位详情
	 */
	@Override
	public final void onItemClick(int position) {
		if (!normalMode) {// 如果当前状态为选择模式
			if (jobs.get(position).isSelect()) {// 如果当前点击记录为选择状态,则取消选择
				jobs.get(position).setSelect(false);// 设置为非选择状态
			} else {// 否则,设置为选择状态
				jobs.get(position).setSelect(true);// 设置为选择
			}
			// The count is rebuilt from the whole list on each click rather than adjusted by one.
			// It therefore matches the flags however they were changed.
			selectedCount = 0;
			for (JobCollectionInfo job : jobs) {
				if (job.isSelect()) {
					selectedCount = selectedCount + 1;
				}
			}
			if (selectedCount > 0) {
				deleteButton.setTextColor(getResources().getColor(
						R.color.zp_orange));
			} else {
				deleteButton.setTextColor(getResources().getColor(
						R.color.company_address_bg));
			}
			adapter.notifyDataSetChanged();
		}
		// The block above does not change normalMode, so only one of the two branches runs for a
		// click.
		if (normalMode) {
			Intent i = new Intent();
			i.setClass(this, JobDetailActivity.class);
			i.putExtra("jobId", jobs.get(position).getJobId());
			startActivity(i);
		}
	}

}
