/*
 * OutputStream that forwards every write and flush to a FileOutputStream but ignores close. Code
 * that wraps it in another stream can therefore close the whole chain without closing the file,
 * and whoever owns the FileOutputStream remains responsible for closing it.
 */
package app.media;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileOutputWrapper extends OutputStream {
    public final FileOutputStream stream;

    public FileOutputWrapper(FileOutputStream fileOutputStream) {
        this.stream = fileOutputStream;
    }

    /**
     * Deliberately empty: closing this wrapper leaves the underlying stream open and writable.
     */
    @Override
    public final void close() {
    }

    @Override
    public final void flush() throws IOException {
        stream.flush();
    }

    @Override
    public final void write(int i) throws IOException {
        stream.write(i);
    }

    @Override
    public final void write(byte[] bArr) throws IOException {
        stream.write(bArr);
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        stream.write(bArr, i, i2);
    }
}
