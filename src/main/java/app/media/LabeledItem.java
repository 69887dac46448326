/*
 * Base for items whose string form is their fixed label.
 */
package app.media;

public abstract class LabeledItem implements Labeled {
    public final String label;

    public LabeledItem(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
