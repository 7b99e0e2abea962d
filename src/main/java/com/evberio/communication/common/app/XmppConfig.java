package com.evberio.communication.common.app;

/**
 * Address of the XMPP server, read once from the Java system properties "xmpp.host" (default
 * 127.0.0.1) and "xmpp.port" (default 5222).
 */
public final class XmppConfig {
	public static final String HOST = System.getProperty("xmpp.host", "127.0.0.1");
	public static final int PORT = Integer.getInteger("xmpp.port", 5222);

	private XmppConfig() {
	}
}
