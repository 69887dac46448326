package app.media;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Live-data observer of a fragment. Kind 1 puts the filtered audio items of an
 * ExtractAudioFragment into its list.
 */
public final class FragmentObserver implements Observer {
    public final int kind;
    public final Object fragment;

    public FragmentObserver(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 1:
            default: {
                ToolsAdapter adapter = ((ExtractAudioFragment) fragment).adapter;
                ArrayList items = (ArrayList) adapter.items;
                items.clear();
                items.addAll((List) value);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
