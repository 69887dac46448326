/*
 * Routes clicks from many screens through one listener: each instance pairs a numeric kind with an
 * owner object, and onClick switches on the kind, casts the owner to the type that kind expects
 * and calls into it. Most branches forward to the owner, for example finishing an activity,
 * dismissing a dialog or toggling playback. A few carry their own logic for saving a crop,
 * capturing a frame and sharing clip settings. Kind and owner are final, so the branch an instance
 * takes never changes.
 */
package app.media;

import androidx.activity.result.ActivityResultLauncher;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.AcknowledgeActivity;
import com.talribex.videoeditor.activity.ResultActivity;
import com.talribex.videoeditor.activity.SlideActivity;
import com.talribex.videoeditor.activity.TrimActivity;
import com.talribex.videoeditor.activity.WebViewerActivity;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value outside 0 to 21 falls to the default branch, which
     * expects a WebViewerActivity owner.
     */
    public final int kind;
    /**
     * Cast in onClick to the type its kind requires; a mismatched pair fails with a
     * ClassCastException when the click arrives.
     */
    public final Object owner;

    public ClickDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: { ((AcknowledgeActivity) owner).finish(); return; }
            case 1: { ((InputDialog) owner).onConfirm(); return; }
            // Nothing happens without an input view; otherwise any text is emptied before
            // onCleared runs.
            case 2: { SearchField f = (SearchField) owner; if (f.input != null) { Editable editable = f.input.getText(); if (editable != null) editable.clear(); f.onCleared(); } return; }
            case 3: { ((BackgroundAdapter) owner).listener.invoke(new ColorPair(0, 0)); return; }
            case 4: { ((Controller) owner).reset(); return; }
            // If the field has no text object, the dialog stays open and the listener is not
            // called; otherwise the listener gets the text before the dialog is dismissed.
            case 5: { TextInputDialog d = (TextInputDialog) owner; Editable editable2 = d.editText.getText(); if (editable2 != null) { d.listener.apply(editable2.toString()); d.dismiss(); } return; }
            // a missing launcher ends up in the catch block as well
            case 6: { ActionDispatcher4 fl = ((PickerHost) owner).fontFilter; if (fl != null) { FilePicker t = fl.owner; try { Intent i = new Intent("android.intent.action.GET_CONTENT"); i.setType("*/*"); ActivityResultLauncher l = t.listAdapter; l.launch(i); } catch (Exception e) { EditorActivity ea = t.getEditorActivity(); if (ea != null) BaseActivity.showSnackBar(ea, R.string.no_file_manager_found, 2); } } return; }
            // Runs only when the crop view exists, is not animating and is not showing its grid. A
            // crop whose edges all lie within 0.005 of the frame is stored as the full frame
            // 0,0,1,1. For example, left 0.003, top 0, right 1, bottom 0.99 is kept as is because
            // bottom is under 0.995. When the rotation is not a multiple of 180, the stored values
            // swap axes, with top and left first. The ratio choice is then saved, the preview
            // rebound and the track scale recomputed before the activity finishes.
            case 7: { CropFragment tc = (CropFragment) owner; CropOverlay cv = tc.cropView; if (cv != null && cv.animator == null && !cv.showGrid) { tc.changesPending = false; tc.saveOnExit = true; TrimActivity act = tc.getTrimActivity(); RectF rect = cv.getResultRect(); Timeline2 h = act.project; CurvePoints ct = h.curves.get(tc.trackIndex); int rot = act.project.rotations.get(tc.trackIndex); boolean sw = rot % 180 != 0; float l = rect.left, t2 = rect.top, r = rect.right, b = rect.bottom; float[] v = ct.values; if (l > 0.005f || t2 > 0.005f || b < 0.995f || r < 0.995f) { if (sw) { v[5] = t2; v[6] = l; v[7] = b; v[8] = r; } else { v[5] = l; v[6] = t2; v[7] = r; v[8] = b; } } else { v[5] = 0; v[6] = 0; v[7] = 1; v[8] = 1; } act.project.indices.set(tc.trackIndex, tc.ratioAdapter.selectedIndex); GlPreview gp = act.timeline != null ? act.timeline : null; Timeline2 hh = act.project != null ? act.project : null; gp.bindTimeline(hh, tc.trackIndex); EditorUtils.computeTrackScale(act.project == null ? null : act.project, false, tc.trackIndex); act.onAspectRatioChanged(); act.finishAndDisable(); } return; }
            // segmentIdAt returns -1 when no segment lies at the progress. In that case the tab
            // opens with the progress as a Float, and only if the progress does not exceed
            // zoomScale. A segment that is found is passed instead as its Integer index.
            case 8: { TrimTimelineFragment pc = (TrimTimelineFragment) owner; PlaybackSlider stv = pc.timelineView; float prog = stv.getCurrentProgress(); PlaybackSlider stv2 = pc.timelineView; int idx = stv2.segmentIdAt(prog); boolean byTime = idx == -1; if (!byTime || !(prog > pc.zoomScale)) { VideoEditorActivity ve = pc.findTrimActivity(); if (ve != null) { Object mode = byTime ? Float.valueOf(prog) : Integer.valueOf(idx); ve.setEditorTab((byte) 9, (Number) mode); } } return; }
            // Does nothing while playing. With a seek pending and a renderer of at most 1060900
            // pixels, the capture is queued on the renderer and the method returns with
            // seekPending still set. Otherwise a frame at the current total position is taken from
            // the trim view's retriever by a launched task, and seekPending is cleared even when
            // no retriever exists. The save button is disabled whenever a capture is queued or
            // launched.
            case 9: { ProjectActivity pa = (ProjectActivity) owner; TrimActivity a = pa.getTrimActivity(); if (!a.isPlaying()) { a.player.pausePlayers(); if (pa.seekPending) { GlPreview gp2 = a.timeline; if (gp2 != null) { GlSurface gl = gp2.getRenderer(); BitmapCallback exec = new BitmapCallback(a, 4); if (gl.width * gl.height <= 1060900) { gl.pendingTask = new ActionDispatcher(exec, 11, gl); TextView tb = pa.saveButton; tb.setClickable(false); return; } } } long pos = a.player.getTotalPosition(); VideoTrimView mmr = pa.trimView; MediaMetadataRetriever retriever = mmr.getMediaMetadataRetriever(); if (retriever != null) { View tb = pa.saveButton; tb.setClickable(false); FrameExtractor transient_ = new FrameExtractor(pos, null, pa, retriever); ObjectsUtil.launchTask(pa.getTrimActivity(), null, transient_, 3); } pa.seekPending = false; } return; }
            // When the play button is not activated and the host is playing, a polling loop is
            // started instead of toggling; in every other case togglePlay(true) runs at once.
            case 10: { SlideController tf = (SlideController) owner; View pb = tf.playButton != null ? tf.playButton : null; if (!pb.isActivated()) { VideoEditorActivity host = tf.getHostActivity(); if (host.isPlaying()) { PollLoop loop = new PollLoop(host, tf, null); ObjectsUtil.startLoop(host, tf.scope, loop, 2); return; } } tf.togglePlay(true); return; }
            // Every clip, the source clip included, takes its transition style and intensity from
            // the selected clip.
            case 11: { SlideSelector aaf = (SlideSelector) owner; View tv = aaf.checkBox != null ? aaf.checkBox : null; tv.setActivated(!(aaf.checkBox != null ? aaf.checkBox : null).isActivated()); VideoEditorActivity host2 = aaf.getHostActivity(); SlideActivity sa = host2 instanceof SlideActivity ? (SlideActivity) host2 : null; tv = aaf.checkBox != null ? aaf.checkBox : null; sa.applyToAll = tv.isActivated(); tv = aaf.checkBox != null ? aaf.checkBox : null; if (tv.isActivated()) { VideoTimeline tt = sa.timeline != null ? sa.timeline : null; ArrayList<ClipItem> items = tt.clips2; int count = items.size(); for (int i = 0; i < count; i++) { items.get(i).position = items.get(aaf.selectedIndex).position; items.get(i).style = items.get(aaf.selectedIndex).style; } sa.syncController(); } return; }
            case 12: { ((ErrorThrower) owner).raise(); throw null; }
            // The selection end is read before switching between masked and plain text and
            // restored afterwards when it is non-negative, so the cursor keeps its place; the
            // owner is notified last.
            case 13: { PasswordToggle pw = (PasswordToggle) owner; if (pw.field != null) { int sel = pw.field.getSelectionEnd(); if (pw.field != null && pw.field.getTransformationMethod() instanceof PasswordTransformationMethod) pw.field.setTransformationMethod(null); else pw.field.setTransformationMethod(PasswordTransformationMethod.getInstance()); if (sel >= 0) pw.field.setSelection(sel); pw.notifyChanged(); } return; }
            // first click arms the button, second click confirms
            case 14: { PreviewDialog pd = (PreviewDialog) owner; if (pd.actionsEnabled) { pd.dismiss(); Object u = kotlin.Unit.INSTANCE; ((Invokable) pd.host).invoke(u); } else { pd.actionsEnabled = true; ColorStateList cl = ColorStateList.valueOf(-30080); MaterialButton nb = (MaterialButton) pd.uri; nb.setBackgroundTintList(cl); nb.setStrokeColor(ColorStateList.valueOf(-4776932)); nb.setText(R.string.confirm); } return; }
            case 15: { ResultActivity ra = (ResultActivity) owner; ra.finishAndDisable(); return; }
            case 16: { ((Dialog) owner).dismiss(); return; }
            // Opens the media picker on the editor reached through the adapter's player; nothing
            // happens when no editor is attached.
            case 17: { VideoEditorActivity host3 = ((TransitionAdapter) owner).player.getEditor(); if (host3 != null) { VideoEditorActivity av = host3 instanceof VideoEditorActivity ? (VideoEditorActivity) host3 : null; av.showMediaPicker(); } return; }
            // Switches between pause and play only once the player is prepared; clicks before that
            // are ignored.
            case 18: { PlayerController pc2 = ((TrimDialog) owner).player; if (pc2.isPrepared()) { if (pc2.isPlayingNow()) pc2.pausePlayers(); else pc2.play(); } return; }
            // Resets the stored data for the key the owner supplies.
            case 19: { KeyController kc = (KeyController) owner; DbHelper.reset(kc.getKey()); return; }
            // ignores clicks that come within 331 ms of the last handled one
            case 20: { IntervalHolder ih = (IntervalHolder) owner; long nowm = SystemClock.uptimeMillis(); long dt = nowm - ih.adapter.lastUpdate; if (0L > dt || dt >= 331L) { ih.adapter.lastUpdate = nowm; int pos = ih.getBindingAdapterPosition(); if (pos >= 0) { ListItem it = ih.item; Integer id = it.id; ih.adapter.host.invoke(id, (Integer) pos); } } return; }
            // The same toggle as kind 18, using the preview dialog's own controller.
            case 21: { VideoPreviewDialog vd = (VideoPreviewDialog) owner; if (vd.playerController.isPrepared()) { PlayerController pc3 = vd.playerController; if (pc3.isPlayingNow()) pc3.pausePlayers(); else pc3.play(); } return; }
            default: { WebViewerActivity sv = (WebViewerActivity) owner; sv.finish(); return; }
        }
    }
}
