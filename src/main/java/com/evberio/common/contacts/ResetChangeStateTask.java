/*
 * Posted by ContactsObserver 500 ms after a change; resets the shared changeState to 1 so changes
 * are reported again.
 */
package com.evberio.common.contacts;

final class ResetChangeStateTask implements Runnable {
	final ContactsObserver observer;

	ResetChangeStateTask(ContactsObserver observer) {
		this.observer = observer;
	}

	@Override
	public final void run() {
		ContactsObserver.changeState = 1;
	}

}
