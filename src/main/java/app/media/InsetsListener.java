package app.media;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.WatermarkActivity;
import com.talribex.videoeditor.activity.WebViewerActivity;

/**
 * Keeps a screen clear of the system bars: the toolbar is padded by the top inset and the content
 * by the bottom one. kind 3: WatermarkActivity, 4: WebViewerActivity.
 */
public final class InsetsListener implements WindowInsetsListener2 {
    public final int kind;
    public final Object target;

    public InsetsListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The system bar insets of platform insets. */
    public static final Insets systemBars(View view, android.view.WindowInsets insets) {
        return WindowInsetsCompat.toWindowInsetsCompat(insets, view).getInsets(WindowInsetsCompat.Type.systemBars());
    }

    public static final void padBars(View toolbar, View content, Insets bars) {
        toolbar.setPadding(0, bars.top, 0, 0);
        content.setPadding(0, 0, 0, bars.bottom);
    }

    @Override
    public final InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        Insets bars = systemBars(view, insets.toInsets());
        ViewGroup root = this.kind == 3 ? ((WatermarkActivity) this.target).rootLayout : ((WebViewerActivity) this.target).rootLayout;
        padBars(root.findViewById(R.id.toolbar), root, bars);
        return insets;
    }
}
