package app.media;

import kotlin.Lazy;

/** A value made on first use (kotlin.Lazy). */
public interface LazyValue extends Lazy<Object> {
}
