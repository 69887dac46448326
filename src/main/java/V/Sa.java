/*
 * Declares a readable byte channel with extra reads: single bytes, shorts and ints, plus
 * single-letter operations taking a byte count, Options or Charset. Every method except w declares
 * EOFException for running out of data.
 */
package V;

import app.media.ByteSourceBase;
import okio.Options;
import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface Sa extends ByteSourceBase, ReadableByteChannel {

    void F(long byteCount) throws EOFException;

    int V(Options options) throws EOFException;

    void q(long byteCount) throws EOFException;

    byte readByte() throws EOFException;

    int readInt() throws EOFException;

    short readShort() throws EOFException;

    pq t(long byteCount) throws EOFException;

    String w(Charset charset);

}
