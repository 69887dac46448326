/*
 * Adds (kind 0) or removes (other kinds) cut points inside one trimmed segment of a
 * TrimCutFragment. cutPoints holds sorted fractions of the segment, mirrored as markers on the
 * trim view. Each cut splits the project's frame at segmentIndex plus its position into two
 * frames, whose trim bounds are mapped through the segment's startFraction and endFraction.
 * Removing takes the highest cut and merges the two frames it separated. Both paths set
 * pendingSave and refresh the fragment's buttons.
 */
package app.media;

import android.view.View;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.TrimActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class SplitPointClickListener implements View.OnClickListener {
    public final int kind;
    public final TrimCutFragment owner;

    public SplitPointClickListener(TrimCutFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TrimCutFragment owner = this.owner;
                TrimActivity trimActivity = owner.getTrimActivity();
                VideoTrimView videoTrimView = owner.trimView;
                float progress = videoTrimView
                        .getProgress();
                PlayerController playerController = trimActivity.player;
                // The minimum gap as a fraction is 500 divided by the player's position value,
                // e.g. 10000 gives 0.05.
                float minSeparation = 500.0f / playerController
                        .getPosition();
                ArrayList cutPoints = owner.cutPoints;
                boolean isOutOfRange;
                // A cut is rejected when it lies within that gap of either end of the segment or
                // of an existing cut. With a gap of 0.05, progress 0.03 is rejected, and a cut at
                // 0.5 blocks 0.52.
                if (progress < minSeparation || progress > 1 - minSeparation) {
                    isOutOfRange = true;
                } else {
                    Iterator iterator = cutPoints.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            float cutPoint = ((Number) iterator.next()).floatValue();
                            isOutOfRange = Math.abs(cutPoint - progress) < minSeparation;
                            if (isOutOfRange) {
                                break;
                            }
                            continue;
                        } else {
                            isOutOfRange = false;
                            break;
                        }
                    }
                }
                if (isOutOfRange) {
                    BaseActivity.showSnackBar(trimActivity, R.string.cut_out_of_range_500, 2);
                    return;
                }
                VideoTrimView videoTrimView2 = owner.trimView;
                ArrayList markers = videoTrimView2.markerPositions;
                markers.add(Float.valueOf(progress));
                videoTrimView2.invalidate();
                // Sorting keeps the cuts in segment order, so the new cut's index is also the
                // offset of the frame it splits.
                cutPoints.add(Float.valueOf(progress));
                if (cutPoints.size() > 1) {
                    Collections.sort(cutPoints);
                }
                int index = cutPoints.indexOf(progress);
                double start = owner.startFraction;
                // Segment fractions are mapped into the clip range: start 0.2, end 0.6 and
                // progress 0.5 give 0.2 + 0.4 × 0.5 = 0.4. The new second part ends at the next
                // cut, mapped the same way, or at endFraction when this is the last cut.
                float segmentStart = (float) ((owner.endFraction - start) * progress + start);
                float segmentEnd;
                if (index == cutPoints.size() - 1) {
                    segmentEnd = owner.endFraction;
                } else {
                    float previousEnd = ((Number) cutPoints.get(index + 1)).floatValue();
                    double rangeStart = owner.startFraction;
                    segmentEnd = (float) ((owner.endFraction - rangeStart) * previousEnd + rangeStart);
                }
                AnimatedFrames project = trimActivity.project;
                // Duplicating yields two copies of the split frame; the first is cut to end at the
                // split, and the second starts there and ends at segmentEnd.
                project
                        .duplicateFrame(owner.segmentIndex + index);
                AnimatedFrames project2 = trimActivity.project;
                project2.trimEnds.set(owner.segmentIndex + index,
                        segmentStart);
                AnimatedFrames project3 = trimActivity.project;
                project3.trimStarts.set(owner.segmentIndex + index + 1,
                        segmentStart);
                AnimatedFrames project4 = trimActivity.project;
                project4.trimEnds.set(owner.segmentIndex + index + 1,
                        segmentEnd);
                owner.pendingSave = true;
                owner.updateButtons();
                return;
            }
            default: {
                TrimCutFragment trimCutFragment = this.owner;
                ArrayList points = trimCutFragment.cutPoints;
                // With no cuts, nothing changes.
                if (!points.isEmpty()) {
                    int lastCutIndex = points.size() - 1;
                    // The list is sorted, so this removes the highest cut rather than the most
                    // recently added one; boxing to Float makes remove match the value, not an
                    // index.
                    float removedValue = ((Number) points.get(lastCutIndex)).floatValue();
                    points.remove(Float.valueOf(removedValue));
                    VideoTrimView markerTrimView = trimCutFragment.trimView;
                    ArrayList markers = markerTrimView.markerPositions;
                    markers.remove(Float.valueOf(removedValue));
                    markerTrimView.invalidate();
                    TrimActivity activity = trimCutFragment.getTrimActivity();
                    AnimatedFrames project = activity.project;
                    // The merged frame keeps the end of the later part, and the later part is then
                    // removed from the project.
                    float previousEndValue = ((Number) project.trimEnds
                            .get(trimCutFragment.segmentIndex + lastCutIndex + 1)).floatValue();
                    AnimatedFrames project2 = activity.project;
                    project2.trimEnds.set(
                            trimCutFragment.segmentIndex + lastCutIndex, previousEndValue);
                    AnimatedFrames project3 = activity.project;
                    project3
                            .removeFrame(trimCutFragment.segmentIndex + lastCutIndex + 1);
                    trimCutFragment.pendingSave = true;
                    trimCutFragment.updateButtons();
                }
                return;
            }
        }
    }
}
