/*
 * Shows a search result list passed in through the Intent and loads further pages on pull-up. The
 * first page and its total page count come from the "result" extra, and the keyword comes from
 * "keyWord". Pull-down refresh is turned off. Each pull-up either requests the next page with
 * SearchResultPageCallback or, past the last page, stops the footer and shows a toast.
 */
package com.evberio.worker.worker.friend.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.onon.view.pullrefresh.PullToRefreshView;
import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.worker.R;
import com.evberio.worker.biz.social.NearFriendService;
import com.evberio.worker.biz.social.NearFriendServiceImpl;
import com.evberio.worker.entity.net.NearFriendListInfo;
import com.evberio.worker.worker.home.adapter.NearFriendAdapter;

public class SearchResultActivity extends TrackActivity implements PullToRefreshView.OnFooterRefreshListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_search_result_activity);
        titleBar = (ActionbarView) findViewById(R.id.friend_searchresult_title);
        titleBar.setTitle(R.string.freind_search_result);
        pullView = (PullToRefreshView) findViewById(R.id.friend_search_result_pull);
        resultList = (ListView) findViewById(R.id.friend_search_result_listview);
        if (searchService == null) {
            searchService = new NearFriendServiceImpl(this);
        }
        Intent intent = getIntent();
        result = (NearFriendListInfo) intent.getSerializableExtra("result");
        keyword = intent.getStringExtra("keyWord");
        // Callers must pass a non-null "result" with its values and page info, because both are
        // read here without a check.
        resultAdapter = new NearFriendAdapter(this, result.getValues());
        totalPages = result.getPage().getTotalPages();
        resultList.setAdapter(resultAdapter);
        pullView.setNoRefresh(true);
        pullView.setOnFooterRefreshListener(this);
        resultList.setOnItemClickListener(new SearchResultItemClickListener(this));
    }

    /**
     * 加载更多
     */
    @Override
    public final void onFooterRefresh() {
        // Tries the next page and steps back when it goes past the last one. For example, with
        // totalPages 3 and page 3, page becomes 4, which is above 3, so it returns to 3 and the
        // toast shows. With totalPages 0, the first pull already reports that all pages are
        // loaded.
        page += 1;
        if (page > totalPages) {
            page--;
            pullView.onFooterRefreshComplete();
            ToastUtils.showToast(this, "已全部加载完成");
        } else {
            searchService.addFriend(keyword, page, pageSize, new SearchResultPageCallback(this, this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the adapter built in onCreate.
        resultAdapter.release();
    }

    private int pageSize = 10;

    private int totalPages = 0;

    private String keyword = null;

    private NearFriendListInfo result;

    PullToRefreshView pullView;

    private NearFriendService searchService;

    NearFriendAdapter resultAdapter;

    private ListView resultList;

    private ActionbarView titleBar;

    /**
     * Starts at 1 for the page already shown from the Intent.
     */
    int page = 1;
}
