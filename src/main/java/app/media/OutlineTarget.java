package app.media;

import android.graphics.Path;
import android.view.animation.Animation;

/**
 * An overlay view that the animation steps drive: default alpha and scale, clip path, outline
 * scale and progress. Each view implements one name of each pair (setClipPath or updateDrawPath).
 */
public interface OutlineTarget {
    void setDefaultAlpha(float alpha);

    void setDefaultScaleX(float scaleX);

    void setAnimation(Animation animation);

    default boolean setClipPath(Path path) {
        return updateDrawPath(path);
    }

    default boolean updateDrawPath(Path path) {
        return setClipPath(path);
    }

    default void reset() {
    }

    default void setOutlineScale(float scale) {
    }

    default void onInit() {
    }

    default void onProgress(float progress) {
    }

    default void setAnimationProgress(float progress) {
        onProgress(progress);
    }
}
