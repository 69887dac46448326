package app.media;

import android.view.GestureDetector;

/** Something that reads its touches through a gesture detector. */
public abstract class GestureHost {
    public GestureDetector gestureDetector;
}
