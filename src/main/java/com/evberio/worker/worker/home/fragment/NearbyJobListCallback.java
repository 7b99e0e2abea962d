/*
 * Applies a page of nearby jobs to NearbyFragment. When pageType is 1 the page replaces jobList;
 * any other value appends it. On code 1, pageIndex moves forward and the total page count goes
 * into unusedCount, which NearbyLoadMoreListener compares with pageIndex. Any other code shows a
 * load-error footer and a toast and leaves pageIndex unchanged.
 */
package com.evberio.worker.worker.home.fragment;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.SoundPlayer;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.NearJobListInfo;

final class NearbyJobListCallback extends ResponseHandler {
    private final int pageType;
    final NearbyFragment fragment;

    NearbyJobListCallback(NearbyFragment nearbyfragment, Context context, int i) {
        super(context);
        fragment = nearbyfragment;
        pageType = i;
    }

    @Override
    public final void onResult(int i, String s, String s1, Object obj) {
        NearJobListInfo nearjoblistinfo = (NearJobListInfo) obj;
        DialogUtils.dismissLoading();
        // NearbyLoadMoreListener sets refreshFlag to 1. The sound plays once for that load, and
        // the flag is cleared whatever the result.
        if (fragment.refreshFlag == 1) {
            SoundPlayer.getInstance(fragment.getActivity()).play(R.raw.ref_success);
            fragment.refreshFlag = 0;
        }
        if (1 == i) {
            // An empty page hides the load-more footer and shows a toast, but pageIndex still
            // advances below. An empty first page empties the list.
            if (nearjoblistinfo == null || nearjoblistinfo.getValues().size() <= 0) {
                if (pageType == 1) {
                    fragment.jobList.clear();
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.refreshListView.disableLoadMore();
                ToastUtils.showToast(fragment.getActivity(), R.string.no_company_for_filter);
            } else {
                fragment.unusedCount = nearjoblistinfo.getPage().getTotalPages();
                // Only a total of one page disables load-more. With 3 pages, load-more stays
                // enabled until pageIndex passes 3.
                if (fragment.unusedCount == 1) {
                    fragment.refreshListView.disableLoadMore();
                } else {
                    fragment.refreshListView.enableLoadMore();
                }
                if (pageType == 1) {
                    fragment.jobList.clear();
                    fragment.jobList.addAll(nearjoblistinfo.getValues());
                    // the intention card goes third in the list, or last on short lists
                    if (nearjoblistinfo.getIntentionEnable() == 1) {
                        // fragment.jobInfo is a single object that is updated in place and
                        // inserted as an extra row, so jobList then holds one more item than the
                        // page.
                        fragment.jobInfo.setIntentionEnable(nearjoblistinfo.getIntentionEnable());
                        fragment.jobInfo.setIntentionState(nearjoblistinfo.getIntentionState());
                        // With 10 jobs the card goes in at index 2, after the first two jobs. With
                        // 3 jobs it goes at index 3, the end.
                        if (nearjoblistinfo.getValues().size() > 3) {
                            fragment.jobList.add(2, fragment.jobInfo);
                        } else {
                            fragment.jobList.add(fragment.jobInfo);
                        }
                    }
                    fragment.adapter.notifyDataSetChanged();
                    // Only a replaced list scrolls to the top; an appended page keeps the scroll
                    // position.
                    fragment.scrollToTop();
                } else {
                    fragment.jobList.addAll(nearjoblistinfo.getValues());
                    fragment.adapter.notifyDataSetChanged();
                }
            }
            fragment.pageIndex = fragment.pageIndex + 1;
        } else {
            fragment.refreshListView.showLoadError();
            ToastUtils.showToast(fragment.getActivity(), s1);
        }
        DialogUtils.dismissLoading();
        // The refresh spinner is ended on every path.
        fragment.refreshListView.onRefreshComplete();
    }
}
