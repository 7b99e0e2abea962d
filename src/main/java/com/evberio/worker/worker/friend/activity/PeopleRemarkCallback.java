/*
 * Handles the reply after a friend's remark is changed. On success it updates the label,
 * remarkContent and the cached user row, and sets RESULT_OK when the remark differs from
 * friendRemark. On failure it shows the hint.
 */
package com.evberio.worker.worker.friend.activity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.RemarkCallbackInfo;
import com.evberio.worker.entity.table.WorkerUserBean;

/**
 * 备注修改回调
 */
final class PeopleRemarkCallback extends ResponseHandler {

    final PeopleDetailsActivity activity;

    /**
     * The remark as sent, saved into the local user row. The label uses the remark name the server
     * returned.
     */
    private final String remark;

    PeopleRemarkCallback(PeopleDetailsActivity activity, Context context, String remark) {
        super(context);
        this.activity = activity;
        this.remark = remark;
    }

    @Override
    public final void onResult(int result, String jsonStr, String hint, Object resultData) {
        final RemarkCallbackInfo imgModel = (RemarkCallbackInfo) resultData;
        if (1 == result) {
            // A non-empty returned remark is shown in the normal input color. An empty one shows
            // the placeholder text in the faded color.
            if (!TextUtils.isEmpty(imgModel.getRemarkName())) {
                activity.remarkText.setTextColor(activity.getResources().getColor(R.color.person_detail_input_color));
                activity.remarkText.setText(imgModel.getRemarkName());
            } else {
                activity.remarkText.setText("点击设置");
                activity.remarkText.setTextColor(activity.getResources().getColor(R.color.person_detail_input_color_trans));
            }
            activity.remarkContent = imgModel.getRemarkName();
            // The local row is updated only if one exists for this user id. spellName comes from
            // the server reply, not from the local text.
            WorkerUserBean info = (WorkerUserBean) activity.workerUserDao.findById(activity.personInfo.getUserId());
            if (info != null) {
                info.spellName = imgModel.getSpell();
                info.remark = remark;
                activity.workerUserDao.updateUser(info);
            }

            // Compared with friendRemark, so saving the same text gives no result; for example,
            // "Li" to "Li" sets no RESULT_OK.
            if (!remark.equals(activity.friendRemark)) {
                activity.setResult(Activity.RESULT_OK);
            }
        } else {
            ToastUtils.showToast(activity, hint);
        }
    }

}
