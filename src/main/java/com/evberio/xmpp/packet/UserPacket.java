/*
 * Carries a sender's profile as a Smack packet extension and converts it to XML and back. toXML
 * writes one child element per field and skips string fields that are null. The nested Provider
 * rebuilds an instance from the child texts that ExtensionReader.readChildren collects by element
 * name, and it assigns the private fields directly. The child names written in toXML and the keys
 * read in parseExtension must stay identical, or a field is silently lost on the round trip.
 */
package com.evberio.xmpp.packet;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.jivesoftware.smack.util.StringUtils;
import org.xmlpull.v1.XmlPullParser;

import java.util.Map;

/**
 * The sender's profile, carried as &lt;from xmlns="evberio.com:xmpp:from"&gt; in messages and
 * server pushes, so a receiver can show who wrote without asking the server.
 */
public class UserPacket implements PacketExtension {

    /**
     * getElementName and getNamespace return these, and toXML writes them as the root tag and its
     * xmlns attribute.
     */
    public static final String ELEMENT = "from";
    public static final String NAMESPACE = "evberio.com:xmpp:from";

    private long userId;
    private String nickname;
    private String realName;
    private int gender;
    private int age;
    private String headUrl;
    private String thumbHeadUrl;
    private String appId;
    private int authenticated;
    /** 1 = system account. */
    private int userType;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getThumbHeadUrl() {
        return thumbHeadUrl;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getAuthenticated() {
        return authenticated;
    }

    public int getUserType() {
        return userType;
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
        // Numeric fields always produce a child, because String.valueOf of an int or long never
        // returns null, so a userId of 0 still yields a userId element holding 0.
        sb.append("<").append(ELEMENT).append(" xmlns=\"").append(NAMESPACE).append("\">");
        append(sb, "userId", String.valueOf(userId));
        append(sb, "nickname", nickname);
        append(sb, "realName", realName);
        append(sb, "gender", String.valueOf(gender));
        append(sb, "age", String.valueOf(age));
        append(sb, "headUrl", headUrl);
        append(sb, "thumbHeadUrl", thumbHeadUrl);
        append(sb, "appId", appId);
        append(sb, "authenticated", String.valueOf(authenticated));
        append(sb, "userType", String.valueOf(userType));
        sb.append("</").append(ELEMENT).append(">");
        return sb.toString();
    }

    /**
     * Appends one child element holding the XML-escaped value. A null value writes nothing, so a
     * missing nickname is left out rather than written as an empty element, and the parser then
     * finds no key for it.
     */
    private static void append(StringBuilder sb, String name, String value) {
        if (value != null) {
            sb.append("<").append(name).append(">").append(StringUtils.escapeForXML(value))
                    .append("</").append(name).append(">");
        }
    }

    public static class Provider implements PacketExtensionProvider {
        @Override
        public PacketExtension parseExtension(XmlPullParser parser) throws Exception {
            // readChildren consumes the element's children into a name-to-text map. String fields
            // take the text as it is, and numeric fields go through ExtensionReader's conversions.
            Map<String, String> values = ExtensionReader.readChildren(parser);
            UserPacket packet = new UserPacket();
            packet.userId = ExtensionReader.toLong(values.get("userId"));
            packet.nickname = values.get("nickname");
            packet.realName = values.get("realName");
            packet.gender = ExtensionReader.toInt(values.get("gender"));
            packet.age = ExtensionReader.toInt(values.get("age"));
            packet.headUrl = values.get("headUrl");
            packet.thumbHeadUrl = values.get("thumbHeadUrl");
            packet.appId = values.get("appId");
            packet.authenticated = ExtensionReader.toInt(values.get("authenticated"));
            packet.userType = ExtensionReader.toInt(values.get("userType"));
            return packet;
        }
    }
}
