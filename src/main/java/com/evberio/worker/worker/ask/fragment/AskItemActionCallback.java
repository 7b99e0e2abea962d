/*
 * Calls removeAskPoint on the main fragment for filter positions 3 and 4, the same indices
 * QuestionOperateHandler passes to addAskPoint; any other position does nothing.
 */
package com.evberio.worker.worker.ask.fragment;

/**
 * 问题操作回调
 */
final class AskItemActionCallback implements AskFragment.PageListener {
    final AskMainFragment fragment;

    AskItemActionCallback(AskMainFragment askmainfragment) {
        super();
        fragment = askmainfragment;
    }

    @Override
    public final void onFilterChanged(int position) {
        switch (position) {
            default:
                break;
            case 3:
                fragment.removeAskPoint(3);
                break;
            case 4:
                fragment.removeAskPoint(4);
                break;
        }
    }
}
