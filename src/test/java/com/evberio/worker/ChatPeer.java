package com.evberio.worker;

import com.evberio.communication.common.message.MessageSummary;
import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.stub.server.XmppServer;
import com.evberio.xmpp.packet.ChatTypeExtension;
import com.evberio.xmpp.packet.TextPacket;
import com.evberio.xmpp.packet.UserPacket;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The other user of a chat test: a plain Smack 3.2.1 client logged in to the stand-in XMPP server
 * (account userId / md5 of the password, as the backend stand-in creates it), which sends chat
 * messages the way the app does and keeps the ones it receives.
 */
public final class ChatPeer {
    public final String userId;
    private final String md5Password;
    /** The nickname that goes with each message's profile, as the app's LoginPacketProvider sends it. */
    public String nickname;
    private String token;
    private final XMPPConnection connection;
    private final BlockingQueue<Message> received = new LinkedBlockingQueue<Message>();

    public ChatPeer(String userId, String password) throws Exception {
        this.userId = userId;
        ConnectionConfiguration config = new ConnectionConfiguration("127.0.0.1", StandIns.xmpp.port(), XmppServer.DOMAIN);
        config.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
        connection = new XMPPConnection(config);
        connection.connect();
        connection.addPacketListener(new PacketListener() {
            public void processPacket(Packet packet) {
                if (((Message) packet).getBody() != null) received.add((Message) packet);
            }
        }, new PacketTypeFilter(Message.class));
        byte[] md5 = MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"));
        md5Password = String.format("%032x", new BigInteger(1, md5));
        connection.login(userId, md5Password, "peer");
    }

    /** Sends a text to a user (group false) or a group as the app does: thread, sender's profile, chat type tag. */
    public String sendText(String toId, boolean group, String text) {
        return send(toId, group, ChatMessageBean.MessageType.text, text);
    }

    /** Sends a message of the given type (picture url, card JSON...) like sendText. */
    public String send(String toId, boolean group, ChatMessageBean.MessageType type, String content) {
        TextPacket packet = new TextPacket(toId + (group ? "@group." : "@") + XmppServer.DOMAIN,
                MessageSummary.buildMsgData(type.getValue(), content));
        packet.setThread(toId);
        UserPacket from = new UserPacket();
        from.setUserId(Long.parseLong(userId));
        from.setAppId("3");
        from.setNickname(nickname);
        packet.addExtension(from);
        ChatTypeExtension chatType = new ChatTypeExtension();
        chatType.setChatType("3");
        packet.addExtension(chatType);
        connection.sendPacket(packet);
        return packet.getPacketID();
    }

    /** The next chat message with a body this user received (10 s at most), or null. */
    public Message next() throws InterruptedException {
        return received.poll(10, TimeUnit.SECONDS);
    }

    /**
     * Calls the backend stand-in as this user (POST /zhaopin/path with the name/value pairs; logs in
     * with the account on first use) and returns the answer's data.
     */
    public JsonElement call(String account, String path, String... params) throws Exception {
        if (token == null) {
            token = "";
            token = call(account, "usercenter/user/login.jspx", "account", account, "password", md5Password)
                    .getAsJsonObject().get("token").getAsString();
        }
        StringBuilder form = new StringBuilder("userId=" + userId + "&token=" + token);
        for (int i = 0; i < params.length; i += 2) {
            form.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(StandIns.backend.baseUrl() + "/zhaopin/" + path).openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(form.toString().getBytes("UTF-8"));
        JsonObject answer = JsonParser.parseReader(new InputStreamReader(http.getInputStream(), "UTF-8")).getAsJsonObject();
        if (answer.get("status").getAsInt() != 1) throw new IllegalStateException(path + ": " + answer);
        return answer.get("data");
    }

    public void close() {
        connection.disconnect();
    }
}
