/*
 * Chat screen for one-to-one chats (chatType 0) and group chats (chatType 1), built on
 * ChatUiActivity, from which chatType, chatId, chatUser, chatGroup, actionBar and adapter are
 * inherited. onCreate and onNewIntent both call setupView, which titles the action bar, picks the
 * right-hand button and its click handler, and connects message and custom-key clicks to helper
 * listeners in this package. Those helpers start other screens: group settings return under
 * request code 1 and person details under request code 2. onActivityResult then renames the title
 * or reopens the chat. The current user id is saved in onSaveInstanceState and read back in
 * onCreate to rebuild the cache on recreation.
 */
package com.evberio.worker.worker.chat.activity;

import android.content.Intent;
import android.os.Bundle;

import com.evberio.common.db.DbManager;
import com.evberio.common.utils.SpannableUtils;
import com.evberio.common.utils.StringUtils2;
import com.evberio.communication.communication.activity.ChatUiActivity;
import com.evberio.communication.communication.adapter.ChatMsgAdapter;
import com.evberio.communication.entity.table.ChatUserBean;
import com.evberio.worker.R;
import com.evberio.worker.biz.contact.FriendApi;
import com.evberio.worker.biz.contact.FriendApiClient;
import com.evberio.worker.biz.contact.LoginPacketProvider;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.common.db.CacheManager;
import com.evberio.worker.worker.home.activity.MainActivity;

public class ChatActivity extends ChatUiActivity {

    /**
     * Client that ChatCustomKeyListener uses to request the custom service; setupView replaces it
     * with a new FriendApiClient on every call.
     */
    FriendApi chatService;

    /**
     * Group title currently shown. setupView sets it, a name returned from group settings replaces
     * it, and GroupSetClickListener passes it on.
     */
    String chatTitle;

    private SpannableUtils.OnCustomKeyClickListener keyClickListener = new ChatCustomKeyListener(this);
    private ChatMsgAdapter.OnMsgViewClickListener msgViewClickListener = new ChatMsgViewClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 发送消息时附带的当前用户信息
        resumeBiz = new LoginPacketProvider();
        // resumeBiz is assigned just above, ahead of super.onCreate, so it is already in place
        // while the base class sets up.
        super.onCreate(savedInstanceState);
        // This runs only on recreation from saved state. The id saved in onSaveInstanceState
        // rebuilds the cache only if DbManager has no user id, and empty ids and "000000" are
        // skipped. E.g. a saved "42" with no DbManager user id calls initCache(this, "42").
        if (null != savedInstanceState) {
            String userId = savedInstanceState.getString("EXTRA_USERID");
            if (!StringUtils2.isEmpty(userId) && !"000000".equals(userId)
                    && StringUtils2.isEmpty(DbManager.getInstance().getUserId())) {
                CacheManager.initCache(this, String.valueOf(userId));
            }
        }
        setupView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setupView();
    }

    /**
     * Configures the action bar from chatType. A group chat with a null chatGroup, or a one-to-one
     * chat with a null chatUser, returns before the adapter listeners are attached. Any other
     * chatType value skips the title step and keeps the right view shown.
     */
    private void setupView() {
        chatService = new FriendApiClient(this);

        actionBar.showRightView();
        switch (chatType) {
            case 1:
                if (null != chatGroup) {
                    // Falls back to mucTempName when the group has no mucName.
                    chatTitle = StringUtils2.isEmpty(chatGroup.mucName) ? chatGroup.mucTempName
                            : chatGroup.mucName;
                    actionBar.setRightImageResouce(R.drawable.contact_group);
                    actionBar.setTitle(chatTitle);
                    actionBar.setOnRightClick(new GroupSetClickListener(this));
                } else {
                    return;
                }
                break;
            case 0:
                if (null != chatUser) {
                    // Only a friend from this same app (appId equal to AppConfig.APP_ID) gets the
                    // create-group button; anyone else hides the right view. The title prefers
                    // chatName and falls back to nickName.
                    if (AppConfig.APP_ID.equals(chatUser.appId)
                            && ChatUserBean.UserType.friend.getValue() == chatUser.type) {
                        actionBar.setRightImageResouce(R.drawable.group_creat_head);
                        actionBar.setOnRightClick(new GroupCreateClickListener(this));
                    } else {
                        actionBar.hideRightView();
                    }
                    actionBar
                            .setTitle(StringUtils2.isEmpty(chatUser.chatName) ? chatUser.nickName
                                    : chatUser.chatName);
                } else {
                    return;
                }
                break;
        }
        adapter.setOnMsgViewClickListener(msgViewClickListener);
        adapter.setOnCustomKeyClickListener(keyClickListener);
    }

    @Override
    public final void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 comes from GroupSetClickListener. A missing data intent or an empty groupName
        // leaves the title unchanged.
        switch (requestCode) {
            case 1:
                if (null != data) {
                    String groupName = data.getStringExtra("groupName");
                    if (!StringUtils2.isEmpty(groupName)) {
                        chatTitle = groupName;
                        actionBar.setTitle(groupName);
                    }
                }
                break;
            case 2:
                // -1 is Activity.RESULT_OK; on it this screen closes and reopens the same chat,
                // one-to-one or group, with chatId.
                if (-1 == resultCode) {
                    finish();
                    Intent intent = new Intent(ChatActivity.this, ChatActivity.class);
                    intent.putExtra("EXTRA_APPID", AppConfig.APP_ID);
                    intent.putExtra("EXTRA_CHATTYPE", chatType);
                    intent.putExtra("EXTRA_CHATOBJID", String.valueOf(chatId));
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Read back under the same key in onCreate to rebuild the cache after recreation.
        outState.putString("EXTRA_USERID", ZpApplication.getInstance().getCurrentUser());
        super.onSaveInstanceState(outState);
    }
}
