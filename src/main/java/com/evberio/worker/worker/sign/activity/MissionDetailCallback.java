package com.evberio.worker.worker.sign.activity;

import android.content.Context;
import android.view.View;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;

import java.util.Map;

/**
 * Handles a mission detail reply and fills the introduction and direction texts from the returned
 * map. The type given at construction decides whether the action button is locked with a countdown
 * message. Loading always closes, and failures are toasted.
 */
final class MissionDetailCallback extends ResponseHandler {
   
    final MissionDetailActivity activity;
    
    /**
     * Only value 1 changes the action button; any other value leaves it untouched.
     */
    private final int type; 
    
    MissionDetailCallback(MissionDetailActivity activity, Context context, int type) {
        super(context);
        this.activity = activity;
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResult(int result, String resultCode, String resultMsg, Object data) {
        Map<String, String> map = (Map<String, String>) data;
        DialogUtils.dismissLoading();
        if (result == 1) {
            if (map != null) {
                activity.layout.setVisibility(View.VISIBLE);
                activity.introText.setText(map.get("introduce"));
                activity.directionText.setText(map.get("direction"));
                
                if (type == 1) {
                    activity.actionButton.setEnabled(false);
                    // For example, restDays "3" gives "3天后可再次完成该任务" on a disabled button.
                    activity.actionButton.setText(map.get("restDays")+"天后可再次完成该任务");
                }
            }
        } else {
            ToastUtils.showToast(activity, resultMsg);
        }
    }
}
