/*
 * Handles an activity result with one of five branches, chosen by the request code stored at
 * construction. Nearly every branch returns early unless resultCode is -1, the Android RESULT_OK
 * value. Depending on the branch, it starts a background job in the activity's scope, shows a
 * frame picker dialog, finishes the editor, or reloads the sticker list.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class ActivityResultHandler implements ResultCallback {
    public final int requestCode;
    public final VideoEditorActivity activity;

    public ActivityResultHandler(VideoEditorActivity activity, int requestCode) {
        this.requestCode = requestCode;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        int requestCode = this.requestCode;
        ActivityResult activityResult = (ActivityResult) result;

        switch (requestCode) {
            case 0: { // Pick video
                // A null result, a non-OK code, or a result without a data uri ends here with no
                // effect.
                if (activityResult == null || activityResult.resultCode != -1) return;
                Intent data = activityResult.data;
                if ((data != null ? data.getData() : null) == null) return;

                Uri uri = data.getData();
                VideoEditorActivity activity = this.activity;
                Context ctx = activity.getApplicationContext();

                // The loader gets the activity, its application context and the picked uri.
                ObjectsUtil.launchInScope(activity, null, new VideoLoader(activity, null, ctx, uri), 3);
                return;
            }

            case 1: {
                if (activityResult.resultCode != -1) return;
                Intent intent = activityResult.data;
                if (intent == null) return;

                // Only the first element of the "AB" list is used, and get(0) throws if that list
                // is empty.
                FrameSpec item = (FrameSpec) DensityUtil.getParcelableArrayListCompat(intent, "AB").get(0);
                Uri resultUri = item.uri;

                VideoEditorActivity activity = this.activity;
                ActionDispatcher2 action = new ActionDispatcher2(0, activity);
                // The picker is shown with the returned uri and a dispatcher bound to the editor.
                FramePickerDialog picker = new FramePickerDialog(activity, resultUri, action);
                picker.show();
                return;
            }

            case 2: { // Export
                // A successful export closes the editor, and any other result leaves it open.
                if (activityResult.resultCode == -1) {
                    this.activity.finish();
                }
                return;
            }

            case 3: { // Sticker Picker
                if (activityResult == null || activityResult.resultCode != -1) return;
                VideoEditorActivity activity = this.activity;
                // The list is reloaded only when the fragment tagged "AAA" is a
                // StickerPickerFragment; otherwise nothing happens.
                androidx.fragment.app.Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("AAA");
                if (fragment instanceof StickerPickerFragment) {
                    ((StickerPickerFragment) fragment).loadStickerFiles();
                }
                return;
            }

            default: {
                if (activityResult == null || activityResult.resultCode != -1) return;
                Intent intent = activityResult.data;
                // This branch also requires the "AB" extra before reading it.
                if (intent == null || !intent.hasExtra("AB")) return;

                FrameSpec clip = (FrameSpec) DensityUtil.getParcelableArrayListCompat(intent, "AB").get(0);
                VideoEditorActivity activity = this.activity;
                // The audio check runs in the activity's scope on the first returned clip.
                ObjectsUtil.launchInScope(activity, null, new AudioChecker(activity, clip, null), 3);
                return;
            }
        }
    }
}
