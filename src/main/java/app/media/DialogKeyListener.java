/*
 * Handles key presses for one of two owners chosen by kind: a nonzero kind treats owner as a
 * VideoPreviewDialog, zero as a StickerPickerFragment. Only the back key is acted on, and
 * returning true consumes it so the dialog's own back handling does not run.
 */
package app.media;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

public final class DialogKeyListener implements DialogInterface.OnKeyListener{
   public final int kind;
   public final Object owner;

   public DialogKeyListener(int kind,Object owner){
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      if(kind != 0){
         if (keyCode == KeyEvent.KEYCODE_BACK) {
            VideoPreviewDialog preview = (VideoPreviewDialog) owner;
            View surface = preview.surfaceView;
            // Shrinks the surface to 1% before dismissing, then consumes the key.
            surface.setScaleX(0.01f);
            surface.setScaleY(0.01f);
            preview.dismiss();
            return true;
         }
         return false;
      }
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        StickerPickerFragment fragment = (StickerPickerFragment) owner;
        if (!fragment.showMainMenu && !fragment.showEmojiPacks) {
            fragment.loadMenuItems();
            return true;
         }
      }
      return false;
   }
}
