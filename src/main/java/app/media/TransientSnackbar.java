/*
 * Base for a transient bar shown inside a parent view. The constructor wraps the given content in
 * a SnackbarFrame, sets its accessibility, and reads durations and interpolators from the theme.
 * Show and timeout state live in the shared EglSurfaceHolder singleton, which holds a current and
 * a pending WeakHolder entry. Every method that touches it locks holder.lock and matches entries
 * against managerCallback by reference. updateTimeout queues or reschedules this bar,
 * restartTimeout dismisses it, pauseTimeout reschedules it, and removeFromParent frees the current
 * slot, shows the next entry and detaches the view.
 */
package app.media;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.LinearInterpolator;

import com.talribex.videoeditor.R;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.List;
import java.util.WeakHashMap;

public abstract class TransientSnackbar {
    public static final LookupInterpolator fadeInInterpolator = Interpolators.FADE_IN;
    public static final LinearInterpolator linearInterpolator = Interpolators.LINEAR;
    public static final LookupInterpolator slideInterpolator = Interpolators.SLIDE;
    public static final int[] snackbarAttrs = {R.attr.snackbarStyle};
    /**
     * Posts to the main looper, so its messages run on the UI thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper(), new Callback2(0));
    /**
     * Used instead of bottomMargin whenever getAnchorView returns a view.
     */
    public int anchorBottomMargin;
    public ViewAttachListener anchorRef;
    public final AccessibilityManager accessibilityManager;
    public final SnackbarFrame view;
    public int bottomMargin;
    public final SnackBarLayout contentCallback;
    public final Context context;
    /**
     * Compared with lastBottomInset in updateMargins; a difference forces the hide check even when
     * the margins did not change.
     */
    public int currentBottomInset;
    /**
     * Handed to the holder as the entry's index in updateTimeout.
     */
    public int duration;
    public final TimeInterpolator fastOutSlowInInterpolator;
    /**
     * Reposted from updateMargins; removed first so that only one copy is ever queued.
     */
    public final SnackbarTask hideRunnable = new SnackbarTask(this, 0);
    public int lastBottomInset;
    public int leftMargin;
    /**
     * Identity of this bar in the shared holder; entries match by reference to this object.
     */
    public final SnackbarCallbackHolder managerCallback = new SnackbarCallbackHolder(this);
    public final int mediumDuration;
    public final TimeInterpolator enterInterpolator;
    public final TimeInterpolator exitInterpolator;
    public final ViewGroup parentView;
    public boolean paused;
    public int rightMargin;
    public final int showDuration;
    public final int shortDuration;

    public TransientSnackbar(ViewGroup viewGroup, SnackBarLayout snackBarLayout, SnackBarLayout snackBarLayout2) {
        Context context = viewGroup.getContext();
        this.parentView = viewGroup;
        this.contentCallback = snackBarLayout2;
        this.context = context;
        ExportHelper.checkThemeAttrs(context, ExportHelper.primaryColorAttrs, "Theme.AppCompat");
        LayoutInflater inflater = LayoutInflater.from(this.context);
        TypedArray typedArray = this.context.obtainStyledAttributes(snackbarAttrs);
        // -1 when the theme has no snackbarStyle, which selects the design layout instead of the
        // mtrl one.
        int resourceId = typedArray.getResourceId(0, -1);
        typedArray.recycle();
        // Inflated with parent params but not attached yet. The layout names material's own
        // Snackbar$SnackbarLayout, so the frame takes over only its layout params.
        View layoutView = inflater.inflate(resourceId != -1 ? R.layout.mtrl_layout_snackbar : R.layout.design_layout_snackbar, viewGroup, false);
        SnackbarFrame snackbarFrame = new SnackbarFrame(this.context);
        snackbarFrame.setLayoutParams(layoutView.getLayoutParams());
        this.view = snackbarFrame;
        SnackbarFrame.bindSnackbar(snackbarFrame, this);
        snackbarFrame.addView(snackBarLayout);
        // Live region 1 is polite and importance 1 is yes, so content changes are announced.
        snackbarFrame.setAccessibilityLiveRegion(1);
        snackbarFrame.setImportantForAccessibility(1);
        // The frame fits system windows; updateMargins reads its insets.
        snackbarFrame.setFitsSystemWindows(true);
        StateDrawable stateDrawable = new StateDrawable(5, this);
        WeakHashMap weakHashMap = ViewSupport.viewMap;
        ViewCompatListener.attach(snackbarFrame, stateDrawable);
        androidx.core.view.ViewCompat.setAccessibilityDelegate(snackbarFrame, new SnackbarAccessibilityDelegate(0, this));
        this.accessibilityManager = (AccessibilityManager) this.context.getSystemService("accessibility");
        // Motion durations in ms come from the theme. The first two both read motionDurationLong2
        // and differ only in their fallbacks, 250 and 150.
        this.showDuration = ParcelUtil.getDuration(this.context, R.attr.motionDurationLong2, 250);
        this.shortDuration = ParcelUtil.getDuration(this.context, R.attr.motionDurationLong2, 150);
        this.mediumDuration = ParcelUtil.getDuration(this.context, R.attr.motionDurationMedium1, 75);
        // All three interpolators read the same attribute and differ only in their fallbacks.
        this.enterInterpolator = ParcelUtil.getInterpolator(this.context, R.attr.motionEasingEmphasizedInterpolator, linearInterpolator);
        this.exitInterpolator = ParcelUtil.getInterpolator(this.context, R.attr.motionEasingEmphasizedInterpolator, slideInterpolator);
        this.fastOutSlowInInterpolator = ParcelUtil.getInterpolator(this.context, R.attr.motionEasingEmphasizedInterpolator, fadeInInterpolator);
    }

