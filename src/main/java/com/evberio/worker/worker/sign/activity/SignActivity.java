/*
 * The point center screen shows a header with the user's name, avatar, points, sign streak and
 * sign button above a paged commodity list. onCreate builds the views and triggers the first load.
 * SignListCallback fills the header on page 1, appends each page and advances pageIndex. Pull-down
 * and back handling reset pageIndex to 1 and reload. Reaching the last item requests the next page
 * until totalPages is passed. Sign-in happens here through SignCallback or in MissionActivity,
 * whose result comes back through onActivityResult.
 */
package com.evberio.worker.worker.sign.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.common.activity.WebViewActivity;
import com.evberio.common.baseactivity.TrackFragmentActivity;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.view.pulltorefresh.PullToRefreshBase;
import com.evberio.view.pulltorefresh.PullToRefreshListView;
import com.evberio.worker.R;
import com.evberio.worker.biz.center.CenterApi;
import com.evberio.worker.biz.center.CenterApiImpl;
import com.evberio.worker.common.ui.DialogBackRegistry;
import com.evberio.worker.common.ui.DialogBackRegistry.BackPressable;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.CommodityInfo;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.entity.net.PointInfo;
import com.evberio.worker.worker.sign.adapter.CommodityAdapter;
import com.evberio.worker.worker.sign.view.RoundView;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分中心界面
 * 
 *
 */
