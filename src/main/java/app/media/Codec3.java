package app.media;

/**
 * More instruction handlers of the program VM; like Codec's (OP_0 and on, inherited), each ends its
 * step as failed.
 */
public final class Codec3 extends Codec {
}
