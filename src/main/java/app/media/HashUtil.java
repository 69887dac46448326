package app.media;

/** Spreads hash codes over the low bits used to index hash tables. */
public final class HashUtil {
    public static int smear(int hashCode) {
        return (int) (0x1b873593L * Integer.rotateLeft((int) (hashCode * 0xcc9e2d51L), 15));
    }

    public static int smearedHash(Object object) {
        return smear(object == null ? 0 : object.hashCode());
    }
}
