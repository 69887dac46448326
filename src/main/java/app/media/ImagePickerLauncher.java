package app.media;

public final class ImagePickerLauncher {

    /** Cancels the job (and what runs in its scope). */
    public static final void cancel(Object job) {
        MediaUtils.cancel(job);
    }
}
