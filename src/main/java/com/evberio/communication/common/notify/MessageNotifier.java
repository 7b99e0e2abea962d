/*
 * Cancels the chat notification through the application context, using the NOTIFICATION_ID that
 * notification.ConnectionManager posts it under; the cancel has no effect when nothing is showing.
 */
package com.evberio.communication.common.notify;

import android.app.NotificationManager;
import android.content.Context;

import com.evberio.communication.common.app.CommunicationApplication;
import com.evberio.communication.common.notification.ConnectionManager;

/**
 * Removes the chat notification once the user looks at the messages.
 */
public final class MessageNotifier {

    private MessageNotifier() {
    }

    public static void clearNotification() {
        Context context = CommunicationApplication.getInstance().getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(ConnectionManager.NOTIFICATION_ID);
    }
}
