/*
 * Abstract holder that pairs an animation runner with its state behind a start hook.
 */
package app.media;

public abstract class AnimatorHolder {
    public AnimationRunner animator;
    public AnimationState state;

    public abstract void start();
}
