/*
 * Searches nearby jobs by keyword. Recent keywords and hot work-type tags are shown until a search
 * runs, and results page through a pull-to-refresh list. onCreate starts with the result list
 * hidden and the history and hot-tag sections shown. It reads the coordinates that
 * ProvinceBetaActivity stored in SHARE_TEMP_INFOS and the comma-joined history and work types from
 * SHARE_PREF_INFOS, then requests fresh hot work types. Searches go through loadNearby, which
 * pages with pageIndex and hands results to JobListCallback; loadMore stops once pageIndex passes
 * totalPages. onDestroy writes the history back as one comma-joined string.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.commonzp.view.ClearEditText;
import com.evberio.commonzp.view.FlowLayout;
import com.evberio.view.pulltorefresh.PullToRefreshListView;
import com.evberio.worker.R;
import com.evberio.worker.biz.nearby.NearJobService;
import com.evberio.worker.biz.nearby.NearJobServiceImpl;
import com.evberio.worker.biz.social.NearFriendService;
import com.evberio.worker.biz.social.NearFriendServiceImpl;
import com.evberio.worker.common.activity.SessionActivity;
import com.evberio.worker.entity.net.JobNearbyInfo;
import com.evberio.worker.worker.home.adapter.NearbyJobAdapter;
import com.evberio.worker.worker.home.adapter.SearchRecentAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近职位搜索界面
 */
public class SearchNearbyActivity extends SessionActivity implements View.OnClickListener {
	private String searchLocation;
	Handler handler;

	private double latitude;
	private double longitude;
	PullToRefreshListView refreshListView;
	ListView listView;
	NearbyJobAdapter nearbyAdapter;
	SearchRecentAdapter historyAdapter;
	ListView recentListView;
	TextView recentlyTitle;
	ClearEditText searchEdit;
	TextView actionRightButton;
	LinearLayout hotLayout;
	List<String> hotWords;
	TextView hotTitle;
	private FlowLayout hotTagsLayout;
	String keyword;
	List<JobNearbyInfo> nearbyJobs;
	int pageIndex = 1;
	private int pageSize = 10;
	private NearJobService nearbyService;
	private NearFriendService nearbyBiz;
	List<String> historyKeywords = new ArrayList<String>();
	/**
	 * Chooses the label of the right action-bar button and what a click on it does: finish in
	 * search mode, run a search otherwise.
	 */
	boolean isSearchMode = true;
	//最大历史个数
	int maxHistory = 5;
	//总页数
	int totalPages = 0;
	//起始页
	private int startPage = 1;
	//缓存的选择位置
	int footMarkPosition = -1;
	//是否记录足迹
	private boolean footMarkChanged = false;

	PreferenceUtils2 prefs;

