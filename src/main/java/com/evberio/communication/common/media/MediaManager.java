package com.evberio.communication.common.media;

import android.content.Context;

import com.evberio.common.aquery.CommonAjaxQuery;
import com.evberio.common.aquery.FileUploader;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.communication.common.message.MessageSummary;
import com.evberio.communication.entity.table.ChatMessageBean;

import java.util.Map;

/**
 * Uploads the file of a picture or voice message; the message is sent once the file has its url.
 * Until then msgData holds the local path.
 */
public class MediaManager {

    /** The server's file upload; its answer holds the file's url under "imgUrl". */
    static final String UPLOAD_URL = "http://api.jobs.example/zhaopin/usercenter/upload-image.jspx";
    /** sendFailCode of a message whose file could not be uploaded. */
    public static final int UPLOAD_FAILED = 1001;

    public interface MediaCallback {
        /** The file is uploaded and msgData holds its url: the message can be sent. */
        void onMediaReady(ChatMessageBean message);

        /** The upload failed; the message shows as failed. */
        void onMediaFailed(ChatMessageBean message);
    }

    private final String appId;

    public MediaManager(String appId) {
        this.appId = appId;
    }

    /**
     * Sends a picture message again: uploads localPath (or, when null, the path still in the
     * message) unless the message already has its url.
     */
    public void resendPicture(Context context, String localPath, int chatType, String chatId,
            ChatMessageBean message, MediaCallback callback) {
        String content = localPath != null ? localPath : MessageSummary.getContent(message.msgData);
        message.sendFailCode = 0;
        if (content.startsWith("http")) {
            callback.onMediaReady(message);
        } else {
            upload(context, "image", content, "", message, callback);
        }
    }

    /**
     * Sends a voice message again, like resendPicture; seconds null keeps the stored length.
     */
    public void resendVoice(Context context, String localPath, Integer seconds, int chatType, String chatId,
            ChatMessageBean message, MediaCallback callback) {
        String content = MessageSummary.getContent(message.msgData);
        int cut = content.lastIndexOf('#');
        String path = localPath != null ? localPath : (cut >= 0 ? content.substring(0, cut) : content);
        String length = seconds != null ? String.valueOf(seconds) : (cut >= 0 ? content.substring(cut + 1) : "0");
        message.sendFailCode = 0;
        if (path.startsWith("http")) {
            callback.onMediaReady(message);
        } else {
            upload(context, "record", path, "#" + length, message, callback);
        }
    }

    /**
     * Uploads the file; on success msgData becomes the url followed by suffix.
     */
    public void upload(Context context, String fileType, String path, final String suffix,
            final ChatMessageBean message, final MediaCallback callback) {
        ResponseCallback<Map<String, Object>> done = new ResponseCallback<Map<String, Object>>() {
            @Override
            public void onResponse(int actionId, String code, String msg, Map<String, Object> result) {
                if (actionId == 1 && result != null && result.get("imgUrl") != null) {
                    message.msgData = MessageSummary.buildMsgData(message.type, result.get("imgUrl") + suffix);
                    callback.onMediaReady(message);
                } else {
                    message.sendFailCode = UPLOAD_FAILED;
                    callback.onMediaFailed(message);
                }
            }
        };
        try {
            new FileUploader(new CommonAjaxQuery(context, appId)).upload(UPLOAD_URL, null, fileType, path, "imgUrl", done);
        } catch (Exception e) {
            message.sendFailCode = UPLOAD_FAILED;
            callback.onMediaFailed(message);
        }
    }
}
