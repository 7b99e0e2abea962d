/*
 * Shows a school's courses in a two-column pull-to-refresh grid and plays a tapped course as
 * video. onCreate reads rangeId and name from the intent, sets up the shared courses list and
 * adapter, and loads page 1. loadCourses asks CourseApi for the current page, and
 * CourseListCallback fills courses, advances page and records totalPages. Refresh, item taps and
 * the login back-press callback all go through loadCourses or playVideo, so the fields these
 * helper classes touch are package-visible.
 */
package com.evberio.worker.worker.school.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.utils.DeviceUtils;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.view.ActionbarView;
import com.evberio.common.view.ConfirmDialog;
import com.evberio.view.pulltorefresh.PullToRefreshGridView;
import com.evberio.worker.R;
import com.evberio.worker.biz.remote.CourseApi;
import com.evberio.worker.biz.remote.CourseApiImpl;
import com.evberio.worker.common.ui.DialogBackRegistry;
import com.evberio.worker.entity.net.CourseInfo;
import com.evberio.worker.entity.net.CourseListInfo;
import com.evberio.worker.worker.school.adapter.CourseAdapter;

import java.util.List;

public class CourseActivity extends TrackActivity {
	private final int pageSize = 10;
	private final int pageSizeLimit = 10;
	private final int columnCount = 2;
	
	private ActionbarView actionbar;
	PullToRefreshGridView refreshView;
	private CourseApi dataService;
	private int rangeId;
	private String courseName;
	Handler handler;
	ConfirmDialog dialog;
	/**
	 * The next page to request, starting at 1. loadCourses(true, …) resets it and
	 * CourseListCallback increments it after each successful response.
	 */
	int page;
	int totalPages; //总页数
	List<CourseInfo> courses;
	CourseAdapter adapter;
	
	/**
	 * Registered with DialogBackRegistry in onCreate and unregistered in onDestroy. On back it
	 * reloads from page 1.
	 */
	private DialogBackRegistry.BackPressable loginCallback = new CourseLoginCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.course_activity);
		actionbar = (ActionbarView) findViewById(R.id.course_actionbar);
		refreshView = (PullToRefreshGridView) findViewById(R.id.course_gv);
		GridView gridView = refreshView.getRefreshableView();
		gridView.setNumColumns(columnCount);
		// Half of the 10dp gap is padded on each side of the grid. On a device where 10dp is 30px,
		// that gives 15px on each side.
		int gap = DeviceUtils.dp2px(this, 10);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setPadding(gap / 2, 0, gap / 2, 0);

		
		Intent intent = getIntent();
		if(intent != null){
			handler = new Handler();
			dataService = new CourseApiImpl(this);

			rangeId = intent.getIntExtra("rangeId", 0);
			courseName = intent.getStringExtra("name");
			
			actionbar.setTitle(StringUtils2.isEmpty(courseName)?"课程列表":courseName);
			
			// courses comes from a fresh CourseListInfo and is shared by the adapter and the
			// callback. Later clear and addAll calls appear in the grid after
			// notifyDataSetChanged.
			CourseListInfo list = new CourseListInfo();
			courses = list.getValues();
			adapter = new CourseAdapter(this, courses);
			refreshView.setAdapter(adapter);

			loadCourses(true, true);
		}
		
		
		
		refreshView.setOnItemClickListener(new CourseItemClickListener(this));
		refreshView.setOnRefreshListener(new CourseRefreshListener(this));
		DialogBackRegistry.register(loginCallback);
	}

	/**
	 * toFirstPage resets page to 1, so the callback clears the list before appending. needPopup
	 * shows the loading dialog, which the callback dismisses.
	 */
	void loadCourses(boolean toFirstPage, boolean needPopup) {
		if (toFirstPage) {
			this.page = 1;
		}

		if (needPopup) {
			DialogUtils.showLoading(this);
		}
		
		dataService.loadCourses(rangeId,page,new CourseListCallback(this, this));
	}

	
	// 非WIFI提醒
	void showNoWifiDialog(final String url) {
		// One ConfirmDialog is reused. Each call replaces its confirm listener, so confirming
		// plays the latest url.
		if (dialog == null) {
			dialog = new ConfirmDialog(this);
		}
		dialog.setMessage(R.string.no_wifi);
		dialog.setConfirmText("确定播放");
		dialog.setOnConfirmListener(new CourseVideoDialogListener(this, url));
		dialog.show();
	}

	// 播放器播放视频
	void playVideo(String url) {
		if (!StringUtils2.isEmpty(url)) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				Uri uri = Uri.parse(url);
				// The data is typed as MP4 so an outside video player handles the URL. A failure
				// to start it is only printed.
				intent.setDataAndType(uri, "video/mp4");
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
    protected void onDestroy() {
        super.onDestroy();
        DialogBackRegistry.unregister(loginCallback);
        adapter.release();
    }

	
}
