/*
 * Screen for choosing one friend to receive a shared item, which arrives as EXTRA_SHARE_MESSAGE.
 * onCreate loads every worker user from the database, stores the list on ZpApplication and shows
 * it in a single-select ContactSelectAdapter. A letter overlay is added to the window so the
 * SideBar can show the touched letter, and SideBarLetterListener scrolls to that section. A row
 * tap goes to ShareItemClickListener, which builds shareView and shows a confirm dialog;
 * ShareConfirmListener then opens the chat with the share and finishes this screen.
 */
package com.evberio.worker.worker.chat.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.common.view.ActionbarView;
import com.evberio.common.view.SideBar;
import com.evberio.commonzp.view.ImgTextDesView;
import com.evberio.communication.entity.net.ShareMessageInfo;
import com.evberio.worker.R;
import com.evberio.worker.common.activity.SessionActivity;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.dao.WorkerUserDaoImpl;
import com.evberio.worker.worker.friend.adapter.ContactSelectAdapter;

public class ShareChoseActivity extends SessionActivity {

    private WindowManager windowManager;

    private TextView letterOverlay;

    private SideBar sideBar;

    ListView listView;

    /**
     * Preview view rebuilt on each row tap; ShareConfirmListener reads its description text back.
     */
    ImgTextDesView shareView;

    /**
     * Stays null when the extra is missing, and then row taps do nothing.
     */
    ShareMessageInfo shareInfo;

    ContactSelectAdapter friendAdapter;

    private SideBar.OnTouchingLetterChangedListener letterListener = new SideBarLetterListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_choose_send_activity);

        ActionbarView actionBar = (ActionbarView) findViewById(R.id.share_actionbar);
        actionBar.setTitle(R.string.user_choose_friend);

        if (null != getIntent()) {
            shareInfo = (ShareMessageInfo) getIntent().getSerializableExtra("EXTRA_SHARE_MESSAGE");
        }
        sideBar = (SideBar) findViewById(R.id.user_sideBar);
        listView = (ListView) findViewById(R.id.user_friend_lv);
        ZpApplication myApplication = (ZpApplication) ZpApplication.getInstance();
        WorkerUserDaoImpl userService = new WorkerUserDaoImpl();
        // The loaded list is stored on the application, and the adapter reads it back from there.
        myApplication.setWorkerUserList(userService.getAllWorkerUsers());
        friendAdapter = new ContactSelectAdapter(this, myApplication.getWorkerUserList());
        friendAdapter.enableSingleMode();
        listView.setAdapter(friendAdapter);

        letterOverlay = (TextView) getLayoutInflater().inflate(R.layout.home_contact_letter, null);
        letterOverlay.setVisibility(View.INVISIBLE);

        // "window" is the value of Context.WINDOW_SERVICE.
        windowManager = (WindowManager) getSystemService("window");
        // The overlay wraps its content, is translucent, and neither takes focus nor receives
        // touches, so the list and SideBar beneath it keep getting input.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        // A failed addView is only logged; the SideBar is still given the overlay.
        try {
            windowManager.addView(letterOverlay, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sideBar.setTextView(letterOverlay);
        sideBar.setOnTouchingLetterChangedListener(letterListener);

        listView.setOnItemClickListener(new ShareItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The overlay is removed from the window here because it was added straight to
        // WindowManager, not to this activity's layout.
        if (null != windowManager) {
            windowManager.removeView(letterOverlay);
        }
    }
}
