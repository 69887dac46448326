package app.media;

public abstract class FragmentBase extends BaseFragment {
}
