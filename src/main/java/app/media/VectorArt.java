/*
 * Holds a tree of vector groups and paths and renders it onto a Canvas. drawGroup walks the tree
 * depth-first, composing each group's local matrix onto its parent's. Each path is then loaded
 * into a reused Path, mapped through that matrix scaled from viewport units to the target width
 * and height, and either clipped with or filled and stroked. The scratch matrix, paths, paints and
 * PathMeasure belong to the instance and are overwritten by every draw. Opacity is kept as a 0 to
 * 255 integer with float accessors on top.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Shader;

import V.ZuD;
import V.no;

public final class VectorArt {
    // Matrix that is used to temporarily keep the concatenate result of the transform (a combination
    // of current drawing state matrix and the local transform), and draw the path on the canvas.
    public final Matrix finalMatrix;
    public final VectorGroup rootGroup;
    public float baseWidth;
    public float baseHeight;
    /**
     * Viewport size is the coordinate space of the path data; drawGroup divides the target size by
     * it, so it must be nonzero for a finite scale.
     */
    public float viewportWidth;
    public float viewportHeight;
    public int rootAlpha;
    public String name;
    public Boolean autoMirrored;
    public final no nodeMap;

    // Reusable objects to avoid allocations in the draw loop
    public Paint fillPaint;
    public Paint strokePaint;
    public final Path sourcePath;
    public final Path renderPath;
    public PathMeasure pathMeasure;

    public VectorArt() {
        this.finalMatrix = new Matrix();
        this.baseWidth = 0;
        this.baseHeight = 0;
        this.viewportWidth = 0;
        this.viewportHeight = 0;
        this.rootAlpha = 255;
        this.name = null;
        this.autoMirrored = null;
        this.nodeMap = new no(0);
        this.rootGroup = new VectorGroup();
        this.sourcePath = new Path();
        this.renderPath = new Path();
    }

    /**
     * Fields start at their defaults and are then overwritten from the source. The matrix is new,
     * and the paints and PathMeasure stay null until the first draw creates them. The source's
     * root group and this instance's own nodeMap are passed to VectorGroup's constructor.
     */
    public VectorArt(VectorArt copy) {
        this.finalMatrix = new Matrix();
        this.baseWidth = 0;
        this.baseHeight = 0;
        this.viewportWidth = 0;
        this.viewportHeight = 0;
        this.rootAlpha = 255;
        this.name = null;
        this.autoMirrored = null;
        this.nodeMap = new no(0);
        this.rootGroup = new VectorGroup(copy.rootGroup, nodeMap);
        this.sourcePath = new Path(copy.sourcePath);
        this.renderPath = new Path(copy.renderPath);
        this.baseWidth = copy.baseWidth;
        this.baseHeight = copy.baseHeight;
        this.viewportWidth = copy.viewportWidth;
        this.viewportHeight = copy.viewportHeight;
        this.rootAlpha = copy.rootAlpha;
        this.name = copy.name;
        // Only a named source puts this new instance into nodeMap, under that name.
        if (copy.name != null) {
            nodeMap.put(copy.name, this);
        }
        this.autoMirrored = copy.autoMirrored;
    }

    /**
     * Recursive step that draws one group; w and h are the target size in pixels, and children are
     * visited in list order, so later paths paint over earlier ones.
     */
    public final void drawGroup(
            VectorGroup node,
            Matrix currentMatrix,
            Canvas canvas,
            int w,
            int h) {

        // The global matrix is reset from the parent on every draw so transforms do not pile up
        // across frames. preConcat then applies the group's local transform to points before the
        // parent's.
        node.globalMatrix.set(currentMatrix);

        // 当前组的相对矩阵
        final Matrix nodeMatrix = node.localMatrix;
        // 父级传递来的矩阵
        final Matrix globalMatrix = node.globalMatrix;
        // 首先 叠加本层级的变换
        globalMatrix.preConcat(nodeMatrix);
        // 保存canvas
        canvas.save();
        // 迭代所有节点
        for (int i = 0; i < node.children.size(); i++) {
            final VectorNode n = (VectorNode) node.children.get(i);
            // Child groups receive this group's composed matrix as their parent matrix.
            if (n instanceof VectorGroup) {
                drawGroup((VectorGroup) n, globalMatrix, canvas, w, h);
            } else if (n instanceof VectorPath) {
                // Scale matrix to adapt viewport size to destination rect
                float scaleX = w / viewportWidth;
                float scaleY = h / viewportHeight;

                // With a 24x24 viewport and a 48x96 target, scaleX is 2, scaleY is 4 and minScale
                // is 2.
                float minScale = Math.min(scaleX, scaleY);

                Matrix m = finalMatrix; // Use reusable matrix
                m.set(globalMatrix);
                // postScale applies the viewport-to-target scale after all group transforms.
                m.postScale(scaleX, scaleY);

                // The two unit vectors are mapped without translation; their lengths give the
                // per-axis scales and the cross product is the matrix determinant. For a pure 2x3
                // scale the vectors become (0,3) and (2,0), so maxScale is 3 and strokeScale is 6
                // / 3 = 2.
                float[] matrixScale = {0, 1, 1, 0};
                globalMatrix.mapVectors(matrixScale);
                float scaleFactor1 = (float) Math.hypot(matrixScale[0], matrixScale[1]);
                float scaleFactor2 = (float) Math.hypot(matrixScale[2], matrixScale[3]);
                float crossProduct = matrixScale[0] * matrixScale[3] - matrixScale[1] * matrixScale[2];
                float maxScale = Math.max(scaleFactor1, scaleFactor2);
                float strokeScale = 0;
                if (maxScale > 0) {
                    strokeScale = Math.abs(crossProduct) / maxScale;
                }

                if (strokeScale == 0) {
                    // Nothing is drawn or clipped when the transform collapses to zero scale.
                    continue;
                }

                // Reuse paths
                Path src = sourcePath;
                // src is reset first so a path with null pathData draws as empty rather than
                // reusing the previous path's geometry.
                src.reset();
                VectorPath nodePath = (VectorPath) n;
                if (nodePath.pathData != null) {
                    ZuD.q(nodePath.pathData, src);
                }

                Path toDraw = renderPath;
                // addPath appends, so the shared output path must be cleared for each node.
                toDraw.reset();

                // The clip stays in force until canvas.restore at the end of this group, so it
                // limits every later sibling and its subgroups.
                if (nodePath instanceof ClipPath) {
                    ClipPath path = (ClipPath) nodePath;
                    // Fill type 0 means winding; any other value means even-odd.
                    toDraw.setFillType(path.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                    toDraw.addPath(src, m);
                    canvas.clipPath(toDraw);
                } else {
                    FullPath fullPath = (FullPath) nodePath;
                    // Trimming runs only when the range is not the full 0 to 1.
                    if (fullPath.trimStart != 0f || fullPath.trimEnd != 1f) {
                        float start = (fullPath.trimStart + fullPath.trimOffset) % 1.0f;
                        // The offset can push the range past the end and wrap it: start 0.6, end
                        // 0.9 and offset 0.2 give start 0.8 and end 0.1, which the start > end
                        // branch below draws as two segments.
                        float end = (fullPath.trimEnd + fullPath.trimOffset) % 1.0f;

                        if (pathMeasure == null) {
                            pathMeasure = new PathMeasure();
                        }

                        pathMeasure.setPath(src, false);

                        float len = pathMeasure.getLength();
                        start *= len;
                        end *= len;
                        // The measured contour was captured by setPath, so src can be cleared and
                        // refilled with the trimmed segments.
                        src.reset();
                        if (start > end) {
                            pathMeasure.getSegment(start, len, src, true);
                            pathMeasure.getSegment(0, end, src, true);
                        } else {
                            pathMeasure.getSegment(start, end, src, true);
                        }
                        src.rLineTo(0, 0);
                    }

                    // Map path to screen
                    toDraw.addPath(src, m);

                    final ComplexColorValue fillColor = fullPath.fillComplex;
                    boolean shouldFill = fillColor.shader != null || fillColor.color != Color.TRANSPARENT;

                    if (shouldFill) {
                        if (fillPaint == null) {
                            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            fillPaint.setStyle(Paint.Style.FILL);
                        }

                        final Paint fillPaint = this.fillPaint; // Re-used
                        if (fillColor.shader != null) {
                            Shader s = (Shader) fillColor.shader;
                            // The shader is given the same matrix as the path so its coordinates
                            // follow the path's transform.
                            s.setLocalMatrix(m);
                            fillPaint.setShader(s);
                            fillPaint.setAlpha(Math.round(fullPath.fillAlpha * 255f));
                        } else {
                            fillPaint.setShader(null);
                            fillPaint.setAlpha(255);
                            final int color = fillColor.color;
                            final float alpha = fullPath.fillAlpha;
                            PorterDuff.Mode tintMode = VectorArtDrawable.DEFAULT_TINT_MODE;
                            // The path alpha scales the color's own alpha: 0x80FF0000 with
                            // fillAlpha 0.5 gives alpha 64, so the result is 0x40FF0000.
                            final int fillRgb = color & 0x00ffffff;
                            final int fillAlpha = (int) (android.graphics.Color.alpha(color) * alpha);
                            fillPaint.setColor(fillRgb | (fillAlpha << 24));
                        }

                        // The color filter is cleared on each draw because the paint is shared by
                        // every path.
                        fillPaint.setColorFilter(null);
                        toDraw.setFillType(fullPath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                        canvas.drawPath(toDraw, fillPaint);
                    }

                    final ComplexColorValue strokeColor = fullPath.strokeComplex;
                    boolean shouldStroke = strokeColor.shader != null || strokeColor.color != Color.TRANSPARENT;

                    if (shouldStroke) {
                        if (strokePaint == null) {
                            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            strokePaint.setStyle(Paint.Style.STROKE);
                        }

                        final Paint sPaint = strokePaint; // Re-used
                        // Join and cap are set only when present; otherwise the paint keeps the
                        // values of the last path that set them.
                        if (fullPath.strokeLineJoin != null) {
                            sPaint.setStrokeJoin(fullPath.strokeLineJoin);
                        }
                        if (fullPath.strokeLineCap != null) {
                            sPaint.setStrokeCap(fullPath.strokeLineCap);
                        }
                        sPaint.setStrokeMiter(fullPath.strokeMiterLimit);

                        if (strokeColor.shader != null) {
                            Shader s = (Shader) strokeColor.shader;
                            s.setLocalMatrix(m);
                            sPaint.setShader(s);
                            sPaint.setAlpha(Math.round(fullPath.strokeAlpha * 255f));
                        } else {
                            sPaint.setShader(null);
                            sPaint.setAlpha(255);
                            final int color = strokeColor.color;
                            final float alpha = fullPath.strokeAlpha;
                            PorterDuff.Mode tintMode = VectorArtDrawable.DEFAULT_TINT_MODE;
                            final int strokeRgb = color & 0x00ffffff;
                            final int strokeAlpha = (int) (android.graphics.Color.alpha(color) * alpha);
                            sPaint.setColor(strokeRgb | (strokeAlpha << 24));
                        }

                        sPaint.setColorFilter(null);
                        // Stroke width is affected by scale.
                        sPaint.setStrokeWidth(fullPath.strokeWidth * (minScale * strokeScale));
                        canvas.drawPath(toDraw, sPaint);
                    }
                }
            }
        }
        // 恢复canvas到原始状态
        canvas.restore();
    }

    public float getAlpha() {
        // A root alpha of 128 reads back as about 0.502.
        return getRootAlpha() / 255.0f;
    }

    public int getRootAlpha() {
        return rootAlpha;
    }

    public void setAlpha(float alpha) {
        // The cast truncates, so 0.5 is stored as 127; no clamping is applied here or in
        // setRootAlpha.
        setRootAlpha((int) (alpha * 255));
    }

    public void setRootAlpha(int alpha) {
        rootAlpha = alpha;
    }

    public static final Matrix identityMatrix = new Matrix();
}
