package app.media;

import android.widget.FrameLayout;

public final class VoiceEffectViewHolder extends ViewHolder {
    public final OptionsAdapter adapter;
    public final FrameLayout root;
    public final TintedImageView iconView;

    /**
     * The icon is the frame's only child, as built by OptionsAdapter in mode 2.
     */
    public VoiceEffectViewHolder(OptionsAdapter adapter, FrameLayout root) {
        super(root);
        this.adapter = adapter;
        this.root = root;
        iconView = (TintedImageView) root.getChildAt(0);
        iconView.setOnClickListener(new ActionClickListener(this, 29, adapter));
    }
}