public class SignActivity extends TrackFragmentActivity implements
		View.OnClickListener,AdapterView.OnItemClickListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView>,BackPressable{

	/**
	 * 商品列表view
	 */
	PullToRefreshListView refreshListView;
	
	/**
	 * Shared with SignListCallback, which appends to commodityList and notifies this adapter.
	 */
	CommodityAdapter adapter;
	
	/**
	 * 商品数据list
	 */
	List<CommodityInfo> commodityList = new ArrayList<CommodityInfo>();
	
	private ListView listView;
	
	private View headView;
	
	RoundView signView;
	
	TextView nameView;
	
	ImageView headImageView;
	
	TextView pointView;
	
	TextView daysView;
	
	/**
	 * 页码
	 */
	int pageIndex = 1;

	/**
	 * 页面大小
	 */
	private int pageSize = 10;
	
	/**
	 * 总页数
	 */
	int totalPages = -1;
	
	/**
	 * Also used by SignCallback to ask for the task status after a sign-in.
	 */
	CenterApi signBiz;
	
	PointInfo pointInfo;
	
	private Handler handler;
	
	/**
	 * Set from the first page's point info when logged in, and passed to PointDetailActivity as
	 * "point".
	 */
	int totalPoint = 0;
	
	/**
	 * Stays null until a first-page reply arrives while logged in.
	 */
	String signRuleUrl = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sign_activity);
		
		signBiz = new CenterApiImpl(this);
		
		handler = new Handler();
		// The header holds the user info and the sign controls and scrolls with the list.
		headView = LayoutInflater.from(this).inflate(R.layout.sign_headview, null);
		ActionbarView actionbarView = (ActionbarView) findViewById(R.id.sign_actionbar);
		refreshListView = (PullToRefreshListView) findViewById(R.id.sign_listview);
		listView = refreshListView.getRefreshableView();
		// The header is added before setAdapter, which older Android ListView versions require. It
		// also shifts item positions by one.
		listView.addHeaderView(headView);
		adapter = new CommodityAdapter(this, commodityList);
		refreshListView.setAdapter(adapter);
		
		
		LinearLayout task = (LinearLayout) headView.findViewById(R.id.sign_task);
		LinearLayout mission = (LinearLayout) headView.findViewById(R.id.sign_mission);
		ImageView signRule = (ImageView) headView.findViewById(R.id.gantan);
		signView = (RoundView) headView.findViewById(R.id.sign_sign);
		nameView = (TextView) headView.findViewById(R.id.sign_name);
		daysView = (TextView) headView.findViewById(R.id.sign_days);
		pointView = (TextView) headView.findViewById(R.id.sign_count);
		headImageView = (ImageView) headView.findViewById(R.id.sign_headimg);
		
		task.setOnClickListener(this);
		mission.setOnClickListener(this);
		signRule.setOnClickListener(this);
		signView.setOnClickListener(this);
		actionbarView.setTitle(R.string.point_center);
		daysView.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		
		// Paired with unregister in onDestroy; while registered, handleBack is reachable through
		// the registry.
		DialogBackRegistry.register(this);
		DialogUtils.showLoading(this);
		
		loadData();
	}
	
	/**
	 * The callback both appends the page and advances pageIndex, so repeated calls walk through
	 * the pages in order.
	 */
	private void loadData(){
		signBiz.getCenterInfo(pageIndex, pageSize, new SignListCallback(this,this));
	}

	@Override
	public void onClick(View v) {
		// Every header tap is gated on login; logged-out users are sent to login instead.
		if (!LoginSession.isAutoLogin(this)) {
			LoginSession.goToLogin(this);
			return;
		}
		
		switch (v.getId()) {
		case R.id.sign_mission:
			//任务
			Intent missionIntent = new Intent(this,MissionActivity.class);
			// Request code 0 is the one onActivityResult checks for the sign data returned by
			// MissionActivity.
			startActivityForResult(missionIntent, 0);
			break;

		case R.id.sign_task:
			//积分明细
			Intent mIntent = new Intent(this,PointDetailActivity.class);
			mIntent.putExtra("point", totalPoint);
			mIntent.putExtra("Url", signRuleUrl);
			startActivity(mIntent);
			break;
		
		case R.id.gantan:
			//签到规则
			Intent infoIntent = new Intent(this, WebViewActivity.class);
			infoIntent.putExtra("webview_url", signRuleUrl);
			startActivity(infoIntent);
			break;
		case R.id.sign_sign:
			//签到
			DialogUtils.showLoading(this);
			
				signBiz.signIn(new SignCallback(this, this));
			
			break;

		default:
			break;
		}
	}

	@Override
	public final boolean handleBack() {
		pageIndex = 1;
		loadData();
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes name and points from the stored session each time the screen returns to the
		// foreground.
		if(LoginSession.isAutoLogin(this)){
			LoginInfo info = LoginSession.loadInfo(this);
			if(info != null){
				nameView.setText(info.getNickname());
				pointView.setText(LoginSession.loadInfo(this).getTotalPoint()+"积分");
			}
		}
	}

	// 加载下一页，已无更多页时收起刷新并提示
	@Override
	public final void onLastItemVisible() {
		// With totalPages 3 after pages 1 to 3 have loaded, pageIndex is 4, and 4 > 3 stops
		// loading. Before any reply, totalPages is -1 and 1 > -1 also stops. When totalPages is 0,
		// the condition is false and loading continues.
		if (pageIndex > totalPages && totalPages != 0) {
			// Posting defers the spinner reset until after the current scroll callback returns.
			handler.post(new ListRefreshRunnable(this));
			ToastUtils.showToast(this, R.string.no_more);
			return;
		}
		loadData();
	}

    // 刷新，从第一页重新加载
    @Override
    public final void onPullDownToRefresh() {
        pageIndex = 1;
        loadData();
    }

    @Override
    public final void onPullUpToRefresh() {
        
    }

	@Override
	public void onItemClick(AdapterView<?> av, View v, int position, long id) {
		// Asking the adapter view accounts for the header offset. The header row does not yield a
		// CommodityInfo and is ignored.
		Object obj = av.getItemAtPosition(position);
		if (obj == null || !(obj instanceof CommodityInfo)) {
			return;
		}
		CommodityInfo info = (CommodityInfo) obj;
		Intent intent = new Intent(this, CommodityDetailActivity.class);
		intent.putExtra("commodity_id", info.getCommodityId());
		startActivity(intent);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Data is non-null only when MissionActivity set a result intent, as MissionSignCallback
		// does after a sign-in.
		if (requestCode == 0 && data != null) {
			// Falls back to the cached totalPoint when the extra is missing.
			pointView.setText(""+data.getIntExtra("totalPoint", totalPoint));
			signView.setText(data.getStringExtra("signContent"));
			signView.setClickable(false);
			signView.setBackgroundColor(getResources().getColor(R.color.zp_text_hint_gray));
			// The fallback reads pointInfo, which is set only after a first-page reply.
			daysView.setText("您已经连续签到"+data.getIntExtra("signDays", pointInfo.getSignDays())+"天了");
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			// Lets the adapter release its resources when the screen is destroyed.
			adapter.recycle();
		}
		
		DialogBackRegistry.unregister(this);
	}

}
