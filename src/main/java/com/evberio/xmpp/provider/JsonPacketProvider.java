package com.evberio.xmpp.provider;

import com.evberio.xmpp.packet.JsonPacket;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.xmlpull.v1.XmlPullParser;

/**
 * Parses &lt;json xmlns="evberio.com:xmpp:json"&gt;&lt;data&gt;{json}&lt;/data&gt;{extensions}&lt;/json&gt;
 * into a JsonPacket. Without this provider registered Smack answers such an IQ with
 * feature-not-implemented and no listener sees it.
 */
public class JsonPacketProvider implements IQProvider {

    public static final String ELEMENT = "json";
    public static final String NAMESPACE = "evberio.com:xmpp:json";

    @Override
    public IQ parseIQ(XmlPullParser parser) throws Exception {
        JsonPacket packet = new JsonPacket();
        int depth = parser.getDepth();
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                if ("data".equals(parser.getName()) && parser.getDepth() == depth + 1) {
                    packet.setData(parser.nextText());
                } else {
                    // Extensions (request, from, receipt...) go through their registered
                    // providers, or become DefaultPacketExtensions.
                    PacketExtension extension = PacketParserUtils.parsePacketExtension(
                            parser.getName(), parser.getNamespace(), parser);
                    packet.addExtension(extension);
                }
            } else if (event == XmlPullParser.END_TAG && parser.getDepth() == depth) {
                break;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                break;
            }
        }
        return packet;
    }
}
