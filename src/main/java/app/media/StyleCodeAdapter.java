/*
 * Shows a fixed sequence of 43 style codes as a list of preview cells. The constructor builds the
 * code order and records the position of the code it is given. Each cell is a FrameLayout that
 * holds a preview ShadowTextView and a small gradient marker in its top-left corner. The cell is
 * wrapped in a StyleCodeHolder, which binds it by position.
 */
package app.media;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talribex.videoeditor.R;

import V.ZFe;
import V.ZFq;

import java.util.ArrayList;

public final class StyleCodeAdapter extends ZFq {
    public final ActionDispatcher4 host;
    public final ArrayList codes;
    /**
     * Index into codes, not a code value; stays 0 when the constructor's byte is not in the list.
     */
    public int selected;

    public StyleCodeAdapter(byte b, ActionDispatcher4 actionDispatcher4) {
        this.host = actionDispatcher4;
        // The order of additions is the display order and is not sorted, so positions and codes
        // differ; for example, position 2 holds code 4.
        ArrayList<Byte> list = new ArrayList<>();
        this.codes = list;
        list.add((byte) 0);
        list.add((byte) 1);
        list.add((byte) 4);
        list.add((byte) 2);
        list.add((byte) 5);
        list.add((byte) 3);
        list.add((byte) 14);
        list.add((byte) 27);
        list.add((byte) 28);
        list.add((byte) 39);
        list.add((byte) 38);
        list.add((byte) 44);
        list.add((byte) 29);
        list.add((byte) 30);
        list.add((byte) 31);
        list.add((byte) 32);
        list.add((byte) 33);
        list.add((byte) 7);
        list.add((byte) 6);
        list.add((byte) 9);
        list.add((byte) 8);
        list.add((byte) 18);
        list.add((byte) 17);
        list.add((byte) 19);
        list.add((byte) 20);
        list.add((byte) 21);
        list.add((byte) 22);
        list.add((byte) 24);
        list.add((byte) 10);
        list.add((byte) 40);
        list.add((byte) 41);
        list.add((byte) 42);
        list.add((byte) 43);
        list.add((byte) 11);
        list.add((byte) 12);
        list.add((byte) 13);
        list.add((byte) 15);
        list.add((byte) 16);
        list.add((byte) 23);
        list.add((byte) 26);
        list.add((byte) 25);
        list.add((byte) 36);
        list.add((byte) 37);
        int size = list.size();
        // Linear search that stops at the first match; for example, b = 27 gives selected = 7.
        for (int i = 0; i < size; i++) {
            if (((Number) list.get(i)).byteValue() == b) {
                this.selected = i;
                return;
            }
        }
    }

    @Override
    public final int D() {
        // The item count is the fixed list length, 43.
        return this.codes.size();
    }

    @Override
    public final ZFe j(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Each cell is 82dp wide and 48dp tall; its own layout params are
        // LinearLayout.LayoutParams.
        FrameLayout linearLayout = new FrameLayout(context);
        int dpToPxInt = AndroidCompat.dpToPxInt(82);
        int dpToPxInt2 = AndroidCompat.dpToPxInt(48);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(dpToPxInt, dpToPxInt2));
        ShadowTextView textView = new ShadowTextView(context);
        textView.setId(R.id.textView);
        int dpToPxInt3 = AndroidCompat.dpToPxInt(5);
        textView.setPadding(dpToPxInt3, dpToPxInt3, dpToPxInt3, dpToPxInt3);
        textView.setPreview(true);
        // -1 is MATCH_PARENT, so the text fills the cell inside 8dp margins on every side.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        int dpToPxInt4 = AndroidCompat.dpToPxInt(8);
        layoutParams.setMargins(dpToPxInt4, dpToPxInt4, dpToPxInt4, dpToPxInt4);
        textView.setLayoutParams(layoutParams);
        View createGradientView = MiscUtils.createGradientView(context);
        createGradientView.setId(R.id.view);
        int dpToPxInt5 = AndroidCompat.dpToPxInt(12);
        int dpToPxInt6 = AndroidCompat.dpToPxInt(12);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(dpToPxInt5, dpToPxInt6);
        // 51 is Gravity.TOP | Gravity.LEFT (48 | 3), which places the 12dp marker top-left, 6dp in
        // from the top and left edges.
        layoutParams2.gravity = 51;
        int dpToPxInt7 = AndroidCompat.dpToPxInt(6);
        layoutParams2.setMargins(dpToPxInt7, dpToPxInt7, 0, 0);
        createGradientView.setLayoutParams(layoutParams2);
        // FrameLayout draws children in the order they are added, so the marker is drawn over the
        // text.
        linearLayout.addView(textView);
        linearLayout.addView(createGradientView);
        return new StyleCodeHolder(this, linearLayout);
    }

    @Override
    public final void u(ZFe holder, int position) {
        ((StyleCodeHolder) holder).bind(position);
    }
}
