/*
 * Turns one callback argument into edits on a TrimAdjustFragment and its TrimActivity, with the
 * kind fixed at construction choosing the branch. The adjustment branch keeps the fragment's
 * frameCell matrix and the preview renderer's adjustValues in step by writing one value at the
 * same index into both, then marks the fragment modified.
 */
package app.media;

import android.widget.ImageView;

import com.talribex.videoeditor.activity.TrimActivity;
import kotlin.Unit;

// Kind 0 applies a slider value to the selected adjustment parameter;
// any other kind enables the compare button.
public final class AdjustCallback implements Invokable {
    public final int kind;
    public final TrimAdjustFragment owner;

    public AdjustCallback(TrimAdjustFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o) {
        switch (kind) {
            case 0: {
                int scaled = ((Integer) o).intValue();
                TrimAdjustFragment owner = this.owner;
                TrimActivity activity = owner.getTrimActivity();
                // Slider steps of 1 and -1 snap to zero before scaling, so 1 gives 0.0, 50 gives
                // 0.5 and -100 gives -1.0.
                float value = (Math.abs(scaled) == 1 ? 0 : scaled) / 100.0f;
                ToolAdapter toolAdapter = owner.adapter;
                // The slot comes from the AdjustItem at the adapter's selected position, so a
                // selection must exist when the slider moves.
                int paramIndex = ((AdjustItem) toolAdapter.items.get(toolAdapter.selectedPosition)).paramIndex;
                ParcelableData st = owner.frameCell;
                st.matrix[paramIndex] = value;
                GlPreview glPreview = activity.timeline;
                GlSurface renderer = glPreview.getRenderer();
                // The renderer gets the same value at the same index as the stored frame data, so
                // the preview and the saved state agree.
                renderer.adjustValues[paramIndex] = value;
                GlShader table = renderer.paramTable;
                if (!table.updateValue(value, 0, paramIndex)) {
                    renderer.needsRedraw = true;
                }
                owner.modified = true;
                activity.updateWatermark();
                owner.updateCompareButton(true);
                return Unit.INSTANCE;
            }
            default: {
                Unit res = (Unit) o;
                TrimAdjustFragment owner = this.owner;
                TrimActivity activity = owner.getTrimActivity();
                ImageView compareButton = owner.compareButton;
                compareButton.setClickable(true);
                compareButton.setOnTouchListener(new TrimTouchListener(compareButton, activity));
                return Unit.INSTANCE;
            }
        }
    }
}
