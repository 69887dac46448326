/*
 * An AndroidX Consumer of Object that adds no methods of its own.
 */
package app.media;

import androidx.core.util.Consumer;

public interface ValueConsumer extends Consumer<Object> {
}
