/*
 * Gathers static helpers used across media and UI code: density and time conversions, color math
 * on packed ARGB ints and CIE values, permission, intent and saved-state shims that branch on the
 * API level, a per-theme ColorStateList cache, and log-formatting helpers split between two locks.
 * Three large switches, resolveAnimationPair, createDrawOp and resolveCodeMapping, read the same
 * integer effect codes. The first two both replace the animator state's Path for codes 8, 9 and 81
 * to 93. The instance side is an abstract base whose final type field drives toString, and enqueue
 * expects the instance to be a WorkScheduler. isInstantApp keeps a one-entry cache in static
 * fields guarded by the class monitor.
 */
package app.media;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;


import com.talribex.videoeditor.App;

import java.io.Closeable;
import java.io.Serializable;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class DensityUtil
{
    public static UiModeManager uiModeManager;

    /**
     * One-entry cache for isInstantApp, together with appContext below: the answer last computed
     * and the application context it belongs to. Both are read and written only inside that
     * synchronized static method, so the class monitor guards them.
     */
    public static Boolean cachedInstantApp;

    public static Context appContext;

    /**
     * Row-major 3x3 matrix applied to a column vector, with each row giving one output component.
     * Every row sums to 1.0 (for example 0.401288 + 0.650173 - 0.051461 = 1.0), so an input with
     * three equal components comes out unchanged.
     */
    public static final float[][] rgbToLms = {new float[]{0.401288F, 0.650173F, -0.051461F}, new float[]{-0.250268F, 1.204414F, 0.045854F}, new float[]{-0.002079F, 0.048952F, 0.953127F}};
    /**
     * Same layout as rgbToLms. Its rows also sum to about 1.0 (the third to 0.99999), so equal
     * components stay nearly equal.
     */
    public static final float[][] lmsToRgb = {new float[]{1.8620678F, -1.0112547F, 0.14918678F}, new float[]{0.38752654F, 0.62144744F, -0.00897398F}, new float[]{-0.0158415F, -0.03412294F, 1.0499644F}};
    /**
     * XYZ of the reference white with Y scaled to 100 (the D65 values). argbFromLstar multiplies
     * its normalized X, Y and Z by these entries.
     */
    public static final float[] whitePoint = {95.047F, 100.0F, 108.883F};
    /**
     * Row-major matrix from linear RGB on a 0..1 scale to XYZ; the middle row holds the luminance
     * weights. Multiplying linear white (1, 1, 1) through the rows gives 0.95047, 1.0 and 1.08883,
     * which is whitePoint divided by 100, so the two tables agree.
     */
    public static final float[][] rgbToXyz = {new float[]{0.41233894F, 0.35762063F, 0.18051042F}, new float[]{0.2126F, 0.7152F, 0.0722F}, new float[] {0.01932141F, 0.11916382F, 0.9503448F}};

    /**
     * Monitor held by the debug, fine, detail and notice helpers and the info and debug throwable
     * variants around logMessage, which takes it again inside. Java monitors are reentrant, so the
     * nested acquisition does not block the holding thread.
     */
    public static final Object logLock = new Object();

    public static final String[] persianAlphabet = new String[]{"\u0628", "\u062a", "\u067e", "\u062b", "\u062c", "\u0686", "\u062d", "\u062e", "\u0633", "\u0634", "\u0635", "\u0636", "\u0639", "\u063a", "\u0641", "\u0642", "\u06a9", "\u06af", "\u0644", "\u0645", "\u0646", "\u0647", "\u06cc", "\u0643", "\u064a", "\u0626", "\u0654", "\u0649"};

    public static final PoolHolder poolHolder = new PoolHolder(0);

    public static final TypeHolderB typeHolder = new TypeHolderB(0);

    /**
     * Monitor for the logWithStackTrace family (plain info, warn, error and trace, plus the error
     * and warn throwable variants). logWithStackTrace acquires it again, which is reentrant for
     * the calling thread.
     */
    public static final Object errorLogLock = new Object();

    public static final BufferHolder bufferHolder = new BufferHolder(14);

    /**
     * Fixed per instance by the constructor. toString switches on it and prints the payload only
     * when it is 27.
     */
    public final int type;

    public DensityUtil(final int type)
    {
        this.type = type;
    }

    // seconds since 1904-01-01
    public static final long toNtpTime(final Date date)
    {
        // Integer division drops milliseconds before the offset is added: Date(0) gives 2082844800
        // and Date(1999) gives 2082844801. Negative millisecond values truncate toward zero, so
        // Date(-1500) gives 2082844799.
        return date.getTime() / 1000L + 2082844800L;
    }

    /**
     * Renders each byte as exactly two lowercase hex digits, in array order. Formatter treats a
     * negative Byte as unsigned for %x, so {0x0f, -1} becomes "0fff". An empty array gives an
     * empty string.
     */
    public static String toHexString(final byte[] bytes)
    {
        // Two output characters per byte, so the builder never has to grow.
        final StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++)
        {
            builder.append(String.format("%02x", Byte.valueOf(bytes[i])));
        }
        return builder.toString();
    }

    /**
     * Converts density-independent pixels to pixels by scaling with the display density of the
     * application instance's resources. No rounding is applied, so 16 dp at density 2.75 gives
     * 44.0 and 1 dp at density 1.5 gives 1.5. App.instance must be set before this is called,
     * because its resources are read directly.
     */
    public static final float dpToPx(float dpValue)
    {
        DisplayMetrics displayMetrics;
        Context context;

        if (App.instance == null)
        {
            context = null;
        }
        else
        {
            context = App.instance;
        }

        displayMetrics = context.getResources().getDisplayMetrics();

        return displayMetrics.density * dpValue;
    }

    /**
     * Integer form of dpToPx. The product is cast to int, which truncates toward zero rather than
     * rounding, so 3 dp at density 2.75 gives 8 (from 8.25) and 1 dp at density 1.5 gives 1. Like
     * dpToPx, it reads the application instance's display metrics.
     */
    public static final int dpToPxInt(int dpValue)
    {
        final DisplayMetrics displayMetrics;
        final Context context;

        if (App.instance == null)
        {
            context = null;
        }
        else
        {
            context = App.instance;
        }
        displayMetrics = context.getResources().getDisplayMetrics();

        return (int) ((displayMetrics.density * dpValue));
    }

    /**
     * Swaps the ASCII digits in text for the locale's digit set when the application instance's
     * localeConfig provides one. With no localeConfig, or no digits from it, text is returned as
     * given. The replacement is done by PatternReplacer, which receives the digit pattern and an
     * ActionHandler built with the digit string.
     */
    public static final String localizeDigits(String text)
    {
        final App instance;

        if (App.instance == null)
        {
            instance = null;
        }
        else
        {
            instance = App.instance;
        }

        final String digits = instance.localeConfig == null ? null : instance.localeConfig.getDigits();

        if (digits != null)
        {
            try
            {
                final PatternReplacer replacer = new PatternReplacer("[0-9]");
                final ActionHandler handler = new ActionHandler(17, digits);

                text = replacer.replace(text, handler);
            }
            catch (final Exception err)
            {
                // keep the text unchanged
            }
        }
        return text;
    }

    /**
     * Builds the in and out transitions for a pair of effect codes, and the duration that goes
     * with each. The same switch runs twice, once for inKind and once for outKind. The result is a
     * BitmapPair whose first element is BitmapPair(in, out) and whose second is a ColorItem2
     * holding (inDuration, outDuration). For example, inKind 3 and outKind 25 give
     * (BasicTransition(settings, 0), BasicTransition(settings, 5)) with durations (500, 1200).
     */
    public static final BitmapPair resolveAnimationPair(final View view, final ContextSettings settings, final int inKind, final int outKind)
    {
        // Starts at (0, 0). Both slots are overwritten, first on pass 0 and second on pass 1,
        // before it is returned.
        final ColorItem2 durations = new ColorItem2(0, 0);
        Object inAnimation = null;
        Object outAnimation = null;

        for (int pass = 0; pass < 2; ++pass)
        {
            final int kind;

            if (pass == 0)
            {
                kind = inKind;
            }
            else
            {
                kind = outKind;
            }

            Object animation;
            int duration;

            // Code 25 is resolved before settings.animator is read or cast, so it works whatever
            // animator the settings hold.
            if (kind == 25)
            {
                animation = new BasicTransition(settings, 5);
                duration = 1200;
            }
            else
            {
                // For every other code the animator is cast before the switch. settings.animator
                // must therefore be a LoaderAnimator, or null, even for codes that never touch it.
                final LoaderAnimator animator = (LoaderAnimator) settings.animator;

                switch (kind)
                {
                    case 1:
                        animation = new BasicTransition(settings, 1);
                        duration = 1000;
                        break;
                    case 2:
                        animation = new EffectTransition(settings, 29);
                        duration = 500;
                        break;
                    case 3:
                        animation = new BasicTransition(settings, 0);
                        duration = 500;
                        break;
                    case 4:
                        animation = new BasicTransition(settings, 12);
                        duration = 500;
                        break;
                    case 5:
                        animation = new ShapeTransition(settings, 3);
                        duration = 500;
                        break;
                    case 6:
                        animation = new ShapeTransition(settings, 14);
                        duration = 500;
                        break;
                    case 7:
                        animation = new ShapeTransition(settings, 25);
                        duration = 500;
                        break;
                    case 8:
                        // Path-based codes (8, 9 and 81 to 93) first give the animator state a
                        // fresh empty Path, then size the animator to the view's current width and
                        // height, then refresh the settings, and only then construct the
                        // ShapeTransition. The view must already be laid out, because getWidth and
                        // getHeight are 0 before layout.
                        animator.state.path = new Path();
                        animator.setSize(view.getWidth(), view.getHeight());
                        settings.refresh();
                        animation = new ShapeTransition(settings, 2);
                        duration = 800;
                        break;
                    case 9:
                        animator.state.path = new Path();
                        animator.setSize(view.getWidth(), view.getHeight());
                        settings.refresh();
                        animation = new ShapeTransition(settings, 4);
                        duration = 800;
                        break;
                    case 10:
                        animation = new EffectTransition(settings, 6);
                        duration = 1000;
                        break;
                    case 11:
                        animation = new BasicTransition(settings, 3);
                        duration = 2500;
                        break;
                    case 12:
                        animation = new BasicTransition(settings, 4);
                        duration = 1200;
                        break;
                    case 13:
                        animation = new BasicTransition(settings, 6);
                        duration = 900;
                        break;
                    case 14:
                        animation = new BasicTransition(settings, 13);
                        duration = 400;
                        break;
                    case 15:
                        animation = new BasicTransition(settings, 16);
                        duration = 250;
                        break;
                    case 16:
                        animation = new EffectTransition(settings, 17);
                        duration = 600;
                        break;
                    case 17:
                        animation = new EffectTransition(settings, 28);
                        duration = 600;
                        break;
                    case 18:
                        animation = new BasicTransition(settings, 7);
                        duration = 1250;
                        break;
                    case 19:
                        animation = new BasicTransition(settings, 9);
                        duration = 900;
                        break;
                    case 20:
                        animation = new BasicTransition(settings, 8);
                        duration = 1250;
                        break;
                    case 21:
                        animation = new BasicTransition(settings, 10);
                        duration = 900;
                        break;
                    case 22:
                        animation = new BasicTransition(settings, 11);
                        duration = 500;
                        break;
                    case 27:
                        animation = new BasicTransition(settings, 14);
                        duration = 6000;
                        break;
                    case 28:
                        animation = new BasicTransition(settings, 15);
                        duration = 3000;
                        break;
                    case 29:
                        animation = new BasicTransition(settings, 17);
                        duration = 900;
                        break;
                    case 30:
                        animation = new BasicTransition(settings, 18);
                        duration = 1000;
                        break;
                    case 31:
                        animation = new BasicTransition(settings, 19);
                        duration = 1250;
                        break;
                    case 32:
                        animation = new BasicTransition(settings, 20);
                        duration = 1250;
                        break;
                    case 81:
                        animator.state.path = new Path();
                        animator.setSize(view.getWidth(), view.getHeight());
                        settings.refresh();
                        animation = new ShapeTransition(settings, 1);
                        duration = 1250;
                        break;
                    case 82:
                        animator.state.path = new Path();
                        animator.setSize(view.getWidth(), view.getHeight());
                        settings.refresh();
                        animation = new ShapeTransition(settings, 5);
                        duration = 1000;
                        break;
                    case 83:
                        animator.state.path = new Path();
                        animator.setSize(view.getWidth(), view.getHeight());
                        settings.refresh();
                        animation = new ShapeTransition(settings, 8);
                        duration = 1000;
                        break;
                    case 84:
                        animator.state.path = new Path();
                        animator.setSize(view.getWidth(), view.getHeight());
                        settings.refresh();
                        animation = new ShapeTransition(settings, 6);
                        duration = 1000;
                        break;
                    case 85:
                        animator.state.path = new Path();
                        animator.setSize(view.getWidth(), view.getHeight());
                        settings.refresh();
                        animation = new ShapeTransition(settings, 7);
                        duration = 1000;
                        break;
                    case 86:
                        animator.state.path = new Path();
                        animator.setSize(view.getWidth(), view.getHeight());
                        settings.refresh();
                        animation = new ShapeTransition(settings, 9);
                        duration = 1250;
                        break;
                    case 87:
                        animator.state.path = new Path();
                        animator.setSize(view.getWidth(), view.getHeight());
                        settings.refresh();
                        animation = new ShapeTransition(settings, 13);
                        duration = 1250;
                        break;
                    case 88:
                        animator.state.path = new Path();
                        animator.setSize(view.getWidth(), view.getHeight());
                        settings.refresh();
                        animation = new ShapeTransition(settings, 15);
                        duration = 1250;
                        break;
                    case 89:
                        animator.state.path = new Path();
                        animator.setSize(view.getWidth(), view.getHeight());
                        settings.refresh();
                        animation = new ShapeTransition(settings, 16);
                        duration = 1250;
                        break;
                    case 90:
                        animator.state.path = new Path();
                        animator.setSize(view.getWidth(), view.getHeight());
                        settings.refresh();
                        animation = new ShapeTransition(settings, 17);
                        duration = 1250;
                        break;
                    case 91:
                        animator.state.path = new Path();
                        animator.setSize(view.getWidth(), view.getHeight());
                        settings.refresh();
                        animation = new ShapeTransition(settings, 10);
                        duration = 1250;
                        break;
                    case 92:
                        animator.state.path = new Path();
                        animator.setSize(view.getWidth(), view.getHeight());
                        settings.refresh();
                        animation = new ShapeTransition(settings, 11);
                        duration = 1250;
                        break;
                    case 93:
                        animator.state.path = new Path();
                        animator.setSize(view.getWidth(), view.getHeight());
                        settings.refresh();
                        animation = new ShapeTransition(settings, 12);
                        duration = 1250;
                        break;
                    case 94:
                        animation = new BasicTransition(settings, 2);
                        duration = 800;
                        break;
                    case 95:
                        animation = new ShapeTransition(settings, 18);
                        duration = 900;
                        break;
                    case 96:
                        animation = new ShapeTransition(settings, 19);
                        duration = 900;
                        break;
                    case 97:
                        animation = new ShapeTransition(settings, 20);
                        duration = 1300;
                        break;
                    case 98:
                        animation = new ShapeTransition(settings, 21);
                        duration = 1300;
                        break;
                    case 99:
                        animation = new EffectTransition(settings, 2);
                        duration = 1300;
                        break;
                    case 100:
                        animation = new ShapeTransition(settings, 22);
                        duration = 2500;
                        break;
                    case 101:
                        animation = new EffectTransition(settings, 0);
                        duration = 2500;
                        break;
                    case 102:
                        animation = new EffectTransition(settings, 3);
                        duration = 1500;
                        break;
                    case 103:
                        animation = new EffectTransition(settings, 18);
                        duration = 2000;
                        break;
                    case 104:
                        animation = new EffectTransition(settings, 19);
                        duration = 1200;
                        break;
                    case 105:
                        animation = new EffectTransition(settings, 14);
                        duration = 1500;
                        break;
                    case 106:
                        animation = new EffectTransition(settings, 15);
                        duration = 2000;
                        break;
                    case 107:
                        animation = new EffectTransition(settings, 16);
                        duration = 2000;
                        break;
                    case 108:
                        animation = new EffectTransition(settings, 4);
                        duration = 1500;
                        break;
                    case 109:
                        animation = new EffectTransition(settings, 5);
                        duration = 1500;
                        break;
                    case 110:
                        animation = new EffectTransition(settings, 7);
                        duration = 1500;
                        break;
                    case 111:
                        animation = new EffectTransition(settings, 8);
                        duration = 1500;
                        break;
                    case 112:
                        animation = new EffectTransition(settings, 9);
                        duration = 1500;
                        break;
                    case 113:
                        animation = new EffectTransition(settings, 10);
                        duration = 500;
                        break;
                    case 114:
                        animation = new EffectTransition(settings, 11);
                        duration = 500;
                        break;
                    case 115:
                        animation = new EffectTransition(settings, 13);
                        duration = 500;
                        break;
                    case 116:
                        animation = new EffectTransition(settings, 12);
                        duration = 500;
                        break;
                    case 117:
                        animation = new ShapeTransition(settings, 23);
                        duration = 1500;
                        break;
                    case 118:
                        animation = new ShapeTransition(settings, 26);
                        duration = 1000;
                        break;
                    case 119:
                        animation = new ShapeTransition(settings, 27);
                        duration = 600;
                        break;
                    case 120:
                        animation = new ShapeTransition(settings, 28);
                        duration = 450;
                        break;
                    case 121:
                        animation = new ShapeTransition(settings, 29);
                        duration = 450;
                        break;
                    case 122:
                        animation = new EffectTransition(settings, 20);
                        duration = 800;
                        break;
                    case 123:
                        animation = new EffectTransition(settings, 21);
                        duration = 800;
                        break;
                    case 124:
                        animation = new EffectTransition(settings, 22);
                        duration = 1500;
                        break;
                    case 125:
                        animation = new EffectTransition(settings, 23);
                        duration = 1500;
                        break;
                    case 126:
                        animation = new EffectTransition(settings, 1);
                        duration = 2500;
                        break;
                    case 127:
                        animation = new ShapeTransition(settings, 24);
                        duration = 1500;
                        break;
                    case 128:
                        animation = new EffectTransition(settings, 24);
                        duration = 1500;
                        break;
                    case 129:
                        animation = new EffectTransition(settings, 25);
                        duration = 1500;
                        break;
                    case 130:
                        animation = new EffectTransition(settings, 26);
                        duration = 1500;
                        break;
                    case 131:
                        animation = new EffectTransition(settings, 27);
                        duration = 1500;
                        break;
                    // Any code without a case, such as 23, 24, 26 or 33 to 80, lands here with
                    // duration 50. Callers must accept a null transition.
                    default:
                        animation = null;
                        duration = 50;
                        break;
                }
            }

            // Pass 0 fills the in slot and pass 1 the out slot. Equal inKind and outKind still
            // produce two separate transition objects.
            if (pass == 0)
            {
                durations.first = duration;
                inAnimation = animation;
            }
            else
            {
                durations.second = duration;
                outAnimation = animation;
            }
        }

        return new BitmapPair(new BitmapPair(inAnimation, outAnimation), durations);
    }

    /**
     * Reports whether notifications may be posted. On API 33 and later it asks checkPermission for
     * POST_NOTIFICATIONS and treats 0 (PERMISSION_GRANTED) as allowed. On older releases it
     * returns true without any check, so the pre-33 branch of checkPermission is not reached from
     * here.
     */
    public static final boolean canPostNotifications(final Context context)
    {
        if (Build.VERSION.SDK_INT >= 33)
        {
            return DensityUtil.checkPermission(context, "android.permission.POST_NOTIFICATIONS") == 0;
        }
        return true;
    }

    /**
     * Starts a refresh of the ad debug logging state only when three conditions hold: the
     * debugLogging flag is on, the device's global developer-settings value is nonzero, and
     * AdDebugState.enabled is still false. If any condition fails, it returns without doing work.
     */
    public static void updateAdDebugLogging(final Context context)
    {
        final Object lock = AdDebugState.lock;

        if ((Boolean) AdFlags.debugLogging.get())
        {
            try
            {
                // The default 0 covers a missing entry. A read that throws is treated the same as
                // developer settings being off.
                if (Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) == 0)
                {
                    return;
                }
            }
            catch (final Exception e)
            {
                return;
            }

            final boolean enabled;

            // The lock is held only while the flag is copied. The update task is started after the
            // lock is released.
            synchronized (lock)
            {
                enabled = AdDebugState.enabled;
            }

            if (!enabled)
            {
                // The verbose message is written once the task exists, whatever its outcome. The
                // task is then passed to FutureLogging.logFailure together with the method label.
                final AdTask task = new AdDebugLogUpdater(context).updateEnablement();
                AdLogger.verbose("Updating ad debug logging enablement.");
                FutureLogging.logFailure(task, "AdDebugLogUpdater.updateEnablement");
            }
        }
    }

    /**
     * Replaces the alpha byte of a packed ARGB color with alpha times 255, truncated: 0xFF112233
     * with 0.5 gives 127, so the result is 0x7F112233. Alpha is meant to be in 0..1. The shift
     * keeps only the low 8 bits of the product, so 1.5 gives 382, which wraps to 0x7E.
     */
    public static final int withAlphaFloat(int color, float alpha)
    {
        return (color & 0xffffff) | (((int) (alpha * 255)) << 24);
    }

    /**
     * Same as withAlphaFloat, but alpha is already in 0..255. The low 8 bits of alpha become the
     * top byte, so 128 gives 0x80RRGGBB (a negative int) and 256 gives alpha 0.
     */
    public static final int withAlphaInt(int color, int alpha)
    {
        return (color & 0xffffff) | (((int) (alpha << 24)));
    }

    /**
     * Bounds a to [min, max], checking min first: clamp(15, 0, 10) is 10 and clamp(-3, 0, 10) is
     * 0. When min exceeds max, values below min return min and all other values return max.
     */
    public static final int clamp(final int a, final int min, final int max)
    {
        if (a < min)
        {
            return min;
        }
        if (a > max)
        {
            return max;
        }
        return a;
    }

    /**
     * Draws rectF grown by one pixel on every side. The left and top edges are held at 0 so they
     * never go negative; right and bottom are not limited. For example, (0.5, 10, 20, 30) is drawn
     * as (0, 9, 21, 31). The paint's style decides whether this fills or strokes.
     */
    public static final void drawOutlineRect(final Canvas canvas, final RectF rectF, final Paint paint)
    {
        int outlineStrokeWidth = 1;
        float left = Math.max(0.0F, rectF.left - (float) outlineStrokeWidth);
        float top = Math.max(0.0F, rectF.top - (float) outlineStrokeWidth);
        float right = rectF.right + (float) outlineStrokeWidth;
        float bottom = rectF.bottom + (float) outlineStrokeWidth;

        canvas.drawRect(left, top, right, bottom, paint);
    }

    /**
     * Attaches the SavedStateHandleController stored on tagMap under the saved-state tag to a
     * lifecycle and a registry, once. It registers the handle's provider under the controller's
     * key. It then calls runOnRecreation either right away or when the lifecycle next reports
     * ON_START. A missing map, a missing controller, or a controller already marked attached
     * returns with no effect.
     */
    public static final void attachSavedStateController(TagMap tagMap, RegistryOwner registryOwner, androidx.lifecycle.g lifecycle)
    {
        SavedStateHandleController controller;
        // The lookup holds the map's own monitor. A null map is treated as having no controller.
        final HashMap map = tagMap.map;
        if (map == null) controller = null;
        else
            synchronized (map)
            {
                controller = (SavedStateHandleController) tagMap.map.get("androidx.lifecycle.savedstate.vm.tag");
            }

        final SavedStateHandleController handleController = controller;

        if (handleController == null || handleController.isAttached)
        {
            return;
        }
        else
        {
            if (handleController.isAttached)
            {
                throw new IllegalStateException("Already attached to lifecycleOwner");
            }
            // The flag is set before any registration, so a second call for the same controller
            // returns at the earlier check.
            handleController.isAttached = true;
            lifecycle.g(handleController);
            StateHandle stateHandle = handleController.handle;
            registryOwner.registerProvider(handleController.key, stateHandle.savedStateProvider);
            LifecycleState state = lifecycle.D;
            // runOnRecreation runs now when the state is INITIALIZED or at least STARTED. For any
            // other state it is deferred to a listener that waits for ON_START.
            if (state != LifecycleState.INITIALIZED && !state.isAtLeast(LifecycleState.STARTED))
            {
                lifecycle.g(new LifecycleEventListener() {
                    @Override
                    public void onEvent(LifecycleOwner owner, LifecycleEvent event) {
                        // Runs once, at the first start, and then stops listening.
                        if (event == LifecycleEvent.ON_START) {
                            lifecycle.k(this);
                            registryOwner.runOnRecreation();
                        }
                    }
                });
            }
            else
            {
                registryOwner.runOnRecreation();
            }
        }
    }

    /**
     * Builds the StateHandle from either a restored bundle or defaults. With no restored bundle,
     * defaultState's entries are copied into a HashMap, or an empty handle is made when the
     * defaults are also null. With a restored bundle, the defaults are ignored and the parallel
     * keys and values lists are zipped in order.
     */
    public static final StateHandle createSavedStateHandle(final Bundle bundle, final Bundle defaultState)
    {
        if (bundle == null)
        {
            if (defaultState == null)
            {
                return new StateHandle();
            }
            final HashMap<String, Object> map = new HashMap<>();
            for (final String key : defaultState.keySet())
            {
                map.put(key, defaultState.get(key));
            }
            return new StateHandle(map);
        }

        // Both lists are read with getParcelableArrayList. Each keys entry is cast to String when
        // it is put into the map.
        final ArrayList stringArrayList = bundle.getParcelableArrayList("keys");
        final ArrayList parcelableArrayList = bundle.getParcelableArrayList("values");

        // A missing list or a length mismatch, such as two keys with one value, is an error rather
        // than a partial restore.
        if (stringArrayList == null || parcelableArrayList == null || stringArrayList.size() != parcelableArrayList.size())
        {
            throw new IllegalStateException("Invalid bundle passed as restored state");
        }

        final int size = stringArrayList.size();
        // LinkedHashMap keeps the saved order: keys [a, b] with values [1, 2] give {a=1, b=2}. A
        // repeated key keeps its last value.
        final LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>(size);
        for (int i = 0; i < size; i++)
        {
            linkedHashMap.put((String) stringArrayList.get(i), parcelableArrayList.get(i));
        }
        return new StateHandle(linkedHashMap);
    }

    /**
     * Error and warn with a throwable share errorLogLock and logWithStackTrace, so both levels
     * derive the trace the same way.
     */
    public static final void logErrorWithThrowable(final String message, final Throwable throwable)
    {
        synchronized (DensityUtil.errorLogLock)
        {
            logWithStackTrace(message, throwable);
        }
        return;
    }

    public static final void logWarnWithThrowable(final String message, final Throwable throwable)
    {
        synchronized (DensityUtil.errorLogLock)
        {
            logWithStackTrace(message, throwable);
        }
        return;
    }

    /**
     * Info and debug with a throwable go through logMessage under logLock. Plain logInfo uses the
     * stack-trace path under the other lock.
     */
    public static final void logInfoWithThrowable(final String message, final Throwable throwable)
    {
        synchronized (DensityUtil.logLock)
        {
            logMessage(message, throwable);
        }
        return;
    }

    public static final void logDebugWithThrowable(final String message, final Throwable throwable)
    {
        synchronized (DensityUtil.logLock)
        {
            logMessage(message, throwable);
        }
        return;
    }

    /**
     * Turns the throwable into a trace string. If any throwable in the cause chain is an
     * UnknownHostException, the whole trace becomes a one-line label. Otherwise it is the full
     * stack trace, trimmed, with tabs expanded to four spaces. A null throwable leaves no trace
     * string.
     */
    public static final void logWithStackTrace(final String s, final Throwable t)
    {
        String stackTraceString = null;

        if (t != null)
        {
            synchronized (DensityUtil.errorLogLock)
            {
                Throwable cause = t;
                // Walks getCause from t outward and stops at the first UnknownHostException, so a
                // network error wrapped several layers deep is still found.
                while (cause != null)
                {
                    if (cause instanceof UnknownHostException)
                    {
                        stackTraceString = "UnknownHostException (no network)";
                        break;
                    }
                    cause = cause.getCause();
                }

                if (stackTraceString == null)
                {
                    // Reached only when no UnknownHostException was found. trim drops the trailing
                    // newline of the trace.
                    stackTraceString = Log.getStackTraceString(t).trim().replace("\t", "    ");
                }
            }
        }

        if (!TextUtils.isEmpty(stackTraceString))
        {
            final String replace = stackTraceString.replace("\n", "\n  ");
            final StringBuilder sb = new StringBuilder(String.valueOf(s).length() + 2 + String.valueOf(replace).length() + 1 + 1);
        }
    }

    /**
     * Plain info, warn, error and trace messages take the stack-trace path under errorLogLock,
     * with no throwable and therefore no trace.
     */
    public static final void logInfo(String message)
    {
        synchronized (DensityUtil.errorLogLock)
        {
            logWithStackTrace(message, null);
        }
        return;
    }

    /**
     * Same path as logInfo.
     */
    public static final void logWarn(String message)
    {
        synchronized (DensityUtil.errorLogLock)
        {
            logWithStackTrace(message, null);
        }
        return;
    }

    /**
     * Same path as logInfo.
     */
    public static final void logError(String message)
    {
        synchronized (DensityUtil.errorLogLock)
        {
            logWithStackTrace(message, null);
        }
        return;
    }

    /**
     * Debug, fine, detail and notice messages take the logMessage path under logLock, with no
     * throwable.
     */
    public static final void logDebug(final String message)
    {
        synchronized (DensityUtil.logLock)
        {
            logMessage(message, null);
        }
        return;
    }

    public static final void logFine(final String message)
    {
        synchronized (DensityUtil.logLock)
        {
            logMessage(message, null);
        }
        return;
    }

    public static final void logDetail(final String message)
    {
        synchronized (DensityUtil.logLock)
        {
            logMessage(message, null);
        }
        return;
    }

    public static final void logNotice(final String message)
    {
        synchronized (DensityUtil.logLock)
        {
            logMessage(message, null);
        }
        return;
    }

    /**
     * Same path as logInfo, despite the trace level in its name.
     */
    public static final void logTrace(String message)
    {
        synchronized (DensityUtil.errorLogLock)
        {
            logWithStackTrace(message, null);
        }
        return;
    }

    /**
     * Same trace derivation as logWithStackTrace, but under logLock. A null throwable gives no
     * trace, any UnknownHostException in the cause chain gives the short label, and anything else
     * gives the trimmed, tab-expanded stack trace.
     */
    public static final void logMessage(final String s, final Throwable t)
    {
        String stackTraceString = null;

        if (t == null)
        {
            stackTraceString = null;
        }
        else
        {
            synchronized (DensityUtil.logLock)
            {
                Throwable cause = t;
                while (cause != null)
                {
                    if (cause instanceof UnknownHostException)
                    {
                        stackTraceString = "UnknownHostException (no network)";
                        break;
                    }
                    cause = cause.getCause();
                }

                if (stackTraceString == null)
                {
                    stackTraceString = Log.getStackTraceString(t).trim().replace("\t", "    ");
                }
            }
        }
        if (!TextUtils.isEmpty(stackTraceString))
        {
            stackTraceString.replace("\n", "\n  ");
        }
    }

    // L* of 50 converted to relative luminance
    public static float midToneY()
    {
        // (50 + 16) / 116 is about 0.5690; its cube times 100 is about 18.42, the Y of mid gray.
        return (float) Math.pow((50.0F + 16.0) / 116.0, 3.0) * 100.0F;
    }

    // sRGB channel to linear value scaled to 0..100
    public static float linearized(final int channel)
    {
        // Applies the sRGB transfer function. Channel 10 gives 0.0392, which is at or below the
        // 0.04045 threshold, so it is divided by 12.92 to about 0.30. Channel 128 goes through the
        // power curve to about 21.59, and 255 gives 100.
        final float normalized = channel / 255.0F;
        return (normalized <= 0.04045F ? normalized / 12.92F : (float) Math.pow((normalized + 0.055F) / 1.055F, 2.4000000953674316)) * 100.0F;
    }

    /**
     * Produces an opaque neutral gray whose CIE L* is lstar. X, Y and Z are all derived from the
     * same fy, so a* and b* are zero. Each is scaled by the white point before
     * ColorConversion.argbFromXyz builds the int.
     */
    public static int argbFromLstar(final float lstar)
    {
        // Inputs below 1 are pinned to opaque black (0xFF000000), and inputs above 99 to opaque
        // white (0xFFFFFFFF), instead of being converted.
        if (lstar < 1.0F)
        {
            return -16777216;
        }
        if (lstar > 99.0F)
        {
            return -1;
        }
        final float fy = (lstar + 16.0F) / 116.0F;
        // Y uses the cube above L* 8 and the linear segment L* / 903.2963 (kappa) at or below it.
        // For L* 50, fy is 0.5690 and Y is 0.1842. For L* 5, Y is 5 / 903.2963, about 0.00554.
        final float yValue = lstar > 8.0F ? fy * fy * fy : lstar / 903.2963F;
        final float cube = fy * fy * fy;
        // 0.008856452 is the CIE epsilon (216/24389), and X and Z test fy cubed against it. Their
        // linear branch, (fy * 116 - 16) / kappa, equals lstar / kappa. For L* 50 all three values
        // are 0.1842, which scale by the white point to 17.51, 18.42 and 20.06.
        final boolean aboveEpsilon = cube > 0.008856452F;
        final float xValue = aboveEpsilon ? cube : (fy * 116.0F - 16.0F) / 903.2963F;
        final float zValue = !aboveEpsilon ? (fy * 116.0F - 16.0F) / 903.2963F : cube;
        final float[] white = whitePoint;
        return ColorConversion.argbFromXyz(xValue * white[0], yValue * white[1], zValue * white[2]);
    }

    /**
     * Requests the given permissions from the activity, leaving out POST_NOTIFICATIONS on releases
     * before API 33. Every entry must be non-empty. A null or empty entry throws
     * IllegalArgumentException naming the full array, before any request is made.
     */
    public static final void requestPermissionsCompat(final Activity activity, final String[] requiredPermissions, final int requestCode)
    {
        final HashSet<Integer> set = new HashSet<>();

        for (int length = requiredPermissions.length, i = 0; i < length; ++i)
        {
            if (TextUtils.isEmpty(requiredPermissions[i]))
            {
                throw new IllegalArgumentException(TextJoin.build(new StringBuilder("Permission request for permissions "), Arrays.toString(requiredPermissions), " must not contain null or empty values"));
            }
            // Indexes rather than names are collected, so each occurrence of the permission is
            // dropped, duplicates included.
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(requiredPermissions[i], "android.permission.POST_NOTIFICATIONS"))
            {
                set.add(i);
            }
        }

        final int size = set.size();

        // POST_NOTIFICATIONS does not exist before API 33, so it is left out
        final String[] permissionsToRequest = size > 0 ? new String[requiredPermissions.length - size] : requiredPermissions;

        if (size > 0)
        {
            // When every entry was filtered out, for example [POST_NOTIFICATIONS] on API 30,
            // requestPermissions is never called, so this call produces no result callback.
            if (size == requiredPermissions.length)
            {
                return;
            }
            // Copies the remaining entries in their original order, with j counting filled slots.
            // Below API 33, [CAMERA, POST_NOTIFICATIONS, RECORD_AUDIO] becomes [CAMERA,
            // RECORD_AUDIO].
            for (int j = 0, k = 0; k < requiredPermissions.length; ++k)
            {

                if (set.contains(k))
                {
                    continue;
                }

                permissionsToRequest[j] = requiredPermissions[k];
                ++j;
            }
        }

        // With nothing filtered, the caller's own array is passed through uncopied; an empty input
        // array is passed through as well.
        activity.requestPermissions(permissionsToRequest, requestCode);
    }

    /**
     * Blocks until the future completes, ignoring interrupts while it waits. Each interrupt only
     * sets a flag, and get is retried. The flag is replayed onto the current thread before
     * returning or rethrowing, so callers can still tell an interrupt happened.
     */
    public static Object getUninterruptibly(final Future future) throws ExecutionException
    {
        boolean interrupted = false;

        while (true)
        {
            final Object result;

            try
            {
                result = future.get();
            }
            catch (final InterruptedException e)
            {
                interrupted = true;
                continue;
            }
            catch (final Throwable e)
            {
                if (interrupted)
                {
                    Thread.currentThread().interrupt();
                }
                // Any other failure, such as ExecutionException or an unchecked exception from
                // get, is rethrown unchanged after the interrupt status is restored.
                throw e;
            }

            if (interrupted)
            {
                Thread.currentThread().interrupt();
            }
            return result;
        }
    }

    /**
     * Returns the ColorStateList for resource id under the context's resources and theme, caching
     * lists that are inflated from XML. The cache holds one SparseArray per ColorCacheKey of
     * resources and theme, with entries by id. Lookup and insert happen in two separate sections
     * synchronized on ColorCache.lock, and inflation runs outside the lock.
     */
    public static final ColorStateList getColorStateListCompat(Context context, int id)
    {
        final Resources resources = context.getResources();
        final Resources.Theme theme = context.getTheme();
        // A new key object is built on each call. Because WeakHashMap lookups use equals and
        // hashCode, hits depend on ColorCacheKey equality, not identity.
        final ColorCacheKey cacheKey = new ColorCacheKey(resources, theme);
        final Object sync = ColorCache.lock;
        final ColorStateList cached;

        synchronized (sync)
        {
            final SparseArray sparseArray = (SparseArray) ColorCache.entries.get(cacheKey);
            ColorStateList found = null;

            if (sparseArray != null && sparseArray.size() > 0)
            {
                final CachedColor constantState = (CachedColor) sparseArray.get(id);

                if (constantState != null)
                {
                    // An entry counts only if it was stored under an equal Configuration and the
                    // same theme. Themes are compared by hashCode, with 0 standing for no theme.
                    // Otherwise the entry is evicted so the next step re-inflates, which drops
                    // lists made before a configuration or theme change.
                    if (constantState.configuration.equals(resources.getConfiguration()) && ((theme == null && constantState.themeHash == 0) || (theme != null && constantState.themeHash == theme.hashCode())))
                    {
                        found = constantState.value;
                    }
                    else
                        sparseArray.remove(id);
                }
            }
            cached = found;
        }

        if (cached != null)
            return cached;

        // One TypedValue per thread is reused for the value lookup instead of allocating one per
        // call.
        final ThreadLocal threadLocal = ColorCache.typedValue;
        TypedValue typedValue = (TypedValue) threadLocal.get();
        if (typedValue == null)
        {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }

        // With resolveRefs set to true, references are followed, so type describes the final value
        // rather than a reference.
        resources.getValue(id, typedValue, true);

        ColorStateList inflated = null;

        // plain color values are not inflated from XML
        if (typedValue.type < 28 || typedValue.type > 31)
        {
            // Anything that is not a color int is treated as an XML color selector. A parse
            // failure is swallowed and leaves inflated null.
            final XmlResourceParser xml = resources.getXml(id);

            try
            {
                inflated = ColorStateListInflater.inflate(resources, xml, theme);
            }
            catch (final Exception e)
            {
                // fall back to the framework lookup
            }
        }

        if (inflated != null)
        {
            synchronized (ColorCache.lock)
            {
                final WeakHashMap entries = ColorCache.entries;
                SparseArray sparseArray2 = (SparseArray) entries.get(cacheKey);
                if (sparseArray2 == null)
                {
                    sparseArray2 = new SparseArray();
                    entries.put(cacheKey, sparseArray2);
                }
                // The entry records the configuration of the key's resources and the theme at
                // insert time. These are what the check above compares against later.
                final CachedColor cachedColor = new CachedColor(inflated, cacheKey.resources.getConfiguration(), theme);

                // SparseArray.append replaces an existing entry for id, so a second thread that
                // inflated the same id overwrites the first result.
                sparseArray2.append(id, cachedColor);
            }
        }
        else
        {
            // Plain color ints and failed inflations fall back to the framework's
            // getColorStateList. They are not cached here, so each call for them repeats the
            // framework lookup.
            inflated = resources.getColorStateList(id, theme);
        }

        return inflated;
    }

    /**
     * Closes closeable while preserving a primary failure. With t null, close runs normally and
     * anything it throws propagates. With t set, a failure from close is attached to t as
     * suppressed and swallowed, so t stays the exception the caller reports. A null closeable does
     * nothing.
     */
    public static final void closeWithSuppression(final Closeable closeable, Throwable t)
    {
        try
        {
            if (closeable != null)
            {
                if (t == null)
                {
                    closeable.close();
                }
                else
                {
                    try
                    {
                        closeable.close();
                    }
                    catch (Throwable t2)
                    {
                        MiscUtils.addSuppressed(t, t2);
                    }
                }
            }
        }
        catch (final Throwable undeclared)
        {
            // Rethrows whatever escaped, checked IOException included, without declaring it.
            // sneakyThrow never returns; the throw here only satisfies the compiler.
            throw sneakyThrow(undeclared);
        }
    }

    public abstract void applyTypeface(final Typeface tf, final boolean animate);

    public abstract void setMode(int mode);

    /**
     * Subclasses supply these three methods. toString calls getPayload for type 27.
     */
    public abstract Object getPayload();

    @Override
    public String toString()
    {
        // Type 27 prints the payload's own toString, which requires getPayload to return non-null.
        // Every other type falls back to Object's class-name-and-hash form.
        switch (type)
        {
            case 27:
                return getPayload().toString();
            default:
                return super.toString();
        }
    }

    /**
     * Schedules one WorkItem, and the instance must be a WorkScheduler because it is cast first. A
     * WorkChain is built from the scheduler and the one-item list. If the chain is not yet
     * enqueued, an EnqueueTask for it runs on the scheduler's taskExecutor; otherwise nothing is
     * scheduled and LogSink's warn is called instead.
     */
    public void enqueue(final WorkItem workItem)
    {
        final List list = Collections.singletonList(workItem);
        final WorkScheduler scheduler = (WorkScheduler) this;

        if (list.isEmpty())
        {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }

        final WorkChain chain = new WorkChain(scheduler, list);

        if (!chain.enqueued)
        {
            final EnqueueTask task = new EnqueueTask(chain);
            scheduler.taskExecutor.execute(task);
        }
        else
        {
            final LogSink logger = LogSink.get();
            TextUtils.join(", ", chain.workIds);
            logger.warn();
        }
    }

    /**
     * Advances a step counter with wrap-around. Inputs 0 through 13 return the next value; 14 and
     * anything outside 0..13, negatives included, return 0. Repeated calls starting from 0
     * therefore cycle through the 15 values 0 to 14.
     */
    public static final int incrementIndex(final int a)
    {
        if (a == 0)
        {
            return 1;
        }
        if (a == 1)
        {
            return 2;
        }
        if (a == 2)
        {
            return 3;
        }
        if (a == 3)
        {
            return 4;
        }
        if (a == 4)
        {
            return 5;
        }
        if (a == 5)
        {
            return 6;
        }
        if (a == 6)
        {
            return 7;
        }
        if (a == 7)
        {
            return 8;
        }
        if (a == 8)
        {
            return 9;
        }
        if (a == 9)
        {
            return 10;
        }
        if (a == 10)
        {
            return 11;
        }
        if (a == 11)
        {
            return 12;
        }
        if (a == 12)
        {
            return 13;
        }

        if (a == 13)
        {
            return 14;
        }
        return 0;
    }

    /**
     * Maps an effect code to the draw operation for the animator: a FloatSetterAction,
     * FloatSetterAction2 or FloatSetterAdapter with a code-specific selector. It covers the same
     * codes as resolveAnimationPair (1 to 22, 25, 27 to 32 and 81 to 131) and returns null for any
     * other code.
     */
    public static final Invokable createDrawOp(final int n, final LoaderAnimator loaderAnimator)
    {
        // Code 25 returns before loaderAnimator.state is read, matching its early branch in
        // resolveAnimationPair.
        if (n == 25)
        {
            return new FloatSetterAction(14, loaderAnimator);
        }

        final FrameState state = loaderAnimator.state;

        switch (n)
        {
            case 1:
                return new FloatSetterAdapter(0, loaderAnimator);
            case 2:
                return new FloatSetterAction2(15, loaderAnimator);
            case 3:
                return new FloatSetterAction2(16, loaderAnimator);
            case 4:
                return new FloatSetterAdapter(2, loaderAnimator);
            case 5:
                return new FloatSetterAdapter(14, loaderAnimator);
            case 6:
                return new FloatSetterAdapter(26, loaderAnimator);
            case 7:
                return new FloatSetterAction(8, loaderAnimator);
            // Codes 8, 9 and 81 to 93 replace the state's Path before the operation is built.
            // Unlike resolveAnimationPair, they do not resize the animator or refresh settings.
            case 8:
                state.path = new Path();
                return new FloatSetterAdapter(13, loaderAnimator);
            case 9:
                state.path = new Path();
                return new FloatSetterAdapter(15, loaderAnimator);
            case 10:
                return new FloatSetterAction(20, loaderAnimator);
            case 11:
                return new FloatSetterAdapter(22, loaderAnimator);
            case 12:
                return new FloatSetterAction(3, loaderAnimator);
            case 13:
                return new FloatSetterAction(25, loaderAnimator);
            case 14:
                return new FloatSetterAdapter(3, loaderAnimator);
            case 15:
                return new FloatSetterAdapter(6, loaderAnimator);
            case 16:
                return new FloatSetterAction2(2, loaderAnimator);
            case 17:
                return new FloatSetterAction2(14, loaderAnimator);
            case 18:
                return new FloatSetterAction2(6, loaderAnimator);
            case 19:
                return new FloatSetterAction2(18, loaderAnimator);
            case 20:
                return new FloatSetterAction2(17, loaderAnimator);
            case 21:
                return new FloatSetterAction2(19, loaderAnimator);
            case 22:
                return new FloatSetterAdapter(1, loaderAnimator);
            case 27:
                return new FloatSetterAdapter(4, loaderAnimator);
            case 28:
                return new FloatSetterAdapter(5, loaderAnimator);
            case 29:
                return new FloatSetterAdapter(7, loaderAnimator);
            case 30:
                return new FloatSetterAdapter(8, loaderAnimator);
            case 31:
                return new FloatSetterAdapter(9, loaderAnimator);
            case 32:
                return new FloatSetterAdapter(10, loaderAnimator);
            case 81:
                state.path = new Path();
                return new FloatSetterAdapter(12, loaderAnimator);
            case 82:
                state.path = new Path();
                return new FloatSetterAdapter(21, loaderAnimator);
            case 83:
                state.path = new Path();
                return new FloatSetterAdapter(20, loaderAnimator);
            case 84:
                state.path = new Path();
                return new FloatSetterAdapter(23, loaderAnimator);
            case 85:
                state.path = new Path();
                return new FloatSetterAdapter(24, loaderAnimator);
            case 86:
                state.path = new Path();
                return new FloatSetterAdapter(16, loaderAnimator);
            case 87:
                state.path = new Path();
                return new FloatSetterAdapter(27, loaderAnimator);
            case 88:
                state.path = new Path();
                return new FloatSetterAdapter(25, loaderAnimator);
            case 89:
                state.path = new Path();
                return new FloatSetterAdapter(28, loaderAnimator);
            case 90:
                state.path = new Path();
                return new FloatSetterAdapter(29, loaderAnimator);
            case 91:
                state.path = new Path();
                return new FloatSetterAdapter(17, loaderAnimator);
            case 92:
                state.path = new Path();
                return new FloatSetterAdapter(18, loaderAnimator);
            case 93:
                state.path = new Path();
                return new FloatSetterAdapter(19, loaderAnimator);
            default:
                // Codes 94 to 131 are handled in this nested switch. A code that matches neither
                // switch falls out to null.
                switch (n)
                {
                    case 106:
                        return new FloatSetterAction2(0, loaderAnimator);
                    case 107:
                        return new FloatSetterAction2(1, loaderAnimator);
                    case 108:
                        return new FloatSetterAction(18, loaderAnimator);
                    case 109:
                        return new FloatSetterAction(19, loaderAnimator);
                    case 110:
                        return new FloatSetterAction(21, loaderAnimator);
                    case 111:
                        return new FloatSetterAction(22, loaderAnimator);
                    case 112:
                        return new FloatSetterAction(23, loaderAnimator);
                    case 113:
                        return new FloatSetterAction(24, loaderAnimator);
                    case 114:
                        return new FloatSetterAction(26, loaderAnimator);
                    case 115:
                        return new FloatSetterAction(28, loaderAnimator);
                    case 116:
                        return new FloatSetterAction(27, loaderAnimator);
                    case 117:
                        return new FloatSetterAction(6, loaderAnimator);
                    case 118:
                        return new FloatSetterAction(9, loaderAnimator);
                    case 119:
                        return new FloatSetterAction(10, loaderAnimator);
                    case 120:
                        return new FloatSetterAction(11, loaderAnimator);
                    case 121: return  new FloatSetterAction(12, loaderAnimator);
                    case 122:
                        return new FloatSetterAction2(5, loaderAnimator);
                    case 123:
                        return new FloatSetterAction2(7, loaderAnimator);
                    case 124:
                        return new FloatSetterAction2(8, loaderAnimator);
                    case 125:
                        return new FloatSetterAction2(9, loaderAnimator);
                    case 126:
                        return new FloatSetterAction(15, loaderAnimator);
                    case 127:
                        return new FloatSetterAction(7, loaderAnimator);
                    case 128:
                        return new FloatSetterAction2(10, loaderAnimator);
                    case 129:
                        return new FloatSetterAction2(11, loaderAnimator);
                    case 130:
                        return new FloatSetterAction2(12, loaderAnimator);
                    case 131:
                        return new FloatSetterAction2(13, loaderAnimator);
                    case 103:
                        return new FloatSetterAction2(3, loaderAnimator);
                    case 104:
                        return new FloatSetterAction2(4, loaderAnimator);
                    case 105:
                        return new FloatSetterAction(29, loaderAnimator);
                    case 94:
                        return new FloatSetterAdapter(11, loaderAnimator);
                    case 95:
                        return new FloatSetterAction(0, loaderAnimator);
                    case 96:
                        return new FloatSetterAction(1, loaderAnimator);
                    case 97:
                        return new FloatSetterAction(2, loaderAnimator);
                    case 98:
                        return new FloatSetterAction(4, loaderAnimator);
                    case 99:
                        return new FloatSetterAction(16, loaderAnimator);
                    case 100:
                        return new FloatSetterAction(5, loaderAnimator);
                    case 101:
                        return new FloatSetterAction(13, loaderAnimator);
                    case 102:
                        return new FloatSetterAction(17, loaderAnimator);
                }
                return null;
        }
    }

    /**
     * Maps an effect code to a ColorItem2 pair. Codes up to 93 that have a case map to (n, n),
     * except 8 to (7, 6) and 9 to (4, 5). From 97 up, the first value is n - 3, and the second is
     * either equal to it, 1, or 0 (for 131 to 134). Codes 94, 95 and 96 give (86, 91), (8, 8) and
     * (9, 9).
     */
    public static final ColorItem2 resolveCodeMapping(final int n)
    {
        switch (n)
        {
            case 1:
                return new ColorItem2(1, 1);
            case 2:
                return new ColorItem2(2, 2);
            case 3:
                return new ColorItem2(3, 3);
            case 4:
                return new ColorItem2(4, 4);
            case 5:
                return new ColorItem2(5, 5);
            case 6:
                return new ColorItem2(6, 6);
            case 7:
                return new ColorItem2(7, 7);
            case 8:
                return new ColorItem2(7, 6);
            case 9:
                return new ColorItem2(4, 5);
            case 10:
                return new ColorItem2(10, 10);
            case 11:
                return new ColorItem2(11, 11);
            case 12:
                return new ColorItem2(12, 12);
            case 13:
                return new ColorItem2(13, 13);
            case 14:
                return new ColorItem2(14, 14);
            case 15:
                return new ColorItem2(15, 15);
            case 16:
                return new ColorItem2(16, 16);
            case 17:
                return new ColorItem2(17, 17);
            case 18:
                return new ColorItem2(18, 18);
            case 19:
                return new ColorItem2(19, 19);
            case 20:
                return new ColorItem2(20, 20);
            case 21:
                return new ColorItem2(21, 21);
            case 22:
                return new ColorItem2(22, 22);
            case 25:
                return new ColorItem2(25, 25);
            case 27:
                return new ColorItem2(27, 27);
            case 28:
                return new ColorItem2(28, 28);
            case 29:
                return new ColorItem2(29, 29);
            case 30:
                return new ColorItem2(30, 30);
            case 31:
                return new ColorItem2(31, 31);
            case 32:
                return new ColorItem2(32, 32);
            case 81:
                return new ColorItem2(81, 81);
            case 82:
                return new ColorItem2(82, 82);
            case 83:
                return new ColorItem2(83, 83);
            case 84:
                return new ColorItem2(84, 84);
            case 85:
                return new ColorItem2(85, 85);
            case 86:
                return new ColorItem2(86, 86);
            case 87:
                return new ColorItem2(87, 87);
            case 88:
                return new ColorItem2(88, 88);
            case 89:
                return new ColorItem2(89, 89);
            case 90:
                return new ColorItem2(90, 90);
            case 91:
                return new ColorItem2(91, 91);
            case 92:
                return new ColorItem2(92, 92);
            case 93:
                return new ColorItem2(93, 93);
            default:
                // The outer default runs only for codes without an outer case. 94, 95 and 100 to
                // 102 are outer cases placed after the default, and Java matches them wherever
                // they appear, so they never reach this nested switch.
                switch (n)
                {
                    case 103:
                        return new ColorItem2(100, 1);
                    case 104:
                        return new ColorItem2(101, 1);
                    case 105:
                        return new ColorItem2(102, 1);
                    case 106:
                        return new ColorItem2(103, 103);
                    case 107:
                        return new ColorItem2(104, 1);
                    case 108:
                        return new ColorItem2(105, 105);
                    case 109:
                        return new ColorItem2(106, 1);
                    case 110:
                        return new ColorItem2(107, 1);
                    case 111:
                        return new ColorItem2(108, 1);
                    case 112:
                        return new ColorItem2(109, 109);
                    case 113:
                        return new ColorItem2(110, 110);
                    case 114:
                        return new ColorItem2(111, 111);
                    case 115:
                        return new ColorItem2(112, 112);
                    case 116:
                        return new ColorItem2(113, 113);
                    case 117:
                        return new ColorItem2(114, 114);
                    case 118:
                        return new ColorItem2(115, 115);
                    case 119:
                        return new ColorItem2(116, 116);
                    case 120:
                        return new ColorItem2(117, 1);
                    case 121:
                        return new ColorItem2(118, 118);
                    case 122:
                        return new ColorItem2(119, 1);
                    case 123:
                        return new ColorItem2(120, 120);
                    case 124:
                        return new ColorItem2(121, 121);
                    case 125:
                        return new ColorItem2(122, 1);
                    case 126:
                        return new ColorItem2(123, 1);
                    case 127:
                        return new ColorItem2(124, 124);
                    case 128:
                        return new ColorItem2(125, 125);
                    case 129:
                        return new ColorItem2(126, 1);
                    case 130:
                        return new ColorItem2(127, 1);
                    case 131:
                        return new ColorItem2(128, 0);
                    case 132:
                        return new ColorItem2(129, 0);
                    case 133:
                        return new ColorItem2(130, 0);
                    case 134:
                        return new ColorItem2(131, 0);
                    case 96:
                        return new ColorItem2(9, 9);
                    case 97:
                        return new ColorItem2(94, 94);
                    case 98:
                        return new ColorItem2(95, 95);
                    case 99:
                        return new ColorItem2(96, 96);
                }
                // Unmapped codes, such as 0, negatives, 23, 24, 26, 33 to 80 or anything above
                // 134, get (0, 0).
                return new ColorItem2(0, 0);
            case 95:
                return new ColorItem2(8, 8);
            case 100:
                return new ColorItem2(97, 97);
            case 101:
                return new ColorItem2(98, 98);
            case 102:
                return new ColorItem2(99, 1);
            case 94:
                return new ColorItem2(86, 91);
        }
    }

    /**
     * Widens an int[] element by element into a new long[]. A long[] is returned as the same array
     * object, not a copy, so writes through the result reach the caller's array. Any other type,
     * or null, gives null.
     */
    public static final long[] toLongArray(Serializable serializable)
    {
        long[] average = null;

        if (serializable instanceof int[])
        {
            final int[] array = (int[]) serializable;
            average = new long[array.length];
            for (int i = 0; i < array.length; i++)
            {
                average[i] = array[i];
            }
        }
        else if (serializable instanceof long[])
        {
            average = (long[]) serializable;
        }
        return average;
    }

    /**
     * Answers whether the app runs as an instant app, caching the answer against the application
     * context. A call with a different application context object, compared by identity, discards
     * the cache and asks the PackageManager again.
     */
    public static final synchronized boolean isInstantApp(final Context context)
    {

        final Context applicationContext = context.getApplicationContext();

        if (appContext != null && cachedInstantApp != null && appContext == applicationContext)
        {
            return cachedInstantApp;
        }
        // The cached answer is cleared before the query, so if the query throws, no stale answer
        // is left to be returned on a later call.
        cachedInstantApp = null;
        final Boolean instantApp = cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
        appContext = applicationContext;

        return instantApp;
    }

    /**
     * Permission check for the current process. Before API 33, POST_NOTIFICATIONS has no runtime
     * grant, so it is answered from whether notifications are enabled: 0 (granted) or -1 (denied).
     * Every other permission, and POST_NOTIFICATIONS on API 33 and later, goes to
     * Context.checkPermission with the current pid and uid.
     */
    public static int checkPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            return new NotificationHelper(context).notificationManager.areNotificationsEnabled() ? 0 : -1;
        }
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    /**
     * Chooses the MIME type for combined output from the inputs' configured types, in priority
     * order. Any video input returns video/mp4 at once. Otherwise any audio gives audio/mp4.
     * Otherwise the last HEIC or AVIF image decides between image/heif and image/avif. Otherwise
     * the result is application/mp4.
     */
    public static String resolveOutputMimeType(ArrayList<MediaInput> bridgeInputs) {
        String supportedImageFormat = null;
        boolean hasAudio = false;

        for (MediaInput next : bridgeInputs) {
            String mimeType = next.item.config.mimeType;

            if (MimeTypeUtil.isVideo(mimeType))
            {
                return "video/mp4";
            }
            else if (MimeTypeUtil.isAudio(mimeType))
            {
                hasAudio = true;
            }
            else if (MimeTypeUtil.isImage(mimeType))
            {
                // Other image types leave the format unchanged, so [image/heic, image/png] still
                // gives image/heif, while [image/heic, image/avif] gives image/avif.
                if (Objects.equals(mimeType, "image/heic"))
                {
                    supportedImageFormat = "image/heif";
                }
                else if (Objects.equals(mimeType, "image/avif"))
                {
                    supportedImageFormat = "image/avif";
                }
            }
        }

        // Audio outranks images even when it comes after them, so [image/heic, audio/aac] gives
        // audio/mp4.
        if (hasAudio)
        {
            return "audio/mp4";
        }

        if (supportedImageFormat != null)
        {
            return supportedImageFormat;
        }

        // Reached by an empty list, by a list whose only images are neither HEIC nor AVIF, and by
        // types that are not video, audio or image.
        return "application/mp4";
    }

    /**
     * Returns a view to its identity transform. It clears the OutlineTarget animation, sets alpha
     * and scale to 1, sets translation and rotation to 0, and sets animation progress to 1. The
     * view must implement OutlineTarget, since both calls on it go through that type.
     */
    public static final void resetViewState(final View view, boolean changeScale)
    {
        (view instanceof OutlineTarget ? (OutlineTarget) view : null).setAnimation(null);

        view.setAlpha(1.0f);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.setTranslationY(0.0f);
        view.setTranslationX(0.0f);
        view.setRotation(0.0f);
        ((OutlineTarget) view).setAnimationProgress(1.0f);

        if (view instanceof ShadowTextView)
        {
            // For a ShadowTextView, changeScale true installs a new TextDrawer and invalidates so
            // the view redraws with it. False keeps the current drawer and sets its scale to 0.5
            // without invalidating.
            if (changeScale)
            {
                TextDrawer textDrawer = new TextDrawer();
                ((ShadowTextView) view).setTextDraw(textDrawer);
                view.invalidate();
            }
            else
            {
                ((ShadowTextView) view).getTextDraw().setScale(0.5f);
            }
        }
    }

    /**
     * Reads a typed Parcelable extra. From API 34 the typed lookup goes through IntentApi34.
     * Earlier releases read the untyped extra and return it only if it is an instance of cls, so a
     * missing key and a value of another class both give null.
     */
    public static Object getParcelableExtraCompat(Intent intent, String str, Class cls) {
        if (Build.VERSION.SDK_INT >= 34) {
            return IntentApi34.getParcelableExtra(intent, str, cls);
        }
        final Parcelable parcelableExtra = intent.getParcelableExtra(str);
        return cls.isInstance(parcelableExtra) ? parcelableExtra : null;
    }

    /**
     * API 34 and later go through IntentApi34; earlier releases use the untyped getter, with no
     * element-type check.
     */
    public static ArrayList getParcelableArrayListCompat(Intent intent, String str) {
        return Build.VERSION.SDK_INT >= 34 ? IntentApi34.getParcelableArrayListExtra(intent, str) : intent.getParcelableArrayListExtra(str);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T
    {
        // The cast to T is erased at run time, so the original throwable is thrown as it is. At
        // the call site T is inferred as RuntimeException, which is why callers need not declare
        // the checked type.
        throw (T) thrown;
    }

}
