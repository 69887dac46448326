/*
 * Static guards that throw the matching unchecked exception when a condition fails and otherwise
 * return, handing the checked value back where one is given.
 */
package app.media;

/** Argument, state and null checks. */
public final class Checks {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Returning the reference lets the check sit inside an assignment. The message names the
     * argument.
     */
    public static Object checkNotNull(Object reference, String name) {
        if (reference == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return reference;
    }

    /**
     * Zero passes; only values below zero throw, with the name and the value in the message.
     */
    public static int checkNonNegative(String name, int value) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
