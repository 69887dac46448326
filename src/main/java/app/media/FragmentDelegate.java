package app.media;

/** Holds the fragment a screen part hands its work to. */
public interface FragmentDelegate {
}
