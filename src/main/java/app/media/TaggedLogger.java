package app.media;

import android.util.Log;

import java.nio.ByteBuffer;

/**
 * Reports errors under the class tag: mode 0 (Dalvik) to the Android log, mode 1 to standard
 * error. It serves no other role of AppUtils2.
 */
public final class TaggedLogger extends AppUtils2 {
    public final String tag;
    public final int mode;

    public TaggedLogger(String tag, int mode) {
        this.tag = tag;
        this.mode = mode;
    }

    @Override
    public final void reportError(String error) {
        if (this.mode == 0) {
            Log.e(this.tag, error);
        } else {
            System.err.println(this.tag + ": " + error);
        }
    }

    @Override
    public final float getFloatValue(AnimatedTarget format) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setFloatValue(AnimatedTarget format, float f) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final MediaMetadata decodeBuffer(MetadataBuffer inputBuffer, ByteBuffer byteBuffer) {
        throw new UnsupportedOperationException();
    }
}
