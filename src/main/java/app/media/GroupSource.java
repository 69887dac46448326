package app.media;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.R;

import java.util.ArrayList;

/**
 * A list of media folders (MultiTypeAdapter type 1), row 0 standing for all media. Each row's
 * thumbnail is loaded from its entry's value at the row's 48 dp size; a tap hands the row's index
 * to callback and closes the dialog.
 */
public final class GroupSource extends Dialog {
    public final ArrayList<ListEntry> groups;
    public final ArrayList<ListEntry> entries;
    public final ClickListener clickListener;
    public final Invokable callback;

    public GroupSource(Context context, ArrayList<ListEntry> groups, Invokable callback) {
        super(context, R.style.WideDialogTheme);
        this.groups = groups;
        this.entries = groups;
        this.callback = callback;
        this.clickListener = new ClickListener(context, new FixedSizeProvider(AndroidCompat.dpToPxInt(48), 2), new ActionHandler(5, this));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setBackground(MiscUtils.createRoundedDrawable(-15064799, AndroidCompat.dpToPx(5.0f)));
        list.setAdapter(new MultiTypeAdapter(this, 1));
        setContentView(list);
    }
}
