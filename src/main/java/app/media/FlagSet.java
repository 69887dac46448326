/*
 * Holds a SparseBooleanArray and passes equality and hashing to it, so two FlagSet objects are
 * equal exactly when their arrays are equal.
 */
package app.media;

import android.util.SparseBooleanArray;

public final class FlagSet {

   public final SparseBooleanArray flags;

   public FlagSet(SparseBooleanArray flags) {
      this.flags = flags;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      // Any object that is not a FlagSet, null included, is unequal.
      if (!(o instanceof FlagSet)) {
         return false;
      }

      FlagSet flagSet = (FlagSet) o;
      return flags.equals(flagSet.flags);
   }

   @Override
   public final int hashCode() {
      return flags.hashCode();
   }

}
