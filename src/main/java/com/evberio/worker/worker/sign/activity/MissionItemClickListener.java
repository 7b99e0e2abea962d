/*
 * Routes a tap on a mission row by mission type. Type 0 starts the mission through MissionActivity
 * only while its status is 0, and otherwise toasts that today's sign-in is already done. Type 1
 * opens MissionDetailActivity with the Mission object as the "mission_detail" extra. Other types
 * and non-Mission rows do nothing.
 */
package com.evberio.worker.worker.sign.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.entity.net.MissionInfo.Mission;

final class MissionItemClickListener implements AdapterView.OnItemClickListener {
    
    final MissionActivity activity;
    
    MissionItemClickListener(MissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> av, View v, int position, long id) {
        Object obj = av.getItemAtPosition(position);
        // The instanceof check skips rows such as headers whose item is not a Mission.
        if (obj instanceof Mission) {
            Mission mission = (Mission) obj;
            int type = mission.getMissionType();
            if (type == 0) {
                if (mission.getStatus() == 0) {
                    activity.startMission(mission);
                } else {
                    ToastUtils.showToast(activity, "今天已签到，请明天再来");
                }
            } else if (type == 1) {
                Intent intent = new Intent(activity, MissionDetailActivity.class);
                intent.putExtra("mission_detail", mission);
                activity.startActivity(intent);
            }
        }
    }
}
