/*
 * In its constructor it builds an indeterminate progress spinner, centred in a frame, over a
 * transparent window.
 */
package app.media;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.talribex.videoeditor.R;

/**
 * A spinner that blocks the screen while work runs; it cannot be cancelled by the user.
 */
public class LoadingDialog extends Dialog {
    public final int flags;

    public LoadingDialog(Context context, int flags) {
        super(context, R.style.WideDialogTheme);
        this.flags = flags;
        FrameLayout root = new FrameLayout(context);
        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        // 48 is given in dp and converted to pixels, so the spinner keeps the same physical size
        // on any screen density.
        int size = DensityUtil.dpToPxInt(48);
        root.addView(spinner, new FrameLayout.LayoutParams(size, size, android.view.Gravity.CENTER));
        setContentView(root);
        // Back presses and outside taps both leave the dialog open, so whatever shows it must also
        // dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // The colour 0 is fully transparent, so only the spinner shows over the screen.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}
