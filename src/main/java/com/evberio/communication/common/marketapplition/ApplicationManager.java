package com.evberio.communication.common.marketapplition;

import android.content.Context;

import com.evberio.communication.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Makes the input bar's apps: "0001" sends pictures, "0002" sends a position.
 */
public final class ApplicationManager {

    public static final String APP_PICTURE = "0001";
    public static final String APP_POSITION = "0002";

    public interface OnFinishLoad {
        void onFinish(Map<String, ApplicationItem> result);
    }

    private ApplicationManager() {
    }

    /**
     * Makes the apps of the given ids (unknown ids are left out), in that order, and hands them
     * to the listener.
     */
    public static void load(Context context, String[] appIds, OnFinishLoad listener) {
        Map<String, ApplicationItem> result = new LinkedHashMap<String, ApplicationItem>();
        for (String appId : appIds) {
            if (APP_PICTURE.equals(appId)) {
                result.put(appId, new ApplicationItem(R.drawable.commu_chat_app_photo_btn,
                        R.string.commu_chat_app_photo, new AppPicTask()));
            } else if (APP_POSITION.equals(appId)) {
                result.put(appId, new ApplicationItem(R.drawable.commu_chat_app_position_btn,
                        R.string.commu_chat_position, new AppMapTask()));
            }
        }
        listener.onFinish(result);
    }
}
