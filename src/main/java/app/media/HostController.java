package app.media;

/** Holds the object a job or helper works for, usually an activity. */
public class HostController {
    public final Object activity;

    public HostController(Object activity) {
        this.activity = activity;
    }
}
