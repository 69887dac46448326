/*
 * Gives fragment subclasses one set of entries that keeps insertion order and holds each entry
 * once.
 */
package app.media;

import java.util.LinkedHashSet;

public abstract class SelectableItems extends BaseFragment {

    public final LinkedHashSet entries = new LinkedHashSet<>();
}
