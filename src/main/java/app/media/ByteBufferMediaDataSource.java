/*
 * Serves media reads from an in-memory ByteBuffer by moving the buffer's position to each
 * requested offset and copying out what lies before its limit; the size is the limit, and close
 * releases nothing.
 */
package app.media;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

// ByteBufferMediaDataSource.java - 实现 MediaDataSource 抽象类
public final class ByteBufferMediaDataSource extends MediaDataSource {
    // 持有 ByteBuffer
    public final ByteBuffer buffer;

    // 构造函数：接收 ByteBuffer 对象
    public ByteBufferMediaDataSource(ByteBuffer buffer) {
        super();
        this.buffer = buffer;
    }

    // 1. 读取数据方法 (核心)
    @Override
    public final int readAt(long position, byte[] destination, int offset, int size) {
        // A position at or past the limit is end of data, reported as -1.
        if (position >= buffer.limit()) {
            return -1;
        }

        ((Buffer) buffer).position((int) position);
        // Short reads are normal: with limit 100, position 90 and size 32, only 10 bytes are
        // copied and 10 is returned.
        int bytesToRead = Math.min(size, buffer.remaining());
        buffer.get(destination, offset, bytesToRead);

        return bytesToRead;
    }

    // 2. 获取数据总大小方法
    @Override
    public final long getSize() {
        return buffer.limit();
    }

    // 3. 关闭数据源方法
    @Override
    public final void close() {
        // 通常不需要添加代码
    }
}