    /**
     * Acts only while this bar holds the current slot, and then reschedules its timeout; otherwise
     * it does nothing.
     */
    public final void pauseTimeout() {
        EglSurfaceHolder holder = EglSurfaceHolder.getInstance();
        SnackbarCallbackHolder snackbarCallbackHolder = this.managerCallback;
        synchronized (holder.lock) {
            if (holder.isCurrent(snackbarCallbackHolder)) {
                holder.scheduleTimeout((WeakHolder) holder.current);
            }
        }
    }

    public final void removeFromParent() {
        EglSurfaceHolder holder = EglSurfaceHolder.getInstance();
        SnackbarCallbackHolder snackbarCallbackHolder = this.managerCallback;
        synchronized (holder.lock) {
            if (holder.isCurrent(snackbarCallbackHolder)) {
                // Frees the slot, then promotes the pending entry if one is waiting.
                holder.current = null;
                if (((WeakHolder) holder.pending) != null) {
                    holder.showNext();
                }
            }
        }
        // Detaching happens whether or not this bar was current.
        ViewParent parent = this.view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this.view);
        }
    }

    /**
     * Dismisses whichever entry, current or pending, belongs to this bar, with event i. Does
     * nothing if neither does.
     */
    public final void restartTimeout(int i) {
        EglSurfaceHolder holder = EglSurfaceHolder.getInstance();
        SnackbarCallbackHolder snackbarCallbackHolder = this.managerCallback;
        synchronized (holder.lock) {
            if (holder.isCurrent(snackbarCallbackHolder)) {
                holder.cancelSnackbar((WeakHolder) holder.current, i);
            } else {
                boolean pendingMatches = false;
                WeakHolder weakHolder = (WeakHolder) holder.pending;
                // A pending entry with a cleared weak owner, or owned by another bar, never
                // matches.
                if (weakHolder != null && snackbarCallbackHolder != null && weakHolder.owner.get() == snackbarCallbackHolder) {
                    pendingMatches = true;
                }
                if (pendingMatches) {
                    holder.cancelSnackbar((WeakHolder) holder.pending, i);
                }
            }
        }
    }

    public final void showView() {
        boolean z;
        AccessibilityManager accessibilityManager = this.accessibilityManager;
        if (accessibilityManager != null) {
            // Feedback type 1 is spoken feedback. z is true when no such service runs or no
            // manager exists; a null list counts as services running.
            List<AccessibilityServiceInfo> enabledAccessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(1);
            z = enabledAccessibilityServiceList != null && enabledAccessibilityServiceList.isEmpty();
        } else {
            z = true;
        }
        SnackbarFrame snackbarFrame = this.view;
        if (z) {
            // Without spoken feedback the work is posted as task 2 and the timeout is left alone
            // here.
            snackbarFrame.post(new SnackbarTask(this, 2));
            return;
        }
        if (snackbarFrame.getParent() != null) {
            snackbarFrame.setVisibility(View.VISIBLE);
        }
        // With spoken feedback the frame is made visible at once and the timeout rescheduled.
        pauseTimeout();
    }

    public final void updateMargins() {
        SnackbarFrame snackbarFrame = this.view;
        ViewGroup.LayoutParams layoutParams = snackbarFrame.getLayoutParams();
        // Needs margin params, known insets and an attached frame; otherwise nothing changes.
        if ((layoutParams instanceof ViewGroup.MarginLayoutParams) && snackbarFrame.insets != null && snackbarFrame.getParent() != null) {
            int i = getAnchorView() != null ? this.anchorBottomMargin : this.bottomMargin;
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            Rect rect = snackbarFrame.insets;
            // Example: bottom inset 48 and bottomMargin 16 with no anchor give 64; left inset 0
            // plus leftMargin 8 gives 8. Top takes only the inset.
            int i2 = rect.bottom + i;
            int i3 = rect.left + this.leftMargin;
            int i4 = rect.right + this.rightMargin;
            int i5 = rect.top;
            boolean changed = false;
            if (marginLayoutParams.bottomMargin != i2 || marginLayoutParams.leftMargin != i3 || marginLayoutParams.rightMargin != i4 || marginLayoutParams.topMargin != i5) {
                marginLayoutParams.bottomMargin = i2;
                marginLayoutParams.leftMargin = i3;
                marginLayoutParams.rightMargin = i4;
                marginLayoutParams.topMargin = i5;
                // Layout is requested only when a margin actually changed.
                snackbarFrame.requestLayout();
                changed = true;
            }
            if (changed || this.currentBottomInset != this.lastBottomInset) {
                int i6 = Build.VERSION.SDK_INT;
                // Only on API 29 or later, with a positive last bottom inset, and under a
                // SwipeDismissBehavior, is hideRunnable reposted.
                if (i6 >= 29 && this.lastBottomInset > 0) {
                    ViewGroup.LayoutParams layoutParams2 = snackbarFrame.getLayoutParams();
                    if ((layoutParams2 instanceof androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) && (((androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) layoutParams2).getBehavior() instanceof SwipeDismissBehavior)) {
                        SnackbarTask snackbarTask = this.hideRunnable;
                        snackbarFrame.removeCallbacks(snackbarTask);
                        snackbarFrame.post(snackbarTask);
                    }
                }
            }
        }
    }

    public final View getAnchorView() {
        ViewAttachListener viewAttachListener = this.anchorRef;
        if (viewAttachListener == null) {
            return null;
        }
        // Null when no anchor is set or its weak reference has been cleared.
        return (View) viewAttachListener.viewRef.get();
    }

    public final void updateTimeout() {
        EglSurfaceHolder holder = EglSurfaceHolder.getInstance();
        int i = this.duration;
        SnackbarCallbackHolder snackbarCallbackHolder = this.managerCallback;
        synchronized (holder.lock) {
            if (holder.isCurrent(snackbarCallbackHolder)) {
                WeakHolder weakHolder = (WeakHolder) holder.current;
                // When current, the entry takes the new duration, and its queued messages are
                // dropped before it is rescheduled.
                weakHolder.index = i;
                ((Handler) holder.handler).removeCallbacksAndMessages(weakHolder);
                holder.scheduleTimeout((WeakHolder) holder.current);
                return;
            }
            WeakHolder weakHolder2 = (WeakHolder) holder.pending;
            if (weakHolder2 == null || snackbarCallbackHolder == null || weakHolder2.owner.get() != snackbarCallbackHolder) {
                // Any pending entry of another bar is replaced by this one; this bar's own entry
                // is just updated.
                holder.pending = new WeakHolder(i, snackbarCallbackHolder);
            } else {
                ((WeakHolder) holder.pending).index = i;
            }
            WeakHolder weakHolder3 = (WeakHolder) holder.current;
            // If there is no current entry, or cancelling it with event 4 returns false, the slot
            // is cleared and the next entry shown at once.
            if (weakHolder3 == null || !holder.cancelSnackbar(weakHolder3, 4)) {
                holder.current = null;
                holder.showNext();
            }
        }
    }
}
