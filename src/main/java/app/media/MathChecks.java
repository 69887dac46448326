/*
 * Throws ArithmeticException, with a rounding message, whenever the passed condition is false.
 */
package app.media;

public final class MathChecks {
    public static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}
