/*
 * Holds an immutable pairing of an integer index with a float weight.
 */
package app.media;

public final class IndexedValue {

   public final int index;

   public final float weight;

   public IndexedValue(int index, float weight) {
      this.index = index;
      this.weight = weight;
   }
}
