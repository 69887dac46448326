package app.media;

import java.util.function.Supplier;

public abstract class Supplier2 {
    /** The argument of a program run that is given none: the VM's null value. */
    public static final Supplier DEFAULT_VALUE = () -> Value.of(null);
}
