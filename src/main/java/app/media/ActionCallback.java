/*
 * Runs one of three callbacks, chosen by caseIndex at construction, and casts target, arg1 and
 * arg2 to what that case needs. Case 0 moves a Timeline2's overlays into the editor once, guarded
 * by a CancelFlag, and then refreshes the views. Case 1 swaps the uri of the current slide clip,
 * applies the slide, and deletes or replaces a uri depending on the outcome. Any other index
 * either starts a trim clip loader or finishes the TrimActivity.
 */
package app.media;

import android.net.Uri;

import com.talribex.videoeditor.activity.SlideActivity;
import com.talribex.videoeditor.activity.TrimActivity;

import java.io.File;
import java.util.ArrayList;

public final class ActionCallback implements Invokable {

    public final int caseIndex;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public ActionCallback(Object target, Object arg1, Object arg2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object p1) {
        kotlin.Unit r = UnitValue.INSTANCE;
        // Every branch returns the same Unit instance, so callers get no result beyond completion.
        switch (caseIndex) {
            case 0: {
                CancelFlag cancelFlag = (CancelFlag) target;
                // Once the flag is set, later calls skip the overlay transfer and only refresh the
                // views.
                if (!cancelFlag.value) {
                    cancelFlag.value = true;
                    // The overlays are copied out before the list is cleared, so the loop walks a
                    // list that clear leaves intact.
                    ArrayList<Overlay> items = new ArrayList<>();
                    items.addAll(((Timeline2) arg1).overlays);
                    ((Timeline2) arg1).overlays.clear();
                    for (Overlay item : items) {
                        ((VideoEditorActivity) arg2).addOverlayItem(item, -1);
                    }
                }
                // This refresh runs on every call, whether or not the flag was already set, using
                // the preview's current width and height.
                ExportHelper.updateAllViews(((VideoEditorActivity) arg2), ((VideoEditorActivity) arg2).getPreviewView().getWidth(), ((VideoEditorActivity) arg2).getPreviewView().getHeight(), true);
                return r;
            }
            case 1: {
                VideoTimeline p1v = (VideoTimeline) p1;
                ArrayList<ClipItem> items = p1v.clips2;
                // The old uri is kept so it can be compared with arg2 and possibly deleted once
                // the slide applies.
                Uri previousUri = items.get(((SlideActivity) target).currentIndex).uri;
                items.get(((SlideActivity) target).currentIndex).uri = (Uri) arg1;
                if (DelegateBase.applySlide((SlideActivity) target, ((SlideActivity) target).timeline != null ? ((SlideActivity) target).timeline : null, ((SlideActivity) target).currentIndex, false)) {
                    // The old file is deleted only when it differs from arg2 and its scheme is
                    // "file".
                    if (!DelayKt.areEqual(previousUri, (Uri) arg2) && DelayKt.areEqual(previousUri.getScheme(), "file")) {
                        FileUtils2.delete(new File(previousUri.getPath()));
                    }
                } else {
                    // When applySlide fails, the clip's uri is set to arg2.
                    items.get(((SlideActivity) target).currentIndex).uri = (Uri) arg2;
                }
                return r;
            }
            default: {
                TrimActivity activity = (TrimActivity) target;
                // p1 is an Integer: 0 starts the loader and any other value finishes the activity.
                if (((Integer) p1).intValue() == 0) {
                    ObjectsUtil.launchInScope(activity, null, new TrimClipLoader((ArrayList) arg1, activity, (String) arg2, null), 3);
                } else {
                    activity.finish();
                }
                return r;
            }
        }
    }

}
