/*
 * Serves two Glide roles from one object. As a ResourceTranscoder it passes each transcode to its
 * own GifDrawableBytesTranscoder. As a FileLoader file opener it opens files as plain
 * FileInputStreams and closes them afterwards.
 */
package app.media;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Kind 13 turns animated images into bytes; kind 9 opens files as streams.
 */
public final class KindTranscoder implements ResourceTranscoder, FileLoader.FileOpener {
    public final int kind;
    /**
     * Every transcode call goes through this one instance, which is created with the object.
     */
    public final GifDrawableBytesTranscoder transcoder = new GifDrawableBytesTranscoder();

    public KindTranscoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        return transcoder.transcode(resource, options);
    }

    @Override
    public final Object open(File file) throws FileNotFoundException {
        // Throws FileNotFoundException when the file is missing or unreadable, and then no stream
        // is left open.
        return new FileInputStream(file);
    }

    @Override
    public final void close(Object stream) throws IOException {
        ((InputStream) stream).close();
    }

    @Override
    public final Class getDataClass() {
        // This has to match the InputStream that open returns, because FileLoader types the loaded
        // data by it.
        return InputStream.class;
    }
}
