/*
 * Provides a single instance created during class initialization.
 */
package app.media;

public final class SharedHolder {
   public static final SharedHolder INSTANCE = new SharedHolder();
}
