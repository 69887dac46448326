/*
 * Abstract base that makes each subclass a Kotlin Sequence, leaving iterator() to subclasses.
 */
package app.media;

import kotlin.sequences.Sequence;

public abstract class BaseRecord implements Sequence {
}
