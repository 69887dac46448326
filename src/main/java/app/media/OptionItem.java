package app.media;

/** One choice of an option list and the value it stands for. */
public class OptionItem {
    public final Object value;

    public OptionItem(Object value) {
        this.value = value;
    }
}
