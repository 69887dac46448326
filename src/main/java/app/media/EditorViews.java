package app.media;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** Small views of the editor panels. */
public final class EditorViews {

    /** A tappable icon, as the other panels' icon buttons. */
    public static final ImageView createIconView(Context context) {
        return ViewFactory.createIconButton(context);
    }

    /** A title row with optional views at its start and end; see ViewFactory.createTitleView. */
    public static final View createLabeledRow(Context context, int titleRes, View start, View end, int mask) {
        return ViewFactory.createTitleView(context, titleRes, start, end, mask);
    }

    /**
     * Runs action with view once view is laid out: at once when it already is, else after its
     * next layout.
     */
    public static final void setOnLoadListener(View view, Invokable action) {
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            action.invoke(view);
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                action.invoke(v);
            }
        });
    }

}
