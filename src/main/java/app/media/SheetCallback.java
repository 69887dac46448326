/*
 * Acts as a bottom sheet callback shared by two owners chosen by id: id 0 serves a bottom sheet
 * dialog fragment, and any other id a BottomSheetDialog. Reaching state 5 dismisses the fragment
 * or cancels the dialog. For id 0 only, sliding shrinks the top corner radius as the sheet opens.
 */
package app.media;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public final class SheetCallback extends SheetCallbackBase {

   public final int id;
   public final Object target;

   public SheetCallback(int id, Object target) {
      this.id = id;
      this.target = target;
   }

   public final void onSlide(View view, float offset) {
      onViewSlide(view, offset);
   }

   @Override
   public final void onViewDragStateChanged(View view, int state) {
      switch (this.id) {
         case 0:
            // 5 is the hidden state
            if (state == 5) {
               DialogFragmentBase fragment = (BottomSheetDialogFragmentBase) this.target;
               Dialog dialog = fragment.dialog;
               if (dialog instanceof BottomSheetDialog) {
                  BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
                  // The dialog's behaviour is created on demand before it is read.
                  if (sheetDialog.behavior == null) {
                     sheetDialog.ensureSetup();
                  }
                  boolean hideable = sheetDialog.behavior.isHideable();
               }
               fragment.dismissSheet(false, false);
            }
            return;
         default:
            if (state == 5) {
               ((BottomSheetDialog) this.target).cancel();
            }
            return;
      }
   }

   @Override
   public final void onViewSlide(View view, float offset) {
      switch (this.id) {
         case 0:
            if (offset >= 0.0F) {
               // Offset 0 gives the full 15dp radius, 0.5 gives 7.5dp, and 1 or more gives square
               // corners. Negative offsets leave the radii unchanged.
               float remaining = 1 - Math.min(offset, 1.0F);
               float radius = AndroidCompat.dpToPx(15.0F) * remaining;
               GradientDrawable background = ((BottomSheetDialogFragmentBase) this.target).containerBackground;
               if (background != null) {
                  // The first four values are the x and y radii of the top-left and top-right
                  // corners, so the bottom corners stay square.
                  background.setCornerRadii(new float[]{radius, radius, radius, radius, 0.0F, 0.0F, 0.0F, 0.0F});
               }
            }
            return;
         default:
            return;
      }
   }
}
