/*
 * Declares a callback that receives a response with an int tag, plus getters for the current
 * nearby job list and nearby neighbour list.
 */
package com.evberio.worker.dao;

import com.evberio.worker.entity.net.NearFriendListInfo;
import com.evberio.worker.entity.net.NearJobListInfo;

public interface NearbyListSource {
    void notifyResult(Object response, int tag);

    /**
     * 获取当前的列表！
     */
    NearJobListInfo getNearJobList();

    /**获取当前附近的邻居列表!
     */
    NearFriendListInfo getNearFriendList();
}
