/*
 * Holds a growable list of UriEntry items in insertion order.
 */
package app.media;

import java.util.ArrayList;

public final class UriList {
    public final ArrayList<UriEntry> entries = new ArrayList<>();
}
