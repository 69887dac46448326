/*
 * Gives the program VM a table of instruction handlers, each a Function from a session to an
 * Optional outcome. All twenty-one fields hold the same lambda, so any instruction ends its step
 * with Outcome.HANDLER_FAILED whatever the session holds. Codec2 and Codec3 inherit this table
 * unchanged.
 */
package app.media;

import java.util.Optional;
import java.util.function.Function;

/**
 * Instruction handlers of the program VM. The program is hidden and is not decoded here, so every
 * handler ends its step as failed.
 */
public class Codec {
    /**
     * The session argument is never read, and each call returns a new Optional that always holds
     * the failed outcome and is never empty.
     */
    public static final Function FAILED = session -> Optional.of(Outcome.HANDLER_FAILED);

    /**
     * OP_0 through OP_20 all refer to the one FAILED instance, so comparing handlers by identity
     * cannot tell them apart.
     */
    public static final Function OP_0 = Codec.FAILED;
    public static final Function OP_1 = Codec.FAILED;
    public static final Function OP_2 = Codec.FAILED;
    public static final Function OP_3 = Codec.FAILED;
    public static final Function OP_4 = Codec.FAILED;
    public static final Function OP_5 = Codec.FAILED;
    public static final Function OP_6 = Codec.FAILED;
    public static final Function OP_7 = Codec.FAILED;
    public static final Function OP_8 = Codec.FAILED;
    public static final Function OP_9 = Codec.FAILED;
    public static final Function OP_10 = Codec.FAILED;
    public static final Function OP_11 = Codec.FAILED;
    public static final Function OP_12 = Codec.FAILED;
    public static final Function OP_13 = Codec.FAILED;
    public static final Function OP_14 = Codec.FAILED;
    public static final Function OP_15 = Codec.FAILED;
    public static final Function OP_16 = Codec.FAILED;
    public static final Function OP_17 = Codec.FAILED;
    public static final Function OP_18 = Codec.FAILED;
    public static final Function OP_19 = Codec.FAILED;
    public static final Function OP_20 = Codec.FAILED;
}
