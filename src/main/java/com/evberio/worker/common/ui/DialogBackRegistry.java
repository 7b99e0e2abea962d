/*
 * Static registry of back-press handlers that dispatchBack calls in turn; the copy-on-write set
 * lets a handler unregister itself during dispatch.
 */
package com.evberio.worker.common.ui;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DialogBackRegistry {

	public static interface BackPressable {
		boolean handleBack();
	}
	private static Set<BackPressable> listeners = new CopyOnWriteArraySet<BackPressable>();

	public static void register(BackPressable handler) {
		if (!listeners.contains(handler)) {
			listeners.add(handler);
		}
	}

	public static void unregister(BackPressable handler) {
		listeners.remove(handler);
	}

	public static void clear() {
		listeners.clear();
	}

	public static void dispatchBack() {
		if (listeners == null || listeners.isEmpty()) {
			return;
		}
		// Every handler runs, and handleBack's return value is ignored.
		for (BackPressable listener : listeners) {
			listener.handleBack();
		}
	}

}
