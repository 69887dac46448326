package app.media;

import com.talribex.videoeditor.R;

/** Attribute arrays read from themes and text appearances. */
public final class StyleAttrs {
    public static final int[] themeStyleable = R.styleable.AppCompatTheme;
    public static final int[] textAppearance = R.styleable.TextAppearance;
    public static final int[] TEXT_VIEW_ATTRS = {android.R.attr.enabled};
}
