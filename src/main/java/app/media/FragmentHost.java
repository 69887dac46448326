package app.media;

/** The activity side of a fragment manager. */
public final class FragmentHost {
    public final DialogHost dialogHost;

    public FragmentHost(DialogHost dialogHost) {
        this.dialogHost = dialogHost;
    }
}
