/*
 * Builds the UserPacket used for login. On each call it reloads LoginInfo from LoginSession
 * through the application context, so the packet reflects the session at that moment. It copies
 * the user id, nickname, real name, gender, age and head URL, then stamps AppConfig.APP_ID.
 */
package com.evberio.worker.biz.contact;

import android.content.Context;

import com.evberio.communication.biz.dao.UserPacketProvider;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.xmpp.packet.UserPacket;

public final class LoginPacketProvider implements UserPacketProvider {

	@Override
	public final UserPacket buildLoginPacket() {
		Context context = ZpApplication.getInstance().getApplicationContext();
		LoginInfo loginInfo = LoginSession.loadInfo(context);
		UserPacket packet = new UserPacket();
		packet.setUserId(loginInfo.getUserId());
		packet.setNickname(loginInfo.getNickname());
		packet.setRealName(loginInfo.getRealName());
		packet.setGender(loginInfo.getGender());
		packet.setAge(loginInfo.getAge());
		packet.setHeadUrl(loginInfo.getHeadUrl());
		packet.setAppId(AppConfig.APP_ID);
		return packet;
	}

}
