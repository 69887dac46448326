/*
 * The checks throw IllegalArgumentException, IllegalStateException or IndexOutOfBoundsException
 * when their condition fails; otherwise they return quietly or return the index. Bundle reads pick
 * the typed getter by API level. The layout helpers run code once a view has been laid out. The
 * view factories size text, image and button views through DensityUtil.
 */
package app.media;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Argument, state and index checks, bundle reads that work on every API level, layout
 * callbacks and the small views the panels are built from.
 */
public final class Preconditions {
    /**
     * Every method is static, so calls do not go through this instance.
     */
    public static final Preconditions INSTANCE = new Preconditions();

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * An element index must be in [0, size); index 3 with size 3 throws, since the last element is
     * 2.
     */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }

    /**
     * A position index may equal size, as an insertion point after the last item; index 3 with
     * size 3 passes.
     */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + "]");
        }
        return index;
    }

    /**
     * Checks a range of positions: start 2, end 2, size 5 passes as an empty range, while end 1
     * below start 2 throws.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start (" + start + ") and end (" + end + ") must be in [0, " + size + "]");
        }
    }

    public static Parcelable getParcelableCompat(Bundle bundle, String key, Class clazz) {
        // A null bundle gives null rather than throwing.
        if (bundle == null) {
            return null;
        }
        // From API 33 the typed getter filters by class; on older levels the untyped read is
        // checked by hand, and a value of another class gives null.
        if (Build.VERSION.SDK_INT >= 33) {
            return (Parcelable) bundle.getParcelable(key, clazz);
        }
        Parcelable value = bundle.getParcelable(key);
        return clazz.isInstance(value) ? value : null;
    }

    public static Parcelable readParcelable(Bundle bundle, String key, Class clazz) {
        return getParcelableCompat(bundle, key, clazz);
    }

    public static DiffUtil.DiffResult calculateDiff(DiffUtil.Callback callback) {
        return DiffUtil.calculateDiff(callback);
    }

    /** Runs action once the view has been laid out: at once when it already is. */
    public static void runWhenLaidOut(View view, Runnable action) {
        addLayoutListener(view, v -> {
            action.run();
            return null;
        });
    }

    /** Calls action (with Unit, as its callers expect) once the view has been laid out: at once when it already is. */
    public static void addLayoutListener(View view, kotlin.jvm.functions.Function1 action) {
        // A view that was laid out but has a layout pending waits for the next pass, so the action
        // never sees a stale size.
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            action.invoke(kotlin.Unit.INSTANCE);
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removes itself first, so the action runs only once, on the first layout after
                // registration.
                v.removeOnLayoutChangeListener(this);
                action.invoke(kotlin.Unit.INSTANCE);
            }
        });
    }

    public static void showToast(Context context, int resId, int flags) {
        ToastUtils.showToast(context, resId, flags);
    }

    public static TextView createTextView(Context context) {
        TextView textView = new TextView(context);
        textView.setTypeface(FontUtil.getIranYekanTypeface(context, 0));
        textView.setTextColor(-1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    public static ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // 8dp padding on every side, with the image centred inside without cropping.
        int padding = DensityUtil.dpToPxInt(8);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return imageView;
    }

    /** A text button on a rounded background of the given colour. */
    public static TextView createButton(Context context, int color) {
        TextView button = createTextView(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // The corner radius takes the float dp value, while the padding below uses whole pixels.
        background.setCornerRadius(DensityUtil.dpToPx(8));
        button.setBackground(background);
        int horizontal = DensityUtil.dpToPxInt(16);
        int vertical = DensityUtil.dpToPxInt(8);
        button.setPadding(horizontal, vertical, horizontal, vertical);
        // Made clickable so the view takes touches and shows its pressed state even before a click
        // listener is set.
        button.setClickable(true);
        return button;
    }

    public static TextView createButton(Context context) {
        // Uses the same background colour as createSecondaryButton.
        return createButton(context, 0x33FFFFFF);
    }

    public static TextView createPrimaryButton(Context context) {
        return createButton(context, -10879049);
    }

    public static TextView createSecondaryButton(Context context) {
        return createButton(context, 0x33FFFFFF);
    }

    /**
     * A panel title bar: the title centred, start and end views (when given) at its sides. mask
     * marks the arguments left at their defaults.
     */
    public static View createTitleView(Context context, int titleRes, View start, View end, int mask) {
        FrameLayout bar = new FrameLayout(context);
        // A full-width bar 48dp high; each side view is a 48dp square.
        bar.setLayoutParams(new FrameLayout.LayoutParams(-1, DensityUtil.dpToPxInt(48)));
        TextView title = createTextView(context);
        // Panels retitle themselves through this id (the speed panel shows "interval" for pictures).
        title.setId(com.talribex.videoeditor.R.id.titleTextView);
        title.setText(titleRes);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The title is centred in the whole bar, not between the side views, so start and end
        // views of unequal width do not shift it.
        bar.addView(title, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        int size = DensityUtil.dpToPxInt(48);
        // A null start or end leaves that side of the bar empty.
        if (start != null) {
            bar.addView(start, new FrameLayout.LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        }
        if (end != null) {
            bar.addView(end, new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        return bar;
    }

    public static View createHeader(Context context, int titleRes, View start, View end, int mask) {
        // Builds the same bar as createTitleView, with every argument passed through as given.
        return createTitleView(context, titleRes, start, end, mask);
    }
}
