package app.media;

import java.util.Random;

public abstract class RandomIntSource extends RandomSource {
   public RandomIntSource() {
      super(0);
   }

   public abstract Random getRandom();

   @Override
   public final int nextInt() {
      return this.getRandom().nextInt();
   }

   // the top `bits` bits of a random int; 0 when bits is 0
   @Override
   public final int nextBits(int bits) {
      // -bits >> 31 is all ones for bits 1..32 and 0 for bits 0. The mask is needed because Java's
      // >>> 32 leaves the int unchanged. For example, bits=4 gives 0..15.
      return -bits >> 31 & this.getRandom().nextInt() >>> 32 - bits;
   }
}
