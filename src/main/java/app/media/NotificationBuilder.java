package app.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.talribex.videoeditor.R;

/**
 * Kind 0 is the shared helper that creates the export notifications and keeps the posted ones in
 * colorList by id. Kind 1 holds one prepared notification for build().
 */
public final class NotificationBuilder {
    public static final String CHANNEL_ID = "export";
    public static NotificationBuilder instance;

    public final int kind;
    public final Object colorList;
    public final NotificationCompat.Builder builder;
    public NotificationManager manager;

    public NotificationBuilder(int kind) {
        this.kind = kind;
        this.colorList = new ColorList(null);
        this.builder = null;
    }

    public NotificationBuilder(NotificationCompat.Builder builder) {
        this.kind = 1;
        this.colorList = null;
        this.builder = builder;
    }

    public final NotificationManager getNotificationManager(Context context) {
        if (this.manager == null) {
            this.manager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (this.manager != null && Build.VERSION.SDK_INT >= 26) {
                this.manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            }
        }
        return this.manager;
    }

    /** A builder on the export channel whose tap opens the app's launcher activity. */
    public static NotificationCompat.Builder newBuilder(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(context.getString(R.string.app_name));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        return builder;
    }

    /** The notification shown when export id has finished. */
    public final NotificationDraft createNotification(Context context, int id) {
        getNotificationManager(context);
        NotificationCompat.Builder builder = newBuilder(context)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setAutoCancel(true);
        return new NotificationDraft(id, builder);
    }

    /** The ongoing notification of a running export; indeterminate shows no progress value. */
    public final Notification createForegroundNotification(int id, Context context, boolean indeterminate) {
        getNotificationManager(context);
        return newBuilder(context)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, indeterminate)
                .build();
    }

    /** Posts the ongoing notification id, for a running export whose screen is left. */
    public final void notifyPause(int id, Context context, boolean indeterminate) {
        Notification notification = createForegroundNotification(id, context, indeterminate);
        NotificationManager notificationManager = getNotificationManager(context);
        if (notificationManager != null) {
            notificationManager.notify(id, notification);
            ((ColorList) this.colorList).register(id, notification);
        }
    }

    public final Notification build() {
        return this.builder.build();
    }
}
