package app.media;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Shader;
import androidx.core.content.res.ComplexColorCompat;

/**
 * A color that is a plain int, a state list or a gradient shader. Kind 2 is a value read from a
 * resource.
 */
public final class ComplexColorValue {
    public final Shader shader;
    public final ColorStateList colorStateList;
    public int color;
    public final int kind;

    public ComplexColorValue(Shader shader, ColorStateList colorStateList, int color, int kind) {
        this.shader = shader;
        this.colorStateList = colorStateList;
        this.color = color;
        this.kind = kind;
    }

    public static ComplexColorValue inflate(int resId, Resources.Theme theme, Resources resources) throws Exception {
        ComplexColorCompat compat = ComplexColorCompat.inflate(resources, resId, theme);
        return new ComplexColorValue(compat.getShader(), null, compat.getColor(), 2);
    }
}
