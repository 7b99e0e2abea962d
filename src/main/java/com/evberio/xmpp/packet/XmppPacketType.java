/*
 * Represents the request extension of a server push: a fixed element name, a namespace chosen by
 * the caller and an optional action type. toXML writes the namespace as the root's attribute and
 * the action type as its only child, and the nested Provider reads both back. One class therefore
 * serves every namespace constant below.
 */
package com.evberio.xmpp.packet;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.jivesoftware.smack.util.StringUtils;
import org.xmlpull.v1.XmlPullParser;

import java.util.Map;

/**
 * The "request" extension a server push carries inside a JsonPacket. Its namespace says which
 * part of the app the request is for (one of the constants below) and actionType what happened.
 */
public class XmppPacketType implements PacketExtension {

    public static final String QUESTION = "evberio.com:xmpp:question";
    public static final String NOTICE = "evberio.com:xmpp:notice";
    public static final String REQUEST = "evberio.com:xmpp:request";
    public static final String GROUP = "evberio.com:xmpp:group";
    public static final String CONTACT = "evberio.com:xmpp:contact";
    public static final String PRESENCE = "evberio.com:xmpp:presence";
    public static final String FRIEND = "evberio.com:xmpp:friend";

    private final String namespace;
    private final String actionType;

    public XmppPacketType(String namespace, String actionType) {
        this.namespace = namespace;
        this.actionType = actionType;
    }

    public final String getActionType() {
        return actionType;
    }

    @Override
    public String getElementName() {
        return "request";
    }

    @Override
    public String getNamespace() {
        return namespace;
    }

    @Override
    public String toXML() {
        StringBuilder sb = new StringBuilder();
        // The namespace is appended without escaping, unlike actionType. A null actionType leaves
        // an empty request element.
        sb.append("<request xmlns=\"").append(namespace).append("\">");
        if (actionType != null) {
            sb.append("<actionType>").append(StringUtils.escapeForXML(actionType)).append("</actionType>");
        }
        sb.append("</request>");
        return sb.toString();
    }

    /**
     * Parses &lt;request xmlns="..."&gt;&lt;actionType&gt;..&lt;/actionType&gt;&lt;/request&gt;.
     */
    public static class Provider implements PacketExtensionProvider {
        @Override
        public PacketExtension parseExtension(XmlPullParser parser) throws Exception {
            // The namespace is read while the parser still sits on the request start tag, before
            // readChildren moves it through the children. Only the actionType child is used from
            // the map.
            String ns = parser.getNamespace();
            Map<String, String> values = ExtensionReader.readChildren(parser);
            return new XmppPacketType(ns, values.get("actionType"));
        }
    }
}
