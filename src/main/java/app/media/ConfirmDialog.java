/*
 * Builds its content in code: a vertical rounded panel with 12dp padding that holds the image,
 * sized to its width, and an OK text button. The constructor ends by showing the dialog, so making
 * one is enough to display it.
 */
package app.media;

import android.app.Dialog;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talribex.videoeditor.R;

/**
 * Shows the picture at uri over the editor, at most half the editor's content height tall; OK
 * closes it. It shows itself when made.
 */
public final class ConfirmDialog extends Dialog {
    public final Uri uri;

    public ConfirmDialog(EditorActivity editor, int height, Uri uri) {
        super(editor, R.style.WideDialogTheme);
        this.uri = uri;
        LinearLayout root = new LinearLayout(editor);
        root.setOrientation(LinearLayout.VERTICAL);
        // The panel is given a 5dp corner radius.
        root.setBackground(MiscUtils.createRoundedDrawable(-15064799, AndroidCompat.dpToPx(5.0f)));
        int padding = AndroidCompat.dpToPxInt(12);
        root.setPadding(padding, padding, padding, padding);
        ImageView image = new ImageView(editor);
        // Keeps the aspect ratio while the height cap applies; for example, a 1600 px editor
        // height gives an image at most 800 px tall.
        image.setAdjustViewBounds(true);
        image.setMaxHeight(height / 2);
        image.setImageURI(uri);
        root.addView(image, new LinearLayout.LayoutParams(-1, -2));
        TextView ok = new TextView(editor);
        ok.setText(R.string.ok);
        ok.setTextColor(-1);
        ok.setTextSize(16.0f);
        ok.setPadding(padding, padding, padding, 0);
        // OK only dismisses the dialog; uri stays kept in its field.
        ok.setOnClickListener(view -> dismiss());
        root.addView(ok, new LinearLayout.LayoutParams(-2, -2));
        setContentView(root);
        show();
    }
}
