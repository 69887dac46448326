package app.media;

import kotlin.Unit;

/** Holds kotlin.Unit for the callbacks that return it. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
