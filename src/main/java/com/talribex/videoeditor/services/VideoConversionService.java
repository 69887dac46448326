/*
 * Runs export and encode work as a foreground service and reports to the app through
 * package-scoped broadcasts with action VE_VCS. onStartCommand reads a Timeline2 from extra AA and
 * a type from AB, shows a foreground notification, may take a timed wake lock, then submits one of
 * three job kinds with ConversionServiceAction callbacks bound to this service. The destroyed
 * flag, the jobs holder and the wake lock are shared by that start path and the two teardown
 * callbacks, which cancel the jobs and release the lock. showCompletionNotification broadcasts a
 * result URI and posts a notification only when the app process is not resumed.
 */
package com.talribex.videoeditor.services;

import app.media.AndroidCompat;
import app.media.AnimatedFrames;
import app.media.AppLanguage;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.media.ClipExportJob;
import app.media.ColorList;
import app.media.ConversionServiceAction;
import app.media.CoroutineParams;
import app.media.CoroutineScopeHolder;
import kotlinx.coroutines.Job;
import app.media.KeyProvider;
import app.media.LifecycleState;
import app.media.MediaEncodeJob;
import app.media.NotificationBuilder;
import app.media.NotificationDraft;
import app.media.ProgressListenerAdapter;
import app.media.ScopeUtils;
import app.media.StickerConstants;
import app.media.StickerSpec;
import app.media.StickerStyle;
import app.media.TaskRunner2;
import app.media.TempExportJob;
import app.media.ThreadPools;
import app.media.Timeline2;
import app.media.VideoTimeline;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.PowerManager;

public final class VideoConversionService extends Service implements KeyProvider {
    public Intent pendingIntent;
    /**
     * Set by both teardown callbacks and read by sendProgress, which may run on a job thread;
     * volatile makes the change visible without locking.
     */
    public volatile boolean destroyed;
    /**
     * Set when a result URI is delivered; volatile for the same cross-thread visibility.
     */
    public volatile boolean uriReceived;

    private static final String TAG_WAKE_LOCK = "videoeditor:WKL_2;";
    public static final int NOTIFICATION_ID = 0;

    /**
     * The same holder feeds the scope and is cancelled by onTaskRemoved and onDestroy.
     */
    public final CoroutineScopeHolder jobs = new CoroutineScopeHolder();
    /**
     * At most one lock is kept: a new one releases and replaces the previous, and teardown
     * releases and clears it.
     */
    public PowerManager.WakeLock wakeLock;

    public final CoroutineParams scope;

    public VideoConversionService() {
        StickerSpec spec = StickerConstants.defaultSpec;
        // Built in the constructor body because field initialisers, including jobs, have already
        // run by this point.
        scope = AppLanguage.createScope(this.jobs, CoroutineParams.of(ThreadPools.io));
    }

