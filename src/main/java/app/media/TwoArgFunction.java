package app.media;

import kotlin.jvm.functions.Function2;

/** A two-argument block (kotlin.jvm.functions.Function2). */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
