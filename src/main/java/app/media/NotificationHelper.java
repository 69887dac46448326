/*
 * Posts download notifications through a NotificationManager taken from the given context, or
 * through NotificationBuilder for the app instance. updateProgress posts an ongoing progress bar
 * under an id; buildFinishedNotification returns a done-state builder without posting it.
 */
package app.media;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.talribex.videoeditor.App;

/**
 * Posts the progress and finished notifications of downloads. activeIds keeps the posted ids.
 */
public final class NotificationHelper {
    public static NotificationHelper instance;

    public NotificationManager notificationManager;
    public final Object activeIds = new ColorList(null);

    public NotificationHelper(int kind) {
        App app = App.instance;
        // When App.instance is null the manager stays null, so updateProgress does nothing until
        // buildFinishedNotification fills it.
        if (app != null) {
            this.notificationManager = new NotificationBuilder(kind).getNotificationManager(app);
        }
    }

    public NotificationHelper(Context context) {
        // Unlike the other constructor, this one creates no notification channel.
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public final NotificationBuilder buildFinishedNotification(Context context, int id) {
        // Fills a manager left null by the first constructor; NotificationBuilder also creates the
        // export channel on API 26 and later.
        if (this.notificationManager == null) {
            this.notificationManager = new NotificationBuilder(0).getNotificationManager(context);
        }
        return new NotificationBuilder(NotificationBuilder.newBuilder(context)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setAutoCancel(true));
    }

    /** Replaces notification id with one showing percent of 100. */
    public final void updateProgress(int id, int percent) {
        App app = App.instance;
        if (this.notificationManager == null || app == null) {
            return;
        }
        NotificationCompat.Builder builder = NotificationBuilder.newBuilder(app)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setProgress(100, percent, false);
        // setOnlyAlertOnce keeps each repeated post under this id from alerting again.
        this.notificationManager.notify(id, builder.build());
    }
}
