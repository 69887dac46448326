/*
 * Hosts an AnimatedBitmapDrawable in a view and ties playback to window attachment, visibility and
 * a lifecycle observer. setupAnimation() replaces any current drawable. It reuses the old bitmaps
 * when the size is unchanged, works out the display refresh rate once per process, and derives the
 * frame pace from the sequence's frame rate. The progress setters seek the sequence and force a
 * fresh frame even while stopped.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.Display;
import android.view.WindowManager;

import com.talribex.videoeditor.raw.SimpleObserver;

public final class AnimatedImageView extends ShapeView {

    public SimpleObserver observer;

    public AnimatedBitmapDrawable animation;
    public boolean autoRepeat;
    public boolean attached;
    public boolean visibleToUser;

    public AnimatedImageView(Context context, androidx.lifecycle.LifecycleOwner owner) {
        super(context);

        // The observer is registered on the owner's lifecycle and removed again in detach().
        observer = new SimpleObserver(new ActionHandler(15, this));
        owner.getLifecycle().addObserver(observer);
    }

    /**
     * Playback starts only when both visibleToUser and attached are set.
     */
    public final void startIfReady() {
        if (this.visibleToUser && this.attached) {
            if (this.animation != null) {
                this.animation.start();
            }
        }
    }

    /**
     * Clears the drawable first, then releases it with recycling. Nulling the observer keeps a
     * second call from removing it twice.
     */
    public final void detach(androidx.lifecycle.LifecycleOwner owner) {
        this.setImageDrawable(null);

        if (this.animation != null) {
            this.animation.release(true);
        }

        this.animation = null;

        if (this.observer != null && owner != null) {
            owner.getLifecycle().removeObserver(this.observer);
            this.observer = null;
        }
    }

    @Override
    public final void invalidate() {
        // Suppresses view invalidation while no animation is installed.
        if (this.animation != null) {
            super.invalidate();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        this.attached = true;
        this.startIfReady();
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;

        if (this.animation != null) {
            this.animation.stop();
        }

        super.onDetachedFromWindow();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // 0 is View.VISIBLE. Any other visibility stops playback.
        if (visibility == 0) {
            this.startIfReady();
        } else {
            if (this.animation != null) {
                this.animation.stop();
            }
        }
    }

    /**
     * 1 enables repeating and 0 disables it, both on the current drawable. autoRepeat is also
     * applied to later drawables created in setupAnimation().
     */
    public final void setAutoRepeat(boolean repeat) {
        this.autoRepeat = repeat;

        if (this.autoRepeat) {
            AnimatedBitmapDrawable animation = this.animation;
            if (animation != null) {
                animation.repeatCount = 1;
            }
        } else {
            AnimatedBitmapDrawable animation = this.animation;
            if (animation != null) {
                animation.repeatCount = 0;
            }
        }
    }

    public final void setupAnimation(int source, int w, int h) {
        AnimatedBitmapDrawable previous = this.animation;
        boolean sameSize = previous != null && previous.width == w && previous.height == h;
        // Bitmaps of the old drawable are handed over when the size stays the same
        BitmapPair pair = previous != null ? previous.release(!sameSize) : null;

        Handler handler = AnimatedBitmapDrawable.mainHandler;
        // The fallback is 60 Hz when no activity or display is available.
        int rate = 60;

        Activity activity = ActivityTracker.current();

        if (activity != null) {
            // After the first lookup the rate is read from this process-wide cache.
            int cached = MiscUtils.cachedValue;

            if (cached > 0) {
                rate = cached;
            } else {
                if (Build.VERSION.SDK_INT >= 30) {
                    Display display = activity.getDisplay();
                    rate = display != null ? (int) display.getRefreshRate() : 60;
                } else {
                    Object wmService = activity.getSystemService("window");
                    WindowManager wm = wmService instanceof WindowManager ? (WindowManager) wmService : null;
                    if (wm != null) {
                        Display defaultDisplay = wm.getDefaultDisplay();
                        if (defaultDisplay != null) {
                            rate = (int) defaultDisplay.getRefreshRate();
                        }
                    }
                }

                MiscUtils.cachedValue = rate;
            }
        }

        AnimatedBitmapDrawable drawable = new AnimatedBitmapDrawable(
                w, h, rate,
                pair != null ? (Bitmap) pair.first : null,
                pair != null ? (Bitmap) pair.second : null
        );

        drawable.frameSequence = new FrameSequence(this.getContext(), drawable.width, drawable.height, source);
        FrameSequence sequence = drawable.frameSequence;

        // Playback begins at the middle frame. For example, 48 frames give a start position of 24.
        sequence.position = sequence.frameCount / 2f;

        // Sources faster than 24 fps step several frames per tick. For example, 60 fps gives a
        // scale of 2.5.
        if (sequence.frameRate > 24) {
            sequence.scale = (float) sequence.frameRate / 24f;
        }

        if (sequence.frameRate > 0) {
            // Continuing the 60 fps example, 1000 / (60 / 2.5) is about 41.7, which truncates to
            // 41, and subtracting 3 gives a 38 ms interval.
            drawable.frameIntervalMs = (int) (1000f / ((float) sequence.frameRate / sequence.scale)) - 3;
        }

        if (this.autoRepeat) {
            drawable.repeatCount = 1;
        }

        // Lets the first frame be decoded and shown before start() is called.
        drawable.behind = true;

        drawable.scheduleDecode();
        this.setImageDrawable(drawable);

        this.animation = drawable;
    }

    public final void setProgress(float progress) {
        AnimatedBitmapDrawable drawable = this.animation;
        if (drawable != null) {
            drawable.frameSequence.seek(progress);

            drawable.oneShot = false;
            drawable.frameConsumed = false;

            // If a decode is already pending or a frame is waiting, the restart flag makes draw()
            // take the next frame even when stopped.
            if (!drawable.scheduleDecode()) {
                drawable.restartRequested = true;
            }

            drawable.invalidateSelf();
        }
    }

    public final void setProgressByTime(int timeMs) {
        AnimatedBitmapDrawable drawable = this.animation;
        if (drawable != null) {
            FrameSequence sequence = drawable.frameSequence;

            // For example, 30 fps gives 33 ms per frame. With 90 frames the total is 2970 ms, and
            // timeMs 4000 maps to 1030 / 2970, about 0.35.
            int frameDurationMs = (int) (1000f / (float) sequence.frameRate);
            int totalDurationMs = sequence.frameCount * frameDurationMs;

            float progress = totalDurationMs == 0 ? 0f : (float) (timeMs % totalDurationMs) / totalDurationMs;
            sequence.seek(progress);

            drawable.oneShot = false;
            drawable.frameConsumed = false;

            if (!drawable.scheduleDecode()) {
                drawable.restartRequested = true;
            }

            drawable.invalidateSelf();
        }
    }
}
