/*
 * Handles two trim-editor events, chosen by kind: picking an effect from the tool list (kind 0)
 * and moving the parameter slider (any other kind). Picking an effect creates a region at the
 * playback position when none is selected. It then copies the effect id and its default parameter
 * fractions into the selected region, pushes the region to the preview renderer and shows its
 * controls. Moving the slider turns the slider value into a fraction and writes it to both the
 * selected region and the renderer. Both paths mark the editor modified and use lastIndex as the
 * current parameter.
 */
package app.media;

import com.talribex.videoeditor.activity.TrimActivity;

import java.util.ArrayList;
import kotlin.Unit;

public final class KeyFrameHandler implements Invokable {
    public final int kind;
    public final TrimEditorFragment editor;

    public KeyFrameHandler(TrimEditorFragment editor, int kind) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public final Object apply(Object param) {
        GlPreview glPreview = null;
        AnimatedFrames animatedFrames = null;
        int index;
        switch (kind) {
            case 0:
                index = ((Integer) param).intValue();
                TrimEditorFragment editor = this.editor;
                editor.modified = true;
                ToolAdapter adapter = editor.adapter;
                EffectItem segmentData = (EffectItem) adapter.items.get(index);
                TrimActivity activity = editor.getTrimActivity();
                // A newly picked effect always starts on its first parameter.
                editor.lastIndex = 0;
                // Insert a new region at the current progress when none is selected
                if (editor.selectedSegment == null) {
                    AnimatedFrames activityProject = activity.project;
                    float fraction = editor.progress;
                    ArrayList regions = activityProject.regions;
                    int size = regions.size();
                    float nextInsertedX = 1.0f;
                    int nextInsertedIndex = size;
                    // The new region ends at the earliest region start after the progress, or at
                    // 1.0 if there is none, and is inserted at that region's index. With starts
                    // 0.2, 0.6 and 0.8 and progress 0.5, it spans 0.5 to 0.6 at index 1; with
                    // progress 0.9, it spans 0.9 to 1.0 and is appended.
                    for (int i = 0; i < size; i++) {
                        if (fraction < ((FrameRegion) regions.get(i)).start && nextInsertedX > ((FrameRegion) regions.get(i)).start) {
                            nextInsertedX = ((FrameRegion) regions.get(i)).start;
                            nextInsertedIndex = i;
                        }
                    }
                    FrameRegion newSegment = new FrameRegion();
                    newSegment.id = 0;
                    newSegment.start = fraction;
                    newSegment.end = nextInsertedX;
                    newSegment.values = new float[0];
                    regions.add(nextInsertedIndex, newSegment);
                    editor.selectedIndex = nextInsertedIndex;
                    AnimatedFrames timelineProject = activity.project;
                    editor.selectedSegment = timelineProject.getRegion(nextInsertedIndex);
                }
                FrameRegion currentSegment = editor.selectedSegment;
                int type = currentSegment.id = segmentData.id;
                // Each default parameter becomes value over total, e.g. 30 of 100 gives 0.3. An
                // effect without parts leaves the region's existing values, which for a new region
                // is an empty array.
                if (segmentData.parts != null) {
                    float[] keyFractions = new float[segmentData.parts.length];
                    for (int i = 0; i < keyFractions.length; i++) {
                        EffectParam keyFrame = segmentData.parts[i];
                        keyFractions[i] = (float) keyFrame.value / keyFrame.total;
                    }
                    currentSegment.values = keyFractions;
                }
                GlPreview currentTimeline = activity.timeline;
                GlPreview glRenderer = currentTimeline;
                int selectedIndex = editor.selectedIndex;
                AnimatedFrames currentProject = activity.project;
                // The renderer receives the region index and the project so that it redraws that
                // region.
                glRenderer.setSegment(selectedIndex, currentProject != null ? currentProject : animatedFrames, true);
                editor.showSegment(segmentData);
                // Effects whose id is in this fixed set pause playback when applied.
                if (ArrayUtils.contains(new int[]{11, 25, 26, 24, 34, 32, 35, 37, 39, 40, 41, 42, 43, 44, 45, 46, 50, 59, 56, 55, 62, 63, 65, 66}, type)) {
                    activity.pausePlayback();
                }
                activity.updateWatermark();
                return Unit.INSTANCE;
            default:
                index = ((Integer) param).intValue();
                TrimEditorFragment fragment = this.editor;
                ToolAdapter toolAdapter = fragment.adapter;
                EffectParam[] items = ((EffectItem) toolAdapter.items.get(toolAdapter.selectedPosition)).parts;
                if (items != null) {
                    EffectParam keyFrame = items[fragment.lastIndex];
                    if (keyFrame != null) {
                        int total = keyFrame.total;
                        fragment.modified = true;
                        TrimActivity activity2 = fragment.getTrimActivity();
                        if (activity2 != null) {
                            // Slider value over parameter total, e.g. 25 of 100 gives 0.25.
                            // Nothing happens when the effect has no parts, has no entry at
                            // lastIndex, or the activity is gone.
                            float fraction = (float) index / total;
                            fragment.selectedSegment.values[fragment.lastIndex] = fraction;
                            GlSurface renderer = (activity2.timeline != null ? activity2.timeline : glPreview).getRenderer();
                            int lastIndex = fragment.lastIndex;
                            renderer.fractions[lastIndex] = fraction;
                            // The renderer's fraction is updated in place, and a redraw is flagged
                            // only when its range check does not accept the new value.
                            if (!renderer.rangeChecker.isInRange(fraction, 2, lastIndex)) {
                                renderer.pendingRedraw = true;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
