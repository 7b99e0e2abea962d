/*
 * Lists the user's job applications filtered by status. It fills the list from local
 * JobApplyDaoImpl data first, then loads from the server page by page. loadApplies is the single
 * request path: it closes the filter popup, can show a loading dialog, can reset page to 1, and
 * calls getJobApplyList with a JobApplyListCallback that carries the status. The static helpers
 * refreshApplies, loadMoreApplies and filterApplies serve the pull-to-refresh, end-of-list and
 * filter-choice listeners. A RESULT_OK for request 3 with APPLY_SUCCESS set to 3 reloads the
 * current status.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.view.pulltorefresh.PullToRefreshListView;
import com.evberio.worker.R;
import com.evberio.worker.biz.api2.ApiService;
import com.evberio.worker.biz.api2.ApiServiceImpl;
import com.evberio.worker.common.activity.SessionActivity;
import com.evberio.worker.dao.JobApplyDao;
import com.evberio.worker.dao.JobApplyDaoImpl;
import com.evberio.worker.entity.net.JobApplyInfo;
import com.evberio.worker.entity.net.JobApplyListInfo;
import com.evberio.worker.worker.my.adapter.JobApplyAdapter;
import com.evberio.worker.worker.recruit.view.ListDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的职位申请列表页
 */
public class MyJobApplyActivity extends SessionActivity implements
		View.OnClickListener {

	PullToRefreshListView refreshListView;
	ListView listView;

	JobApplyAdapter adapter;
	private ActionbarView actionbar;
	private View filterButton;
	private ApiService bizService;
	private JobApplyDao applyApi;
	List<JobApplyInfo> applies = new ArrayList<JobApplyInfo>();

	Handler handler;
	ListDialog filterPopup;
	int page = 1;// 当前页
	int totalPages = 0;// 总页数
	/**
	 * Set to 2 in onCreate and reused by refresh, load-more and the reload after a result.
	 * filterApplies passes its status to loadApplies without storing it in this field.
	 */
	int applyStatus;// 当前状态

	private final int filterTypeTwo = 2;
	private final int filterTypeOne = 1;
	private final int filterTypeZero = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.job_apply_activity);
		handler = new Handler();
		applyApi = new JobApplyDaoImpl();
		getString(R.string.prove_company_loading);
		DialogUtils.showLoading(this);
		refreshListView = (PullToRefreshListView) findViewById(R.id.job_apply_listview);
		listView = refreshListView.getRefreshableView();
		actionbar = (ActionbarView) findViewById(R.id.jobapply_actionbar);
		actionbar.setTitle(R.string.my_apply_job);
		filterButton = View.inflate(this, R.layout.filter_button, null);
		actionbar.setRightCustomView(filterButton);
		List<String> filterList = Arrays.asList(getResources().getStringArray(
				R.array.jobApply));
		// The popup's choices come from the jobApply string array.
		filterPopup= new ListDialog(this, null, filterList);
		filterPopup.setListener(new JobApplyFilterChoiceListener(this));
		JobApplyListInfo data = applyApi.getJobApplyList();
		// Stored applications replace the list only when they are non-null and non-empty. They are
		// shown until the server response arrives.
		if (data != null && data.getValues().size() > 0) {
			applies.clear();
			applies.addAll(data.getValues());
		}
		adapter = new JobApplyAdapter(this, applies);
		listView.setAdapter(adapter);
		if (bizService == null) {
			// The service must exist before loadApplies is first called just below.
			bizService = new ApiServiceImpl(this);
		}
		applyStatus = 2;
		loadApplies(applyStatus, true, true);
		refreshListView.setOnRefreshListener(new JobApplyListListener(
				this));
		refreshListView.setOnLastItemVisibleListener(new JobApplyHeaderRefreshListener(
				this));
		filterButton.setOnClickListener(new JobApplyFilterClickListener(this));
		listView.setOnItemClickListener(new JobApplyItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
	}

	static void refreshApplies(MyJobApplyActivity activity) {
		activity.loadApplies(activity.applyStatus, false, true);
	}

	static void loadMoreApplies(MyJobApplyActivity activity) {
		// As in the job store list, the test is >. With totalPages 0 before any response, page 1
		// already stops here and shows the get_list_over toast.
		if (activity.page > activity.totalPages) {
			ToastUtils.showToast(activity, activity.getString(R.string.get_list_over));
			activity.handler.post(new JobApplyStopRefreshTask(activity));
		} else {
			activity.loadApplies(activity.applyStatus, false, false);
		}
	}

	static void filterApplies(MyJobApplyActivity activity, int status) {
		// A filter choice always shows the loading dialog and starts again from page 1 with the
		// chosen status.
		activity.loadApplies(status, true, true);
	}

	final void loadApplies(int massageType, boolean changeReset,
			boolean massageReset) {
		// Every load closes the filter popup, so picking a filter also dismisses it.
		filterPopup.dismiss();
		if (changeReset) {
			getString(R.string.loading);
			DialogUtils.showLoading(this);
		}
		if (massageReset) {
			page = 1;
		}
		JobApplyListCallback callback = new JobApplyListCallback(this, this,
				massageType);
		bizService.getJobApplyList(page, massageType, callback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 3:
				if (3 == data.getIntExtra("APPLY_SUCCESS", 0)) {// 投递成功
					getString(R.string.prove_company_loading);
					DialogUtils.showLoading(this);
					loadApplies(applyStatus, true, true);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		// The adapter's resources are released before the superclass teardown.
		if (adapter != null) {
			adapter.releaseResources();
		}
		super.onDestroy();
	}
}
