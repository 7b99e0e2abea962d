/*
 * Builds and posts a status-bar notification, always under NOTIFICATION_ID, so each call replaces
 * the one before it. MessageNotifier cancels it by the same id. Tapping it opens the target
 * activity with a copy of the caller's extras.
 */
package com.evberio.communication.common.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Shows the chat module's status-bar notification.
 */
public final class ConnectionManager {

    /** The one notification the chat module shows; MessageNotifier removes it. */
    public static final int NOTIFICATION_ID = 0x1001;
    static final String CHANNEL_ID = "messages";

    private ConnectionManager() {
    }

    /**
     * Shows (or replaces) the notification; tapping it opens target with the extras of intent.
     */
    public static void showNotification(Context context, int icon, String title, String text,
            Class<?> target, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification must name a channel; creating the channel again with the same
        // id on every call is allowed by the platform.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The caller's intent is copied so that setClass and the flags leave it unchanged; with no
        // intent, the target opens without extras.
        Intent open = intent != null ? new Intent(intent) : new Intent();
        open.setClass(context, target);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The fixed request code and FLAG_UPDATE_CURRENT make every call reuse one PendingIntent
        // with the newest extras, so a tap opens the latest conversation. FLAG_IMMUTABLE is
        // required from API 31.
        PendingIntent pending = PendingIntent.getActivity(context, NOTIFICATION_ID, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(text)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                .setContentIntent(pending);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
