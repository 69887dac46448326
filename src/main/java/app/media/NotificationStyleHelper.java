/*
 * Forwards settings onto a Notification.BigPictureStyle: the big picture as an Icon, a content
 * description, and whether the picture stays visible when the notification is collapsed. All three
 * framework methods exist from API level 31.
 */
package app.media;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class NotificationStyleHelper {

    public static void setBigPicture(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
        bigPictureStyle.bigPicture(icon);
    }

    public static void setContentDescription(Notification.BigPictureStyle bigPictureStyle, CharSequence charSequence) {
        bigPictureStyle.setContentDescription(charSequence);
    }

    public static void setShowBigPictureWhenCollapsed(Notification.BigPictureStyle bigPictureStyle, boolean z) {
        bigPictureStyle.showBigPictureWhenCollapsed(z);
    }
}
