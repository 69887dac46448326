package app.media;

/**
 * A launcher whose result callback is rebound to the activity when it resumes.
 */
public final class PendingResult {
    public final ResultLauncher launcher;

    public PendingResult(ResultLauncher launcher) {
        this.launcher = launcher;
    }
}
