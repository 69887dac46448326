package app.media;

import android.graphics.drawable.Drawable;

/**
 * An animated drawable whose frames come from the loader kept in its shared state.
 */
public abstract class FrameDrawable extends Drawable {
    public final State state;

    public FrameDrawable(Object loader) {
        this.state = new State(loader);
    }

    public static final class State {
        public final Object loader;
        public Object decoder;

        public State(Object loader) {
            this.loader = loader;
        }
    }
}
