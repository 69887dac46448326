/*
 * Subclasses the AndroidX ViewModelStore without adding or overriding anything.
 */
package app.media;

public class ViewModelStore extends androidx.lifecycle.ViewModelStore {
}
