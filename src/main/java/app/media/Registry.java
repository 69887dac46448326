package app.media;

import java.util.ArrayList;

/** A registry of entries; a released entry is removed from entries. */
public abstract class Registry {
    public final ArrayList entries = new ArrayList();
}
