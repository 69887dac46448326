package app.media;

import java.util.function.Function;

/**
 * More instruction handlers of the program VM; like Codec's, each ends its step as failed.
 */
public final class Codec3 {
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
}
