/*
 * Static helpers that move bytes between streams, files and ByteBuffers. toByteBuffer drains a
 * stream into a direct buffer, borrowing a 16 KB scratch array held in a shared AtomicReference.
 * mapFile memory-maps a whole file read-only, and writeToFile writes a buffer from position zero
 * into a file and forces it to storage. Buffers returned here are positioned at zero.
 */
package app.media;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FileUtil {
    // Scratch buffer shared between reads; taken while in use and put back afterwards.
    public static final AtomicReference BYTE_ARRAY_CACHE = new AtomicReference();

    public static ByteBuffer rewind(ByteBuffer buffer) {
        buffer.position(0);
        return buffer;
    }

    public static ByteBuffer toByteBuffer(InputStream is) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream(16384);
        AtomicReference atomicReference = BYTE_ARRAY_CACHE;
        // getAndSet(null) takes the cached array exclusively, so a concurrent caller finds null
        // and allocates its own 16384-byte array rather than sharing this one.
        byte[] chunk = (byte[]) atomicReference.getAndSet(null);
        if (chunk == null) {
            chunk = new byte[16384];
        }
        while (true) {
            int read = is.read(chunk);
            if (read < 0) {
                break;
            } else {
                bos.write(chunk, 0, read);
            }
        }
        // The array goes back into the cache only after end of stream. If read throws, it is not
        // returned, and the next caller allocates a fresh array.
        atomicReference.set(chunk);
        byte[] byteArray = bos.toByteArray();
        // The direct buffer is sized exactly to the data. put leaves the position at the end, so
        // it is reset to 0 for readers.
        ByteBuffer buffer = ByteBuffer.allocateDirect(byteArray.length).put(byteArray);
        buffer.position(0);
        return buffer;
    }

    /**
     * Maps the whole file read-only and loads it into memory.
     */
    public static MappedByteBuffer mapFile(File file) throws IOException {
        RandomAccessFile raf = null;
        FileChannel channel = null;
        MappedByteBuffer loadedBuffer;
        try {
            long length = file.length();
            // FileChannel.map accepts at most Integer.MAX_VALUE bytes, so larger files are refused
            // before anything is opened. A length of 0 is refused as well, and File.length also
            // returns 0 for a missing file.
            if (length > 2147483647L) {
                throw new IOException("File too large to map into memory");
            }
            if (length == 0) {
                throw new IOException("File unsuitable for memory mapping");
            }
            raf = new RandomAccessFile(file, "r");
            FileChannel fc = raf.getChannel();
            channel = fc;
            // load() asks the OS to bring the mapped pages into memory. The mapping stays usable
            // after the channel and file are closed below.
            loadedBuffer = fc.map(FileChannel.MapMode.READ_ONLY, 0L, length).load();
        } catch (Throwable e) {
            // On any failure, both handles are closed with their close errors swallowed, and then
            // the original error is rethrown.
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException ignored) {
                }
            }
            throw e;
        }
        try {
            channel.close();
        } catch (IOException ignored) {
        }
        try {
            raf.close();
        } catch (IOException ignored) {
        }
        return loadedBuffer;
    }

    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        // Writing starts from position 0 whatever the buffer's current position is, and continues
        // up to its limit.
        rewind(buffer);
        RandomAccessFile raf = null;
        FileChannel channel = null;
        try {
            raf = new RandomAccessFile(file, "rw");
            channel = raf.getChannel();
            channel.write(buffer);
            // force(false) flushes file content to storage without also forcing metadata.
            channel.force(false);
            channel.close();
            raf.close();
        } finally {
            // These closes cover the failure path. After the closes above succeed, closing again
            // has no effect.
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
