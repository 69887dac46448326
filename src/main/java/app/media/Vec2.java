/*
 * Holds an immutable pair of float coordinates, x and y.
 */
package app.media;

public final class Vec2 {
   public final float x;
   public final float y;

   public Vec2(float x, float y) {
      this.x = x;
      this.y = y;
   }
}
