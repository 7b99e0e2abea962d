/*
 * Models a delivery receipt as an immutable extension that serialises to one empty receipt element
 * with type, id, from, to and time attributes; Provider rebuilds it from those attributes. A null
 * type or null string field is left out of the XML, while time is always written. Parsing reads
 * the attributes first and then consumes the element through its end tag.
 */
package com.evberio.xmpp.packet;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.jivesoftware.smack.util.StringUtils;
import org.xmlpull.v1.XmlPullParser;

/**
 * Delivery state of one sent message: &lt;receipt xmlns="evberio.com:xmpp:receipt" type=".."
 * id="packet id" from=".." to=".." time=".."/&gt;.
 */
public class Receipt implements PacketExtension {

    public static final String ELEMENT = "receipt";
    public static final String NAMESPACE = "evberio.com:xmpp:receipt";

    /**
     * The constant names are written and parsed exactly as they stand, so renaming one changes
     * what goes over the wire.
     */
    public enum ReceiptType {
        /** The server has the message. */
        deliveredServer,
        /** The receiver's client has it. */
        deliveredTarget,
        /** The receiver has seen it. */
        displayed
    }

    private final ReceiptType type;
    private final String id;
    private final String from;
    private final String to;
    /**
     * 0 when the time attribute was missing or not a valid number.
     */
    private final long time;

    public Receipt(ReceiptType type, String id, String from, String to, long time) {
        this.type = type;
        this.id = id;
        this.from = from;
        this.to = to;
        this.time = time;
    }

    public ReceiptType getType() {
        return type;
    }

    /** The packet id of the message this receipt is about. */
    public String getId() {
        return id;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getTime() {
        return time;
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
        sb.append("<").append(ELEMENT).append(" xmlns=\"").append(NAMESPACE).append("\"");
        if (type != null) {
            sb.append(" type=\"").append(type.name()).append("\"");
        }
        attribute(sb, "id", id);
        attribute(sb, "from", from);
        attribute(sb, "to", to);
        // The element is closed with "/>", so it never has children; a time of 0 is still written,
        // as time="0".
        sb.append(" time=\"").append(time).append("\"/>");
        return sb.toString();
    }

    /**
     * A null value leaves the attribute out, and escaping keeps a quote inside the value from
     * ending the attribute early.
     */
    private static void attribute(StringBuilder sb, String name, String value) {
        if (value != null) {
            sb.append(" ").append(name).append("=\"").append(StringUtils.escapeForXML(value)).append("\"");
        }
    }

    public static class Provider implements PacketExtensionProvider {
        @Override
        public PacketExtension parseExtension(XmlPullParser parser) throws Exception {
            String typeName = parser.getAttributeValue("", "type");
            ReceiptType type = null;
            if (typeName != null) {
                // valueOf needs an exact, case-sensitive constant name; any other type value
                // throws IllegalArgumentException out of the parser.
                type = ReceiptType.valueOf(typeName);
            }
            Receipt receipt = new Receipt(type, parser.getAttributeValue("", "id"),
                    parser.getAttributeValue("", "from"), parser.getAttributeValue("", "to"),
                    ExtensionReader.toLong(parser.getAttributeValue("", "time")));
            // Skip to the end of the element so the enclosing parser goes on after it.
            ExtensionReader.readChildren(parser);
            return receipt;
        }
    }
}
