/*
 * A view whose alpha and horizontal scale are multiplied by stored default factors, and whose
 * drawing is clipped to an optional path. Setters scale the requested value by the default and
 * getAlpha divides it back out, so callers see values relative to the default.
 */
package app.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;

public class ShapeView extends BaseView implements OutlineTarget {
   public float defaultAlpha = 1.0f;
   public float defaultScaleX = 1.0f;
   public Path drawPath;

   public ShapeView(Context context){
      super(context);
   }

   @Override
   public final void onInit(){

   }

   @Override
   public float getAlpha() {
      // With defaultAlpha 0.5, setAlpha(1) stores 0.5 on the view and this returns 1 again.
      return super.getAlpha() / getDefaultAlpha();
   }

   public float getDefaultAlpha() {
      return defaultAlpha;
   }

   public float getDefaultScaleX() {
      return defaultScaleX;
   }

   public Path getDrawPath() {
      return drawPath;
   }

   @Override
   public final boolean updateDrawPath(Path drawPath) {
      // Returns false only when both old and new paths are null; otherwise stores the path and
      // redraws.
      if (getDrawPath() == null && drawPath == null) {
         return false;
      }
      setDrawPath(drawPath);
      invalidate();
      return true;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      Path drawPath = getDrawPath();
      if(drawPath != null){
         // Save and restore bracket the clip so it does not carry past this view's drawing.
         canvas.save();
         canvas.clipPath(drawPath);
      }
      super.onDraw(canvas);
      if(drawPath != null){
         canvas.restore();
      }
   }

   @Override
   public void setAlpha(float alpha) {
      super.setAlpha(getDefaultAlpha() * alpha);
   }

   @Override
   public void setDefaultAlpha(float alpha) {
      defaultAlpha = alpha;
      setAlpha(1.0f);
   }

   @Override
   public void setDefaultScaleX(float scaleX) {
      defaultScaleX = scaleX;
      setScaleX(1.0f);
   }

   public void setDrawPath(Path drawPath) {
      this.drawPath = drawPath;
   }

   @Override
   public void setScaleX(float scaleX) {
      super.setScaleX(getDefaultScaleX() * scaleX);
   }

   @Override
   public final void onProgress(float progress){

   }
}
