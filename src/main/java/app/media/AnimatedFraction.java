/*
 * Keeps an animation fraction, starting at 0.5, and folds it into a triangle value that is 0 at
 * both ends and 1 in the middle; 0.25 and 0.75 both give 0.5.
 */
package app.media;

public abstract class AnimatedFraction extends TextDrawer {
    public float fraction = 0.5f;

    public final float computeSymmetric() {
        float f = this.fraction;
        return (f > 0.5f ? 1 - f : f) * 2;
    }

    @Override
    public final void setScale(float f) {
        // Returning early on an equal value leaves the inherited hasShadow flag untouched when
        // nothing changed.
        if (this.fraction == f) {
            return;
        }
        this.fraction = f;
        this.hasShadow = true;
    }

    public float getSymmetricFraction() {
        return computeSymmetric();
    }
}
