package com.evberio.communication.entity.net;

import java.io.Serializable;

/**
 * A job or company card shared into a chat. It travels between screens as an Intent extra and
 * inside the chat message as JSON.
 */
public class ShareMessageInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** ChatMessageBean.MessageType value: shareJob or shareCompany. */
    private int type;
    private String shareId;
    private String shareTitle;
    private String shareContent;
    private String imageUrl;
    /** What the sender typed to go with the card. */
    private String shareWords;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShareWords() {
        return shareWords;
    }

    public void setShareWords(String shareWords) {
        this.shareWords = shareWords;
    }
}
