/*
 * Implements a two-argument Kotlin callback whose behaviour depends on the kind given at
 * construction, acting on the editor activity reached through the owning TimelineFragment.
 * TimelineFragment builds one with kind 0 for its header list and one with kind 1 for its clip
 * adapter. With kind 0 the first argument is an action index: most indices open an editor tab by
 * passing a byte code to setEditorTab, while a few edit the selected clip of a TrimActivity
 * directly (rotate, mirror, duplicate) or open dialogs. Any other kind reads both arguments as
 * integers and either sets the editor mode or opens tab 18 on a SlideActivity. Every path returns
 * Unit.INSTANCE, as a Kotlin Function2 must return a value.
 */
package app.media;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.SlideActivity;
import com.talribex.videoeditor.activity.TrimActivity;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ActionDispatcher3 implements Function2 {
    /**
     * Chooses the branch of invoke: 0 handles header-list actions, and every other value handles
     * the two-integer callback.
     */
    public final int kind;
    /**
     * Fragment whose getEditor() supplies the activity that each action works on.
     */
    public final TimelineFragment owner;

    public ActionDispatcher3(TimelineFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Both arguments arrive as Object and are cast to Integer where used, so a non-Integer value
     * throws ClassCastException and a null one throws NullPointerException on unboxing.
     */
    @Override
    public java.lang.Object invoke(java.lang.Object arg1, java.lang.Object arg2) {

        switch(kind) {
            case 0: {

                BaseFragment currentFragment = owner;
                int actionIndex = (Integer) arg1;

                VideoEditorActivity activityInstance = currentFragment.getEditor();

                // Index 10 and any index not listed fall to the default case and do nothing. The
                // tab byte often differs from the index: index 4 opens tab 3 and index 5 opens tab
                // 2.
                switch (actionIndex) {
                    case 1:
                        activityInstance.setEditorTab((byte) 1, null);
                        break;
                    case 2: {
                        // Rotates the current clip by 90 degrees
                        TrimActivity trim = activityInstance instanceof TrimActivity ? (TrimActivity) activityInstance : null;
                        ArrayList rotations = trim.project.rotations;
                        int index = trim.selectedIndex;
                        // Adds 90 to the stored angle first; the next step folds the result back
                        // below 360, so a clip at 270 becomes 360 here and 0 after the modulo.
                        rotations.set(index, ((Number) rotations.get(index)).intValue() + 90);
                        ArrayList rotations1 = trim.project.rotations;
                        int index1 = trim.selectedIndex;
                        rotations1.set(index1, ((Number) trim.project.rotations.get(index1)).intValue() % 360);
                        Timeline2 timeline = trim.project;
                        // The selected clip's background decides below whether the clip is reset.
                        FrameBackground info = (FrameBackground) timeline.backgrounds.get(trim.selectedIndex);
                        // A clip whose background still waits for its bitmap is reset only when
                        // cropRatio is non-zero; any other clip is always reset.
                        boolean clipReset = false;
                        if (info.requiresBitmap() && !info.isBitmapReady()) {
                            Timeline2 timeline1 = trim.project;
                            if (timeline1.cropRatio != 0.0f) {
                                ClipUtils.resetClip(trim.project, false, trim.selectedIndex);
                                clipReset = true;
                            }
                        } else {
                            ClipUtils.resetClip(trim.project, false, trim.selectedIndex);
                            clipReset = true;
                        }
                        // The boolean result of setPreviewAspectRatio is inverted into swap, which
                        // later becomes renderState.stretched when the clip was reset.
                        boolean portrait = trim.setPreviewAspectRatio(trim.project.getAspect());
                        boolean swap = !portrait;
                        // The preview's renderer reads the clip's rotation when the clip is bound again.
                        GlPreview previewView = trim.timeline;
                        previewView.bindTimeline(trim.project, trim.selectedIndex);
                        // After a reset, a background still waiting for its bitmap is not passed
                        // on, and the clip ratio is taken again from the project.
                        if (clipReset) {
                            GlPreview previewView1 = trim.timeline;
                            Timeline2 timeline2 = trim.project;
                            FrameBackground info1 = (FrameBackground) timeline2.backgrounds.get(trim.selectedIndex);
                            float ratio = trim.project.getAspectRatio(trim.selectedIndex);
                            // These renderState fields are written directly on the preview rather
                            // than through bindTimeline.
                            RenderStateHolder renderer1 = previewView1.renderState;
                            renderer1.background = !info1.requiresBitmap() || info1.isBitmapReady() ? info1 : null;
                            previewView1.renderState.aspect = ratio;
                            previewView1.renderState.stretched = swap;
                        }
                        break;
                    }
                    case 3: {
                        // Toggles mirroring of the current clip
                        TrimActivity trim = activityInstance instanceof TrimActivity ? (TrimActivity) activityInstance : null;
                        ArrayList flips = trim.project.mirrors;
                        int index = trim.selectedIndex;
                        // Reads the current flag from the project and stores its negation, so two
                        // presses restore the original state.
                        flips.set(index, !(Boolean) trim.project.mirrors.get(index));
                        // Same as rotation: the renderer reads the mirror flag when the clip is bound again.
                        trim.timeline.bindTimeline(trim.project, trim.selectedIndex);
                        trim.videoContainer.requestLayout();
                        break;
                    }
                    case 4:
                        activityInstance.setEditorTab((byte) 3, null);
                        break;
                    case 5:
                        activityInstance.setEditorTab((byte) 2, null);
                        break;
                    case 6:
                        activityInstance.openCropScreen();
                        break;
                    case 7:
                        activityInstance.setEditorTab((byte) 5, null);
                        break;
                    case 8:
                        activityInstance.setEditorTab((byte) 12, null);
                        break;
                    case 9: {
                        // Tab 9 opens when the project has no overlays and tab 25 otherwise; the
                        // break inside the if keeps tab 25 from opening as well.
                        AnimatedFrames project = (activityInstance instanceof TrimActivity ? (TrimActivity) activityInstance : null).project;
                        if (project.overlays.size() == 0) {
                            activityInstance.setEditorTab((byte) 9, null);
                            break;
                        }
                        activityInstance.setEditorTab((byte) 25, null);
                        break;
                    }
                    case 11:
                        activityInstance.setEditorTab((byte) 8, null);
                        break;
                    case 12:
                        activityInstance.setEditorTab((byte) 10, null);
                        break;
                    case 13:
                        activityInstance.setEditorTab((byte) 11, null);
                        break;
                    case 14:
                        // The dialog's result goes to an EditorActionHandler of kind 0 bound to
                        // the same activity.
                        new TextInputDialog(activityInstance, null, null, 0, new EditorActionHandler(activityInstance, 0)).show();
                        break;
                    case 15:
                        // The second flag is true when the project already holds at least one
                        // overlay.
                        activityInstance.showBottomSheet(false, activityInstance.getProject().overlays.size() > 0);
                        break;
                    case 16:
                        activityInstance.setEditorTab((byte) 15, null);
                        break;
                    case 17:
                        activityInstance.setEditorTab((byte) 16, null);
                        break;
                    case 18:
                        activityInstance.setEditorTab((byte) 17, null);
                        break;
                    case 19:
                        activityInstance.setEditorTab((byte) 18, null);
                        break;
                    case 20:
                        activityInstance.setEditorTab((byte) 20, null);
                        break;
                    case 21: {
                        // Duplicates the current clip right after itself
                        TrimActivity trim = activityInstance instanceof TrimActivity ? (TrimActivity) activityInstance : null;
                        // Nothing happens when the activity is not a TrimActivity or reports
                        // itself busy.
                        if (trim != null && !trim.isBusy()) {
                            // When the project holds exactly 20 uris the action ends here with no
                            // change.
                            if (trim.project.uris.size() == 20) {
                                break;
                            }
                            int index = trim.selectedIndex;
                            // The project copy is made first; the adapter list then gets a
                            // matching item at the same place, so both stay aligned by index.
                            trim.project.duplicateFrame(index);
                            TimelineFragment fragment = trim.getRootFragment();
                            if (fragment != null) {
                                TransitionAdapter adapter = fragment.clipAdapter;
                                if (adapter != null) {
                                    ArrayList items = adapter.items;
                                    int insertAt = index + 1;
                                    // The new item is the same element object as its source. For
                                    // index 2 the copy lands at 3 and every later item shifts
                                    // right by one.
                                    items.add(insertAt, items.get(index));
                                    adapter.notifyItemInserted(insertAt);
                                }
                            }
                            trim.applyEditsToFragment();
                            // Selection moves to the new copy at index + 1 before the project is
                            // saved.
                            trim.setCurrentQuality(index + 1);
                            trim.updateRemoveItem();
                            trim.saveProject(null, true);
                        }
                        break;
                    }
                    case 22:
                        // Removal is offered only when idle and when the clip count is not 1, so
                        // the last remaining clip cannot be removed this way.
                        if (!activityInstance.isBusy() && activityInstance.getProject().getClipCount() != 1) {
                            // Shows a remove button and a return button; the choice is handled by
                            // an EditorActionHandler of kind 1.
                            new MessageDialog(activityInstance, activityInstance.getString(R.string.remove_this), null,
                                    new String[]{activityInstance.getString(R.string.remove), activityInstance.getString(R.string.return_to)},
                                    new EditorActionHandler(activityInstance, 1), null, null, 224).show();
                        }
                        break;
                    case 23:
                        activityInstance.setEditorTab((byte) 22, null);
                        break;
                    default:
                        break;
                }
                Unit result = Unit.INSTANCE;
                return result;
            }

            // Second form: arg1 picks the action and arg2 carries the value, and both must be
            // Integers.
            default: {
                int firstArg = (Integer) arg1;
                Integer secondArg = (Integer) arg2;
                int modeValue = secondArg;
                BaseFragment frag = owner;

                // A firstArg of 0 sets the mode from the second value; any other firstArg opens
                // tab 18 on a SlideActivity and passes the boxed second value along.
                if (firstArg == 0) {
                    frag.getEditor().setMode(modeValue);
                } else {
                    VideoEditorActivity hostActivity = frag.getEditor();
                    SlideActivity slideHost = hostActivity instanceof SlideActivity ? (SlideActivity) hostActivity : null;
                    slideHost.setEditorTab((byte) 18, secondArg);
                }
                Unit result = Unit.INSTANCE;

                return result;
            }
        }
    }
}
