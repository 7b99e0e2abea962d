/*
 * Reloads the first page of the main ask screen with the fragment's current city code and category
 * names whenever that page asks for more data.
 */
package com.evberio.worker.worker.ask.fragment;

/**
 * 刷新回调
 */
final class AskFragmentRefreshCallback implements
        AskFragment.LoadMoreListener {
    final AskMainFragment fragment;

    AskFragmentRefreshCallback(AskMainFragment askmainfragment) {
        super();
        fragment = askmainfragment;
    }

    @Override
    public final void onLoadMore() {
        ((AskFragment) fragment.pages.get(0)).applyFilter(0, fragment.cityCode,
                fragment.categoryNames);
    }
}
