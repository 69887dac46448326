/*
 * Collects a Kotlin sequence into a list by delegating to SequencesKt.toList.
 */
package app.media;

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class Sequences {

    public static final List toList(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
