package app.media;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

/** A view model (androidx.lifecycle.ViewModel) with its map of tagged objects. */
public abstract class TagMap extends ViewModel {
    public final HashMap map = new HashMap();
}
