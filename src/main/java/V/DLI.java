package V;

import kotlin.Unit;

public final class DLI {
    public static final Unit g = Unit.INSTANCE;
}
