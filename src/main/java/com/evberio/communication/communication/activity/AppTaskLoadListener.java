/*
 * Wires the tasks of loaded application items to the chat screen. When the application manager
 * finishes loading, each item whose task is a map task gets the activity's map callback. Each item
 * whose task is a picture task gets the current chat's id, its chat type and the picture callback.
 * Items with no task, or with a task of another type, are left unchanged.
 */
package com.evberio.communication.communication.activity;

import com.evberio.communication.common.marketapplition.AppMapTask;
import com.evberio.communication.common.marketapplition.AppPicTask;
import com.evberio.communication.common.marketapplition.ApplicationItem;
import com.evberio.communication.common.marketapplition.ApplicationManager;

import java.util.Iterator;
import java.util.Map;

final class AppTaskLoadListener implements ApplicationManager.OnFinishLoad {
    final ChatBaseActivity chatActivity;

    AppTaskLoadListener(ChatBaseActivity chatbaseactivity) {
        chatActivity = chatbaseactivity;
    }

    @Override
    public final void onFinish(Map<String, ApplicationItem> result) {
        Iterator<String> iterator = result.keySet().iterator();
        while(iterator.hasNext()) {
            String s = iterator.next();
            ApplicationItem applicationitem = result.get(s);
            if(applicationitem.getApplicationTask() != null)
                if(applicationitem.getApplicationTask() instanceof AppMapTask)
                    ((AppMapTask)applicationitem.getApplicationTask()).setCallback(chatActivity.mapCallback);
                else
                if(applicationitem.getApplicationTask() instanceof AppPicTask)
                {
                    AppPicTask apppictask = (AppPicTask)applicationitem.getApplicationTask();
                    // chatId is a number on the activity, and the picture task takes it as a
                    // string, so 42 becomes "42".
                    apppictask.setChatObjId(String.valueOf(chatActivity.chatId));
                    apppictask.setChatType(chatActivity.chatType);
                    apppictask.setCallback(chatActivity.picCallback);
                }
        }
    }
}