	static void trackEvent(SearchNearbyActivity activity, String eventId) {
		MobclickAgent.onEvent(activity, eventId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_nearby_activity);

		refreshListView = (PullToRefreshListView) findViewById(R.id.contact_contact_listview);
		listView = refreshListView.getRefreshableView();
		recentlyTitle = (TextView) findViewById(R.id.contact_recently_text);
		recentListView = (ListView) findViewById(R.id.contact_recently_listview);
		searchEdit = (ClearEditText) findViewById(R.id.contact_action_edit);
		actionRightButton = (TextView) findViewById(R.id.contact_actionbar_right_btn);
		hotLayout = (LinearLayout) findViewById(R.id.company_nearby_gridview);
		hotTitle = (TextView) findViewById(R.id.company_nearby_textview);
		hotTagsLayout = new FlowLayout(this, 3);
		hotTagsLayout.setHorizontalSpacing(30);
		hotTagsLayout.setVerticalSpacing(16);

		if (isSearchMode) {
			actionRightButton.setText(R.string.employ_dialog_cancel);
		} else {
			actionRightButton.setText(R.string.search_contact_text);
		}

		listView.setVisibility(View.GONE);
		refreshListView.setVisibility(View.GONE);
		recentlyTitle.setVisibility(View.VISIBLE);
		recentListView.setVisibility(View.VISIBLE);
		hotLayout.setVisibility(View.VISIBLE);
		hotTitle.setVisibility(View.VISIBLE);

		// keyListener is a field initializer, so it already exists when onCreate attaches it here.
		searchEdit.setOnKeyListener(keyListener);
		//显示搜索按钮
		searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

		searchEdit.setInputType(InputType.TYPE_CLASS_TEXT);
		nearbyJobs = new ArrayList<JobNearbyInfo>();
		nearbyBiz = new NearFriendServiceImpl(this);
		handler = new Handler();

		// 500 is the fallback when no coordinate was stored; it lies outside the valid latitude
		// and longitude ranges.
		latitude = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS")
				.getFloat(this, "lat", 500);
		longitude = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS")
				.getFloat(this, "lon", 500);

		Intent intent = getIntent();
		if (intent == null) {
			ToastUtils.showToast(this, getString(R.string.parameters_error));
			finish();
		}
		searchLocation = intent.getStringExtra("search_location");
		nearbyService = new NearJobServiceImpl(this);
		prefs = PreferenceUtils2.PreferenceStore.open("SHARE_PREF_INFOS");

		String searchWord = prefs.getString(this, "search_nearby");

		//热搜工种
		hotWords = new ArrayList<String>();
		// Work types are stored comma-joined and empty pieces are dropped, so "a,,b" yields two
		// tags. Only a missing or empty string falls back to the single default tag; a string of
		// commas alone leaves no tags.
		String workTypes = prefs.getString(this, "search_worker");
		if(!StringUtils2.isEmpty(workTypes)){
			String[] items = workTypes.split(",");
			for(int i = 0; i < items.length; i++){
				if(!StringUtils2.isEmpty(items[i])){
					hotWords.add(items[i]);
				}
			}
		}else{
			hotWords.add("普工");
		}    

		// History keywords use the same comma format and skip empty pieces the same way.
		if(!StringUtils2.isEmpty(searchWord)){
			String[] items = searchWord.split(",");
			for(int i = 0; i < items.length; i++){
				if(!StringUtils2.isEmpty(items[i])){
					historyKeywords.add(items[i]);
				}
			}
		}

		// The recent section is hidden entirely when there is no history.
		if(historyKeywords.size() > 0){
			recentlyTitle.setVisibility(View.VISIBLE);
			recentListView.setVisibility(View.VISIBLE);
		}else{
			recentlyTitle.setVisibility(View.GONE);
			recentListView.setVisibility(View.GONE);
		}

		nearbyAdapter = new NearbyJobAdapter(nearbyJobs, this);
		historyAdapter = new SearchRecentAdapter(this, historyKeywords);

		listView.setAdapter(nearbyAdapter);
		recentListView.setAdapter(historyAdapter);
		// Tags from stored values are built first, so they show before the hot work-type request
		// answers.
		buildHotTags();
		nearbyBiz.getHotWorkTypes(new WorkTypeCallback(this, this));
		actionRightButton.setOnClickListener(this);

		refreshListView.setOnRefreshListener(new SearchRefreshListener(this));
		refreshListView.setOnLastItemVisibleListener(new SearchLoadMoreListener(this));
		//列表Item点击事件
		recentListView.setOnItemClickListener(new HistoryItemClickListener(this));

		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		//搜索Item点击
		listView.setOnItemClickListener(new JobItemClickListener(this));

		searchEdit.setOnFocusChangeListener(new SearchFocusListener(this)); 

		searchEdit.setOnClickListener(new SearchEditClickListener(this));        
	}

	/**
	 * 记录足迹的Handler
	 */
	Handler messageHandler = new JobFootmarkHandler(this);

	private View.OnKeyListener keyListener = new SearchKeyListener(this);

	@Override
	protected void onStart() {
		super.onStart();

		//记录浏览足迹
		if(footMarkPosition != -1 && footMarkPosition < nearbyJobs.size())
			if(footMarkChanged){
				Message message = new Message();
				messageHandler.sendMessageDelayed(message, 300); //延迟放置足迹记录
			}
	}

	/**
	 * 加载下一页，没有更多时提示
	 */
	static void loadMore(SearchNearbyActivity activity) {
		// totalPages starts at 0, so while it stays 0, pageIndex 1 already counts as past the end.
		// Example: with 3 pages and pageIndex 4, a DelayedRefreshRunnable is posted and the
		// no-more toast shows. Otherwise the next page loads without a dialog and without
		// resetting pageIndex.
		if (activity.pageIndex > activity.totalPages) {
			activity.handler.post(new DelayedRefreshRunnable(activity));
			ToastUtils.showToast(activity, activity.getString(R.string.no_more));
		} else {
			activity.loadNearby(false, false);
		}
	}

