/*
 * Runs text entering a TextView through the shared RegistryHolder, based on its load state. In
 * state 1 the text is returned processed. In states 0 and 3 it passes through unchanged, and one
 * lazily created EmojiWatcher is registered as an init callback. In edit mode, in state 2 and in
 * any other state, text passes through untouched.
 */
package app.media;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class EmojiInputFilter implements InputFilter {
   public final TextView textView;
   public EmojiWatcher watcher;

   public EmojiInputFilter(TextView textView) {
      this.textView = textView;
   }

   @Override
   public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      if (!this.textView.isInEditMode()) {
         int loadState = RegistryHolder.get().getLoadState();
         switch (loadState) {
            case 1:
               // Processing is skipped only when the view's own current text is being set into an
               // empty buffer at offset 0. Any other edit is processed.
               if (dstart != 0 || dend != 0 || dest.length() != 0 || source != this.textView.getText()) {
                  if (source == null) {
                     return source;
                  } else {
                     // Only the start..end slice is processed. For example, start 2 and end 5 give
                     // a three-character sequence, processed from 0 to 3.
                     if (start != 0 || end != source.length()) {
                        source = source.subSequence(start, end);
                     }

                     return RegistryHolder.get().process(source, 0, source.length());
                  }
               }

               return source;
            case 2:
            default:
               return source;
            case 0:
            case 3:
               // not ready yet: get called back so the text can be processed later
               RegistryHolder registry = RegistryHolder.get();
               if (this.watcher == null) {
                  this.watcher = new EmojiWatcher(this.textView, this);
               }

               registry.registerInitCallback(this.watcher);
               return source;
         }
      } else {
         return source;
      }
   }
}
