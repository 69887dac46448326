package app.media;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.opengl.GLES20;

import com.google.android.material.shape.CornerTreatment;
import com.talribex.videoeditor.App;
import com.talribex.videoeditor.activity.SlideActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Base of the corner shapes, and a holder of small static helpers: device sizes, flags of the
 * renderer and the editor, the saved-data parser and the slideshow's clip lookup and drawing.
 */
public class DelegateBase extends CornerTreatment {
    /** Screen width in pixels. */
    public static int x = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenWidth = x;
    /** Largest frame side the H.264 encoder takes, at most 1920. */
    public static int maxSize = maxEncoderSize();
    /** Set while an export runs; the editor saves nothing meanwhile. */
    public static boolean enabled;
    /** Set when a fragment shader failed to build. */
    public static boolean failed;
    /** When set, effects fall back to their simple version. */
    public static boolean useFallbackEffect;

    public static final int maxEncoderSize() {
        int max = 0;
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (!info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if ("video/avc".equalsIgnoreCase(type)) {
                        MediaCodecInfo.VideoCapabilities caps = info.getCapabilitiesForType(type).getVideoCapabilities();
                        max = Math.max(max, Math.max(caps.getSupportedWidths().getUpper(), caps.getSupportedHeights().getUpper()));
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return max <= 0 ? 1920 : Math.min(max, 1920);
    }

    /** Parses JSON text into a DataBundle, BundleList or plain DataValue. */
    public static final DataValue parse(String text) {
        try {
            return toValue(new JSONTokener(text).nextValue());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static final DataValue toValue(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            DataBundle bundle = new DataBundle();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                bundle.entries.put(key, toValue(object.get(key)));
            }
            return bundle;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            BundleList list = new BundleList(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.items.add(toValue(array.get(i)));
            }
            return list;
        }
        return new DataValue(json == JSONObject.NULL ? null : json);
    }

    /** Index of the clip that plays at time ms; past the end, the last clip. */
    public static final int indexAt(int time, ArrayList clips) {
        int end = 0;
        int last = clips.size() - 1;
        for (int i = 0; i < last; i++) {
            end += ((ClipItem) clips.get(i)).duration;
            if (time < end) {
                return i;
            }
        }
        return Math.max(last, 0);
    }

    public static final int findIndex(int time, ArrayList clips) {
        return indexAt(time, clips);
    }

    public static final int clipIndexAt(int time, ArrayList clips) {
        return indexAt(time, clips);
    }

    /**
     * Makes a texture for effect texture number index in textures[0]. The textures themselves are
     * in the native library, which is not part of this build, so the texture stays empty.
     */
    /**
     * Prepares texture name (created by the caller) for a lookup image: binds it and sets linear
     * filtering with edge clamping. code identifies the call site in the GlException thrown when
     * the name is not a valid texture.
     */
    public static final void loadTexture(int texture, int code) {
        TextureUtils.checkTexture(texture, code);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    public static final void loadTextureFromApp(App app, int texture, int code) {
        loadTexture(texture, code);
    }

    /** Decodes the image at uri so that its longer side is about size pixels; null when it cannot. */
    public static final Bitmap decodeImage(ContentResolver resolver, Uri uri, int size) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = resolver.openInputStream(uri);
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= size) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        in = resolver.openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /** Before the first renderer of a run, so its shaders get a fresh try. */
    public static final void resetRenderer() {
        failed = false;
    }

    /**
     * Draws picture index of the slideshow into slot's bitmap, centred and scaled to fit (to fill
     * when crop is set), and records index in the slot. The loader is not needed for that.
     */
    public static final void drawSlot(FrameLoader loader, VideoTimeline timeline, ActionCallback2 slot, int index, int size, boolean crop) {
        Bitmap target = (Bitmap) slot.bitmap;
        Canvas canvas = new Canvas(target);
        canvas.drawColor(0, android.graphics.PorterDuff.Mode.CLEAR);
        Uri uri = ((ClipItem) timeline.clips2.get(index)).uri;
        try {
            Bitmap image = decodeImage(App.instance.getContentResolver(), uri, size);
            if (image != null) {
                float scaleX = (float) target.getWidth() / image.getWidth();
                float scaleY = (float) target.getHeight() / image.getHeight();
                float scale = crop ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                matrix.postTranslate((target.getWidth() - image.getWidth() * scale) / 2.0f, (target.getHeight() - image.getHeight() * scale) / 2.0f);
                canvas.drawBitmap(image, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
                image.recycle();
            }
        } catch (IOException | SecurityException ignored) {
        }
        slot.index = index;
    }

    /**
     * Takes the picture now set for clip index into the slideshow: false when it cannot be read,
     * else the editor is brought up to date (and, with seek, moved to that clip).
     */
    public static final boolean applySlide(SlideActivity activity, VideoTimeline timeline, int index, boolean seek) {
        Uri uri = ((ClipItem) timeline.clips2.get(index)).uri;
        try {
            if (decodeImage(activity.getContentResolver(), uri, 64) == null) {
                return false;
            }
        } catch (IOException | SecurityException e) {
            return false;
        }
        activity.syncController();
        activity.updateTimeline();
        if (seek) {
            activity.seekToClipStart(index);
        }
        return true;
    }
}
