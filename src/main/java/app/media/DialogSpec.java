package app.media;

/**
 * A result known without launching anything.
 */
public final class DialogSpec {
    public final Object value;

    public DialogSpec(Object value) {
        this.value = value;
    }
}
