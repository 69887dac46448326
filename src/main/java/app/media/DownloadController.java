/*
 * Drives one export job and tracks it for observers. start takes a partial wake lock sized from
 * the timeline, then launches one of four job types chosen from the timeline class and the type
 * field. While the job runs, progress and state are published through progressData and stateData
 * and mirrored into a notification whose id is held in notificationId, where -1 means none.
 * finishWith, cancelPending and onCleared each end the run, releasing the wake lock and settling
 * the notification. NotificationHelper.instance is created lazily with double-checked locking
 * wherever it is needed.
 */
package app.media;

import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.PowerManager;
import android.os.SystemClock;

public final class DownloadController extends TagMap implements KeyProvider {
    public final CoroutineScopeHolder jobList = new CoroutineScopeHolder();
    public final CoroutineParams scope = Clock.combine(this.jobList, ScopeDefaults.handler);
    public final androidx.lifecycle.q progressData = new androidx.lifecycle.q(Float.valueOf(0.0f));
    /**
     * State codes seen in this class: -1 at construction, 0 and 1 are the only states
     * cancelPending acts on, 2 is set by finishWith, and -3 by cancelPending; -2, 2 and -3 count
     * as terminal.
     */
    public final androidx.lifecycle.q stateData = new androidx.lifecycle.q(-1);
    public PowerManager.WakeLock wakeLock;
    public int type;
    public ErrorLogger job;
    public volatile int notificationId = -1;
    public volatile int percent;
    public long lastUpdateTime;
    public ParcelableHolder downloader;
    public boolean stopping;
    public boolean started;
    public ClipWrapper requestHandler;
    public volatile Uri uri;

    public DownloadController() {
        StickerSpec spec = StickerConstants.defaultSpec;
    }

    public final void updateProgress(float f) {
        long uptimeMillis = SystemClock.uptimeMillis();
        // Progress updates are throttled to one every 300 ms.
        if (Math.abs(this.lastUpdateTime - uptimeMillis) >= 300) {
            this.lastUpdateTime = uptimeMillis;
            if (this.notificationId >= 0) {
                if (NotificationHelper.instance == null) {
                    synchronized (NotificationHelper.class) {
                        if (NotificationHelper.instance == null) {
                            NotificationHelper.instance = new NotificationHelper(0);
                        }
                    }
                }
                // The notification gets the progress truncated to an int, so 42.9 shows as 42.
                NotificationHelper.instance.updateProgress(this.notificationId, (int) f);
            }
            this.progressData.m(Float.valueOf(f));
        }
    }

    public final void finishWith(Context context, Uri uri) {
        // The uri is stored before state 2 is published, and once it is non-null cancelPending
        // becomes a no-op, so a finished download cannot be turned into a cancelled one.
        this.uri = uri;
        this.stateData.m(Integer.valueOf(2));
        if (this.notificationId >= 0) {
            if (NotificationHelper.instance == null) {
                synchronized (NotificationHelper.class) {
                    if (NotificationHelper.instance == null) {
                        NotificationHelper.instance = new NotificationHelper(0);
                    }
                }
            }
            NotificationHelper helper = NotificationHelper.instance;
            int i = this.notificationId;
            NotificationBuilder builder = helper.buildFinishedNotification(context, i);
            NotificationManager notificationManager = (NotificationManager) helper.notificationManager;
            if (notificationManager != null) {
                notificationManager.notify(i, builder.build());
            }
            ((ColorList) helper.activeIds).remove(i);
        }
        releaseWakeLock();
    }

    /**
     * Each comparison reads the current state again; a null state or any code other than -2, 2 or
     * -3 yields false.
     */
    public final boolean isTerminalState() {
        androidx.lifecycle.q state = this.stateData;
        Integer num = (Integer) state.D();
        if (num == null || num.intValue() != -2) {
            num = (Integer) state.D();
            if (num == null || num.intValue() != 2) {
                num = (Integer) state.D();
                if (num == null || num.intValue() != -3) {
                    return false;
                }
            }
        }
        return true;
    }

