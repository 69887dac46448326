/*
 * Two-argument callback that applies an int duration to the editor's project, clears its enabled
 * flag and marks the quality fragment modified. It leaves the slider alone and ignores the second
 * argument.
 */
package app.media;

import kotlin.Unit;
import V.qmr;

public final class TrimSeekCallback implements qmr {

    private final QualityFragment trim;
    private final VideoEditorActivity host;

    public TrimSeekCallback(QualityFragment trim, VideoEditorActivity activity) {
        this.trim = trim;
        this.host = activity;
    }

    @Override
    public Object m(Object value, Object flag) {
        int duration = (int) value;

        trim.modified = true;
        var project = host.getProject();
        project.setDuration(duration);
        project.enabled = false;
        return Unit.INSTANCE;
    }
}
