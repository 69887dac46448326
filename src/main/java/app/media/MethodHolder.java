/*
 * Passes the class to ReflectiveCache, whose constructor may throw NoSuchMethodException.
 */
package app.media;

public final class MethodHolder extends ReflectiveCache {
   public MethodHolder(Class<?> holder) throws NoSuchMethodException {
      super(holder);
   }
}
