/*
 * Lets the user search for other users by keyword, with a per-user history of recent keywords.
 * onCreate loads the history into recentKeywords from preferences, stored as a comma-joined string
 * under the current user id followed by "_search_contact", and onDestroy writes it back the same
 * way. Every search goes through searchUsers with the shared keyword, page and pageSize fields.
 * The right button starts at page 1, pull-down resets to page 1 and pull-up advances page, and
 * each path has its own callback class. The right button either closes the screen or searches,
 * depending on cancelMode.
 */
package com.evberio.worker.worker.friend.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.onon.view.pullrefresh.PullToRefreshView;
import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.worker.R;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.entity.net.NearFriendInfo;
import com.evberio.worker.worker.friend.adapter.SearchContactAdapter;
import com.evberio.worker.worker.home.adapter.NearFriendAdapter;
import com.evberio.worker.biz.social.NearFriendService;
import com.evberio.worker.biz.social.NearFriendServiceImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索联系人
 */
public class SearchContactActivity extends TrackActivity implements View.OnClickListener,
        PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_contact_activity);
        String userId = ZpApplication.getInstance().getCurrentUser();
        String KEY_SEARCH_HISTRORY = userId + "_search_contact";
        String local_search_history = PreferenceUtils2.PreferenceStore.open("GROUP_PREF_INFOS").getString(SearchContactActivity.this, KEY_SEARCH_HISTRORY, "");
        if (!StringUtils2.isEmpty(local_search_history)) {
            // History is joined and split on commas, so a saved keyword that contains a comma
            // comes back as two entries.
            String[] history = local_search_history.split(",");

            for (int i = 0; i < history.length; i++) {
                recentKeywords.add(history[i]);
            }
        }

        searchService = new NearFriendServiceImpl(this);
        contacts = new ArrayList<NearFriendInfo>();
        refreshView = (PullToRefreshView) findViewById(R.id.contact_refresh_view);
        contactListView = (ListView) findViewById(R.id.contact_contact_listview);
        recentTitleText = (TextView) findViewById(R.id.contact_recently_text);
        recentListView = (ListView) findViewById(R.id.contact_recently_listview);
        searchEdit = (EditText) findViewById(R.id.contact_action_edit);
        rightButton = (TextView) findViewById(R.id.contact_actionbar_right_btn);
        rightButton.setOnClickListener(this);
        // cancelMode is initialized to true, so the button first reads as cancel.
        if (cancelMode) {
            rightButton.setText(R.string.resume_cancle);
        } else {
            rightButton.setText(R.string.friend_add_search);
        }
        contactAdapter = new NearFriendAdapter(this, contacts);
        contactListView.setAdapter(contactAdapter);
        // The result list and refresh view start hidden and the history list is shown. The history
        // title is shown only when at least one keyword was loaded.
        contactListView.setVisibility(View.GONE);
        refreshView.setVisibility(View.GONE);
        recentTitleText.setVisibility(View.VISIBLE);
        recentListView.setVisibility(View.VISIBLE);
        if (recentKeywords.size() > 0) {
            recentTitleText.setVisibility(View.VISIBLE);
        } else {
            recentTitleText.setVisibility(View.GONE);
        }
        recentAdapter = new SearchContactAdapter(this, recentKeywords);
        recentListView.setAdapter(recentAdapter);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        recentListView.setOnItemClickListener(new HistoryItemClickListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * 上拉加载
     */
    @Override
    public final void onFooterRefresh() {
        // page advances before the request, using the keyword from the last button search.
        page++;
        DialogUtils.showLoading(this, R.string.loading);
        searchService.searchUsers(keyword, page, pageSize, new SearchLoadMoreCallback(this, this));
    }

    /**
     * 下拉刷新
     */
    @Override
    public final void onHeaderRefresh() {
        page = 1;
        DialogUtils.showLoading(this, R.string.loading);
        searchService.searchUsers(keyword, page, pageSize, new SearchRefreshCallback(this, this));
    }

    /**
     * 搜索
     */
    public final void searchContacts() {
        // Uses the current page value; the button path sets it to 1 first.
        DialogUtils.showLoading(this, R.string.loading);
        searchService.searchUsers(keyword, page, pageSize, new SearchResultCallback(this, this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Joins the history with commas and drops the trailing one: [a, b] becomes "a,b," and then
        // "a,b". An empty list saves "", which clears the stored history.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < recentKeywords.size(); i++) {
            sb.append(recentKeywords.get(i) + ",");
        }
        String charSequence = sb.toString();

        if (!StringUtils2.isEmpty(sb.toString())) {
            charSequence = sb.subSequence(0, sb.length() - 1).toString();
        }
        String userId = ZpApplication.getInstance().getCurrentUser();
        String KEY_SEARCH_HISTRORY = userId + "_search_contact";
        PreferenceUtils2.PreferenceStore.open("GROUP_PREF_INFOS").putString(SearchContactActivity.this, KEY_SEARCH_HISTRORY, charSequence);
        // The adapter is released only after the history has been saved.
        contactAdapter.release();
    }

    private int page = 1;

    private int pageSize = 10;

    /**
     * 搜索历史
     */
    List<String> recentKeywords = new ArrayList<String>();

    /**
     * 右侧按钮是否为取消
     */
    boolean cancelMode = true;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_actionbar_right_btn:
                if (cancelMode) {
                    finish();
                } else {
                    // The keyword is trimmed; a blank entry shows a hint toast and no request is
                    // sent.
                    keyword = searchEdit.getText().toString().trim();
                    if (StringUtils2.isEmpty(keyword)) {
                        ToastUtils.showToast(this, R.string.search_contact_tips);
                    } else {
                        page = 1;
                        searchContacts();
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first Back press finishes the screen. False is returned for every key, so the event
        // is never reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }
        return false;
    }

    PullToRefreshView refreshView;

    ListView contactListView;

    NearFriendAdapter contactAdapter;

    private NearFriendService searchService;

    List<NearFriendInfo> contacts;

    TextView recentTitleText;

    ListView recentListView;

    SearchContactAdapter recentAdapter;

    EditText searchEdit;

    TextView rightButton;

    /**
     * Set only when the right button searches; refresh and load-more reuse it.
     */
    String keyword;
}
