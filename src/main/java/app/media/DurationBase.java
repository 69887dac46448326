/*
 * Abstract DxB subtype that only adds a mutable long duration field.
 */
package app.media;

import V.DxB;

public abstract class DurationBase extends DxB {
    public long duration;
}
