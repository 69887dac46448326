package app.media;

import kotlin.jvm.functions.Function2;

/** Folds the entries of a context into their texts joined by ", ". */
public final class ToStringFolder implements Function2<Object, Object, Object> {
    public final int kind;

    public ToStringFolder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object text, Object entry) {
        String acc = (String) text;
        return acc.isEmpty() ? String.valueOf(entry) : acc + ", " + entry;
    }
}
