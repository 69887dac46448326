package app.media;

/** Something that has a fragment manager. */
public class FragmentOwner {
    public ChildFragmentManager fragmentManager;

    public FragmentOwner(ChildFragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
