/*
 * Collects text layout settings in public mutable fields and turns them into a TextLayout with
 * build(). build() passes every field in a fixed order, followed by a trailing 0.
 */
package app.media;

import android.graphics.Bitmap;
import android.text.Layout;

public final class StaticLayoutBuilder {
	public CharSequence text = null;
	public Bitmap bitmap = null;
	public Layout.Alignment alignment = null;
	public Layout.Alignment alignmentEnd = null;
	/**
	 * Unset numeric settings start at the most negative float or at Integer.MIN_VALUE and are
	 * passed to TextLayout as they are.
	 */
	public float width = -3.4028235E38F;
	public int maxLines = Integer.MIN_VALUE;
	public int indent = Integer.MIN_VALUE;
	public float height = -3.4028235E38F;
	public int paddingTop = Integer.MIN_VALUE;
	public int maxHeight = Integer.MIN_VALUE;
	public float lineHeight = -3.4028235E38F;
	public float spacingMultiplier = -3.4028235E38F;
	/**
	 * These three fields are final, so every built layout gets the same outline width, outline
	 * flag and colour.
	 */
	public final float outlineWidth = -3.4028235E38F;
	public final boolean hasOutline = false;
	public final int color = -16777216;
	public int shadowColor = Integer.MIN_VALUE;
	public float lineSpacing;

	public final TextLayout build() {
		TextLayout layout;
		{
			layout = new TextLayout(text,
					alignment,
					alignmentEnd,
					bitmap,
					width,
					maxLines,
					indent,
					height,
					paddingTop,
					maxHeight,
					lineHeight,
					spacingMultiplier,
					outlineWidth,
					hasOutline,
					color,
					shadowColor,
					lineSpacing,
					0);
		}

		return layout;
	}
}