    public final void start(Context context, Timeline2 timeline) {
        this.stopping = true;
        long frameDuration = timeline.getFrameDuration();
        if (frameDuration > 0) {
            // The timeout is fifty frame durations, so a frame duration of 40 gives a 2000 ms
            // lock.
            frameDuration *= 50;
            Object systemService = context.getSystemService("power");
            if (!(systemService instanceof PowerManager)) {
                systemService = null;
            }
            PowerManager powerManager = (PowerManager) systemService;
            if (powerManager != null) {
                // Level 1 is PowerManager.PARTIAL_WAKE_LOCK, which keeps the CPU running with the
                // screen allowed off.
                PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(1, "videoeditor:WKL_1;");
                newWakeLock.acquire(frameDuration);
                PowerManager.WakeLock previous = this.wakeLock;
                // The new lock is acquired before the old one is released, so there is no gap
                // without a held lock.
                if (previous != null && previous.isHeld()) {
                    previous.release();
                }
                this.wakeLock = newWakeLock;
            }
        }
        Metadata4 metadata4 = new Metadata4(0, this);
        TaskHandle task;
        // A VideoTimeline always gets ClipExportJob whatever the type; otherwise type 1 selects
        // AudioExporter, type 2 TempExportJob, and any other type MediaEncodeJob. A timeline that
        // is not AnimatedFrames is passed to them as null.
        if (timeline instanceof VideoTimeline) {
            task = TaskRunner2.launch(this, StickerConstants.defaultSpec, new ClipExportJob(new ControllerAction(this, 0), context, (VideoTimeline) timeline, metadata4, new ContextAction(this, context, 2), new ControllerAction(this, 5), null), 2);
        } else if (isSingleMode()) {
            AnimatedFrames frames = timeline instanceof AnimatedFrames ? (AnimatedFrames) timeline : null;
            task = TaskRunner2.launch(this, StickerConstants.defaultSpec, new AudioExporter(new ControllerAction(this, 6), context, frames, new ControllerAction(this, 7), metadata4, new ContextAction(this, context, 3), null), 2);
        } else if (this.type == 2) {
            AnimatedFrames frames2 = timeline instanceof AnimatedFrames ? (AnimatedFrames) timeline : null;
            task = TaskRunner2.launch(this, StickerConstants.defaultSpec, new TempExportJob(new ControllerAction(this, 8), context, frames2, metadata4, new ContextAction(this, context, 0), new ControllerAction(this, 1), null), 2);
        } else if (this.type == 1 || this.type == 2) {
            throw new IllegalStateException();
        } else {
            AnimatedFrames frames3 = timeline instanceof AnimatedFrames ? (AnimatedFrames) timeline : null;
            task = TaskRunner2.launch(this, StickerConstants.defaultSpec, new MediaEncodeJob(new ControllerAction(this, 2), context, this, frames3, metadata4, new ControllerAction(this, 3), new ContextAction(this, context, 1), null), 2);
        }
        // The completion action is attached after whichever branch launched the task.
        task.onCompletion(new ControllerAction(this, 4));
    }

    public final void cancelNotification() {
        if (NotificationHelper.instance == null) {
            synchronized (NotificationHelper.class) {
                if (NotificationHelper.instance == null) {
                    NotificationHelper.instance = new NotificationHelper(0);
                }
            }
        }
        NotificationHelper helper = NotificationHelper.instance;
        NotificationManager notificationManager = (NotificationManager) helper.notificationManager;
        if (notificationManager != null) {
            // Id 2 is always cancelled, independent of notificationId, and is removed from the
            // active ids only when a notification manager exists.
            notificationManager.cancel(2);
            ((ColorList) helper.activeIds).remove(2);
        }
        if (this.notificationId >= 0) {
            if (NotificationHelper.instance == null) {
                synchronized (NotificationHelper.class) {
                    if (NotificationHelper.instance == null) {
                        NotificationHelper.instance = new NotificationHelper(0);
                    }
                }
            }
            NotificationHelper helper2 = NotificationHelper.instance;
            int i = this.notificationId;
            NotificationManager notificationManager2 = (NotificationManager) helper2.notificationManager;
            if (notificationManager2 != null) {
                notificationManager2.cancel(i);
                ((ColorList) helper2.activeIds).remove(i);
            }
            // Resetting to -1 makes later progress and finish calls skip notification work.
            this.notificationId = -1;
        }
    }

    public final boolean isSingleMode() {
        return this.type == 1;
    }

    /**
     * Acts only while no uri has been delivered and the state is 0 or 1; from any other state,
     * including null, it returns without changes.
     */
    public final void cancelPending() {
        if (this.uri == null) {
            androidx.lifecycle.q state = this.stateData;
            Integer num = (Integer) state.D();
            if (num == null || num.intValue() != 0) {
                num = (Integer) state.D();
                if (num == null || num.intValue() != 1) {
                    return;
                }
            }
            state.m(Integer.valueOf(-3));
            if (this.notificationId >= 0) {
                if (NotificationHelper.instance == null) {
                    synchronized (NotificationHelper.class) {
                        if (NotificationHelper.instance == null) {
                            NotificationHelper.instance = new NotificationHelper(0);
                        }
                    }
                }
                NotificationHelper helper = NotificationHelper.instance;
                int i = this.notificationId;
                NotificationManager notificationManager = (NotificationManager) helper.notificationManager;
                if (notificationManager != null) {
                    notificationManager.cancel(i);
                    ((ColorList) helper.activeIds).remove(i);
                }
                this.notificationId = -1;
            }
            releaseWakeLock();
        }
    }

    public final void setPercent(int i) {
        // Only the first positive value sticks: after setPercent(30), setPercent(70) is ignored,
        // whereas a call with 0 or a negative value leaves the slot open for a later call.
        if (this.percent <= 0) {
            this.percent = i;
        }
    }

    @Override
    public final void onCleared() {
        // The scope's job list is notified first, then the wake lock and notifications are
        // released.
        BitReader.notifyListener(this.jobList);
        releaseWakeLock();
        cancelNotification();
    }

    @Override
    public final CoroutineParams getKey() {
        return this.scope;
    }

    /**
     * Safe to call repeatedly: it releases only a held lock and always clears the field, so start
     * and the ending paths can all call it.
     */
    public final void releaseWakeLock() {
        PowerManager.WakeLock wakeLock = this.wakeLock;
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        this.wakeLock = null;
    }
}
