package app.media;

import java.io.Serializable;

/** An int shared between a block and its caller (kotlin.jvm.internal.Ref.IntRef). */
public final class IntRef implements Serializable {
    public int value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
