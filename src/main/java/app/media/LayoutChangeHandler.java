/*
 * Reacts to layout changes in the way selected by mode, with target cast to the type that mode
 * expects. Modes 0 and 3 and the default unregister this listener once they act, so each runs only
 * once. Mode 0 first waits until the new size is positive. Mode 2 stays registered: on each text
 * layout change it rebuilds the text with explicit line breaks and reports the new size, relative
 * to the sticker, to the sticker's draggable listener if one is set.
 */
package app.media;

import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.view.View;

import com.talribex.videoeditor.activity.TrimActivity;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final int mode;
    public final Object target;

    public LayoutChangeHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.mode) {
            case 0: {
                int width = right - left;
                int height = bottom - top;
                // A zero or negative size leaves the listener registered, so it waits for a later
                // layout pass.
                if (width <= 0 || height <= 0) {
                    return;
                }
                View previewView = ((VideoEditorActivity) this.target).getPreviewView();
                if (previewView instanceof GlPreview) {
                    ((GlPreview) previewView).getRenderer().ready = true;
                }
                // Removed from the preview view before posting, so the size handoff happens once.
                previewView.removeOnLayoutChangeListener(this);
                VideoEditorActivity videoEditorActivity = (VideoEditorActivity) this.target;
                View videoContainer = videoEditorActivity.videoContainer;
                // Posting runs the size update later on the container's thread rather than inside
                // this layout callback.
                videoContainer.post(new LayoutRunnable(videoEditorActivity, width, height));
                return;
            }
            case 1:
                throw null;
            case 2: {
                StickerView stickerView = (StickerView) this.target;
                int height = stickerView.getHeight();
                int width = stickerView.getWidth();
                // Sticker sizes of 5 px or less are skipped, which also keeps the divisions below
                // away from zero.
                if (height <= 5 || width <= 5) {
                    return;
                }
                // The new text view size over the sticker's current size; for example, a 300 px
                // tall text in a 200 px sticker gives 1.5.
                float heightRatio = (float) (bottom - top) / height;
                float widthRatio = (float) (right - left) / width;
                ShadowTextView shadowTextView = view instanceof ShadowTextView ? (ShadowTextView) view : null;
                if (shadowTextView == null) {
                    return;
                }
                CharSequence text = shadowTextView.getText();
                if (text == null) {
                    return;
                }
                ShadowTextView textView = (ShadowTextView) view;
                int lineCount = textView.getLineCount();
                if (lineCount != 0) {
                    // Rebuild the text with explicit line breaks wherever the layout wrapped it
                    Layout layout = textView.getLayout();
                    int lineStart = 0;
                    String joined = "";
                    int lineIndex = 0;
                    while (lineIndex < lineCount) {
                        int lineEnd = layout.getLineEnd(lineIndex);
                        String line = text.subSequence(lineStart, lineEnd).toString();
                        joined = FloatReader.concat(joined, line);
                        // A break is added only between lines and only when the line does not
                        // already end in one; for example, a wrapped "hello " + "world" becomes
                        // "hello \nworld".
                        if (lineIndex != lineCount - 1 && line.charAt(line.length() - 1) != '\n') {
                            joined = joined + "\n";
                        }
                        lineIndex++;
                        lineStart = lineEnd;
                    }
                    textView.setLines(joined);
                    DraggableListener draggableListener = stickerView.getDraggableListener();
                    if (draggableListener != null) {
                        // The caller receives the joined text together with both ratios.
                        draggableListener.onTextEdited(joined, widthRatio, heightRatio);
                        return;
                    }
                    return;
                }
                return;
            }
            case 3:
                // Removes itself first, so the gradient radius is set to the view's width only
                // once.
                view.removeOnLayoutChangeListener(this);
                ((GradientDrawable) this.target).setGradientRadius(view.getWidth());
                return;
            default: {
                // Waits for the timeline's next layout, then unregisters from it and lets the
                // activity update the timeline.
                TrimActivity trimActivity = (TrimActivity) this.target;
                View timeline = trimActivity.timeline;
                timeline.removeOnLayoutChangeListener(this);
                trimActivity.updateTimeline();
                return;
            }
        }
    }
}
