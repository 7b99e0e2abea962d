/*
 * Shows the user's job intentions in a pull-to-refresh list, with a header button and an
 * empty-state button, and opens HelpToFindActivity to add or edit one. onResume resets paging and
 * calls loadData, which passes this activity to a JobWantedListCallback. The refresh and load-more
 * listeners are built around the same instance. The field wantedList is the list the adapter
 * renders, and disabledCount decides whether adding is allowed.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.evberio.common.baseactivity.TrackFragmentActivity;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.view.pulltorefresh.PullToRefreshListView;
import com.evberio.worker.R;
import com.evberio.worker.biz.jobintention.JobIntentionApi;
import com.evberio.worker.biz.jobintention.JobIntentionApiImpl;
import com.evberio.worker.entity.net.JobWantedInfo;
import com.evberio.worker.worker.home.adapter.WantedIntentionAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class JobWantedActivity extends TrackFragmentActivity implements View.OnClickListener,AdapterView.OnItemClickListener  {

	private ActionbarView actionbar;
	PullToRefreshListView wantedListView;
	List<JobWantedInfo> wantedList = new ArrayList<JobWantedInfo>();
	WantedIntentionAdapter adapter;
	private Button wantedButton;
	
	private JobIntentionApi wantedBiz;
	Handler handler;
	int page = 1;
	int pageSize = 10;
	int totalCount;
	/**
	 * While this is above zero, openAddIntention shows a notice instead of opening the add screen.
	 * Only countDisabledIntentions raises it, and nothing here lowers it.
	 */
	int disabledCount = 0;
	
    private Button emptyButton;
	
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.job_wanted_activity);
		  
	    getLayoutInflater();
		View headView = LayoutInflater.from(JobWantedActivity.this).inflate(R.layout.job_wanted_headview, null);
		View emptyView = LayoutInflater.from(JobWantedActivity.this).inflate(R.layout.job_wanted_emptyview, null);
		wantedBiz = new JobIntentionApiImpl(this);
		handler = new Handler();
		int actionbarIconSize =  (int)getResources().getDimension(R.dimen.common_actionbar_rightimage_size);
		wantedButton = (Button) headView.findViewById(R.id.wanted_btn);
		emptyButton = (Button) emptyView.findViewById(R.id.empty_wanted_btn);
		wantedListView = (PullToRefreshListView)findViewById(R.id.wanted_listview);
		actionbar = (ActionbarView) findViewById(R.id.wanted_actionbar);
		// This local ListView shadows the field of the same name; the adapter below is given the
		// data list through this.wantedList.
		ListView wantedList = wantedListView.getRefreshableView();
		// The header is added before setAdapter is called, which ListView requires on older
		// platform versions.
		wantedList.addHeaderView(headView);
	
		adapter = new WantedIntentionAdapter(JobWantedActivity.this, this.wantedList);
		actionbar.setRightImageResouce(R.drawable.home_friend_add);
		actionbar.setRightImageSize(actionbarIconSize, actionbarIconSize);
		wantedListView.setEmptyView(emptyView);

		
		wantedListView.setAdapter(adapter);
		

		actionbar.setTitle(getResources().getString(R.string.job_intent));
		wantedListView.setOnItemClickListener(this);
		wantedButton.setOnClickListener(this);
		emptyButton.setOnClickListener(this);
		
		wantedListView.setOnRefreshListener(new JobWantedRefreshListener(this));

		wantedListView.setOnLastItemVisibleListener(new JobWantedLoadMoreListener(this));
		
		actionbar.setOnRightClick(this);
	}
	/**
	 * 
	 * 
	 * 
	 * 
	 * 
	 * 
	 *  说明：判断有几个求职意向开启
	 * 
	 */
	public final void countDisabledIntentions(){

		// Stops at the first entry whose enable flag is 0, so a count that starts at zero ends at
		// 0 or 1. A count already above zero makes the loop exit at once.
		for(JobWantedInfo W:wantedList){
			if(disabledCount>0) break;

			if(W.getIntentionIsEnable()==0){
				disabledCount++;
			}
		
		 }	
	}
	@Override
	protected void onResume(){
		super.onResume();
		// The loading dialog is shown before the request. Page and pageSize are reset so that each
		// return to this screen reloads from page 1 with 10 items.
		DialogUtils.showLoading(JobWantedActivity.this);
		page = 1;
		pageSize = 10;
		loadData();
	}
	/**
	 * 
	 * 
	 * 
	 * 
	 * 
	 * 
	 * 说明：发布求职意向点击事件
	 */
	@Override
	public void onClick(View v) {
		// The action-bar and empty-view buttons log the analytics event before opening; the header
		// button opens without logging.
		switch(v.getId()){
		case R.id.common_actionbar_right_img: 
			MobclickAgent.onEvent(this, "发布求职意向按钮");
			openAddIntention();

			break;
		case R.id.wanted_btn:
			
			openAddIntention();
			break;
		case R.id.empty_wanted_btn:
			MobclickAgent.onEvent(this, "发布求职意向按钮");
			openAddIntention();
			break;
		}
	}

	/**
	 * 
	 * 
	 * 
	 * 
	 * 
	 * 
	 *	说明：点击跳到帮我写添加求职意向界面
	 */
	private void openAddIntention() {
		// When adding is allowed, the add screen gets isSave true and, if the list is not empty,
		// the first entry as info.
		if(disabledCount > 0){

			ToastUtils.showToast(JobWantedActivity.this, R.string.valid_notice);
		}else{
			Intent intent = new Intent(JobWantedActivity.this,
					HelpToFindActivity.class);	
			intent.putExtra("isSave", true);
			if(wantedList.size()>0){
				intent.putExtra("info",wantedList.get(0));
			}
			startActivity(intent);
		}
	}

	/**
	 * 说明：数据获取
	 */
	 public final void loadData() {
		 // Requests the page named by the page and pageSize fields; the results arrive through
		 // JobWantedListCallback, which is given this activity.
		 wantedBiz.queryJobIntentions(page,pageSize,new JobWantedListCallback(this, JobWantedActivity.this));
	
	}
	
	 /**
		 * 
		 * 
		 * 
		 * 
		 * 
		 * 
		 *	说明：点击跳到编辑求职意向界面
		 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


		// Positions include the header row, so the item is fetched through the parent. Only
		// JobWantedInfo items open the edit screen, without isSave; the header and any other row
		// are ignored.
		Object obj = parent.getItemAtPosition(position);
		
		if (obj instanceof JobWantedInfo) {

			JobWantedInfo info = (JobWantedInfo)obj;
			Intent intent = new Intent(JobWantedActivity.this,
					HelpToFindActivity.class);	
			intent.putExtra("info", info);
			startActivity(intent);
		
		}
	
	}


	
	
}
