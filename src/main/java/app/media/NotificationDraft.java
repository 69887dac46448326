/*
 * Pairs a notification builder with the export id it was made for; build produces the notification
 * from that builder.
 */
package app.media;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

public final class NotificationDraft {
    public final int id;
    public final NotificationCompat.Builder builder;

    public NotificationDraft(int id, NotificationCompat.Builder builder) {
        this.id = id;
        this.builder = builder;
    }

    public final Notification build() {
        return this.builder.build();
    }
}
