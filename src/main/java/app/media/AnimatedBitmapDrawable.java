/*
 * Plays a frame sequence as an Android drawable that can be started and stopped. Frames are
 * decoded off the UI thread by DecodeTask jobs run on a shared cached pool, and draw() on the UI
 * thread consumes them. Each decode result lands in nextFrame. draw() then rotates it into
 * currentFrame, keeping the one before as previousFrame, and asks scheduleDecode() for the next
 * frame. pendingTask, nextFrame and releaseRequested act as the handshake that allows one
 * outstanding decode at a time. release() sets a one-way flag that stops drawing and scheduling,
 * and the frame bitmaps are then recycled or handed back to the caller.
 */
package app.media;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AnimatedBitmapDrawable extends BitmapDrawable implements Animatable {

    /**
     * Handler on the main looper, shared by all instances so background work can post back to the
     * UI thread.
     */
    public static final Handler mainHandler;
    public static final ExecutorService executor;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        // Cached pool that runs every DecodeTask of every instance.
        executor = Executors.newCachedThreadPool();
    }

    public final DecodeTask frameTask;
    public final DecodeTask decodeTask;
    public final DecodeTask releaseTask;

    public final int width;
    public final int height;

    /**
     * Display refresh rate in Hz. Above 60 it changes how lastFrameTime is advanced in draw().
     */
    public final int refreshRate;

    public float scaleX;
    public float scaleY;

    public boolean boundsChanged;
    public final Rect drawBounds;

    public volatile boolean released;
    public volatile boolean releaseRequested;

    public volatile boolean drawing;

    public volatile Bitmap currentFrame;
    public volatile Bitmap previousFrame;

    public volatile Bitmap nextFrame;

    public long lastFrameTime;
    /**
     * Minimum milliseconds between frame swaps while running. It starts at 30 and callers may
     * overwrite it.
     */
    public int frameIntervalMs;

    public boolean frameConsumed;

    public volatile boolean oneShot;
    public boolean pausedOnLoop;

    public boolean recycleOnRelease;

    /**
     * Non-null while a decode is outstanding. scheduleDecode() will not queue another until draw()
     * clears it on taking the frame.
     */
    public DecodeTask pendingTask;
    /**
     * When set, frames keep being decoded and swapped in while not running, until one has been
     * consumed.
     */
    public boolean behind;

    public FrameSequence frameSequence;
    public int repeatCount;
    public volatile boolean running;
    public boolean restartRequested;

    public AnimatedBitmapDrawable(int width, int height, int refreshRate, Bitmap f1, Bitmap f2) {
        // Starts with no backing bitmap. draw() paints currentFrame itself instead of using
        // BitmapDrawable's bitmap.
        super((Resources) null, (Bitmap) null);

        this.scaleX = 1f;
        this.scaleY = 1f;

        drawBounds = new Rect();
        frameIntervalMs = 30;

        recycleOnRelease = true;

        decodeTask = new DecodeTask(this, 0);
        releaseTask = new DecodeTask(this, 1);

        getPaint().setFlags(Paint.FILTER_BITMAP_FLAG);

        frameTask = new DecodeTask(this, 2);

        this.width = width;
        this.height = height;

        this.refreshRate = refreshRate;

        this.previousFrame = f1;
        // f1 and f2 may be bitmaps handed over from an earlier drawable, or null.
        this.currentFrame = f2;
    }

    /**
     * Resets the sequence and, if recycling is enabled, recycles both held frames. It does nothing
     * while a draw is in progress.
     */
    public final void recycleBitmaps() {
        if (!drawing && !released) {
            frameSequence.reset();

            if (recycleOnRelease) {
                Bitmap current = currentFrame;
                if (current != null) {
                    current.recycle();
                }

                Bitmap previous = previousFrame;
                if (previous != null) {
                    previous.recycle();
                }

                currentFrame = null;
                nextFrame = null;
                previousFrame = null;
            }
        }
    }

    /**
     * After a release request, a pending frame is dropped when no view holds this drawable. The
     * sequence is reset once no task is outstanding. Without a native handle the frames are
     * recycled; otherwise the drawable stops when detached and a decode is requested.
     */
    public final void refresh() {
        if (releaseRequested) {
            if (getCallback() == null && nextFrame != null && pendingTask != null) {
                pendingTask = null;
                nextFrame = null;
            }

            if (pendingTask == null) {
                frameSequence.reset();
            }
        }

        if (frameSequence.nativeHandle == 0) {
            if (!recycleOnRelease) {
                return;
            }

            Bitmap current = currentFrame;
            if (current != null) {
                current.recycle();
            }

            Bitmap previous = previousFrame;
            if (previous != null) {
                previous.recycle();
            }

            currentFrame = null;
            nextFrame = null;
            previousFrame = null;
        } else {
            if (getCallback() == null) {
                running = false;
            }

            scheduleDecode();
        }
    }

    /**
     * Queues frameTask and returns true only if nothing is pending or waiting, a native handle
     * exists and no release was requested.
     */
    public final boolean scheduleDecode() {
        if (pendingTask == null && nextFrame == null && frameSequence.nativeHandle != 0 && !releaseRequested) {
            // The behind clause reduces to behind && !frameConsumed. A behind drawable therefore
            // keeps decoding while stopped until draw() consumes a frame.
            if (running || (behind && (!behind || !frameConsumed))) {
                pendingTask = frameTask;
                executor.execute(pendingTask);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Only the first call has an effect. It returns the current bitmaps for reuse when recycle is
     * false, and null in every other case.
     */
    public final BitmapPair release(boolean recycle) {
        if (!releaseRequested) {
            releaseRequested = true;
            recycleOnRelease = recycle;
            running = false;

            if (getCallback() == null && nextFrame != null && pendingTask != null) {
                pendingTask = null;
                nextFrame = null;
            }

            // frameTask is queued even though running is now false, so the shared pool still runs
            // it after the release request.
            executor.execute(frameTask);

            if (!recycle) {
                return new BitmapPair(previousFrame, currentFrame);
            }
        }

        return null;
    }

    @Override
    public final int getIntrinsicWidth() {
        return width;
    }

    @Override
    public final int getIntrinsicHeight() {
        return height;
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public final int getMinimumWidth() {
        return width;
    }

    @Override
    public final int getMinimumHeight() {
        return height;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        boundsChanged = true;
    }

    @Override
    public final boolean isRunning() {
        return running;
    }

    @Override
    public final void start() {
        if (!running && (repeatCount < 2 || !pausedOnLoop)) {
            running = true;

            scheduleDecode();

            if (getCallback() != null) {
                invalidateSelf();
            }
        }
    }

    @Override
    public final void stop() {
        running = false;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Nothing is drawn without a native handle or after a release request.
        if (frameSequence.nativeHandle == 0 || releaseRequested) {
            return;
        }

        // Marks the draw as in progress so recycleBitmaps() cannot recycle a frame mid-draw.
        drawing = true;

        long now = SystemClock.elapsedRealtime();
        // abs guards against lastFrameTime being set ahead of now.
        long interval = Math.abs(now - lastFrameTime);

        if (running) {
            // No frame exists yet, so a decode is requested and nothing is swapped.
            if (currentFrame == null && nextFrame == null) {
                scheduleDecode();
            } else if (nextFrame != null && (currentFrame == null || interval >= (long) frameIntervalMs)) {
                previousFrame = currentFrame;
                currentFrame = nextFrame;

                if (oneShot) {
                    running = false;
                }

                pendingTask = null;
                frameConsumed = true;

                nextFrame = null;
                // On high refresh rate displays carry over part of the overshoot to keep the pace steady
                lastFrameTime = refreshRate > 60 ? now - (long) Math.min(16, interval - (long) frameIntervalMs) : now;

                scheduleDecode();
            }
        } else if ((restartRequested || (behind && interval >= (long) frameIntervalMs)) && nextFrame != null) {
            previousFrame = currentFrame;
            currentFrame = nextFrame;

            pendingTask = null;
            frameConsumed = true;

            nextFrame = null;
            lastFrameTime = refreshRate > 60 ? now - (long) Math.min(16, interval - (long) frameIntervalMs) : now;

            // Clearing frameConsumed after a seek lets a behind drawable keep decoding past the
            // new position.
            if (restartRequested) {
                frameConsumed = false;
                restartRequested = false;
            }

            scheduleDecode();
        }

        Bitmap c = currentFrame;
        if (c != null) {
            // Scale is recomputed only after a bounds change. For example, bounds of 200×100 on a
            // 100×50 drawable give a scale of 2 on both axes.
            if (boundsChanged) {
                drawBounds.set(getBounds());
                scaleX = (float) drawBounds.width() / width;
                scaleY = (float) drawBounds.height() / height;

                boundsChanged = false;
            }

            canvas.save();
            canvas.translate(drawBounds.left, drawBounds.top);
            canvas.scale(scaleX, scaleY);

            canvas.drawBitmap(c, 0f, 0f, getPaint());

            // Requests the next draw, which keeps the animation looping while running and
            // attached.
            if (running && getCallback() != null) {
                invalidateSelf();
            }

            canvas.restore();
        }

        drawing = false;

        // A release requested on another thread during this draw is completed here, now that
        // drawing is false.
        if (releaseRequested) {
            recycleBitmaps();
        }
    }

    @Override
    public final void finalize() {
        // release() is idempotent, so finalization after an explicit release does nothing.
        release(true);
    }
}
