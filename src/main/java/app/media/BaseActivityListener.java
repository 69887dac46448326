package app.media;

/** An activity that attaches its own components once BaseActivity.onCreate has run. */
public interface BaseActivityListener {

    void onAttach(BaseActivity activity);
}
