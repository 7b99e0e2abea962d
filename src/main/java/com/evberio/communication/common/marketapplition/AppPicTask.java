/*
 * Opens the gallery for a result, allowing at most PIC_NUM pictures, and passes the chosen paths,
 * with the chat type and partner id set beforehand, to the callback. The setters should run before
 * the result arrives, because onActivityResult reads chatType and chatObjId as they are at that
 * moment. PIC_NUM is read when start builds the intent, so changing it affects only later picks.
 */
package com.evberio.communication.common.marketapplition;

import android.app.Activity;
import android.content.Intent;

import com.evberio.common.aquery.AQueryFactory;
import com.evberio.picture.imageloager.GalleryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture app: lets the user pick up to PIC_NUM pictures from the gallery and hands their
 * paths to the callback.
 */
public class AppPicTask extends ApplicationTask {

    public static final int REQUEST_CODE = 1000;

    /** The most pictures one pick may return. */
    public static int PIC_NUM = 9;

    public interface PicCallback {
        void onPicturesPicked(int chatType, String chatObjId, List<String> paths);
    }

    private String chatObjId;
    private int chatType;
    private PicCallback callback;

    public void setChatObjId(String chatObjId) {
        this.chatObjId = chatObjId;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setCallback(PicCallback callback) {
        this.callback = callback;
    }

    @Override
    public void start(Activity activity) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putExtra("type", 2);
        // The gallery gets the pick limit as "size" and the image cache folder of AQueryFactory as
        // "path".
        intent.putExtra("size", PIC_NUM);
        intent.putExtra("path", AQueryFactory.getInstance(activity).getCachePath("image"));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && data != null && callback != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("path");
            // A missing or empty path list never reaches the callback, but the result still counts
            // as handled and true is returned.
            if (paths != null && !paths.isEmpty()) {
                callback.onPicturesPicked(chatType, chatObjId, paths);
            }
        }
        return true;
    }
}
