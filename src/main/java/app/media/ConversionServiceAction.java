/*
 * Turns conversion-service events into calls on the VideoConversionService. The index fixed at
 * construction decides whether the argument is a progress value, a result Uri, a state code or a
 * Throwable. Indices 0–8 form three identical groups of three (progress, completion, state), so
 * for any index up to 8, index % 3 picks the action. Any other index runs the termination handler.
 * That handler reads the service's destroyed and uriReceived flags, reports unexpected errors,
 * cancels notification 1, broadcasts an "AE" flag when no Uri arrived, and stops the service.
 * Every path returns Unit.INSTANCE.
 */
package app.media;

import kotlin.Unit;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import com.talribex.videoeditor.services.VideoConversionService;

import java.io.IOException;
import java.util.concurrent.CancellationException;

// Callbacks of the conversion service: progress, result, state and the final error/cleanup handler.
public final class ConversionServiceAction implements Invokable {
    /**
     * Selects the branch in apply and is fixed for the life of the action.
     */
    public final int index;
    public final VideoConversionService service;

    /**
     * The service comes first and the index second, the reverse of FloatSetterAction.
     */
    public ConversionServiceAction(VideoConversionService videoConversionService, int i) {
        this.index = i;
        this.service = videoConversionService;
    }

    @Override
    public final Object apply(Object obj) {
        Number number = null;
        switch (this.index) {
            case 0: {
                // obj must be an Integer. Another type throws ClassCastException, and null throws
                // NullPointerException on unboxing.
                int intValue = ((Integer) obj).intValue();
                int notificationId = VideoConversionService.NOTIFICATION_ID;
                this.service.sendProgress(intValue);
                return Unit.INSTANCE;
            }
            case 1: {
                // The Uri is passed to showCompletionNotification without any check, so a null Uri
                // goes through as null.
                Uri uri = (Uri) obj;
                int notificationId = VideoConversionService.NOTIFICATION_ID;
                this.service.showCompletionNotification(uri);
                return Unit.INSTANCE;
            }
            case 2: {
                // The integer state code is forwarded unchanged.
                int intValue = ((Integer) obj).intValue();
                int notificationId = VideoConversionService.NOTIFICATION_ID;
                this.service.sendState(intValue);
                return Unit.INSTANCE;
            }
            case 3: {
                int intValue = ((Integer) obj).intValue();
                int notificationId = VideoConversionService.NOTIFICATION_ID;
                this.service.sendProgress(intValue);
                return Unit.INSTANCE;
            }
            case 4: {
                Uri uri = (Uri) obj;
                int notificationId = VideoConversionService.NOTIFICATION_ID;
                this.service.showCompletionNotification(uri);
                return Unit.INSTANCE;
            }
            case 5: {
                int intValue = ((Integer) obj).intValue();
                int notificationId = VideoConversionService.NOTIFICATION_ID;
                this.service.sendState(intValue);
                return Unit.INSTANCE;
            }
            case 6: {
                int intValue = ((Integer) obj).intValue();
                int notificationId = VideoConversionService.NOTIFICATION_ID;
                this.service.sendProgress(intValue);
                return Unit.INSTANCE;
            }
            case 7: {
                Uri uri = (Uri) obj;
                int notificationId = VideoConversionService.NOTIFICATION_ID;
                this.service.showCompletionNotification(uri);
                return Unit.INSTANCE;
            }
            case 8: {
                int intValue = ((Integer) obj).intValue();
                int notificationId = VideoConversionService.NOTIFICATION_ID;
                this.service.sendState(intValue);
                return Unit.INSTANCE;
            }
            // Every index outside 0–8, negative ones included, ends here, with obj treated as a
            // Throwable that may be null.
            default:
                VideoConversionService videoConversionService = this.service;
                Throwable th = (Throwable) obj;
                // Once the service is destroyed, no state is sent, but the notification cleanup,
                // the broadcast check and stopSelf below still run.
                if (!videoConversionService.destroyed) {
                    // Unexpected failures are reported and mapped to state 11
                    if (th != null && !(th instanceof IOException) && !(th instanceof CancellationException) && !(th instanceof UnsupportedException)) {
                        ActivityTracker.report(th);
                        // Example: a RuntimeException reports and gives state 11. An IOException,
                        // a CancellationException, an UnsupportedException or a null throwable
                        // leaves number null, and no state is sent.
                        number = 11;
                    } else {
                        number = null;
                    }
                    if (number != null) {
                        videoConversionService.sendState(number.intValue());
                    }
                }
                // The shared NotificationBuilder is created on first use. The second check inside the
                // lock stops two threads from both creating it.
                if (NotificationBuilder.instance == null) {
                    synchronized (NotificationBuilder.class) {
                        if (NotificationBuilder.instance == null) {
                            NotificationBuilder.instance = new NotificationBuilder(0);
                        }
                    }
                }
                NotificationBuilder notificationUtils = NotificationBuilder.instance;
                // When manager is null, notification 1 is neither cancelled nor removed from
                // colorList.
                NotificationManager notificationManager = (NotificationManager) notificationUtils.manager;
                if (notificationManager != null) {
                    // Cancelling id 1 and dropping id 1 from colorList happen together, so the two
                    // stay in step.
                    notificationManager.cancel(1);
                    ((ColorList) notificationUtils.colorList).remove(1);
                }
                // The "AE" extra, set to true, is broadcast only while the service is alive and
                // has not received a result Uri, for example after a failure before completion.
                if (!videoConversionService.uriReceived && !videoConversionService.destroyed) {
                    videoConversionService.sendBroadcastIntent(new Intent().putExtra("AE", true));
                }
                // Exceptions from stopSelf are swallowed, so the handler always finishes and
                // returns Unit.INSTANCE.
                try {
                    videoConversionService.stopSelf();
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
        }
    }
}
