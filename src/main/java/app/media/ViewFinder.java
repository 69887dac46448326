/*
 * A LifecycleOwner under this package's name, adding no methods of its own.
 */
package app.media;

public interface ViewFinder extends androidx.lifecycle.LifecycleOwner {
}
