/*
 * Lists schools and opens a school's courses when one is tapped. onCreate builds the list from the
 * school_activity layout, shows a loading dialog and asks CourseApi for schools.
 * SchoolListCallback appends the results to the shared schools list and dismisses the dialog.
 * SchoolItemClickListener then starts CourseActivity for the tapped school.
 */
package com.evberio.worker.worker.school.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.worker.R;
import com.evberio.worker.biz.remote.CourseApi;
import com.evberio.worker.biz.remote.CourseApiImpl;
import com.evberio.worker.entity.net.SchoolInfo;
import com.evberio.worker.worker.school.adapter.SchoolAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 学院
 */
public class SchoolActivity extends TrackActivity {
	private ActionbarView actionbar;
	private CourseApi dataService;
	ListView listView;
	SchoolAdapter adapter;
	List<SchoolInfo> schools;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.school_activity);
		actionbar = (ActionbarView) findViewById(R.id.school_actionbar);
		listView = (ListView) findViewById(R.id.school_lv);

		actionbar = (ActionbarView) findViewById(R.id.school_actionbar);
		actionbar.setTitle(getString(R.string.school));

		// schools is shared by the adapter and SchoolListCallback, so appending to it and
		// notifying the adapter updates the list.
		schools = new ArrayList<SchoolInfo>();
		dataService = new CourseApiImpl(this);
		adapter = new SchoolAdapter(this,schools);
		listView.setAdapter(adapter);

		DialogUtils.showLoading(this);
		dataService.loadSchools(new SchoolListCallback(this,this));
		
		listView.setOnItemClickListener(new SchoolItemClickListener(this));
	}

	@Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the adapter's image loader and its placeholder bitmap.
        adapter.release();
    }

}
