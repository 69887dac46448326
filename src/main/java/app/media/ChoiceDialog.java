/*
 * Builds its whole layout in code: a rounded panel holding a title above a vertical RecyclerView
 * of the choices, shown with the wide dialog theme.
 */
package app.media;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.R;

import java.util.List;

/** A titled list of choices; a tap hands the chosen index to callback and closes the dialog. */
public final class ChoiceDialog extends Dialog {
    public final List choices;
    public final Invokable callback;

    public ChoiceDialog(Context context, String title, List choices, Invokable callback) {
        super(context, R.style.WideDialogTheme);
        // Assigned before the adapter below is built around this dialog, so anything it reads from
        // the dialog is already set.
        this.choices = choices;
        this.callback = callback;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Corners round by 5dp. The 12dp padding is reused below as the gap under the title.
        root.setBackground(MiscUtils.createRoundedDrawable(-15064799, AndroidCompat.dpToPx(5.0f)));
        int padding = AndroidCompat.dpToPxInt(12);
        root.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(-1);
        titleView.setTextSize(16.0f);
        titleView.setTypeface(AppUtils.getIranYekanTypeface(context, 2));
        // Only bottom padding here, so the title sits flush with the panel's own padding on the
        // other sides.
        titleView.setPadding(0, 0, 0, padding);
        root.addView(titleView);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new MultiTypeAdapter(this, 2));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the list spans the panel's width and
        // takes the height of its rows.
        root.addView(list, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }
}
