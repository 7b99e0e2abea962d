/*
 * Long-running service that wires up XMPP packet handling. On creation it registers, with the
 * shared ConnectionManager, one handler for each packet type of "request" packets. It asks to be
 * recreated after being killed, and hands binding clients a plain Binder.
 */
package com.evberio.worker.biz.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.evberio.worker.biz.contact.AlwaysAcceptHandler;
import com.evberio.worker.biz.contact.ChatPacketListener;
import com.evberio.worker.biz.contact.GroupOperateHandler;
import com.evberio.worker.biz.contact.InterviewNoticeHandler;
import com.evberio.xmpp.connection.ConnectionManager;
import com.evberio.xmpp.packet.XmppPacketType;

/**
 * 后台主服务：应用启动时启动，常驻后台承载 XMPP 连接；注册服务器推送（request 包）的分发处理类。
 * XmppLoginActivity 绑定本服务，绑定完成后再自动登录。
 */
public class MainService extends Service {

	private final IBinder binder = new Binder();

	@Override
	public void onCreate() {
		super.onCreate();
		// Seven packet types are registered; four of them (contact, presence, request, question)
		// each get their own AlwaysAcceptHandler instance.
		ConnectionManager manager = ConnectionManager.getInstance();
		manager.registerHandler("request", XmppPacketType.GROUP, new GroupOperateHandler());
		manager.registerHandler("request", XmppPacketType.NOTICE, new InterviewNoticeHandler());
		manager.registerHandler("request", XmppPacketType.FRIEND, new ChatPacketListener());
		manager.registerHandler("request", XmppPacketType.CONTACT, new AlwaysAcceptHandler());
		manager.registerHandler("request", XmppPacketType.PRESENCE, new AlwaysAcceptHandler());
		manager.registerHandler("request", XmppPacketType.REQUEST, new AlwaysAcceptHandler());
		manager.registerHandler("request", XmppPacketType.QUESTION, new AlwaysAcceptHandler());
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after killing it, which runs
		// onCreate and these registrations again.
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// The binder has no methods of its own; a successful bind only tells the client that the
		// service exists.
		return binder;
	}
}
