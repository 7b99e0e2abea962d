package com.evberio.communication.common.message;

import android.content.Context;

import com.evberio.communication.R;
import com.evberio.communication.entity.table.ChatMessageBean;

import org.jivesoftware.smack.packet.Packet;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The chat message format. A sent message's body, which is also what is stored as msgData, is
 * JSON: {"type": ChatMessageBean.MessageType value, "content": text, url or JSON}. Messages made
 * on the device alone (notices, interview cards) store their content as it is.
 */
public final class MessageSummary {

    private MessageSummary() {
    }

    /**
     * The msgData (and message body) for a message of this type and content.
     */
    public static String buildMsgData(int type, String content) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("content", content);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }

    /**
     * A message bean for a packet of the conversation threadId with the given body.
     */
    public static ChatMessageBean buildFromPacket(Packet packet, String threadId, String body) {
        ChatMessageBean bean = new ChatMessageBean();
        bean.packetId = packet.getPacketID();
        bean.msgData = body;
        JSONObject json = parse(body);
        bean.type = json != null ? json.optInt("type", ChatMessageBean.MessageType.text.getValue())
                : ChatMessageBean.MessageType.text.getValue();
        return bean;
    }

    /**
     * The content part of msgData: the text, url or JSON the message carries.
     */
    public static String getContent(String msgData) {
        JSONObject json = parse(msgData);
        if (json != null && json.has("content")) {
            return json.optString("content");
        }
        return msgData;
    }

    /**
     * One line for the recent conversations list.
     */
    public static String getSummary(Context context, ChatMessageBean message) {
        ChatMessageBean.MessageType type = ChatMessageBean.MessageType.fromInt(message.type);
        if (type == null) {
            return getContent(message.msgData);
        }
        switch (type) {
            case picture:
                return context.getString(R.string.commu_chat_message_pic);
            case voice:
                return context.getString(R.string.commu_chat_message_voice);
            case position:
                return context.getString(R.string.commu_chat_message_map);
            case shareJob:
                return context.getString(R.string.commu_chat_message_share_job);
            case shareCompany:
                return context.getString(R.string.commu_chat_message_share_company);
            default:
                return getContent(message.msgData);
        }
    }

    private static JSONObject parse(String text) {
        if (text == null || !text.trim().startsWith("{")) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
