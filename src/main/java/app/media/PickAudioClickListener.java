/*
 * Click handler for the two ways of importing audio from the extract panel. Mode 0 opens the app's
 * MediaChooserActivity through the activity's galleryLauncher. Any other mode opens the system
 * content picker for audio through exportLauncher. Both paths act only when the fragment's host is
 * a VideoEditorActivity, and both close the panel before launching, so the result arrives at the
 * activity and not at this fragment.
 */
package app.media;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.talribex.videoeditor.activity.MediaChooserActivity;

public final class PickAudioClickListener implements View.OnClickListener {
    public final ExtractAudioFragment panel;
    /**
     * 0 selects the in-app chooser; any other value selects the system picker.
     */
    public final int mode;

    public PickAudioClickListener(ExtractAudioFragment panel, int mode) {
        this.mode = mode;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
            {
                ExtractAudioFragment panel = this.panel;

                VideoEditorActivity host = panel.getHostActivity();
                VideoEditorActivity activity = null;
                // The launchers belong to VideoEditorActivity, so with any other host the click
                // does nothing.
                if (host instanceof VideoEditorActivity) activity = (VideoEditorActivity) host;
                if (activity != null) {
                    Dialog dialog = panel.dialog;
                    if (dialog instanceof BottomSheetDialog) {
                        BottomSheetDialog sheet = (BottomSheetDialog) dialog;
                        boolean enabled;
                        if (sheet.behavior == null) {
                            sheet.ensureBehavior();
                        }
                        enabled = sheet.behavior.isHideable();
                    }
                    // The panel closes first, so the chooser opens over the editor and not over
                    // the sheet.
                    panel.dismissInternal(false, false);
                    Intent intent = new Intent(activity, MediaChooserActivity.class);
                    // The extras use the plain string keys AB to AF, and the receiving activity
                    // must read the same keys.
                    intent.putExtra("AB", 0);
                    intent.putExtra("AC", 1);
                    intent.putExtra("AD", (String) null);
                    intent.putExtra("AE", false);
                    intent.putExtra("AF", true);
                    // The chooser's result is delivered to the activity's galleryLauncher
                    // callback, not to this listener.
                    LaunchTask launcher = activity.galleryLauncher;
                    launcher.launch(intent);
                }
            }
            break;
            default:
            {
                ExtractAudioFragment panel = this.panel;

                VideoEditorActivity host = panel.getHostActivity();
                VideoEditorActivity activity = null;
                if (host instanceof VideoEditorActivity) activity = (VideoEditorActivity) host;
                if (activity != null) {
                    Dialog dialog = panel.dialog;
                    if (dialog instanceof BottomSheetDialog) {
                        BottomSheetDialog sheet = (BottomSheetDialog) dialog;
                        boolean enabled;
                        if (sheet.behavior == null) {
                            sheet.ensureBehavior();
                        }
                        enabled = sheet.behavior.isHideable();
                    }
                    panel.dismissInternal(false, false);
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("audio/*");
                    LaunchTask launcher = activity.exportLauncher;
                    launcher.launch(intent);
                }
            }
            break;
        }
    }
}
