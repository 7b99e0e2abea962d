/*
 * Runs CacheCleanTask.cleanSession for one recent-session bean on its own thread, using the
 * application instance as context. The bean is fixed at construction and may be null when the
 * caller's lookup found no row.
 */
package com.evberio.worker.dao;

import com.evberio.communication.entity.table.MessageRecentBean;
import com.evberio.worker.biz.task.CacheCleanTask;
import com.evberio.worker.common.app.ZpApplication;

final class RecentSaveThread extends Thread{
    private final MessageRecentBean recent;

    RecentSaveThread(MessageRecentBean recent){
        this.recent = recent;
    }

    @Override
    public final void run() {
        new CacheCleanTask(ZpApplication.getInstance()).cleanSession(recent);
    }
}
