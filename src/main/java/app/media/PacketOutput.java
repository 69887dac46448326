package app.media;

/**
 * Receives the format and then the bytes of a track's samples; type tells what the bytes are
 * (1: sample data).
 */
public interface PacketOutput {
    void setFormat(Format2 format);

    void write(ParsableBytes data, int length, int type);
}
