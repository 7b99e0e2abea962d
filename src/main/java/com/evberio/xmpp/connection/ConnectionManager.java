/*
 * Process-wide registry that maps a packet element name and namespace pair to the Dispatcher that
 * handles it, and holds the current message and presence listeners. Handlers are registered with a
 * pair and looked up with the same pair, as the request packet listener does for each incoming
 * request extension.
 */
package com.evberio.xmpp.connection;

import com.evberio.xmpp.listener.Dispatcher;
import com.evberio.xmpp.listener.MessageListener;
import com.evberio.xmpp.listener.PresenceListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConnectionManager {
    /**
     * volatile makes the double-checked locking in getInstance work, so other threads see only a
     * fully constructed instance.
     */
    private static volatile ConnectionManager instance;

    /**
     * 请求处理类Map 主要用于分发请求到指定监听者
     */
    private Map<String, Dispatcher> handlers = new ConcurrentHashMap<String, Dispatcher>();

    private MessageListener messageListener; // 消息监听类

    private PresenceListener presenceListener; // 在线状态监听类

    public static ConnectionManager getInstance() {
	if (instance == null) {
	    synchronized (ConnectionManager.class) {
		if (instance == null) {
		    instance = new ConnectionManager();
		}
	    }
	}
	return instance;
    }

    public final void registerHandler(String packetName, String packetNs,
	    Dispatcher dispatcher) {
	String key = buildKey(packetName, packetNs);
	// Registering the same name and namespace again replaces the earlier dispatcher.
	handlers.put(key, dispatcher);
    }

    public final Dispatcher findHandler(String packetName, String packetNs) {
	String key = buildKey(packetName, packetNs);
	// Returns null when nothing is registered for the pair.
	if ((!handlers.isEmpty()) && handlers.containsKey(key)) {
	    return handlers.get(key);
	}
	return null;
    }

    private static String buildKey(final String packetName,
	    final String packetNs) {
	StringBuilder sb = new StringBuilder();
	// For example, buildKey("request", "a:b") yields "<request/><a:b/>"; a null part is appended
	// as the text "null".
	sb.append("<").append(packetName).append("/>");
	sb.append("<").append(packetNs).append("/>");
	return sb.toString();
    }

    public final MessageListener getMessageListener() {
	return messageListener;
    }

    public final void setMessageListener(MessageListener messageListener) {
	this.messageListener = messageListener;
    }

    public final PresenceListener getPresenceListener() {
	return presenceListener;
    }

    public final void setPresenceListener(PresenceListener presenceListener) {
	this.presenceListener = presenceListener;
    }
}
