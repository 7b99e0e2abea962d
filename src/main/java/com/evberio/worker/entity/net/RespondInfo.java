/*
 * Holds only the numeric id of a respond, as a long that defaults to zero.
 */
package com.evberio.worker.entity.net;

/**
 * 评论实体类
 */
public class RespondInfo {

    private long respondId ;

    public long getRespondId() {
        return respondId;
    }

    public void setRespondId(long respondId) {
        this.respondId = respondId;
    }
}
