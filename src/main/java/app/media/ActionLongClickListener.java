/*
 * Handles long presses in the sticker picker, and acts only for kind 3, where target is the
 * pressed StickerImageHolder and host is its StickerPickerFragment. When the pressed item is a
 * StickerFile, it shows a MessageDialog with delete and cancel buttons and consumes the press. The
 * dialog callback deletes the file and removes the item from the fragment's list and adapter.
 */
package app.media;

import android.content.Context;
import android.view.View;

import com.talribex.videoeditor.R;

import java.io.File;

import kotlin.Unit;

/** Long presses; kind 3: a saved watermark in the sticker picker, offered for deletion. */
public final class ActionLongClickListener implements View.OnLongClickListener {
    public final Object target;
    public final Object host;
    public final int kind;

    public ActionLongClickListener(Object target, Object host, int kind) {
        this.target = target;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Returning false leaves the press unhandled, so the view's default long-press handling
        // applies.
        if (this.kind != 3) {
            return false;
        }
        StickerImageHolder holder = (StickerImageHolder) this.target;
        StickerPickerFragment fragment = (StickerPickerFragment) this.host;
        int index = holder.getPosition();
        // A negative position means the holder is not bound to an item.
        if (index < 0) {
            return false;
        }
        Object item = fragment.items.get(index);
        File file = item instanceof StickerFile ? ((StickerFile) item).file : null;
        if (file == null) {
            return false;
        }
        Context context = view.getContext();
        Invokable listener = new Invokable() {
            @Override
            public Object invoke(Object result) {
                // Button 0 deletes; the list is looked up again, since it may have changed meanwhile.
                if (((Integer) result).intValue() == 0) {
                    int position = fragment.items.indexOf(item);
                    // The file is deleted even when the item is no longer in the list, but the
                    // list and adapter change only when the item is found.
                    file.delete();
                    if (position >= 0) {
                        fragment.items.remove(position);
                        fragment.adapter.notifyItemRemoved(position);
                    }
                }
                return Unit.INSTANCE;
            }
        };
        new MessageDialog(context, null, context.getString(R.string.remove_this), new String[]{context.getString(R.string.delete), context.getString(R.string.cancel)}, listener, null, null, 224).show();
        // Returning true consumes the long press.
        return true;
    }
}
