package app.media;

import kotlin.jvm.functions.Function1;

/** A one-argument callback (kotlin.jvm.functions.Function1). */
public interface Invokable extends Function1<Object, Object> {
}
