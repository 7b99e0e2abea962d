/*
 * Routes taps inside ChatActivity's message list. A tap on a message body branches on the message
 * type: pictures open an image browser over the chat's image URLs, and shared jobs or companies
 * open their detail screens by parsed id. A tap on an avatar opens the own profile, a company page
 * or a person page. The person page is started for result with request code 2, which
 * ChatActivity.onActivityResult handles by reopening the chat.
 */
package com.evberio.worker.worker.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evberio.common.activity.ImageBrowseActivity;
import com.evberio.common.aquery.AQueryFactory;
import com.evberio.common.aquery.CacheType;
import com.evberio.communication.communication.adapter.ChatMsgAdapter;
import com.evberio.communication.communication.view.MessageView;
import com.evberio.communication.communication.view.ShareMsgView;
import com.evberio.communication.entity.net.ShareMessageInfo;
import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.communication.entity.table.ChatUserBean;
import com.evberio.worker.entity.net.PersonDetailsInfo;
import com.evberio.worker.entity.table.WorkerUserBean;
import com.evberio.worker.worker.friend.activity.PeopleDetailsActivity;
import com.evberio.worker.worker.my.activity.PersonalInfoActivity;
import com.evberio.worker.worker.recruit.activity.CompanyDetailsActivity;
import com.evberio.worker.worker.recruit.activity.JobDetailActivity;

import java.util.ArrayList;

final class ChatMsgViewClickListener implements ChatMsgAdapter.OnMsgViewClickListener {

    final ChatActivity activity;

    ChatMsgViewClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClickMsgView(ChatMessageBean data, MessageView<?, ?> view,
            Object content) {

        // Only picture, shareJob and shareCompany take any action; every other type passes through
        // the switch untouched.
        ChatMessageBean.MessageType messageType = ChatMessageBean.MessageType.fromInt(data.type);
        switch (messageType) {
            case picture:
                // Any failure, such as null content, is only logged.
                try {
                    Log.e("", "url=" + content.toString());
                    InputMethodManager imm = (InputMethodManager) activity
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    Intent intent = new Intent(activity, ImageBrowseActivity.class);
                    // The cache folder depends on the chat kind (groups for chatType 1, users
                    // otherwise) and is named by chatId cast to int. E.g. a chatId of 1234 gives
                    // "1234".
                    CacheType.SubCache subCache = activity.chatType == 1 ? CacheType.SubCache.groups
                            : CacheType.SubCache.users;
                    intent.putExtra("cache_file_path", AQueryFactory.getInstance(activity).getCachePath(
                            CacheType.Cache.images, subCache, String.valueOf((int) activity.chatId)));
                    // The starting page comes from activity.getImageIndex on the tapped URL. The
                    // cast requires imageUrls to be an ArrayList.
                    intent.putExtra("current_page", activity.getImageIndex(content.toString()));
                    intent.putStringArrayListExtra("image_urls", (ArrayList<String>) activity.imageUrls);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case shareJob:
                // Content must be a ShareMessageInfo whose shareId is a decimal number, because
                // Long.parseLong reads it. Other views or null content do nothing; the company
                // case below follows the same rule.
                if (view instanceof ShareMsgView && content != null) {
                    ShareMessageInfo shareInfo = (ShareMessageInfo) content;
                    Intent intent = new Intent(activity, JobDetailActivity.class);
                    intent.putExtra("jobId", Long.parseLong(shareInfo.getShareId()));
                    activity.startActivity(intent);
                }
                break;
            case shareCompany:
                if (view instanceof ShareMsgView && content != null) {
                    ShareMessageInfo shareInfo = (ShareMessageInfo) content;
                    Intent intent = new Intent(activity, CompanyDetailsActivity.class);
                    intent.putExtra("companyId", Long.parseLong(shareInfo.getShareId()));
                    activity.startActivity(intent);
                }
                break;
        }
    }

    @Override
    public final void onClickHeadView(ChatMessageBean data, View v, long userId) {
        // Tapping the own avatar opens the personal info screen with no lookup.
        if (activity.currentUser.getUserId() == userId) {
            Intent intent = new Intent(activity, PersonalInfoActivity.class);
            activity.startActivity(intent);
        } else {
            // Other users are read from the local user table; missing users and system users are
            // ignored.
            WorkerUserBean user = (WorkerUserBean) activity.workerUserDao.findById(userId);
            if (null != user && ChatUserBean.UserType.system.getValue() != user.type) {
                // appId "2" opens the company page, passing userId as companyId.
                if ("2".equals(user.appId)) {// 公司
                    Intent intent = new Intent(activity, CompanyDetailsActivity.class);
                    intent.putExtra("companyId", user.userId);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, PeopleDetailsActivity.class);
                    // The person page gets a PersonDetailsInfo filled field by field from the
                    // stored user.
                    PersonDetailsInfo detailsInfo = new PersonDetailsInfo();
                    detailsInfo.setUserId(user.userId);
                    detailsInfo.setAge(user.age);
                    detailsInfo.setSignature(user.signature);
                    detailsInfo.setGender(user.gender);
                    detailsInfo.setHometownName(user.hometownName);
                    detailsInfo.setNickname(user.nickName);
                    detailsInfo.setHeadThumbUrl(user.thumbHeadUrl);
                    detailsInfo.setCompany(user.company);
                    intent.putExtra("detailsInfo", detailsInfo);
                    // Request code 2 lets ChatActivity reopen the chat when this screen returns
                    // RESULT_OK.
                    activity.startActivityForResult(intent, 2);
                }
            }
        }
    }
}
