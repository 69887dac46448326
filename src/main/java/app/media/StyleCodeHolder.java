package app.media;

import android.view.View;
import android.widget.FrameLayout;

import V.ZFe;

import com.talribex.videoeditor.R;

/**
 * A cell of StyleCodeAdapter: sample text drawn with one background style code, and a dot that
 * marks the selected code.
 */
public final class StyleCodeHolder extends ZFe {
    public final StyleCodeAdapter adapter;
    public final ShadowTextView textView;
    public final View marker;

    public StyleCodeHolder(StyleCodeAdapter adapter, FrameLayout root) {
        super(root);
        this.adapter = adapter;
        textView = (ShadowTextView) root.findViewById(R.id.textView);
        marker = root.findViewById(R.id.view);
        textView.setText("Aa");
        textView.setTextColor(-1);
        root.setOnClickListener(new ActionClickListener(this, 23, adapter));
    }

    public final void bind(int position) {
        byte code = ((Number) adapter.codes.get(position)).byteValue();
        textView.setBackgroundStyle(code, new ColorPair(0, -11513776));
        marker.setVisibility(position == adapter.selected ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Shows the dot when this cell's position is the selected one.
     */
    public final void select(int selected) {
        marker.setVisibility(getPosition() == selected ? View.VISIBLE : View.INVISIBLE);
    }
}
