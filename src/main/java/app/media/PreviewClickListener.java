/*
 * Click handler for the two preview buttons: action 0 shares the dialog's uri through
 * EditorUtils.shareMedia and then dismisses, and any other action dismisses and then asks the host
 * to delete the uri. The dialog's host and uri are cast to ProjectActivity and Uri, so it only
 * works with the ProjectActivity form of PreviewDialog.
 */
package app.media;

import android.net.Uri;
import android.view.View;

public final class PreviewClickListener implements View.OnClickListener {
    public final int action;
    public final PreviewDialog dialog;

    public PreviewClickListener(PreviewDialog previewDialog, int i) {
        action = i;
        dialog = previewDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                PreviewDialog previewDialog = dialog;

                EditorUtils.shareMedia(((ProjectActivity) previewDialog.host).getShareHost(), (Uri) previewDialog.uri,
                        2, -1);

                previewDialog.dismiss();
                break;
            }
            default: {
                PreviewDialog previewDialog = dialog;
                // Dismisses before deleting, so the dialog is gone before deleteMedia runs.
                previewDialog.dismiss();
                ((ProjectActivity) previewDialog.host).deleteMedia((Uri) previewDialog.uri);
            }
        }
    }
}
