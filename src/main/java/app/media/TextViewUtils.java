/*
 * Abstract and empty, so it can't be instantiated and gives subclasses nothing.
 */
package app.media;

public abstract class TextViewUtils {
}
