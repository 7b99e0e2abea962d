/*
 * Carries a chat message's type as a chat extension element with one chatType child. toXML writes
 * that child with its text escaped, and Provider reads it back through ExtensionReader. A null
 * chatType produces an element with no child, and such an element parses back to null.
 */
package com.evberio.xmpp.packet;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.jivesoftware.smack.util.StringUtils;
import org.xmlpull.v1.XmlPullParser;

import java.util.Map;

/**
 * Tags a chat message with its kind: "3" for a group chat, otherwise the app id of the receiver.
 */
public class ChatTypeExtension implements PacketExtension {

    public static final String ELEMENT = "chat";
    public static final String NAMESPACE = "evberio.com:xmpp:chattype";

    private String chatType;

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    @Override
    public String getElementName() {
        return ELEMENT;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public String toXML() {
        StringBuilder sb = new StringBuilder();
        sb.append("<").append(ELEMENT).append(" xmlns=\"").append(NAMESPACE).append("\">");
        if (chatType != null) {
            // The value is escaped so that characters such as < or & inside it keep the XML well
            // formed.
            sb.append("<chatType>").append(StringUtils.escapeForXML(chatType)).append("</chatType>");
        }
        sb.append("</").append(ELEMENT).append(">");
        return sb.toString();
    }

    public static class Provider implements PacketExtensionProvider {
        @Override
        public PacketExtension parseExtension(XmlPullParser parser) throws Exception {
            // Reads every child into the map and leaves the parser on the chat end tag; unknown
            // children are ignored, and a repeated chatType keeps the last value.
            Map<String, String> values = ExtensionReader.readChildren(parser);
            ChatTypeExtension extension = new ChatTypeExtension();
            extension.setChatType(values.get("chatType"));
            return extension;
        }
    }
}
