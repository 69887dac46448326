/*
 * Immutable holder that pairs a float value with an index and a text label.
 */
package app.media;

public final class LabelEntry {
  public final float value;
  public final int index;
  public final String label;

  public LabelEntry(final float value, final int index, final String label) {
    this.label = label;
    this.index = index;
    this.value = value;
  }
}
