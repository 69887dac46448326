package app.media;

import kotlin.random.Random;

/** kotlin.random.Random; INSTANCE draws from the library's default source. */
public abstract class RandomSource extends Random {
    public static final RandomSource INSTANCE = new RandomSource(0) {
        @Override
        public int nextBits(int bitCount) {
            return Random.Default.nextBits(bitCount);
        }
    };

    public RandomSource(int seed) {
    }
}
