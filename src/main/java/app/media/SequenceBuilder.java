package app.media;

import kotlin.sequences.SequenceScope;

/** The receiver of a sequence-building block (kotlin.sequences.SequenceScope). */
public abstract class SequenceBuilder<T> extends SequenceScope<T> {
}
