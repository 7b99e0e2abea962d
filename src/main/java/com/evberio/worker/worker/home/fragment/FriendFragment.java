/*
 * Shows a paged list of nearby people, first filled from a local cache and then from
 * friendBiz.filterUsers using the current filter values and coordinates. A pull-down starts a
 * fresh location fix, and onLocationResult stores the coordinates and reloads page 1. Reaching the
 * last item requests the current pageNo unless it is past totalPages. Confirming the filter dialog
 * replaces the four filter fields and reloads page 1. pageNo, totalPages and loadMode are shared
 * by these paths, and each load reads the filter fields and coordinates at call time.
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
import com.evberio.common.map.callback.LocationCallback;
import com.evberio.common.map.location.LocationHelper;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.view.pulltorefresh.PullToRefreshListView;
import com.evberio.worker.R;
import com.evberio.worker.biz.social.NearFriendService;
import com.evberio.worker.biz.social.NearFriendServiceImpl;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.dao.NearZpDaoImpl;
import com.evberio.worker.dao.NearbyListSource;
import com.evberio.worker.entity.net.NearFriendInfo;
import com.evberio.worker.entity.net.NearFriendListInfo;
import com.evberio.worker.worker.home.adapter.NearFriendAdapter;
import com.evberio.worker.worker.home.view.FilterDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FriendFragment extends Fragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener, LocationCallback, FilterDialog.OnFilterConfirmListener {
    Handler handler;
    PullToRefreshListView refreshList;
    List<NearFriendInfo> friends = new ArrayList();
    NearFriendAdapter adapter;
    LocationHelper locationHelper;
    /*地址监听*/
    LocationCallback locationListener;
    /**
     * Page sent with the next request; every refresh path resets it to 1 before loading.
     */
    int pageNo = 1;
    /* FilterDialog：筛选按钮的对话框*/
    FilterDialog filterDialog;
    int genderIndex = 0;
    int updateTimeIndex = 0;
    private View rootView;
    private ActionbarView ac;
    private NearFriendService friendBiz;
    private ListView moreListView;
    /*经度*/
    private double longitude;
    /*纬度*/
    private double latitude;
    /*筛选条件*/
    private int genderId = 0;
    private int updateTimeMinutes = -1;
    private int workCityId = -1;
    private int hometownId = -1;
    /**
     * Lookup tables indexed by the saved genderIndex and updateTimeIndex; for example, updateTime
     * index 2 maps to 2880 minutes, which is two days.
     */
    private int[] genderValues = {0, 1, 2};
    private int[] updateTimeValues = {-1, 1440, 2880, 4320};
    /* friendCache：缓存*/
    private NearbyListSource friendCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreation; a reused view must be detached from its
        // old parent first, because Android throws IllegalStateException when a view that already
        // has a parent is added to another.
        if (this.rootView != null) {
            ViewGroup parent = (ViewGroup) this.rootView.getParent();
            if (parent != null) {
                parent.removeView(this.rootView);
            }
        } else {
            this.rootView = inflater.inflate(R.layout.home_friend_fragment, container, false);
        }
        View view = this.rootView;

        this.locationListener = this;
        this.handler = new Handler();

        this.ac = ((ActionbarView) view.findViewById(R.id.home_friend_actionbar));
        this.ac.setTitle(R.string.people_nearby);
        this.ac.setRightText(R.string.saixuan);

        this.ac.setHomeImageResource(R.drawable.main_actionbar_home_friend);

        /*自定义的refreshList下拉刷新，加载更多*/
        this.refreshList = ((PullToRefreshListView) view.findViewById(R.id.near_peoplenearby_listview));
        this.moreListView = ((ListView) this.refreshList.getRefreshableView());

        this.adapter = new NearFriendAdapter(getActivity(), this.friends);
        this.moreListView.setAdapter(this.adapter);

        // Keys are prefixed with the current user, so each user keeps their own filter indexes,
        // defaulting to 0.
        this.genderIndex = PreferenceUtils2.PreferenceStore.open("OTHER_PREF_INFOS").getInt(getActivity(), ZpApplication.getInstance().getCurrentUser() + "_genderId", 0);
        this.updateTimeIndex = PreferenceUtils2.PreferenceStore.open("OTHER_PREF_INFOS").getInt(getActivity(), ZpApplication.getInstance().getCurrentUser() + "_updateTimeId", 0);

        // A stored index outside 0–2 (gender) or 0–3 (update time) would throw
        // ArrayIndexOutOfBoundsException here.
        this.genderId = this.genderValues[this.genderIndex];
        this.updateTimeMinutes = this.updateTimeValues[this.updateTimeIndex];
        /**NearbyListSource：缓存**/
        this.friendCache = new NearZpDaoImpl();
        NearFriendListInfo dao = this.friendCache.getNearFriendList();
        // Cached results are shown only when there is at least one entry, and totalPages is taken
        // from the cached page info so paging can continue from it.
        if ((dao != null) && (dao.getValues() != null) && (dao.getValues().size() > 0)) {
            this.friends.clear();
            this.friends.addAll(dao.getValues());
            this.totalPages = dao.getPage().getTotalPages();
            this.adapter.notifyDataSetChanged();
        }
        // The service is created once and survives view recreation along with the fragment.
        if (this.friendBiz == null) {
            this.friendBiz = new NearFriendServiceImpl(getActivity());
        }
        /*下拉刷新*/
        this.refreshList.setOnRefreshListener(new FriendRefreshListener(this));
        /*上拉加载*/
        this.refreshList.setOnLastItemVisibleListener(new FriendLoadMoreListener(this));
        /*筛选按钮*/
        this.ac.setOnRightClick(new FriendFilterClickListener(this));
        return this.rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onFilterConfirmed(FilterDialog dialog) {
        Map<String, Object> params = dialog.getParams();

        // Each value is unboxed from Integer, so a missing key in the dialog params throws
        // NullPointerException.
        this.genderId = ((Integer) params.get("gender"));
        this.updateTimeMinutes = ((Integer) params.get("updateTime"));
        this.workCityId = ((Integer) params.get("workCity"));
        this.hometownId = ((Integer) params.get("hometown"));

        // Shows the loading dialog and restarts from page 1, with isOld true passed to the
        // callback.
        loadFriends(true, true, true);
    }

    /*筛选按钮对话框*/
    static void showFilterDialog(FriendFragment fragment) {
        // The dialog is built once from the saved indexes; later opens reuse it, so selections
        // made in it persist between openings.
        if (fragment.filterDialog == null) {
            fragment.filterDialog = new FilterDialog(fragment.getActivity(), fragment.genderIndex, fragment.updateTimeIndex);
            fragment.filterDialog.setConfirmListener(fragment);
        }
        fragment.filterDialog.show();
    }

    public final void scrollToTop() {
        this.moreListView.setSelection(0);
    }

    public final void onLocationChanged(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        // A new position reloads page 1 with the loading dialog shown.
        loadFriends(false, true, true);
    }

    // 刷新时先重新定位，定位结果在 onLocationResult 中加载列表
    @Override
    public final void onHeaderRefresh() {
        // A new LocationHelper is created on every pull-down, with this fragment receiving the
        // result.
        this.locationHelper = new LocationHelper(getActivity());
        this.locationHelper.setListener(this);
        this.locationHelper.startLocation();
    }

    // LocationCallback
    @Override
    public final void onLocationResult(int state, String address, String city, String district, double latitude, double longitude) {
        // Only state 1 updates the coordinates; any other state still reloads page 1, using the
        // previously known position.
        if (1 == state) {
            this.latitude = latitude;
            this.longitude = longitude;

            // Coordinates are saved as floats, so some precision is lost in the shared copy.
            PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").putFloat(getActivity(), "lon", (float) longitude);
            PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").putFloat(getActivity(), "lat", (float) latitude);
        }
        this.loadMode = 1;
        loadFriends(false, false, true);
    }

    static void loadNextPage(FriendFragment fragment) {
        fragment.loadFriends(false, false, false);
    }

    int totalPages;
    int loadMode;

    /**
     * Requests pages of 10 with the current filters; refresh forces page 1, and otherwise the
     * current pageNo is requested as is.
     */
    final void loadFriends(boolean isOld, boolean needDialog, boolean refresh) {
        if (needDialog) {
            DialogUtils.showLoading(getActivity());
        }
        if (refresh) {
            this.pageNo = 1;
        }
        this.friendBiz.filterUsers(this.genderId, this.updateTimeMinutes, this.workCityId, this.hometownId, this.longitude, this.latitude, this.pageNo, 10, new FriendListCallback(this, getActivity(), isOld));
    }

    @Override
    public final void onFooterRefresh() {
        // Example: with no cache and no response yet, totalPages is 0 and pageNo is 1, so 1 > 0
        // shows the end-of-list toast instead of loading.
        if (this.pageNo > this.totalPages) {
            ToastUtils.showToast(getActivity(), getString(R.string.get_list_over));
            this.refreshList.onRefreshComplete();
        } else {
            this.loadMode = 1;
            loadFriends(false, false, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes any loading dialog still open so it does not outlive the view.
        DialogUtils.dismissLoading();
    }
}
