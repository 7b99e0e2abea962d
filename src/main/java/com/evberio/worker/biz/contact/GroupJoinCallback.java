/*
 * Handles the response to inviting members into a group. parseResponse saves each returned member
 * under the group's mucId, with the head URL copied into thumbHeadUrl. It builds a notice text
 * naming each returned member other than the current user and saves the group record. It stores
 * that text as an unread notice in the group's message table and triggers a group avatar reload.
 * The mucId is returned as a Long.
 */
package com.evberio.worker.biz.contact;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.communication.biz.dao.ChatMessageBiz;
import com.evberio.communication.biz.dao.GroupMemberDao;
import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.communication.entity.table.GroupBean;
import com.evberio.communication.entity.table.GroupMemberBean;
import com.evberio.worker.biz.task.GroupAvatarLoader;
import com.evberio.worker.dao.ChatMessageStore;
import com.evberio.worker.dao.GroupMemberStore;
import com.evberio.worker.dao.GroupStore;
import com.evberio.worker.entity.net.GroupDetailInfo;

import java.lang.reflect.Type;
import java.util.List;

final class GroupJoinCallback extends AjaxCallback {
	final GroupApiImpl friend;

	GroupJoinCallback(GroupApiImpl groupApiImpl,
			ResponseCallback responsecallback, Type type) {
		super(responsecallback, type);
		friend = groupApiImpl;
	}

	@Override
	public final Object parseResponse(Object obj) throws Exception {
		GroupDetailInfo groupdetailinfo = (GroupDetailInfo) obj;
		GroupMemberDao groupmemberdao = new GroupMemberStore();
		List list = groupdetailinfo.getGroupMember();
		// s starts as a fixed prefix; each member other than the current user appends nickname and
		// a comma, e.g. members Bo and Cy give prefix + "Bo,Cy,".
		String s = "\u4f60\u9080\u8BF7";
		int i = 0;
		// An empty member list skips the loop, leaving s as the bare prefix with no trailing
		// comma.
		int j = list.size();
		GroupMemberBean groupmemberbean;
		GroupMemberBean groupmemberbean1;
		do {
			if (i >= j) {
				break;// 如果条件成立，就跳出循环.
			}
			groupmemberbean = (GroupMemberBean) list.get(i);
			groupmemberbean1 = (GroupMemberBean) list.get(i);
			groupmemberbean.mucId = groupdetailinfo.getGroupInfo().mucId;
			String s1 = groupmemberbean1.userHeadUrl;
			groupmemberbean1.thumbHeadUrl = s1;
			groupmemberdao.save(groupmemberbean1);
			// friend.userId is the logged-in id held by GroupApiImpl, so the current user is still
			// saved but never named in the notice.
			if (groupmemberbean1.userId != friend.userId) {
				StringBuilder stringbuilder = (new StringBuilder(String
						.valueOf(s))).append(groupmemberbean1.nickName);
				String s3 = ",";
				s = stringbuilder.append(s3).toString();
			}
			i++;
		} while (true);
		// Drops the trailing comma, if present, and appends the suffix text, e.g. prefix +
		// "Ann,Bo" + suffix.
		String s2 = (s.endsWith(",") ? s.substring(0, -1 + s.length()) : s) + "\u52A0\u5165\u7FA4\u804A";
		GroupStore groupstore = new GroupStore();
		GroupBean groupbean1 = groupdetailinfo.getGroupInfo();
		groupstore.save(groupbean1);
		ChatMessageBiz chatmessagebiz = new ChatMessageStore();
		ChatMessageBean chatmessagebean = new ChatMessageBean();
		// The notice is flagged unread and attributed to the current user through from.
		chatmessagebean.isRead = 0;
		chatmessagebean.msgData = s2;
		chatmessagebean.from = friend.userId;
		// The packet id is the notice type value, an underscore and the current millis, so its
		// uniqueness rests on the millisecond clock.
		String s1 = "" + com.evberio.communication.entity.table.ChatMessageBean.MessageType.notice.getValue() + "_"
				+ System.currentTimeMillis();
		chatmessagebean.packetId = s1;
		chatmessagebean.sendTime = System.currentTimeMillis();
		int k = com.evberio.communication.entity.table.ChatMessageBean.MessageType.notice.getValue();
		chatmessagebean.type = k;
		chatmessagebean.isSend = 1;
		long l = groupdetailinfo.getGroupInfo().mucId;
		// Stored in the group message table under the "group_msg_" prefix with the mucId as a
		// string key.
		chatmessagebiz.insertMessage("group_msg_", "" + l, chatmessagebean);
		long l1 = groupdetailinfo.getGroupInfo().mucId;
		GroupAvatarLoader.loadGroupAvatar(l1, null);
		return Long.valueOf(l1);
	}
}
