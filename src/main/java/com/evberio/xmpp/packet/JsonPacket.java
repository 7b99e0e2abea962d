/*
 * IQ packet that carries a JSON string, serialized as a json child element that holds an escaped
 * data element followed by any extensions.
 */
package com.evberio.xmpp.packet;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

public class JsonPacket extends IQ implements Cloneable {

    @Override
    public Object clone() throws CloneNotSupportedException {
	// Delegates to copy, which returns null instead of throwing when super.clone fails; the copy
	// is shallow, as with Object.clone.
	return copy();
    }

    private String data;

    public final String getData() {
	return data;
    }

    public final void setData(String data) {
	this.data = data;
    }

    /**
     * 请求包的ElementXML
     * 
     * @see IQ#getChildElementXML()
     */
    @Override
    public String getChildElementXML() {
	StringBuilder sb = new StringBuilder();
	sb.append("<json xmlns=\"evberio.com:xmpp:json\">");
	if (data != null) {
	    // Escaping keeps characters such as < and & in the JSON from breaking the XML. With null
	    // data, only the json element and the extensions are written.
	    sb.append("<data>").append(StringUtils.escapeForXML(data))
		    .append("</data>");
	}
	sb.append(getExtensionsXML());
	sb.append("</json>");
	return sb.toString();
    }

    private JsonPacket copy() {
	JsonPacket newPacket = null;
	try {
	    newPacket = (JsonPacket) super.clone();
	} catch (CloneNotSupportedException e) {
	    e.printStackTrace();
	}
	return newPacket;
    }
}
