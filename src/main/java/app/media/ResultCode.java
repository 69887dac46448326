package app.media;

import kotlin.Unit;

/** The result of a task that gives no value. */
public final class ResultCode {
    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit OK = Unit.INSTANCE;
}
