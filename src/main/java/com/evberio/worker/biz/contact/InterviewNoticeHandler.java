/*
 * Turns an interview notice pushed over XMPP into local data and a user alert. Packets without the
 * from extension are ignored. Otherwise the JSON body is decoded into a JsonDataInfo, the embedded
 * user is saved, and the job part is stored as an interview message in the sender's friend message
 * table. The app then shows a system notification when in the background or plays a sound when in
 * front, and listeners are notified with the stored message. Errors are logged, and shouldDispatch
 * returns false in every case.
 */
package com.evberio.worker.biz.contact;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.evberio.common.utils.ActivityUtils;
import com.evberio.common.utils.DebugLog;
import com.evberio.common.utils.SoundPlayer;
import com.evberio.communication.biz.dao.ChatMessageBiz;
import com.evberio.communication.common.notification.ConnectionManager;
import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.worker.R;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.dao.ChatMessageStore;
import com.evberio.worker.dao.WorkerUserDao;
import com.evberio.worker.dao.WorkerUserDaoImpl;
import com.evberio.worker.entity.net.JsonDataInfo;
import com.evberio.worker.entity.net.NoticeUserInfo;
import com.evberio.worker.entity.table.WorkerUserBean;
import com.evberio.worker.worker.chat.activity.NoticeActivity;
import com.evberio.xmpp.listener.Dispatcher;
import com.evberio.xmpp.packet.JsonPacket;
import com.evberio.xmpp.packet.UserPacket;

import org.jivesoftware.smack.packet.PacketExtension;

public class InterviewNoticeHandler extends Dispatcher {

    private static final String TAG = InterviewNoticeHandler.class.getName();

    private WorkerUserDao workerUserStore;
    private ChatMessageBiz chatMessageStore;

    public InterviewNoticeHandler() {
        workerUserStore = new WorkerUserDaoImpl();
        chatMessageStore = new ChatMessageStore();
    }

    @Override
    public final boolean shouldDispatch(String eventName,JsonPacket packet) {
        // Only packets carrying the from element in this namespace are handled; its UserPacket
        // supplies the chat key and the notification title.
        PacketExtension extension = packet.getExtension("from","evberio.com:xmpp:from");
        if (extension != null) {
            try {
                UserPacket from = (UserPacket) extension;
                workerUserStore.findByPacket(from);
                Gson gson = new Gson();
                // result.user and result.job are read below without null checks; a missing part
                // throws and is logged by the catch.
                JsonDataInfo result = gson.fromJson(packet.getData(), JsonDataInfo.class);
                NoticeUserInfo target = result.user;
                WorkerUserBean user = new WorkerUserBean();
                user.userId = target.getUserId();
                user.authenticated = target.getAuthenticated();
                user.thumbHeadUrl = target.getHeadThumbUrl();
                user.nickName = target.getNickname();
                user.appId = target.getAppId();
                WorkerUserBean old = workerUserStore.findById(user.userId);
                // Copying the stored id ties the new bean to the existing row; both branches then
                // call save.
                if (old != null) {
                    user.id = old.id;
                    workerUserStore.save(user);
                } else {
                    workerUserStore.save(user);
                }
                ChatMessageBean chatMsg = new ChatMessageBean();
                chatMsg.packetId = packet.getPacketID();
                chatMsg.from = user.userId;
                chatMsg.isDelivered = 1;
                chatMsg.type = ChatMessageBean.MessageType.interview.getValue();
                chatMsg.isSend = 1;
                // The send time comes from the server payload, not the local clock.
                chatMsg.sendTime = result.time;
                String msgData = gson.toJson(result.job);
                chatMsg.msgData = msgData;
                // Messages are keyed by the packet sender's id, which may differ from user.userId
                // taken from the body.
                chatMessageStore.insertMessage("friend_msg_", String.valueOf(from.getUserId()), chatMsg);
                Context context = ZpApplication.getInstance().getApplicationContext();
                if(!ActivityUtils.isForeground(context)){
                    // The text is the notice user's nickname, a colon and the interview title,
                    // while the title line uses the sender's nickname.
                    String contentText = target.getNickname()+":"+result.job.getInterviewTitle();
                    Intent intent = new Intent();
                    intent.putExtra("EXTRA_CHATOBJID", String.valueOf(from.getUserId()));
                    ConnectionManager.showNotification(context,R.drawable.ic_launcher, from.getNickname(), contentText, NoticeActivity.class, intent);
                } else {
                    SoundPlayer mvoicemanager = SoundPlayer.getInstance(context);
                    mvoicemanager.play(R.raw.message);
                }
                notifyListeners(null, packet, chatMsg);

            } catch (Exception e) {
                DebugLog.e(TAG,e.getMessage());
            }

        }
        return false;
    }

}
