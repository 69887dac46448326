/*
 * Applies a new int duration to the editor's project, clears enabled and marks the quality
 * fragment modified, then moves its slider for this track and redraws it.
 */
package app.media;

import kotlin.Unit;

public final class TrimProgressCallback implements Invokable {

    private final int trackIndex;
    private final QualityFragment trim;
    private final VideoEditorActivity host;

    public TrimProgressCallback(QualityFragment trim, VideoEditorActivity activity, int trackIndex) {
        this.trim = trim;
        this.host = activity;
        this.trackIndex = trackIndex;
    }

    @Override
    public Object invoke(Object value) {
        int duration = (int) value;
        trim.modified = true;
        var project = host.getProject();
        project.setDuration(duration);
        project.enabled = false;

        // Width is capped at 1080 px: a 1440 px screen passes 1080, and a 720 px screen passes
        // 720.
        int screenWidth = Math.min(DelegateBase.screenWidth, 1080);
        trim.qualitySlider.setValue(trackIndex, duration, screenWidth);
        trim.qualitySlider.invalidate();
        return Unit.INSTANCE;
    }
}
