/*
 * Handles taps on audio entries in the extract panel. Mode 0 opens, closes or moves the inline
 * player row, which is a placeholder AudioItem2 kept right below the expanded entry.
 * panel.pendingPosition tracks the expanded entry, and adapter notifications are sent for each
 * change. Any other mode hands the tapped entry to the editor activity with the current range and
 * closes the panel.
 */
package app.media;

import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

public final class SelectionClickListener implements View.OnClickListener {
    public final ExtractAudioFragment panel;
    public final AudioItemViewHolder source;
    public final int mode;

    public SelectionClickListener(AudioItemViewHolder source, ExtractAudioFragment panel, int mode) {
        this.mode = mode;
        this.source = source;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
            {
                int index = this.source.getAdapterPosition();
                // A negative adapter position means the holder is not currently bound to a
                // position, and such taps are ignored.
                if (index >= 0) {
                    ExtractAudioFragment panel = this.panel;
                    // While isReady is true the tap changes nothing.
                    if (!panel.isReady) {
                        // Before the rows change, the extractor is released and the range is reset
                        // to the whole clip (0 to 1) with playback stopped.
                        panel.releaseExtractor();
                        panel.pendingStop = false;
                        panel.progress = 0f;
                        panel.zoomLevel = 1f;
                        // The player row sits right below the expanded item; collapse, open or move it.
                        int prev = panel.pendingPosition;
                        ToolsAdapter adapter = panel.adapter;
                        AudioItem2 item;
                        if (prev == index) {
                            ((ArrayList) adapter.items).remove(prev + 1);
                            adapter.notifyItemRemoved(panel.pendingPosition + 1);
                            panel.pendingPosition = -1;
                            adapter.notifyItemChanged(prev);
                        } else if (prev == -1) {
                            panel.pendingPosition = index;
                            ((ArrayList) adapter.items).add(index + 1, new AudioItem2(null, null, null, -2));
                            adapter.notifyItemChanged(panel.pendingPosition);
                            adapter.notifyItemInserted(panel.pendingPosition + 1);
                        } else {
                            item = (AudioItem2) ((ArrayList) adapter.items).get(prev + 1);
                            ((ArrayList) adapter.items).remove(panel.pendingPosition + 1);
                            // Example for a tap below the row: expanded at 2, tap 5. The row
                            // leaves 3, so the tapped entry is now at 4; the row is reinserted at
                            // 5, and pendingPosition becomes 4.
                            if (index > panel.pendingPosition) {
                                ((ArrayList) adapter.items).add(index, item);
                                adapter.notifyItemMoved(panel.pendingPosition + 1, index);
                                panel.pendingPosition = index - 1;
                                adapter.notifyItemChanged(index - 1);
                                adapter.notifyItemChanged(prev);
                            } else {
                                ((ArrayList) adapter.items).add(index + 1, item);
                                adapter.notifyItemMoved(panel.pendingPosition + 1, index + 1);
                                panel.pendingPosition = index;
                                adapter.notifyItemChanged(index);
                                adapter.notifyItemChanged(prev + 1);
                            }
                            // The player row is rebound so it binds to the entry now above it.
                            adapter.notifyItemChanged(panel.pendingPosition + 1);
                        }
                    }
                }
            }
            break;
            default:
            {
                int index = this.source.getAdapterPosition();
                if (index >= 0) {
                    ExtractAudioFragment panel = this.panel;
                    // The tapped entry's uri and duration go to the activity together with the
                    // panel's current start and end fractions.
                    AudioItem2 item = (AudioItem2) ((ArrayList) panel.adapter.items).get(index);
                    Uri uri = item.uri;

                    androidx.fragment.app.FragmentActivity host = panel.getHostActivity();
                    VideoEditorActivity activity = null;
                    if (host instanceof VideoEditorActivity) activity = (VideoEditorActivity) host;
                    VideoEditorActivity.loadVideo(activity, uri, panel.progress, panel.zoomLevel, item.duration);
                    // The panel closes once the choice has been handed over.
                    panel.dismiss();
                }
            }
            break;
        }
    }
}
