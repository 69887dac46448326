/*
 * Static entry points that only delegate to Preconditions and MiscUtils. The three title methods
 * all return what Preconditions.createTitleView builds from the same arguments, differing only in
 * their return type.
 */
package app.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The title bars and buttons of the editor panels. mask marks the arguments left at their
 * defaults.
 */
public abstract class ViewFactory {

    public static FrameLayout createTitleBar(Context context, int titleRes, View start, View end, int mask) {
        // The cast expects createTitleView to give a FrameLayout; any other view throws
        // ClassCastException here.
        return (FrameLayout) Preconditions.createTitleView(context, titleRes, start, end, mask);
    }

    public static View createTitleView(Context context, int titleRes, View start, View end, int mask) {
        return Preconditions.createTitleView(context, titleRes, start, end, mask);
    }

    public static View createLabel(Context context, int titleRes, View start, View end, int mask) {
        return Preconditions.createTitleView(context, titleRes, start, end, mask);
    }

    /**
     * createImageButton and createIconButton both return Preconditions.createImageView, so they
     * give the same kind of view.
     */
    public static ImageView createImageButton(Context context) {
        return Preconditions.createImageView(context);
    }

    public static ImageView createIconButton(Context context) {
        return Preconditions.createImageView(context);
    }

    public static TextView createTextButton(Context context) {
        return MiscUtils.createTextButton(context);
    }

    /** Calls action with Unit once view has been laid out. */
    public static void attachListener(View view, Function1 action) {
        // Wrapping defers the call: action is not invoked here, only when Preconditions runs the
        // lambda.
        Preconditions.runWhenLaidOut(view, () -> action.invoke(Unit.INSTANCE));
    }
}
