package app.media;

import android.graphics.Paint;

/**
 * A vector path that is filled and/or stroked. The defaults draw nothing: transparent colors,
 * full alpha, untrimmed, butt caps, miter joins and a miter limit of 4.
 */
public final class FullPath extends VectorPath {
    public ComplexColorValue fillComplex = new ComplexColorValue(null, null, 0, 2);
    public float fillAlpha = 1.0f;
    public int fillType;
    public ComplexColorValue strokeComplex = new ComplexColorValue(null, null, 0, 2);
    public float strokeWidth;
    public float strokeAlpha = 1.0f;
    public Paint.Cap strokeLineCap = Paint.Cap.BUTT;
    public Paint.Join strokeLineJoin = Paint.Join.MITER;
    public float strokeMiterLimit = 4.0f;
    public float trimStart;
    public float trimEnd = 1.0f;
    public float trimOffset;
}
