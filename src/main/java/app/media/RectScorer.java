/*
 * Single-method contract that gives a RectF a float score.
 */
package app.media;

import android.graphics.RectF;

public interface RectScorer {
    float score(RectF scorer);
}
