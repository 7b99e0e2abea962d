/*
 * Debounces contact changes: the first onChange notifies the listener, sets the static changeState
 * to 2 and posts ResetChangeStateTask 500 ms later to set it back to 1.
 */
package com.evberio.common.contacts;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;

import com.evberio.common.contacts.interfaces.ContactsChangeListener;

public final class ContactsObserver extends ContentObserver
{
	public static final Uri RAW_CONTACTS_URI = ContactsContract.RawContacts.CONTENT_URI;
	private Handler handler;
	private ContactsChangeListener listener;
	static int changeState = 1;

	public ContactsObserver(Handler handler)
	{
		super(handler);
		this.handler = handler;
	}

	public final void setListener(ContactsChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public final boolean deliverSelfNotifications() {
		return super.deliverSelfNotifications();
	}

	@Override
	public final void onChange(boolean paramBoolean)
	{
		// Changes within that window are dropped, and because changeState is static the window is
		// shared by every observer.
		if (changeState == 2) {
			return;
		}
		System.out.println("修改了联系人-----------");
		this.handler.postDelayed(new ResetChangeStateTask(this), 500L);
		changeState = 2;
		if (this.listener != null)
			this.listener.onContactsChanged();
	}
}
