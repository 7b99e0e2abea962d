/*
 * Handles each page of the point center list. It closes loading and ends the refresh spinner on
 * every reply. It records totalPages, and on page 1 it rebuilds the header and clears the old
 * commodities. It then appends the new page and advances pageIndex. SignActivity's paging and
 * reset logic relies on this pageIndex update.
 */
package com.evberio.worker.worker.sign.activity;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ViewUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.CommodityInfo;
import com.evberio.worker.entity.net.CommodityListInfo;
import com.evberio.worker.entity.net.LoginInfo;

import java.util.List;

final class SignListCallback extends ResponseHandler {
    
    final SignActivity activity;
    
    SignListCallback(SignActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int result, String resultCode, String resultMsg, Object data) {
        CommodityListInfo info = (CommodityListInfo) data;
        DialogUtils.dismissLoading();
        // Runs on every reply, so the pull-to-refresh spinner stops whether the load succeeded or
        // not.
        activity.refreshListView.onRefreshComplete();
        if (result == 1) {
            if (info != null) {
                // onLastItemVisible compares pageIndex to this value to decide whether more pages
                // remain.
                activity.totalPages = info.getPage().getTotalPages();

                List<CommodityInfo> list = info.getValues().getCommodity();
                // Page 1 means a first load or a reset, so header data is refreshed only then.
                if (activity.pageIndex == 1) {
                    activity.pointInfo = info.getValues().getPointHallInfo();
                    if (LoginSession.isAutoLogin(activity)) {
                        // The rule URL is set only while logged in, so a logged-out user leaves it
                        // at its previous value.
                        activity.signRuleUrl = activity.pointInfo.getSignRuleUrl();
                        int isSign = activity.pointInfo.getIsSign();
                        activity.signView.setText(activity.pointInfo.getSignContent());
                        // isSign 0 means not yet signed today, so the button is coloured and
                        // enabled; any other value greys and disables it.
                        if (isSign == 0) {
                            activity.signView.setBackgroundColor(activity.getResources().getColor(R.color.sign_bg));
                            activity.signView.setClickable(true);
                        } else {
                            activity.signView.setClickable(false);
                            activity.signView.setBackgroundColor(activity.getResources().getColor(R.color.zp_text_hint_gray));
                        }

                        LoginInfo loginInfo = LoginSession.loadInfo(activity);
                        activity.nameView.setText(loginInfo.getNickname());
                        String headUrl = loginInfo.getHeadThumbUrl();
                        // The head thumbnail loads at the view's width, with bundled drawables
                        // used while loading or when the URL fails.
                        new com.evberio.common.aquery.ImageQuery((Context) activity).id(activity.headImageView).image(
                                        headUrl, true, ViewUtils.getViewWidth(activity.headImageView),
                                        R.drawable.zp_default_company, BitmapFactory
                                                .decodeResource(activity
                                                        .getResources(),
                                                        R.drawable.commu_default_head),
                                        FileTypes.FILE_TYPES[0]);

                        // Cached for onActivityResult's fallback and for the point detail screen.
                        activity.totalPoint = activity.pointInfo.getTotalPoint();
                        activity.pointView.setText(activity.totalPoint + "积分");
                        activity.daysView.setText("您已经连续签到"
                                + activity.pointInfo.getSignDays() + "天了");
                    } else {
                        // Logged out, the header shows login prompts instead of user data.
                        activity.pointView.setText("");
                        activity.nameView.setText(R.string.unlogin);
                        activity.daysView.setText(R.string.click_login);
                        activity.signView.setText(R.string.sign_now);
                    }
                    // Clearing before appending makes a page 1 reload replace the list instead of
                    // duplicating rows.
                    activity.commodityList.clear();
                    activity.adapter.notifyDataSetChanged();
                }
                // An empty or null page adds nothing but still advances pageIndex below.
                if (list != null && list.size() > 0) {
                    activity.commodityList.addAll(list);
                    activity.adapter.notifyDataSetChanged();
                }

                // It advances only after a successful reply with data. For example, page 1 arrives
                // and pageIndex becomes 2, so the next scroll requests page 2. A failed reply
                // leaves pageIndex unchanged, so a retry asks for the same page.
                activity.pageIndex++;
            }
        } else {
            ToastUtils.showToast(activity, resultMsg);
        }
    }
}
