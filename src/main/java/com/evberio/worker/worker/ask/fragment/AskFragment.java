/*
 * Shows a paged, pull-to-refresh list of AskInfo entries and reloads it when the filter changes,
 * on a header pull or footer load, on a post broadcast, or when the detail screen returns. Every
 * path ends in loadAsks, which sends the current pageNo either to loadNearAsks (filterMode -1,
 * using stored coordinates) or to loadAsks with city, categories and mode. The two callback
 * classes then write askList, totalPages, pageNo and the empty view back into this fragment's
 * package-visible fields. Callers set pageNo before calling loadAsks: reset to 1 for a full
 * reload, or incremented for the next page. onViewCreated has to run before any load, since it
 * creates askBiz, the adapter and the views the callbacks touch.
 */
package com.evberio.worker.worker.ask.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.onon.view.pullrefresh.PullToRefreshView;
import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.map.callback.LocationCallback;
import com.evberio.common.map.location.LocationHelper;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.common.utils.SpannableUtils;
import com.evberio.common.utils.TimeUtils;
import com.evberio.common.utils.ViewUtils;
import com.evberio.common.view.LeftImgText;
import com.evberio.communication.communication.emoji.EmojiParser;
import com.evberio.view.pulltorefresh.PullToRefreshListView;
import com.evberio.worker.R;
import com.evberio.worker.biz.remote.DiscussionApi;
import com.evberio.worker.biz.remote.DiscussionApiImpl;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.AskInfo;
import com.evberio.worker.worker.ask.activity.AskDetailActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class AskFragment extends Fragment implements
		AdapterView.OnItemClickListener, PullToRefreshView.OnFooterRefreshListener,
		PullToRefreshView.OnHeaderRefreshListener, LocationCallback {
	PullToRefreshListView pullRefreshList;
	/**
	 * Inner ListView of pullRefreshList, used for selection, scrolling and the swipe listener.
	 */
	ListView listView;
	/**
	 * Backend mode code set by applyFilter: 1 or 2 for UI choices 0 and 1, -1 for UI choice 2
	 * (load by location), and the UI value itself above 2; the default 0 goes through the
	 * non-nearby branch if no filter was applied.
	 */
	int filterMode;
	/**
	 * Raw Y positions of the last touch down and up and their absolute difference;
	 * baseTranslationY is the post button's resting offset, and the button is hidden at
	 * baseTranslationY + 500.
	 */
	float touchDownY = 0, touchUpY = 0, swipeDistance = 0, baseTranslationY;
	private LoadMoreListener loadMoreListener;
	private PostActionReceiver postReceiver;
	AskAdapter adapter;
	private DiscussionApi askBiz;
	/**
	 * 1-based page. Every full reload resets it to 1, onFooterRefresh raises it, and the result
	 * callbacks step it back when a page comes back empty or fails.
	 */
	int pageNo = 1;
	private int pageSize = 20;
	/**
	 * Backing list for the adapter; the callbacks clear and append to this same instance, because
	 * the adapter was built over it.
	 */
	List<AskInfo> askList = new ArrayList<AskInfo>();
	/**
	 * Stays 0 until a non-empty page has loaded, and while it is 0 onFooterRefresh does not cap the
	 * page number.
	 */
	int totalPages = 0;
	ImageView askImage;
	/**
	 * Tab type from the arguments; above 2 the adapter adds unread counts beside reply counts.
	 */
	private int type = -1;
	LinearLayout emptyView;
	/**
	 * Called with filterMode after each non-empty page, without a null check, so it has to be set
	 * before the first result arrives.
	 */
	PageListener pageListener;
	/**
	 * Read from the SHARE_TEMP_INFOS store with 500 as the fallback; onLocationResult overwrites
	 * both on a successful fix.
	 */
	private double longitude, latitude;
	/**
	 * Last filters given to loadAsks; later reloads reuse them.
	 */
	String cityCode, categoryNames;
	/**
	 * Created afresh on each header refresh in nearby mode.
	 */
	LocationHelper locationHelper;
	Handler handler;
	LocationCallback locationListener;

	/**
	 * Binds one AskInfo per row of R.layout.ask_item: avatar, recommend badge, age and gender
	 * badge, time, distance or city, formatted content, category and reply count.
	 */
	public final class AskAdapter extends BaseAdapter2 {
		private ImageQuery imageLoader;
		/**
		 * Decoded once per adapter and reused as the placeholder for every avatar load.
		 */
		private Bitmap defaultHeadBitmap;

		public AskAdapter(Context context, List list) {
			super(context, list, R.layout.ask_item);
			imageLoader = new ImageQuery(context);
			defaultHeadBitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.zp_default_company);
		}

		@Override
		public final void convert(ViewHolder holder, Object o) {
			final AskInfo info = (AskInfo) o;
			imageLoader = imageLoader.recycle(holder.getConvertView());
			LeftImgText gender = (LeftImgText) holder.getView(R.id.ask_age);
			ImageView img = (ImageView) holder.getView(R.id.ask_headimg);
			imageLoader.id(img).image(info.getHeadThumbUrl(), false,
					ViewUtils.getViewWidth(img), R.drawable.zp_default_company,
					defaultHeadBitmap, FileTypes.FILE_TYPES[0]);
			// Only recommendStatus 1 shows the badge; any other value sets it GONE explicitly,
			// which also resets recycled rows.
			if (1 == info.getRecommendStatus()) {
				holder.getView(R.id.ask_recomm).setVisibility(View.VISIBLE);
			} else {
				holder.getView(R.id.ask_recomm).setVisibility(View.GONE);
			}
			gender.setText(String.valueOf(info.getAge()));
			// Gender 2 gets the female styling; any other value gets the male styling.
			if (2 == info.getGender()) {
				gender.setBackgroundResource(R.drawable.zp_female_bg);
				gender.setImageResource(R.drawable.zp_female_icon);
			} else {
				gender.setBackgroundResource(R.drawable.zp_male_bg);
				gender.setImageResource(R.drawable.zp_male_icon);
			}
			holder.setText(R.id.ask_time, TimeUtils.formatTime(info.getCreateTime() + ""));
			// Nearby mode (-1) shows the distance; every other mode shows the city name.
			if (filterMode == -1) {
				holder.setText(R.id.ask_location, info.getDistance());
			} else {
				holder.setText(R.id.ask_location, info.getCityName());
			}

			TextView content = (TextView) holder.getView(R.id.ask_content);
			// Empty or null content is set to "" explicitly so a recycled row does not keep the
			// previous text.
			if (!TextUtils.isEmpty(info.getContent())) {
				content.setText(formatContent(info.getContent()));
			} else {
				content.setText("");
			}
			holder.setText(R.id.ask_type, info.getCategoryName());
			// Tagging the reply count with the row position lets onItemClick find it with
			// findViewWithTag(position - 1).
			holder.getView(R.id.ask_num).setTag(holder.getPosition());
			// For types above 2 with unread replies the count reads like 5(2) for 5 replies and 2
			// unread; otherwise just 5.
			if (type > 2 && info.getUnreadNo() > 0) {
				holder.setText(R.id.ask_num, new StringBuilder().append(info.getReplyNo()).append("(")
								.append(info.getUnreadNo()).append(")").toString());
			}else{
				holder.setText(R.id.ask_num,new StringBuilder().append(info.getReplyNo()).toString());
			}
			// A new listener per bind captures this row's AskInfo, so an avatar tap opens that
			// row's author.
			img.setOnClickListener(new AskItemUserClickListener(this,info));
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ask_fragment, null);
		return view;
	}

	/**
	 * Lets the host start the first load through loadMoreListener once the activity exists; with
	 * no listener set nothing loads here.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (loadMoreListener != null) {
			loadMoreListener.onLoadMore();
		}
	}

	public interface LoadMoreListener {
		public void onLoadMore();
	}

	public final void setLoadMoreListener(LoadMoreListener listener) {
		loadMoreListener = listener;
	}

	/**
	 * Brings the post button back if a swipe left it slid down, animating from 500 below its rest
	 * offset over 150 ms.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (askImage.getTranslationY() != baseTranslationY) {
			ObjectAnimator animator = ObjectAnimator.ofFloat(askImage,
					"translationY", baseTranslationY + 500, baseTranslationY);
			animator.setDuration(150);
			animator.start();
		}
	}

	/**
	 * getArguments has to hold type, as newInstance sets it; a fragment built without arguments
	 * fails here.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		locationListener = this;
		handler = new Handler();
		type = getArguments().getInt("type");
		longitude = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").getFloat(getActivity(),
				"lon", 500);
		latitude = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").getFloat(getActivity(),
				"lat", 500);
		askBiz = new DiscussionApiImpl(getActivity());
		pullRefreshList = (PullToRefreshListView) view
				.findViewById(R.id.ask_listview);
		listView = (ListView) pullRefreshList.getRefreshableView();
		askImage = (ImageView) view.findViewById(R.id.ask_img);
		emptyView = (LinearLayout) view.findViewById(R.id.ask_empty_view);
		TextView desc = (TextView) view.findViewById(R.id.empty_text);
		ImageView upArrow = (ImageView) view.findViewById(R.id.empty_up_arrow);
		ImageView downArrow = (ImageView) view
				.findViewById(R.id.empty_down_arrow);
		int value = getArguments().getInt("type");
		// Read before any animation runs, so it is the resting offset the other code returns to.
		baseTranslationY = askImage.getTranslationY();
		adapter = new AskAdapter(getActivity(), askList);
		pullRefreshList.setAdapter(adapter);
		pullRefreshList.setOnItemClickListener(this);
		pullRefreshList
				.setOnRefreshListener(new AskFragmentRefreshListener(this));
		pullRefreshList
				.setOnLastItemVisibleListener(new AskFragmentRefreshListener2(this));
		// Type 3 points the empty hint up and shows its own text; other types point it down.
		if (value == 3) {
			desc.setText("点击这里去帮助提问的小伙伴吧!");
			upArrow.setVisibility(View.VISIBLE);
			downArrow.setVisibility(View.GONE);
		} else {
			upArrow.setVisibility(View.GONE);
			downArrow.setVisibility(View.VISIBLE);
		}
		askImage.setOnClickListener(new AskPostButtonListener(this));
		listView.setOnTouchListener(new AskListTouchListener(this));
		// Registered here and unregistered in onDestroyView, so each created view pairs with one
		// unregister.
		postReceiver = new PostActionReceiver();
		IntentFilter postList = new IntentFilter();
		postList.addAction("com.evberio.worker.action.post");
		getActivity().registerReceiver(postReceiver, postList);
	}

	/**
	 * Stores the filters for later reloads and sends pageNo unchanged, so callers adjust it first.
	 * Nearby mode ignores city and categories, and the two branches use different callback
	 * classes.
	 */
	final void loadAsks(String cityCode, String categoryNames) {
		this.cityCode = cityCode;
		this.categoryNames = categoryNames;
		if (this.filterMode == -1) {
			askBiz.loadNearAsks(pageNo, this.pageSize, this.longitude,
					this.latitude, new AskFragmentLoadCallback(this,getActivity()));
		} else {
			askBiz.loadAsks(pageNo, this.pageSize, cityCode, categoryNames,
					this.filterMode, new AskFragmentReloadCallback(this,getActivity()));
		}
	}

	/**
	 * Maps the UI filter index to the backend mode, resets to page 1 and reloads behind a loading
	 * dialog that the callbacks dismiss; e.g. index 0 becomes 1, 1 becomes 2, 2 becomes -1, and 4
	 * stays 4.
	 */
	public final void applyFilter(int filterMode, String city, String categoryNames) {
		DialogUtils.showLoading(getActivity());
		this.pageNo = 1;
		if (filterMode < 2) // 最新，热门
			this.filterMode = filterMode + 1;
		if (filterMode == 2) // 附近
			this.filterMode = -1;
		if (filterMode > 2)// 自己参与，自己提问
			this.filterMode = filterMode;
		int mode = this.filterMode;
		loadAsks(city, categoryNames);
	}

	public interface PageListener {
		/**
		 * The callbacks pass filterMode as the argument.
		 */
		void onFilterChanged(int pageIndex);
	}

	public final void setPageListener(PageListener listener) {
		pageListener = listener;
	}

	public final void scrollToTop() {
		listView.setSelection(0);
	}

	/**
	 * The position is shifted down by one to index askList and to match the tag set in convert;
	 * users for whom LoginSession.isAutoLogin is false go to login instead.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (LoginSession.isAutoLogin(getActivity())) {
			// Resets the visible count to the plain reply number, dropping any unread suffix.
			TextView view2 = (TextView) view.findViewWithTag(position - 1);
			view2.setText(((AskInfo) parent.getItemAtPosition(position))
					.getReplyNo()
					+ "");
			Intent intent = new Intent(getActivity(), AskDetailActivity.class);
			intent.putExtra("ask_info", askList.get((position - 1)));
			intent.putExtra("ask_position", position - 1);
			// Request code 3000 routes the result to onActivityResult, which reloads page 1 on
			// RESULT_OK.
			startActivityForResult(intent, 3000);
		} else {
			LoginSession.goToLogin(getActivity());
		}

	}

	public static AskFragment newInstance(int type) {
		AskFragment askFragment = new AskFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		askFragment.setArguments(bundle);
		return askFragment;
	}

	/**
	 * Advances a page unless that passes the known total: with totalPages 3 and pageNo 3 it goes
	 * to 4, exceeds 3 and steps back without loading; with totalPages still 0 it always loads.
	 */
	@Override
	public final void onFooterRefresh() {
		pageNo++;
		if (totalPages != 0 && pageNo > totalPages) {
			pageNo -= 1;
		} else {
			int mode = filterMode;
			loadAsks(cityCode, categoryNames);
		}
	}

	/**
	 * Reloads from page 1; in nearby mode it first requests a new location, and onLocationResult
	 * starts the load.
	 */
	@Override
	public final void onHeaderRefresh() {
		pageNo = 1;
		if (this.filterMode == -1) {
			locationHelper = new LocationHelper(getActivity());
			locationHelper.setListener(this);
			locationHelper.startLocation();
		} else {
			int mode = this.filterMode;
			loadAsks(cityCode, categoryNames);
		}
	}

	/**
	 * Reloads page 1 with the last filters when the post action broadcast arrives.
	 */
	final class PostActionReceiver extends BroadcastReceiver {
		PostActionReceiver() {
		}

		@Override
		public final void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("com.evberio.worker.action.post".equals(action)) {
				pageNo = 1;
				int value = filterMode;
				loadAsks(cityCode, categoryNames);
			}
		}
	}

	/**
	 * RESULT_OK for request 3000 reloads page 1; result code -2 with data instead patches the like
	 * flag and count of the item at ask_position without reloading, and position -1 is skipped.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 3000 && resultCode == Activity.RESULT_OK) {
			pageNo = 1;
			int mode = filterMode;
			loadAsks(cityCode, categoryNames);
		} else if (resultCode == -2 && data != null) {
			boolean like = data.getBooleanExtra("ask_islike", false);
			int position = data.getIntExtra("ask_position", -1);
			int no = data.getIntExtra("ask_likenum", -1);
			if (askList != null && askList.size() > 0 && position != -1) {
				AskInfo entity = askList.get(position);
				entity.setLike(like);
				entity.setLikeNum(no);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Runs EmojiParser first, then adds phone, email and URL links to the same span; a linking
	 * failure is printed and the emoji-parsed text is still returned, and null gives an empty
	 * span.
	 */
	private SpannableString formatContent(CharSequence content) {
		SpannableString spannableString = null;
		if (content == null) {
			spannableString = new SpannableString("");
		} else {
			spannableString = EmojiParser.getInstance().parse(getActivity(),
					content.toString());
			try {
				SpannableUtils.addPhoneLinks(spannableString, getActivity());
				SpannableUtils.addEmailLinks(spannableString, getActivity());
				SpannableUtils.addUrlLinks(spannableString, getActivity());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return spannableString;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		getActivity().unregisterReceiver(postReceiver);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * errorCode 1 counts as success: the fix replaces the coordinates and is saved as floats for
	 * the next onViewCreated; any other code still loads with the previous coordinates. The
	 * cityCode parameter shadows the field, so the located city replaces the stored filter city.
	 */
	@Override
	public final void onLocationResult(int errorCode, String cityCode,
			String address, String district, double latitude, double longitude) {
		if (errorCode == 1) {
			this.longitude = longitude;
			this.latitude = latitude;
			PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").putFloat(
					getActivity(), "lon", (float) longitude);
			PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").putFloat(
					getActivity(), "lat", (float) latitude);
			int mode = filterMode;
			loadAsks(cityCode, categoryNames);
		} else {
			int mode = filterMode;
			loadAsks(cityCode, categoryNames);
		}
	}

}
