package app.media;

import androidx.media3.exoplayer.upstream.Allocator;

/**
 * Hands out the memory a media period buffers its samples in (media3's Allocator).
 */
public interface BufferAllocator extends Allocator {
}