    /**
     * Mutates the caller's intent; does nothing when no application context is available.
     */
    public final void sendBroadcastIntent(Intent intent) {
        Context context = getApplicationContext();
        if (context == null) {
            return;
        }
        intent.setAction("VE_VCS");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override // app.media.KeyProvider
    public final CoroutineParams getKey() {
        return this.scope;
    }

    /**
     * Drops progress after teardown, so late updates from a cancelled job are not sent. Example:
     * sendProgress(40) before onDestroy broadcasts AB=40; after it, nothing.
     */
    public final void sendProgress(int n) {
        if (this.destroyed) {
            return;
        }
        Intent intent = new Intent().putExtra("AB", n);
        this.sendBroadcastIntent(intent);
    }

    /**
     * Unlike sendProgress, sends even after teardown, so a final state can still reach receivers.
     */
    public final void sendState(int n) {
        Intent intent = new Intent().putExtra("AD", n);
        this.sendBroadcastIntent(intent);
    }

    public final void showCompletionNotification(Uri uri) {
        // Set before the context check, so the flag is true even when nothing is sent.
        this.uriReceived = true;
        Context context = this.getApplicationContext();
        if (context == null) {
            return;
        }

        Intent intent = new Intent().putExtra("AC", uri);
        this.sendBroadcastIntent(intent);
        // RESUMED means an activity of the process is in front; only otherwise is a system
        // notification posted.
        LifecycleState state = LifecycleState.valueOf(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name());
        boolean isResumed = state == LifecycleState.RESUMED;
        if (!isResumed) {
            // Double-checked lazy creation of the shared builder; the check inside the lock stops
            // two threads from both creating one. onStartCommand repeats the same pattern.
            if (NotificationBuilder.instance == null) {
                synchronized (NotificationBuilder.class) {
                    if (NotificationBuilder.instance == null) {
                        NotificationBuilder.instance = new NotificationBuilder(0);
                    }
                }
            }
            NotificationBuilder builder = NotificationBuilder.instance;
            try {
                // Uses id 2, apart from the foreground notification's id 1, so it does not replace
                // that notification.
                NotificationDraft notification = builder.createNotification(context, 2);

                ((ColorList) builder.colorList).register(2, notification);

                NotificationManager notificationManager = builder.getNotificationManager(context);
                // A null manager just skips posting.
                if (notificationManager != null) {
                    notificationManager.notify(2, notification.build());
                }
            } catch (Exception e) {
                // Showing the notification is best effort; failures are ignored.
            }
        }
    }

    /**
     * Flags destroyed first so progress broadcasts stop, then cancels jobs and releases the lock
     * only if held, since releasing an unheld reference-counted lock throws.
     */
    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        this.destroyed = true;
        ScopeUtils.cancelJobs(this.jobs);
        PowerManager.WakeLock wakeLock = this.wakeLock;
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        this.wakeLock = null;
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Same teardown as onTaskRemoved; whichever runs second finds wakeLock null and skips release.
     */
    @Override
    public final void onDestroy() {
        this.destroyed = true;
        ScopeUtils.cancelJobs(this.jobs);
        PowerManager.WakeLock wakeLock = this.wakeLock;
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        this.wakeLock = null;
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        ConversionServiceAction onBackgroundCallback;
        Job job;
        if (intent == null) {
            int result = super.onStartCommand(intent, flags, startId);
            return result;
        }
        if (!intent.hasExtra("AA") || !intent.hasExtra("AB")) {
            int result2 = super.onStartCommand(intent, flags, startId);
            return result2;
        }
        Timeline2 settings = (Timeline2) AndroidCompat.getParcelableExtraCompat(intent, "AA", Timeline2.class);
        if (settings == null) {
            int result3 = super.onStartCommand(intent, flags, startId);
            return result3;
        }
        int type = intent.getIntExtra("AB", -1);
        if (NotificationBuilder.instance == null) {
            synchronized (NotificationBuilder.class) {
                if (NotificationBuilder.instance == null) {
                    NotificationBuilder.instance = new NotificationBuilder(0);
                }
            }
        }
        android.app.Notification foregroundNotification = NotificationBuilder.instance.createForegroundNotification(1, getApplicationContext(), false);
        // Promotes the service before any job is built, using ongoing notification id 1.
        this.startForeground(1, foregroundNotification);
        long frameDuration = settings.getFrameDuration();
        // Timeout is 50 times the frame duration: a duration of 40 gives a 2,000 ms lock, so it
        // lapses even if teardown never runs.
        if (frameDuration > 0) {
            PowerManager pm;
            Context context = this.getApplicationContext();
            String tag = TAG_WAKE_LOCK;
            Object systemService = context.getSystemService("power");
            // The instanceof check also covers a null service.
            if (systemService instanceof PowerManager) {
                pm = (PowerManager) systemService;
            } else {
                pm = null;
            }
            if (pm != null) {
                // Level 1 is PARTIAL_WAKE_LOCK, keeping the CPU on while the screen may turn off.
                PowerManager.WakeLock wl = pm.newWakeLock(1, tag);
                wl.acquire(frameDuration * 50L);
                // The new lock is acquired before the old one is released, so a repeated start
                // leaves no gap.
                PowerManager.WakeLock previous = this.wakeLock;
                if (previous != null && previous.isHeld()) {
                    previous.release();
                }
                this.wakeLock = wl;
            }
        }
        ProgressListenerAdapter callback2 = new ProgressListenerAdapter(2, this);
        // A VideoTimeline always takes the clip path whatever its type; type 2 selects the
        // temporary export only for other settings.
        if (settings instanceof VideoTimeline) {
            Context ctx1 = this.getApplicationContext();
            VideoTimeline timeline = (VideoTimeline) settings;

            // Actions are told apart by code: 0–2 here, 3–5 for the temporary export, 6–8 for
            // encoding and 9 for completion, all distinct.
            ConversionServiceAction onFrameCallback = new ConversionServiceAction(this, 1);
            ConversionServiceAction onErrorCallback = new ConversionServiceAction(this, 2);
            onBackgroundCallback = new ConversionServiceAction(this, 0);

            ClipExportJob clipJob = new ClipExportJob(
                    onBackgroundCallback,
                    ctx1,
                    timeline,
                    callback2,
                    onFrameCallback,
                    onErrorCallback,
                    null
            );

            StickerStyle opts = StickerConstants.defaultSpec;
            job = TaskRunner2.submit(this, opts, clipJob, 2);
        } else if (type == 2) {
            // When settings is not AnimatedFrames, the job receives null.
            AnimatedFrames timeline2 = null;
            if (settings instanceof AnimatedFrames) {
                timeline2 = (AnimatedFrames) settings;
            }

            Context ctx2 = this.getApplicationContext();

            ConversionServiceAction onFrameCallback = new ConversionServiceAction(this, 4);
            ConversionServiceAction onErrorCallback = new ConversionServiceAction(this, 5);
            onBackgroundCallback = new ConversionServiceAction(this, 3);

            TempExportJob exportJob = new TempExportJob(
                    onBackgroundCallback,
                    ctx2,
                    timeline2,
                    callback2,
                    onFrameCallback,
                    onErrorCallback,
                    null
            );

            StickerStyle opts2 = StickerConstants.defaultSpec;
            job = TaskRunner2.submit(this, opts2, exportJob, 2);

        } else {
            AnimatedFrames timeline3 = null;
            if (settings instanceof AnimatedFrames) {
                timeline3 = (AnimatedFrames) settings;
            }

            Context ctx3 = this.getApplicationContext();

            ConversionServiceAction onProgressCallback = new ConversionServiceAction(this, 6);
            ConversionServiceAction onCompleteCallback = new ConversionServiceAction(this, 7);
            onBackgroundCallback = new ConversionServiceAction(this, 8);

            // Argument order differs from the other two jobs, and this service is passed as well.
            MediaEncodeJob encodeJob = new MediaEncodeJob(
                    onProgressCallback,
                    ctx3,
                    this,
                    timeline3,
                    callback2,
                    onBackgroundCallback,
                    onCompleteCallback,
                    null
            );

            StickerStyle opts3 = StickerConstants.defaultSpec;
            job = TaskRunner2.submit(this,opts3, encodeJob,2);
        }
        ConversionServiceAction onErrorCallback = new ConversionServiceAction(this, 9);
        // Registered after whichever branch ran, so code 9 runs when that job completes, fails or
        // is cancelled.
        job.invokeOnCompletion((kotlin.jvm.functions.Function1) onErrorCallback);
        // Sent only after the job is submitted and its completion hook registered.
        Intent broadcast = new Intent().putExtra("AF", true);
        this.sendBroadcastIntent(broadcast);
        return 1;
    }
}