	/**
	 * 刷新
	 */
	public final void reload() {
		// Restarts from page 1 without the loading dialog.
		loadNearby(false, true);
	}

	static void searchWithLoading(SearchNearbyActivity activity) {
		activity.loadNearby(true, true);
	}

	private void loadNearby(boolean isLoading, boolean isRefresh) {
		// A blocking search takes focus from the edit box and shows the loading dialog;
		// JobListCallback receives isLoading as well.
		if (isLoading) {
			searchEdit.setFocusable(false);
			searchEdit.setFocusableInTouchMode(false);

			DialogUtils.showLoading(this, R.string.nearby_loading);
		}
		// A refresh restarts at page 1; loading more keeps the current pageIndex.
		if (isRefresh)
			pageIndex = 1;
		// startPage stays 1 and is sent alongside pageIndex.
		nearbyService.searchJobs(longitude, latitude, startPage, keyword,
				pageIndex, pageSize, searchLocation, new JobListCallback(SearchNearbyActivity.this, this, isLoading));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		//保存历史搜索记录
		StringBuffer workTypeBuff = new StringBuffer();
		// Each entry is appended with a trailing comma, and the last comma is cut off below:
		// ["a","b"] becomes "a,b". An empty list saves an empty string, clearing the stored
		// history.
		for(int i = 0; i < historyKeywords.size(); i++){
			String workType = historyKeywords.get(i) + ",";
			workTypeBuff.append(workType);
		}

		String jobContent =workTypeBuff.toString();

		if(!StringUtils2.isEmpty(workTypeBuff.toString())){
			jobContent = workTypeBuff.subSequence(0, workTypeBuff.toString().length() - 1 ).toString();
		} 	

		prefs.putString(this, "search_nearby", jobContent);

		nearbyAdapter.release();
		historyAdapter.release();
	}

	/**
	 * 点击触发事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.contact_actionbar_right_btn:
			if (isSearchMode) {
				// In search mode the button cancels: the soft keyboard is hidden through the decor
				// view's window token, when one exists, before finishing.
				View view = getWindow().peekDecorView();
				if (view != null) {
					InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				finish();
			} else {
				MobclickAgent.onEvent(this, "搜索界面搜索按钮");
				// Otherwise the trimmed text is searched; blank input only shows a tip.
				keyword = searchEdit.getText().toString().trim();
				if (StringUtils2.isEmpty(keyword)) {
					ToastUtils.showToast(this,
							R.string.search_contact_tips);
					return;
				}
				loadNearby(true, true);
			}
			break;
		}
	}

	/**
	 * 点击返回键回退
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event finishes and repeated key events are ignored; the event still
		// goes to the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 构建热门工种列表
	 */
	final void buildHotTags() {   
		// hotTagsLayout is reused: its children are rebuilt, and it is detached from hotLayout
		// before being added again, since a view that already has a parent cannot be added a
		// second time.
		hotTagsLayout.removeAllViews();
		for (int i = 0; i < hotWords.size(); i++) { 
			RelativeLayout itemView = (RelativeLayout) View.inflate(this,
					R.layout.zp_search_job_hot_item, null);  

			TextView textView = (TextView) itemView.findViewById(R.id.search_job_hot_item_tv);
			textView.setText(hotWords.get(i));
			// The tag carries the word itself for the click listener.
			textView.setTag(hotWords.get(i));
			textView.setOnClickListener(new HistoryTagClickListener(this));
			hotTagsLayout.addView(itemView);
		}			
		hotLayout.removeAllViews();
		hotLayout.addView(hotTagsLayout);					
	}

	/**
	 * 去除指定的历史缓存
	 * @param index 历史记录的位置
	 */
	public final void removeHistory(int index) {
		// index must be within historyKeywords; the removal reaches storage only when onDestroy
		// saves the list.
		historyKeywords.remove(index);
		historyAdapter.notifyDataSetChanged();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result updates the flag, and data must then be non-null.
		if(resultCode == RESULT_OK)
			footMarkChanged = data.getBooleanExtra("isFootMark", false);
	}
}
