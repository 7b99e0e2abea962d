package com.evberio.xmpp.listener;

import com.evberio.xmpp.packet.JsonPacket;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A copy-on-write set, so listeners may add or remove themselves inside onEvent without breaking
 * iteration, and adding the same listener twice keeps one entry.
 */
public abstract class Dispatcher {

    /**
     * Listeners which are registered with this Dispatcher.
     */
    private Set<Listener> listeners = new CopyOnWriteArraySet<Listener>();

    /**
     * Dispatches an event to the listeners which are registered with this
     * dispatcher, if {@link #shouldDispatch(String, JsonPacket)} allows it.
     * 
     * @param packet
     *            the packet the event occurred on
     */
    public final void dispatch(String connectionType, JsonPacket packet) {
	// dispatch() always passes null event data; subclasses call notifyListeners directly to send
	// data.
	if (shouldDispatch(connectionType, packet))
	    notifyListeners(connectionType, packet, null);
    }

    protected final void notifyListeners(String connectionType,
	    JsonPacket packet, Object eventData) {
	for (Listener listener : listeners) {
	    listener.onEvent(connectionType, packet, eventData);
	}
    }

    public abstract boolean shouldDispatch(String connectionType,
	    JsonPacket packet);

    /**
     * Registers an event listener with this dispatcher.
     * 
     * @param listener
     *            the event listener to add.
     */
    public final void addListener(Listener listener) {
	listeners.add(listener);
    }

    /**
     * Removes a event listener from this dispatcher.
     * 
     * @param listener
     *            the event listener to remove.
     */
    public final void removeListener(Listener listener) {
	listeners.remove(listener);
    }
}
