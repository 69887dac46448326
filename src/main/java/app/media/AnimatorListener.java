package app.media;

import android.animation.AnimatorListenerAdapter;

/** Animator callbacks that do nothing unless overridden. */
public abstract class AnimatorListener extends AnimatorListenerAdapter {
}
