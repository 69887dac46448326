/*
 * Abstract listener with one no-argument onUpdate callback.
 */
package app.media;

public abstract class UpdateListener {
   public abstract void onUpdate();
}
