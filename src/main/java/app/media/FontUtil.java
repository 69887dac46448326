/*
 * Static helpers for a media app. They build the image library's decoder registry, map bundled and
 * user font files to Typefaces and apply them to view trees, and parse pieces of Ogg Vorbis and
 * Opus streams, a binary table directory with a FlatBuffers-style root, and MPEG transport
 * packets. They also route key events for platform versions below API 28. Most methods stand alone
 * and share no state. The shared state is a set of static caches: four typefaces, reflected
 * key-handling members and the audio manager. Each is filled on first use and reused after that.
 * Reflective lookups are guarded by "done" flags, so a missing member is searched for once per
 * process.
 */
package app.media;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.talribex.videoeditor.App;
import com.talribex.videoeditor.R;
import com.google.android.material.button.MaterialButton;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.xmlpull.v1.XmlPullParser;

/**
 * Declared abstract and holds only static members, so it is used without ever creating an
 * instance.
 */
public abstract class FontUtil {

    public static boolean reservedFlag;
    public static int reservedCount;
    public static boolean reservedSwitch;
    public static Method reservedMethod;
    /**
     * Set after the first reflective search for the action bar's onMenuKeyEvent method, whether or
     * not the search found it. This stops dispatchKeyEvent from repeating a failed getMethod call
     * on every menu key press. The result, null when the method is absent, stays in
     * onMenuKeyEventMethod.
     */
    public static boolean menuKeyLookupDone;
    public static Method onMenuKeyEventMethod;
    /**
     * Same one-time guard for the Dialog field lookup. It is set even when getDeclaredField
     * throws, so mOnKeyListenerField then stays null and dispatchKeyEvent skips the listener step
     * on every later call.
     */
    public static boolean dialogKeyListenerLookupDone;
    public static Field mOnKeyListenerField;
    /**
     * Cached service used by getAudioManager. On the off-main-looper path that method reads this
     * field only after the background task has released its latch.
     */
    public static AudioManager audioManager;

    /**
     * Weight typefaces used by getIranYekanTypeface. Each is loaded from assets on its first
     * request and kept in this field for the process lifetime. A failed load leaves the field
     * null, so the next call tries again. Access is not synchronized, so two threads racing on the
     * first call may each load the file, and the last write wins.
     */
    public static Typeface regularTypeface;
    public static Typeface lightTypeface;
    public static Typeface boldTypeface;
    /**
     * Used for every type index other than 0, 1 and 2. It loads the same regular-weight asset as
     * regularTypeface but is cached as a separate object.
     */
    public static Typeface defaultTypeface;

    /**
     * Lowercase digits indexed by nibble value, so HEX_DIGITS[10] is 'a' and HEX_DIGITS[15] is
     * 'f'.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static final SymbolMarker REMOVED_TASK = new SymbolMarker("REMOVED_TASK", 3);

    public static final SymbolMarker CLOSED_EMPTY = new SymbolMarker("CLOSED_EMPTY", 3);

    public static final Object FIRST_LOCK = new Object();

    public static final Object SECOND_LOCK = new Object();

    public static final PoolConfig DEFAULT_POOL = new PoolConfig(15);

    public static final BucketConfig DEFAULT_BUCKETS = new BucketConfig(17);

    public static final SlotConfig DEFAULT_SLOTS = new SlotConfig(8);

    /**
     * Builds a fresh registry from the image library instance's bitmap pool, array pool and
     * context. It registers header parsers, then decoders by bucket name ("Bitmap",
     * "BitmapDrawable", "Animation", "legacy_append"), then encoders, model loaders, rewinders and
     * transcoders. Entries are appended, so within one bucket and source type they are stored in
     * call order. Moving a call therefore changes which matching decoder or loader is reached
     * first.
     */
    public static DecoderRegistry populateRegistry(com.bumptech.glide.g glide, ArrayList modules) {
        BitmapPoolStore bitmapPool = glide.Z;
        ImageContext imageContext = glide.a;
        Context applicationContext = imageContext.getApplicationContext();
        FeatureFlags featureFlags = imageContext.featureFlags;
        DecoderRegistry registry = new DecoderRegistry();
        BasicHeaderParser basicParser = new BasicHeaderParser();
        HeaderParserList parserList = registry.headerParsers;
        // The header-parser list is changed only while its own monitor is held. Both parsers go in
        // before anything reads the list through getHeaderParsers below, so the animation decoders
        // and the sampler see both parsers.
        synchronized (parserList) {
            parserList.items.add(basicParser);
        }
        // Read once and used for the API 28 checks (platform image decoding and animated
        // drawables) and the API 29 check (query-based Uri loaders).
        int sdkInt = Build.VERSION.SDK_INT;
        ExtendedHeaderParser extendedParser = new ExtendedHeaderParser();
        HeaderParserList parserList2 = registry.headerParsers;
        synchronized (parserList2) {
            parserList2.items.add(extendedParser);
        }
        Resources resources = applicationContext.getResources();
        ArrayList headerParsers = registry.getHeaderParsers();
        ByteArrayPool arrayPool = glide.n;
        // A single buffer-based animation decoder instance is shared. It is registered directly
        // for ByteBuffer input and also wrapped by the stream variant further down.
        BufferAnimationDecoder bufferAnimationDecoder = new BufferAnimationDecoder(applicationContext, headerParsers, bitmapPool, arrayPool);
        FrameDecoder videoDecoder = new FrameDecoder(bitmapPool, new KindFactory(10));
        BitmapSampler sampler = new BitmapSampler(registry.getHeaderParsers(), resources.getDisplayMetrics(), bitmapPool, arrayPool);
        BitmapSourceDecoder bufferBitmapDecoder;
        BitmapSourceDecoder streamBitmapDecoder;
        // Selects the two core Bitmap decoders. The platform decoder is used only on API 28 or
        // later and only when the feature flag map holds ImageDecoderFeature; otherwise the
        // sampler-backed decoders are used. Both branches must assign both variables, because the
        // Bitmap and BitmapDrawable registrations below reuse them.
        if (sdkInt >= 28 && featureFlags.flags.containsKey(ImageDecoderFeature.class)) {
            streamBitmapDecoder = new PlatformBitmapDecoder(1);
            bufferBitmapDecoder = new PlatformBitmapDecoder(0);
        } else {
            bufferBitmapDecoder = new SampledBitmapDecoder(sampler, 0);
            streamBitmapDecoder = new WrappingDecoder(sampler, 2, arrayPool);
        }
        // On API 28 and later, animated Drawable decoders for streams and buffers go into the
        // "Animation" bucket before the AnimatedDrawable decoders appended later. Because of this
        // ordering they come first in that bucket.
        if (sdkInt >= 28) {
            registry.appendDecoder("Animation", InputStream.class, Drawable.class, new AnimatedDrawableDecoder(new AnimatedImageSource(headerParsers, 2, arrayPool), 1));
            registry.appendDecoder("Animation", ByteBuffer.class, Drawable.class, new AnimatedDrawableDecoder(new AnimatedImageSource(headerParsers, 2, arrayPool), 0));
        }
        UriDrawableDecoder uriDrawableDecoder = new UriDrawableDecoder(applicationContext);
        BitmapWriter bitmapWriter = new BitmapWriter(arrayPool);
        BitmapBytesConverter bitmapBytesConverter = new BitmapBytesConverter((byte) 0, 2);
        KindTranscoder animationTranscoder = new KindTranscoder(13);
        ContentResolver contentResolver = applicationContext.getContentResolver();
        // Source-data encoders, one for each raw data type. The InputStream encoder borrows byte
        // arrays from the shared array pool.
        registry.appendEncoder(ByteBuffer.class, new BufferEncoder(18));
        registry.appendEncoder(InputStream.class, new KindDelegate(19, arrayPool));
        registry.appendDecoder("Bitmap", ByteBuffer.class, Bitmap.class, bufferBitmapDecoder);
        registry.appendDecoder("Bitmap", InputStream.class, Bitmap.class, streamBitmapDecoder);
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            registry.appendDecoder("Bitmap", ParcelFileDescriptor.class, Bitmap.class, new SampledBitmapDecoder(sampler, 1));
        }
        registry.appendDecoder("Bitmap", AssetFileDescriptor.class, Bitmap.class, new FrameDecoder(bitmapPool, new KindLoader(8)));
        // The video-frame decoder is appended after the sampled decoder for the same
        // ParcelFileDescriptor input. It therefore sits behind it in the Bitmap bucket.
        registry.appendDecoder("Bitmap", ParcelFileDescriptor.class, Bitmap.class, videoDecoder);
        // Identity loaders let a model that is already the target type, such as a decoded Bitmap,
        // pass straight to the pass-through decoder on the next line.
        registry.appendLoader(Bitmap.class, Bitmap.class, IdentityLoaderFactory.INSTANCE);
        registry.appendDecoder("Bitmap", Bitmap.class, Bitmap.class, new PassThroughDecoder(1));
        registry.appendResourceEncoder(Bitmap.class, bitmapWriter);
        // Each BitmapDrawable decoder wraps the matching Bitmap decoder chosen above with the app
        // resources. The drawable path then follows the same platform-or-sampler choice as the
        // bitmap path.
        registry.appendDecoder("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class, new WrappingDecoder(resources, bufferBitmapDecoder));
        registry.appendDecoder("BitmapDrawable", InputStream.class, BitmapDrawable.class, new WrappingDecoder(resources, streamBitmapDecoder));
        registry.appendDecoder("BitmapDrawable", ParcelFileDescriptor.class, BitmapDrawable.class, new WrappingDecoder(resources, videoDecoder));
        registry.appendResourceEncoder(BitmapDrawable.class, new DrawableWriter(bitmapPool, 4, bitmapWriter));
        // The stream animation decoder is given the buffer animation decoder, so stream input ends
        // up being decoded by the buffer decoder that is registered on the next line.
        registry.appendDecoder("Animation", InputStream.class, AnimatedDrawable.class, new StreamAnimationDecoder(headerParsers, bufferAnimationDecoder, arrayPool));
        registry.appendDecoder("Animation", ByteBuffer.class, AnimatedDrawable.class, bufferAnimationDecoder);
        registry.appendResourceEncoder(AnimatedDrawable.class, new KindEncoder(13));
        registry.appendLoader(FrameSequence.class, FrameSequence.class, IdentityLoaderFactory.INSTANCE);
        registry.appendDecoder("Bitmap", FrameSequence.class, Bitmap.class, new FrameBitmapDecoder(bitmapPool));
        // The Uri drawable decoder serves two registrations: directly for Drawable output, and
        // wrapped with the bitmap pool for Bitmap output.
        registry.appendDecoder("legacy_append", Uri.class, Drawable.class, uriDrawableDecoder);
        registry.appendDecoder("legacy_append", Uri.class, Bitmap.class, new WrappingDecoder(uriDrawableDecoder, 1, bitmapPool));
        registry.registerRewinder(new RewinderFactory(0));
        registry.appendLoader(File.class, ByteBuffer.class, new ByteLoaderFactory(18));
        registry.appendLoader(File.class, InputStream.class, new FileLoaderFactory(new KindTranscoder(9)));
        registry.appendDecoder("legacy_append", File.class, File.class, new PassThroughDecoder(0));
        registry.appendLoader(File.class, ParcelFileDescriptor.class, new FileLoaderFactory(new KindEncoder(8)));
        registry.appendLoader(File.class, File.class, IdentityLoaderFactory.INSTANCE);
        // The stream rewinder uses the array pool. The registerRewinder(RewinderFactory(0)) call
        // just above and the one guarded by the fingerprint check below also register rewinders,
        // so this one is not the only one.
        registry.registerRewinder(new StreamRewinderFactory(arrayPool));
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            registry.registerRewinder(new RewinderFactory(2));
        }
        ContextLoaderFactory streamFactory = new ContextLoaderFactory(applicationContext, 0);
        DescriptorLoaderFactory descriptorFactory = new DescriptorLoaderFactory(applicationContext, 0);
        KindDelegate drawableFactory = new KindDelegate(7, applicationContext);
        // Every Integer loader is registered twice, once for Integer.TYPE and once for
        // Integer.class. Primitive int and boxed Integer are different Class keys, so a model of
        // either kind would otherwise miss.
        registry.appendLoader(Integer.TYPE, InputStream.class, streamFactory);
        registry.appendLoader(Integer.class, InputStream.class, streamFactory);
        registry.appendLoader(Integer.TYPE, AssetFileDescriptor.class, descriptorFactory);
        registry.appendLoader(Integer.class, AssetFileDescriptor.class, descriptorFactory);
        registry.appendLoader(Integer.TYPE, Drawable.class, drawableFactory);
        registry.appendLoader(Integer.class, Drawable.class, drawableFactory);
        // Many loaders for the same Uri-to-InputStream pair are appended from here on. Their
        // relative order is the order in which candidates are stored, so a new Uri loader should
        // be placed with care.
        registry.appendLoader(Uri.class, InputStream.class, new UriStreamFactory(applicationContext));
        registry.appendLoader(Uri.class, AssetFileDescriptor.class, new ContextLoaderFactory(applicationContext, 2));
        KindDelegate uriFactory = new KindDelegate(17, resources);
        KindResolverFactory resourceDescriptorFactory = new KindResolverFactory(13, resources);
        KindLoaderFactory resourceStreamFactory = new KindLoaderFactory(19, resources);
        registry.appendLoader(Integer.class, Uri.class, uriFactory);
        registry.appendLoader(Integer.TYPE, Uri.class, uriFactory);
        registry.appendLoader(Integer.class, AssetFileDescriptor.class, resourceDescriptorFactory);
        registry.appendLoader(Integer.TYPE, AssetFileDescriptor.class, resourceDescriptorFactory);
        registry.appendLoader(Integer.class, InputStream.class, resourceStreamFactory);
        registry.appendLoader(Integer.TYPE, InputStream.class, resourceStreamFactory);
        registry.appendLoader(String.class, InputStream.class, new KindLoaderFactory(8));
        registry.appendLoader(Uri.class, InputStream.class, new KindLoaderFactory(8));
        registry.appendLoader(String.class, InputStream.class, new KindFactory(4));
        registry.appendLoader(String.class, ParcelFileDescriptor.class, new KindLoader(3));
        registry.appendLoader(String.class, AssetFileDescriptor.class, new KindFactory(3));
        registry.appendLoader(Uri.class, InputStream.class, new KindDelegate(3, applicationContext.getAssets()));
        registry.appendLoader(Uri.class, AssetFileDescriptor.class, new KindLoaderFactory(4, applicationContext.getAssets()));
        registry.appendLoader(Uri.class, InputStream.class, new MediaImageFactory(applicationContext));
        registry.appendLoader(Uri.class, InputStream.class, new MediaVideoFactory(applicationContext, false));
        // Query-based Uri loaders exist only on API 29 and later, and only for InputStream and
        // ParcelFileDescriptor output.
        if (sdkInt >= 29) {
            registry.appendLoader(Uri.class, InputStream.class, new QueryUriFactory(applicationContext, InputStream.class));
            registry.appendLoader(Uri.class, ParcelFileDescriptor.class, new QueryUriFactory(applicationContext, ParcelFileDescriptor.class));
        }
        registry.appendLoader(Uri.class, InputStream.class, new ContentStreamFactory(contentResolver));
        registry.appendLoader(Uri.class, ParcelFileDescriptor.class, new KindLoaderFactory(23, contentResolver));
        registry.appendLoader(Uri.class, AssetFileDescriptor.class, new KindResolverFactory(17, contentResolver));
        registry.appendLoader(Uri.class, InputStream.class, new KindLoader(7));
        registry.appendLoader(URL.class, InputStream.class, new KindFactory(7));
        registry.appendLoader(Uri.class, File.class, new UriFileFactory(applicationContext, 1));
        registry.appendLoader(RemoteImageUrl.class, InputStream.class, new UrlLoaderFactory(10));
        registry.appendLoader(byte[].class, ByteBuffer.class, new ByteLoaderFactory(16));
        registry.appendLoader(byte[].class, InputStream.class, new ByteLoaderFactory(17));
        registry.appendLoader(Uri.class, Uri.class, IdentityLoaderFactory.INSTANCE);
        registry.appendLoader(Drawable.class, Drawable.class, IdentityLoaderFactory.INSTANCE);
        registry.appendDecoder("legacy_append", Drawable.class, Drawable.class, new PassThroughDecoder(2));
        // Transcoders turn decoded resources into the requested type. The Drawable-to-bytes
        // transcoder is built from the same bitmap converter and animation transcoder instances
        // that are registered on their own below it.
        registry.registerTranscoder(Bitmap.class, BitmapDrawable.class, new BitmapToDrawableTranscoder(resources));
        registry.registerTranscoder(Bitmap.class, byte[].class, bitmapBytesConverter);
        registry.registerTranscoder(Drawable.class, byte[].class, new DrawableToBytesTranscoder(bitmapPool, bitmapBytesConverter, animationTranscoder));
        registry.registerTranscoder(AnimatedDrawable.class, byte[].class, animationTranscoder);
        // A second frame decoder built from a different factory kind handles ByteBuffer input in
        // the "legacy_append" bucket. It is also wrapped for BitmapDrawable output.
        FrameDecoder bufferFrameDecoder = new FrameDecoder(bitmapPool, new KindFactory(9));
        registry.appendDecoder("legacy_append", ByteBuffer.class, Bitmap.class, bufferFrameDecoder);
        registry.appendDecoder("legacy_append", ByteBuffer.class, BitmapDrawable.class, new WrappingDecoder(resources, bufferFrameDecoder));
        Iterator it = modules.iterator();
        if (it.hasNext()) {
            throw IteratorErrors.fromIterator(it);
        }
        return registry;
    }


    /**
     * Routes a key event to the view that captured its key code, for platform versions below API
     * 28; from API 28 on it always returns false. State is kept per view in a tracker stored as a
     * view tag. It returns false when the same event object was seen last time or when no view
     * captured the key code. When a captured entry existed, it returns true even if that view has
     * since been collected or detached.
     */
    public static boolean handleUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        WeakHashMap listenerRegistry = KeyEventCompat.listenerRegistry;
        if (Build.VERSION.SDK_INT >= 28) {
            return false;
        }
        ArrayList trackedViews = UnhandledKeyTracker.trackedViews;
        // The tracker lives in a view tag, so each root view keeps its own captured keys and its
        // own last-event memory across calls.
        UnhandledKeyTracker tracker = (UnhandledKeyTracker) view.getTag(R.id.tag_unhandled_key_event_manager);
        if (tracker == null) {
            tracker = new UnhandledKeyTracker();
            tracker.viewsWithListeners = null;
            tracker.capturedKeys = null;
            tracker.lastDispatchedEvent = null;
            view.setTag(R.id.tag_unhandled_key_event_manager, tracker);
        }
        // The event is compared by object identity through a weak reference. When the same
        // KeyEvent comes back through this method it is ignored, and the weak reference does not
        // keep old events alive.
        Reference lastEvent = tracker.lastDispatchedEvent;
        if (lastEvent != null && lastEvent.get() == keyEvent) {
            return false;
        }
        tracker.lastDispatchedEvent = new WeakReference(keyEvent);
        if (tracker.capturedKeys == null) {
            tracker.capturedKeys = new SparseArray();
        }
        SparseArray capturedKeys = tracker.capturedKeys;
        Reference capturedView = null;
        // Action 1 is KeyEvent.ACTION_UP. On release the captured entry is removed, so the capture
        // ends with that key-up, while key-down and repeat events leave the entry in place.
        if (keyEvent.getAction() == 1) {
            int indexOfKey = capturedKeys.indexOfKey(keyEvent.getKeyCode());
            if (indexOfKey >= 0) {
                capturedView = (WeakReference) capturedKeys.valueAt(indexOfKey);
                capturedKeys.removeAt(indexOfKey);
            }
        }
        // Events that are not key-ups, and key-ups with no entry, use a plain lookup that leaves
        // the map unchanged.
        if (capturedView == null) {
            capturedView = (WeakReference) capturedKeys.get(keyEvent.getKeyCode());
        }
        if (capturedView == null) {
            return false;
        }
        View targetView = (View) capturedView.get();
        if (targetView != null && targetView.isAttachedToWindow()) {
            ArrayList listeners = (ArrayList) targetView.getTag(R.id.tag_unhandled_key_listeners);
            if (listeners != null) {
                for (int size = listeners.size() - 1; size >= 0; size--) {
                    listeners.get(size).getClass();
                    throw new ClassCastException();
                }
            }
        }
        return true;
    }

    /**
     * Walks the tree depth first and sets the typeface on every non-group TextView leaf, which
     * includes TextView subclasses. A null typeface still walks nested groups but changes nothing.
     * An exception on one child is swallowed by the inner catch and the loop goes on. An exception
     * from the group itself, such as in getChildAt, stops the loop for that group only.
     */
    public static void applyTypefaceRecursively(ViewGroup viewGroup, Typeface typeface) {
        try {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof ViewGroup) {
                    applyTypefaceRecursively((ViewGroup) childAt, typeface);
                } else if (childAt != null && typeface != null) {
                    try {
                        if (childAt instanceof ViewGroup) {
                              applyTypefaceRecursively((ViewGroup) childAt, typeface);
                        } else if (childAt instanceof TextView) {
                            ((TextView) childAt).setTypeface(typeface);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e2) {
        }
    }

    /**
     * Returns an empty string for left-to-right locales and U+200F otherwise. The value is meant
     * to be put in front of text so that its bidi direction follows the app locale.
     */
    public static final String getRtlMark() {
        App app = App.instance;
        LocaleConfig localeConfig = app.localeConfig;
        if (localeConfig.isLeftToRight()) {
            return "";
        }
        // Right-to-left mark
        return "\u200f";
    }

    /**
     * Checks three ranges with exclusive upper bounds: ':' follows '9', and 'g' and 'G' follow 'f'
     * and 'F'. 'a' minus 'W' is 10 and 'A' minus '7' is 10, so the letters map to 10 through 15.
     * For example 'f' is 102 - 87 = 15 and 'C' is 67 - 55 = 12. Any other character throws.
     */
    public static final int hexDigitValue(char c) {
        if ('0' <= c && c < ':') {
            return c - '0';
        }
        if ('a' <= c && c < 'g') {
            return c - 'W';
        }
        if ('A' <= c && c < 'G') {
            return c - '7';
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    /**
     * Appends the first element without a separator and puts the separator before every later
     * element. For example [1, "b"] with ", " appends "1, b". An empty iterator appends nothing. A
     * null element throws NullPointerException, and the text before it stays appended.
     * CharSequences are appended as they are and other objects via toString.
     */
    public static final void joinTo(StringBuilder sb, Iterator it, String separator) {
        try {
            if (it.hasNext()) {
                Object next = it.next();
                if (next != null) {
                    ((Appendable) sb).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                    while (it.hasNext()) {
                        ((Appendable) sb).append(separator);
                        Object next2 = it.next();
                        if (next2 != null) {
                            ((Appendable) sb).append(next2 instanceof CharSequence ? (CharSequence) next2 : next2.toString());
                        } else {
                            throw new NullPointerException();
                        }
                    }
                } else {
                    throw new NullPointerException();
                }
            }
        } catch (IOException e) {
            // StringBuilder's append does not throw IOException, so this branch only satisfies the
            // Appendable signature.
            throw new AssertionError(e);
        }
    }

    /**
     * Counts how many right shifts empty the value, which is the number of bits needed to hold it.
     * 5 (binary 101) gives 3, 1 gives 1, and 0 or any negative value gives 0 because the loop
     * never runs.
     */
    public static int bitLength(int i) {
        int i2 = 0;
        while (i > 0) {
            i >>>= 1;
            i2++;
        }
        return i2;
    }

    /**
     * Validates a 7-byte Vorbis common header: one packet-type byte equal to i, then the six
     * characters of "vorbis". When z is true, every failure returns false instead of throwing. The
     * reads move the buffer position even when the check fails, so callers that retry must reset
     * the position first.
     */
    public static boolean checkVorbisHeader(int i, ParsableBuffer data, boolean z) throws MediaParseException {
        if (data.bytesLeft() < 7) {
            if (z) {
                return false;
            }
            int bytesLeft = data.bytesLeft();
            StringBuilder sb = new StringBuilder(60);
            sb.append("too short header: ");
            sb.append(bytesLeft);
            throw MediaParseException.malformed(sb.toString(), (Throwable) null);
        } else if (data.readUnsignedByte() != i) {
            if (z) {
                return false;
            }
            String hexString = Integer.toHexString(i);
            StringBuilder sb2 = new StringBuilder(String.valueOf(hexString).length() + 27);
            sb2.append("expected header type ");
            sb2.append(hexString);
            throw MediaParseException.malformed(sb2.toString(), (Throwable) null);
        } else if (data.readUnsignedByte() == 118 && data.readUnsignedByte() == 111 && data.readUnsignedByte() == 114 && data.readUnsignedByte() == 98 && data.readUnsignedByte() == 105 && data.readUnsignedByte() == 115) {
            return true;
        } else {
            if (z) {
                return false;
            }
            throw MediaParseException.malformed("expected characters 'vorbis'", (Throwable) null);
        }
    }

    /**
     * True only when the attribute is present in the Android namespace. A value of any kind
     * counts, including references that have not been resolved.
     */
    public static boolean hasAndroidAttribute(XmlPullParser xmlPullParser, String str) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null;
    }

    /**
     * With no theme, attributes resolve against resources only, so theme references are not
     * resolved. With a theme, styled attributes are read with no default style attribute and no
     * default style resource.
     */
    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] iArr) {
        if (theme == null) {
            return resources.obtainAttributes(attributeSet, iArr);
        }
        return theme.obtainStyledAttributes(attributeSet, iArr, 0, 0);
    }

    /**
     * Maps 0 to regular, 1 to light, 2 to bold and every other index to the regular file, each
     * cached in its own field. Any exception, such as a missing asset, returns null and leaves
     * that cache empty so a later call retries.
     */
    public static Typeface getIranYekanTypeface(Context context, int type) {
        try {
            if (type == 0) {
                if (regularTypeface == null) {
                    regularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/IRANYekanMobileRegular.ttf");
                }
                return regularTypeface;
            } else if (type == 1) {
                if (lightTypeface == null) {
                    lightTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/IRANYekanMobileLight.ttf");
                }
                return lightTypeface;
            } else if (type == 2) {
                if (boldTypeface == null) {
                    boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/IRANYekanMobileBold.ttf");
                }
                return boldTypeface;
            } else {
                if (defaultTypeface == null) {
                    defaultTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/IRANYekanMobileRegular.ttf");
                }
                return defaultTypeface;
            }
        } catch (Exception ignored) {
            return null;
        }
    }


    /**
     * Builds the three codec-specific-data buffers that MediaCodec uses for Opus: the
     * identification header as given, pre-skip in nanoseconds, and a fixed seek pre-roll of
     * 80,000,000 ns (80 ms). For example a pre-skip of 312 samples gives 312 * 1e9 / 48000 =
     * 6,500,000 ns. Both longs are written in native byte order. The header must be at least 12
     * bytes long.
     */
    public static ArrayList createOpusCsd(byte[] header) {
        // Pre-skip sample count (bytes 10-11, little endian) converted to nanoseconds at 48 kHz
        long preSkipNanos = ((header[11] & 255) << 8 | (header[10] & 255)) * 1000000000L / 48000L;
        ArrayList buffers = new ArrayList(3);
        buffers.add(header);
        buffers.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNanos).array());
        buffers.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return buffers;
    }

    /**
     * Draws the icon inset on every side and then the label at x = size with its vertical center
     * on size / 2. For size 100 and inset 10 the icon bounds are 10..90. With metrics top -30 and
     * bottom 8 the offset is (30 - 8) / 2 = 11, so the baseline is at 61. Text size / 4 is used
     * only if no metrics are returned, and the horizontal alignment comes from the paint.
     */
    public static void drawIconWithLabel(Canvas canvas, int size, Drawable icon, int insetPadding, String label, TextPaint paint) {
        int endX = size - insetPadding;
        icon.setBounds(insetPadding, insetPadding, endX, endX);
        icon.draw(canvas);
        if (label == null) {
            return;
        }
        float textBaseline = (float) (paint.getTextSize() / 4);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        if (metrics != null) {
            textBaseline = (-metrics.top - metrics.bottom) / 2.0f;
        }
        float labelY = textBaseline + (((float) size) / 2.0f);
        canvas.drawText(label, (float) size, labelY, paint);
    }

    /**
     * Reads a Vorbis comment header. When z is true, the common header must be of type 3. The
     * vendor string is read and discarded. Then a 32-bit little-endian count of comments follows,
     * each a length-prefixed UTF-8 string. When z2 is true, the low bit of a trailing framing byte
     * must be set. The comments are returned wrapped in the kind-23 delegate.
     */
    public static KindDelegate readVorbisCommentHeader(ParsableBuffer data, boolean z, boolean z2) throws MediaParseException {
        if (z) {
            checkVorbisHeader(3, data, false);
        }
        data.readString((int) data.readUnsignedIntLe(), StandardCharsets.UTF_8);
        long count = data.readUnsignedIntLe();
        String[] strArr = new String[((int) count)];
        for (int i = 0; ((long) i) < count; i++) {
            strArr[i] = data.readString((int) data.readUnsignedIntLe(), StandardCharsets.UTF_8);
        }
        if (z2 && (data.readUnsignedByte() & 1) == 0) {
            throw MediaParseException.malformed("framing bit expected to be set", (Throwable) null);
        }
        return new KindDelegate(23, strArr);
    }

    /**
     * Renders the first child of the frame, if it is a ShadowTextView, into a bitmap whose longer
     * side is 720 and whose sides are even. The bitmap is saved as files/st/sstk. Views of 4 px or
     * less on either side are skipped. The method returns true only when writeBitmap returns
     * non-null, and the bitmap is recycled after the write either way.
     */
    public static final boolean captureViewToFile(Context context, StickerView frame, ShadowStyle style) {
        boolean saved = false;
        View childAt = frame.getChildAt(0);
        ShadowTextView textView;
        if (childAt instanceof ShadowTextView) {
            textView = (ShadowTextView) childAt;
        } else {
            textView = null;
        }
        if (textView != null) {
            int width = textView.getWidth();
            int height = textView.getHeight();
            if (width > 4 && height > 4) {
                float heightF = height;
                float aspect = width / heightF;
                int outWidth = 720;
                int outHeight;
                // Examples: 400x100 gives an aspect of 4, so the height is (int)(720 / 4 / 2) * 2
                // = 180. 100x300 gives (int)(720 * 0.333 / 2) * 2 = 240 for the width. A square
                // view takes the else branch and becomes 720x720. Dividing by 2, truncating and
                // doubling makes the computed side even.
                if (width > height) {
                    outHeight = (int) (720 / aspect / 2) * 2;
                } else {
                    outWidth = (int) (720 * aspect / 2) * 2;
                    outHeight = 720;
                }
                // The style is set to the text size divided by the view height, with a scale of 1
                // and full opacity. This keeps the rendered output proportional to the view
                // whatever the 720 px output size.
                style.spacing = textView.getTextSize() / heightF;
                style.scaleX = 1.0f;
                style.opacity = 1.0f;
                ShadowLayer renderer = new ShadowLayer(style, outWidth, outHeight);
                Bitmap createBitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
                renderer.draw(new Canvas(createBitmap), 0, 1);
                File file = new File(context.getFilesDir(), "st");
                file.mkdirs();
                File file2 = new File(file, "sstk");
                FileHelper.reset(file2);
                // WEBP_LOSSLESS exists only from API 30. Older versions use the generic WEBP
                // format at quality 100.
                if (ImageFiles.writeBitmap(file2, createBitmap,
                        Build.VERSION.SDK_INT >= 30 ? Bitmap.CompressFormat.WEBP_LOSSLESS : Bitmap.CompressFormat.WEBP,
                        100) != null) {
                    saved = true;
                }
                createBitmap.recycle();
            }
        }
        return saved;
    }

    /**
     * Ids below 1000 name a bundled asset under fonts/. Ids missing from the switch, such as
     * negatives, 30 and 270 through 999, get the default asset. Ids of 1000 or more load a user
     * font file named by id minus 1000 from files/font, so 1003 reads font/3. Every call creates a
     * new Typeface with no caching, and any failure returns null.
     */
    public static Typeface getFontTypeface(Context context, int i) {
        String str = "";
        if (i < 1000) {
            switch (i) {
                case 0:
                    str = "caviar_dreams.ttf";
                    break;
                case 1:
                    str = "lapsus.otf";
                    break;
                case 2:
                    str = "blackout_2am.ttf";
                    break;
                case 3:
                    str = "bebas_regular.ttf";
                    break;
                case 4:
                    str = "seaside_resort_nf.ttf";
                    break;
                case 5:
                    str = "boorsok.otf";
                    break;
                case 6:
                    str = "pacifico.ttf";
                    break;
                case 7:
                    str = "ghasem.ttf";
                    break;
                case 8:
                    str = "casablanca.ttf";
                    break;
                case 9:
                    str = "taha.ttf";
                    break;
                case 10:
                    str = "akbar.ttf";
                    break;
                case 11:
                    str = "bardiya.ttf";
                    break;
                case 12:
                    str = "bita_bold.ttf";
                    break;
                case 13:
                    str = "byekan.ttf";
                    break;
                case 14:
                    str = "choobak.ttf";
                    break;
                case 15:
                    str = "danstevis.otf";
                    break;
                case 16:
                    str = "dimona.ttf";
                    break;
                case 17:
                    str = "dinar_one.ttf";
                    break;
                case 18:
                    str = "entezar_3.ttf";
                    break;
                case 19:
                    str = "entezar_4.ttf";
                    break;
                case 20:
                    str = "morvarid.ttf";
                    break;
                case 21:
                    str = "persian_badkhat_2.ttf";
                    break;
                case 22:
                    str = "q_ghafoori.ttf";
                    break;
                case 23:
                    str = "saye_2.ttf";
                    break;
                case 24:
                    str = "sogand.ttf";
                    break;
                case 25:
                    str = "titr_2.ttf";
                    break;
                case 26:
                    str = "negar.ttf";
                    break;
                case 27:
                    str = "rezvan.ttf";
                    break;
                case 28:
                    str = "samble.ttf";
                    break;
                case 29:
                    str = "lalezar.ttf";
                    break;
                case 31:
                    str = "sardar_hoor.ttf";
                    break;
                case 32:
                    str = "library3am.otf";
                    break;
                case 33:
                    str = "monoton.ttf";
                    break;
                case 34:
                    str = "comic_andy.ttf";
                    break;
                case 35:
                    str = "cabin.ttf";
                    break;
                case 36:
                    str = "octarine.otf";
                    break;
                case 37:
                    str = "kamran.ttf";
                    break;
                case 38:
                    str = "kamran_outline.ttf";
                    break;
                case 39:
                    str = "massir.ttf";
                    break;
                case 40:
                    str = "mj_abasan.ttf";
                    break;
                case 41:
                    str = "mj_black.ttf";
                    break;
                case 42:
                    str = "mj_bomba.ttf";
                    break;
                case 43:
                    str = "mj_farsi.ttf";
                    break;
                case 44:
                    str = "mj_ghalam.ttf";
                    break;
                case 45:
                    str = "mj_takhteh.ttf";
                    break;
                case 46:
                    str = "mj_ziba.ttf";
                    break;
                case 47:
                    str = "mosalas.ttf";
                    break;
                case 48:
                    str = "afsane.ttf";
                    break;
                case 49:
                    str = "aref_graffiti.ttf";
                    break;
                case 50:
                    str = "fatemi.ttf";
                    break;
                case 51:
                    str = "koodak_outline.ttf";
                    break;
                case 52:
                    str = "parvaz.ttf";
                    break;
                case 53:
                    str = "titr_df.ttf";
                    break;
                case 54:
                    str = "bad_script.ttf";
                    break;
                case 55:
                    str = "blackout_sunrise.ttf";
                    break;
                case 56:
                    str = "canarina.otf";
                    break;
                case 57:
                    str = "ostrich.ttf";
                    break;
                case 58:
                    str = "travelling.ttf";
                    break;
                case 59:
                    str = "ordibehesht.ttf";
                    break;
                case 60:
                    str = "azadi.ttf";
                    break;
                case 61:
                    str = "mikhak.ttf";
                    break;
                case 62:
                    str = "estedad.ttf";
                    break;
                case 63:
                    str = "afrigha.ttf";
                    break;
                case 64:
                    str = "arghavan.ttf";
                    break;
                case 65:
                    str = "arshia.ttf";
                    break;
                case 66:
                    str = "aseman.ttf";
                    break;
                case 67:
                    str = "atila.ttf";
                    break;
                case 68:
                    str = "chamran.ttf";
                    break;
                case 69:
                    str = "nadine.ttf";
                    break;
                case 70:
                    str = "digital.ttf";
                    break;
                case 71:
                    str = "duel.ttf";
                    break;
                case 72:
                    str = "ekhlass.ttf";
                    break;
                case 73:
                    str = "entezar_1.ttf";
                    break;
                case 74:
                    str = "freehand.ttf";
                    break;
                case 75:
                    str = "haftad.ttf";
                    break;
                case 76:
                    str = "homa.ttf";
                    break;
                case 77:
                    str = "iran_nastaliq.ttf";
                    break;
                case 78:
                    str = "kaman.ttf";
                    break;
                case 79:
                    str = "khandevane.ttf";
                    break;
                case 80:
                    str = "mahsa.ttf";
                    break;
                case 81:
                    str = "meghdad.ttf";
                    break;
                case 82:
                    str = "ojan.ttf";
                    break;
                case 83:
                    str = "ojan_o.ttf";
                    break;
                case 84:
                    str = "text.ttf";
                    break;
                case 85:
                    str = "rajab.ttf";
                    break;
                case 86:
                    str = "salamat.ttf";
                    break;
                case 87:
                    str = "shekari.ttf";
                    break;
                case 88:
                    str = "sina.ttf";
                    break;
                case 89:
                    str = "soraya.ttf";
                    break;
                case 90:
                    str = "soroush.ttf";
                    break;
                case 91:
                    str = "tanha.ttf";
                    break;
                case 92:
                    str = "tehran.ttf";
                    break;
                case 93:
                    str = "thuluth.ttf";
                    break;
                case 94:
                    str = "tv.ttf";
                    break;
                case 95:
                    str = "moaaser.ttf";
                    break;
                case 96:
                    str = "liner.ttf";
                    break;
                case 97:
                    str = "beirut.ttf";
                    break;
                case 98:
                    str = "fanavari.ttf";
                    break;
                case 99:
                    str = "trashin.ttf";
                    break;
                case 100:
                    str = "bondi.ttf";
                    break;
                case 101:
                    str = "reckoner.ttf";
                    break;
                case 102:
                    str = "steiner.ttf";
                    break;
                case 103:
                    str = "quantum.otf";
                    break;
                case 104:
                    str = "aman.ttf";
                    break;
                case 105:
                    str = "joude.ttf";
                    break;
                case 106:
                    str = "marpich.ttf";
                    break;
                case 107:
                    str = "narm.ttf";
                    break;
                case 108:
                    str = "parand.ttf";
                    break;
                case 109:
                    str = "silicon.ttf";
                    break;
                case 110:
                    str = "silicon_outline.ttf";
                    break;
                case 111:
                    str = "ss_three.ttf";
                    break;
                case 112:
                    str = "sudan.ttf";
                    break;
                case 113:
                    str = "blabeloo.ttf";
                    break;
                case 114:
                    str = "gam_azad.ttf";
                    break;
                case 115:
                    str = "hayat.ttf";
                    break;
                case 116:
                    str = "hemmat.ttf";
                    break;
                case 117:
                    str = "ramollah.ttf";
                    break;
                case 118:
                    str = "ramollah_outline.ttf";
                    break;
                case 119:
                    str = "faraz_outline.ttf";
                    break;
                case 120:
                    str = "free.ttf";
                    break;
                case 121:
                    str = "flow.ttf";
                    break;
                case 122:
                    str = "adell.ttf";
                    break;
                case 123:
                    str = "amine.ttf";
                    break;
                case 124:
                    str = "arabiya.ttf";
                    break;
                case 125:
                    str = "cheshmeh.ttf";
                    break;
                case 126:
                    str = "entezar_2.ttf";
                    break;
                case 127:
                    str = "maktoob.ttf";
                    break;
                case 128:
                    str = "sayeh_1.ttf";
                    break;
                case 129:
                    str = "shafigh.ttf";
                    break;
                case 130:
                    str = "tabssom.ttf";
                    break;
                case 131:
                    str = "talat.ttf";
                    break;
                case 132:
                    str = "vahid.ttf";
                    break;
                case 133:
                    str = "another.ttf";
                    break;
                case 134:
                    str = "blowbrush.otf";
                    break;
                case 135:
                    str = "caesar.ttf";
                    break;
                case 136:
                    str = "froggy.otf";
                    break;
                case 137:
                    str = "sanlabello.ttf";
                    break;
                case 138:
                    str = "scb.ttf";
                    break;
                case 139:
                    str = "sanstiefel.otf";
                    break;
                case 140:
                    str = "poiret_one.ttf";
                    break;
                case 141:
                    str = "oleo_script.ttf";
                    break;
                case 142:
                    str = "behdad.otf";
                    break;
                case 143:
                    str = "exan.ttf";
                    break;
                case 144:
                    str = "kelly_slab.ttf";
                    break;
                case 145:
                    str = "yellowtail.ttf";
                    break;
                case 146:
                    str = "graphic_cat.ttf";
                    break;
                case 147:
                    str = "yaahowu.ttf";
                    break;
                case 148:
                    str = "rooznameh.ttf";
                    break;
                case 149:
                    str = "squares.otf";
                    break;
                case 150:
                    str = "maragsa.otf";
                    break;
                case 151:
                    str = "bestagon.otf";
                    break;
                case 152:
                    str = "boris.otf";
                    break;
                case 153:
                    str = "cactron.otf";
                    break;
                case 154:
                    str = "cafe_24.ttf";
                    break;
                case 155:
                    str = "capsuula.ttf";
                    break;
                case 156:
                    str = "knoway.otf";
                    break;
                case 157:
                    str = "dungeon_chunk.otf";
                    break;
                case 158:
                    str = "finesse.otf";
                    break;
                case 159:
                    str = "germania_one.otf";
                    break;
                case 160:
                    str = "gewtymol.ttf";
                    break;
                case 161:
                    str = "gradient_vector.otf";
                    break;
                case 162:
                    str = "herkules.ttf";
                    break;
                case 163:
                    str = "imposible.otf";
                    break;
                case 164:
                    str = "langar.otf";
                    break;
                case 165:
                    str = "makkabi.otf";
                    break;
                case 166:
                    str = "neon.otf";
                    break;
                case 167:
                    str = "cascadetype.otf";
                    break;
                case 168:
                    str = "chicagoland.otf";
                    break;
                case 169:
                    str = "howard.otf";
                    break;
                case 170:
                    str = "piltdown.otf";
                    break;
                case 171:
                    str = "spicy_noodles.otf";
                    break;
                case 172:
                    str = "sputnik.ttf";
                    break;
                case 173:
                    str = "twinkle_star.otf";
                    break;
                case 174:
                    str = "stencil.otf";
                    break;
                case 175:
                    str = "vervelle.ttf";
                    break;
                case 176:
                    str = "walthari.ttf";
                    break;
                case 177:
                    str = "enjoy.otf";
                    break;
                case 178:
                    str = "flammr.ttf";
                    break;
                case 179:
                    str = "crypo.ttf";
                    break;
                case 180:
                    str = "mono.otf";
                    break;
                case 181:
                    str = "laclede_cat.ttf";
                    break;
                case 182:
                    str = "barloesius_schrift.ttf";
                    break;
                case 183:
                    str = "radis_sans.otf";
                    break;
                case 184:
                    str = "because_we_create.otf";
                    break;
                case 185:
                    str = "flottflott.ttf";
                    break;
                case 186:
                    str = "beon.otf";
                    break;
                case 187:
                    str = "cat_reporter.ttf";
                    break;
                case 188:
                    str = "obliquay.otf";
                    break;
                case 189:
                    str = "jessen.otf";
                    break;
                case 190:
                    str = "cutIt_out.otf";
                    break;
                case 191:
                    str = "nautilus.otf";
                    break;
                case 192:
                    str = "back_out.otf";
                    break;
                case 193:
                    str = "bravo.otf";
                    break;
                case 194:
                    str = "citrica.ttf";
                    break;
                case 195:
                    str = "forsythe.otf";
                    break;
                case 196:
                    str = "hamlet.otf";
                    break;
                case 197:
                    str = "lily_script_one.ttf";
                    break;
                case 198:
                    str = "lment.otf";
                    break;
                case 199:
                    str = "matamata.otf";
                    break;
                case 200:
                    str = "new_shape.ttf";
                    break;
                case 201:
                    str = "rondure.ttf";
                    break;
                case 202:
                    str = "saniretro.ttf";
                    break;
                case 203:
                    str = "sary.otf";
                    break;
                case 204:
                    str = "sgalsb.ttf";
                    break;
                case 205:
                    str = "squid.ttf";
                    break;
                case 206:
                    str = "tape_flow.ttf";
                    break;
                case 207:
                    str = "arena.otf";
                    break;
                case 208:
                    str = "bowler.otf";
                    break;
                case 209:
                    str = "citrustime.ttf";
                    break;
                case 210:
                    str = "doob.ttf";
                    break;
                case 211:
                    str = "eirian.ttf";
                    break;
                case 212:
                    str = "expanse.otf";
                    break;
                case 213:
                    str = "galaxy_sans.ttf";
                    break;
                case 214:
                    str = "gerhaus.ttf";
                    break;
                case 215:
                    str = "go_ditchr.ttf";
                    break;
                case 216:
                    str = "gtl001.ttf";
                    break;
                case 217:
                    str = "io.otf";
                    break;
                case 218:
                    str = "maker_mono.ttf";
                    break;
                case 219:
                    str = "mesoface.otf";
                    break;
                case 220:
                    str = "modrnt_urban.ttf";
                    break;
                case 221:
                    str = "parada.ttf";
                    break;
                case 222:
                    str = "stefiont.ttf";
                    break;
                case 223:
                    str = "third_street.ttf";
                    break;
                case 224:
                    str = "ghasedak.ttf";
                    break;
                case 225:
                    str = "darya.ttf";
                    break;
                case 226:
                    str = "an.ttf";
                    break;
                case 227:
                    str = "ghaf.ttf";
                    break;
                case 228:
                    str = "craft.ttf";
                    break;
                case 229:
                    str = "tiam.ttf";
                    break;
                case 230:
                    str = "nofar.ttf";
                    break;
                case 231:
                    str = "pouran.ttf";
                    break;
                case 232:
                    str = "nozha2.ttf";
                    break;
                case 233:
                    str = "derakhshand.ttf";
                    break;
                case 234:
                    str = "sarvenaz.ttf";
                    break;
                case 235:
                    str = "fedra.ttf";
                    break;
                case 236:
                    str = "nasr.ttf";
                    break;
                case 237:
                    str = "badr.ttf";
                    break;
                case 238:
                    str = "bubblez_graffiti.ttf";
                    break;
                case 239:
                    str = "caivun_9.otf";
                    break;
                case 240:
                    str = "delta_block.ttf";
                    break;
                case 241:
                    break;
                case 242:
                    str = "elounda.ttf";
                    break;
                case 243:
                    str = "forta.ttf";
                    break;
                case 244:
                    str = "jaro.ttf";
                    break;
                case 245:
                    str = "kode.ttf";
                    break;
                case 246:
                    str = "madimi_one.ttf";
                    break;
                case 247:
                    str = "matrix_sans_raster.ttf";
                    break;
                case 248:
                    str = "matrix_sans_screen.ttf";
                    break;
                case 249:
                    str = "neude.ttf";
                    break;
                case 250:
                    str = "pocod.ttf";
                    break;
                case 251:
                    str = "rock_jack_writing.ttf";
                    break;
                case 252:
                    str = "sunday.otf";
                    break;
                case 253:
                    str = "swanston.ttf";
                    break;
                case 254:
                    str = "trigram.ttf";
                    break;
                case 255:
                    str = "two_weekends_sans.otf";
                    break;
                case 256:
                    str = "weird_comic.ttf";
                    break;
                case 257:
                    str = "x_company.ttf";
                    break;
                case 258:
                    str = "alkalami.ttf";
                    break;
                case 259:
                    str = "blaka.ttf";
                    break;
                case 260:
                    str = "blaka_hollow.ttf";
                    break;
                case 261:
                    str = "fustat.ttf";
                    break;
                case 262:
                    str = "gulzar.ttf";
                    break;
                case 263:
                    str = "jomhuria.ttf";
                    break;
                case 264:
                    str = "marhey.ttf";
                    break;
                case 265:
                    str = "noto_sans_arabic.ttf";
                    break;
                case 266:
                    str = "rakkas.ttf";
                    break;
                case 267:
                    str = "vibes.ttf";
                    break;
                case 268:
                    str = "zain.ttf";
                    break;
                case 269:
                    str = "cairo.ttf";
                    break;
                default:
                    str = "vazir.ttf";
                    break;
            }
            try {
                return Typeface.createFromAsset(context.getAssets(), "fonts/".concat(str));
            } catch (Exception unused) {
                return null;
            }
        } else {
            // Ids from 1000 on refer to user fonts stored in the app's files directory
            try {
                File filesDir = context.getFilesDir();
                File file = new File(filesDir, "font");
                // The directory is created first so the path exists. If the numbered file is
                // missing, createFromFile throws and the method returns null.
                file.mkdirs();
                return Typeface.createFromFile(new File(file, "" + (i - 1000)));
            } catch (Exception unused2) {
                return null;
            }
        }
    }

    /**
     * A null argument is ignored and an IOException from close is swallowed. Runtime exceptions
     * from close still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Input type 0 is InputType.TYPE_NULL, meaning the field takes no input method. Any other type
     * counts as editable text.
     */
    public static boolean hasInputType(EditText editText) {
        return editText.getInputType() != 0;
    }

    /**
     * Folds each parameter set from FALSE with the ANY_MATCH step to see whether it holds a
     * matching element. If neither does, they are simply combined with plus. Otherwise the first
     * set is rebuilt from the empty modifier with FoldStep(2, 6), and the second is rebuilt with
     * TRANSFORM only when it matched; the two are then joined.
     */
    public static final CoroutineParams combineValues(CoroutineParams first, CoroutineParams second, boolean z) {
        boolean firstMatches = ((Boolean) first.fold((Object) Boolean.FALSE, PairFunction.of(FoldStep.ANY_MATCH))).booleanValue();
        boolean secondMatches = ((Boolean) second.fold((Object) Boolean.FALSE, PairFunction.of(FoldStep.ANY_MATCH))).booleanValue();
        if (!firstMatches && !secondMatches) {
            return first.plus(second);
        }
        return ((CoroutineParams) first.fold((Object) EmptyUiModifier.INSTANCE, PairFunction.of(new FoldStep(2, 6)))).plus(secondMatches ? (CoroutineParams) second.fold((Object) EmptyUiModifier.INSTANCE, PairFunction.of(FoldStep.TRANSFORM)) : second);
    }

    /**
     * Works on a big-endian duplicate, so the caller's buffer keeps its position and order. It
     * reads a table count at offset 4 and rejects counts above 100. It then scans 16-byte records
     * of tag, skip, offset and skip until the tag matches, jumps to that table and scans its
     * entries of tag, offset and length. The first matching entry is read as a FlatBuffers-style
     * little-endian root. It throws IOException when the table or the entry is missing.
     */
    public static MetadataTable readMp4Metadata(MappedByteBuffer mappedByteBuffer) throws IOException {
        ByteBuffer dup = mappedByteBuffer.duplicate();
        dup.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) dup).position(dup.position() + 4);
        int tableCount = dup.getShort() & 0xffff;
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        ((Buffer) dup).position(dup.position() + 6);
        int entryIndex = 0;
        int tableIndex = 0;
        long metaOffset;
        while (true) {
            if (tableIndex >= tableCount) {
                metaOffset = -1L;
                break;
            }
            int tag = dup.getInt();
            ((Buffer) dup).position(dup.position() + 4);
            metaOffset = dup.getInt() & 0xffffffffL;
            ((Buffer) dup).position(dup.position() + 4);
            // 'meta' table
            if (1835365473 == tag) {
                break;
            }
            tableIndex++;
        }
        if (metaOffset != -1L) {
            // The offset is absolute, so the current position is subtracted. For example, a match
            // at record index 2 leaves the position at 12 + 3 * 16 = 60, and an offset of 500 then
            // skips 440 bytes.
            int skip = (int) (metaOffset - dup.position());
            ((Buffer) dup).position(dup.position() + skip);
            ((Buffer) dup).position(dup.position() + 12);
            long entryCount = dup.getInt() & 0xffffffffL;
            while (entryIndex < entryCount) {
                int tag = dup.getInt();
                long dataOffset = dup.getInt() & 0xffffffffL;
                dup.getInt();
                // 'Emji' or 'emji' entries
                if (1164798569 != tag && 1701669481 != tag) {
                    entryIndex++;
                    continue;
                }
                ((Buffer) dup).position((int) (dataOffset + metaOffset));
                MetadataTable table = new MetadataTable();
                // The byte order changes here because the data is little-endian while the
                // directory was big-endian. The root offset is read without moving the position,
                // so tableStart is measured from the data start.
                dup.order(ByteOrder.LITTLE_ENDIAN);
                int rootOffset = dup.getInt(dup.position());
                int tableStart = dup.position() + rootOffset;
                table.buffer = dup;
                table.tableStart = tableStart;
                // The int at the table start is a signed distance back to the vtable. Subtracting
                // it gives the vtable position, and the first short there is the vtable size.
                int vtableStart = table.vtableStart = tableStart - dup.getInt(tableStart);
                table.vtableSize = ((ByteBuffer) table.buffer).getShort(vtableStart);
                return table;
            }
        }
        throw new IOException("Cannot read metadata.");
    }

    /**
     * Routes a key event through an activity, dialog or plain view for platform versions below API
     * 28, and returns true once any stage consumes it. For an activity the order is
     * onUserInteraction, then the menu key to the action bar, then the window, then unhandled
     * listeners on the decor view, and finally KeyEvent.dispatch. A dialog first offers the event
     * to its key listener. From API 28 the target handles the event directly, and a null target
     * returns false.
     */
    public static boolean dispatchKeyEvent(KeyEventTarget target, View view, Window.Callback callback, KeyEvent keyEvent) {
        boolean z = false;
        if (target == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return target.superDispatch(keyEvent);
        }
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            activity.onUserInteraction();
            Window window = activity.getWindow();
            // 8 is Window.FEATURE_ACTION_BAR and keycode 82 is KEYCODE_MENU, so only the menu key
            // reaches the action bar, through the onMenuKeyEvent method found by reflection. If
            // the method is missing, or the call fails or returns null, z stays false and dispatch
            // moves on to the window.
            if (window.hasFeature(8)) {
                ActionBar actionBar = activity.getActionBar();
                if (keyEvent.getKeyCode() == 82 && actionBar != null) {
                    if (!menuKeyLookupDone) {
                        try {
                            onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException e) {
                        }
                        menuKeyLookupDone = true;
                    }
                    if (onMenuKeyEventMethod != null) {
                        try {
                            Object invoke = onMenuKeyEventMethod.invoke(actionBar, keyEvent);
                            if (invoke != null) {
                                z = ((Boolean) invoke).booleanValue();
                            }
                        } catch (IllegalAccessException | InvocationTargetException e2) {
                        }
                    }
                    if (z) {
                        return true;
                    }
                }
            }
            if (window.superDispatchKeyEvent(keyEvent)) {
                return true;
            }
            View decorView = window.getDecorView();
            if (KeyEventCompat.dispatchUnhandled(decorView, keyEvent)) {
                return true;
            }
            return keyEvent.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : null, activity);
        } else if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            // The dialog's listener is private, so it is read from the mOnKeyListener field by
            // reflection. This gives the listener first chance at the event, before the window
            // sees it.
            if (!dialogKeyListenerLookupDone) {
                try {
                    mOnKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                    mOnKeyListenerField.setAccessible(true);
                } catch (NoSuchFieldException e3) {
                }
                dialogKeyListenerLookupDone = true;
            }
            DialogInterface.OnKeyListener onKeyListener = null;
            if (mOnKeyListenerField != null) {
                try {
                    onKeyListener = (DialogInterface.OnKeyListener) mOnKeyListenerField.get(dialog);
                } catch (IllegalAccessException e4) {
                }
            }
            if (onKeyListener != null && onKeyListener.onKey(dialog, keyEvent.getKeyCode(), keyEvent)) {
                return true;
            }
            Window window2 = dialog.getWindow();
            if (window2.superDispatchKeyEvent(keyEvent)) {
                return true;
            }
            View decorView2 = window2.getDecorView();
            if (KeyEventCompat.dispatchUnhandled(decorView2, keyEvent)) {
                return true;
            }
            return keyEvent.dispatch(dialog, decorView2 != null ? decorView2.getKeyDispatcherState() : null, dialog);
        } else if (view == null || !KeyEventCompat.dispatchUnhandled(view, keyEvent)) {
            return target.superDispatch(keyEvent);
        } else {
            return true;
        }
    }

    /**
     * Centers the text and sets padding of 10 dp horizontally and 6 dp vertically. Minimum height
     * 0 lets that padding decide the height. It also sets 8 dp corners and a 1 dp white stroke at
     * alpha 30 of 255 (about 12%). Unit 2 in setTextSize is TypedValue.COMPLEX_UNIT_SP, so the
     * text is 15 sp.
     */
    public static final void applyButtonStyle(MaterialButton materialButton) {
        materialButton.setGravity(Gravity.CENTER);
        int vertical = CommonUtil.dpToPx(6);
        int horizontal = CommonUtil.dpToPx(10);
        materialButton.setPadding(horizontal, vertical, horizontal, vertical);
        materialButton.setMinHeight(0);
        materialButton.setCornerRadius(CommonUtil.dpToPx(8));
        materialButton.setStrokeWidth(CommonUtil.dpToPx(1));
        materialButton.setStrokeColor(ColorStateList.valueOf(Color.argb(30, 255, 255, 255)));
        materialButton.setTextSize(2, 15.0f);
    }

    /**
     * Acts only when node is non-null and the modifier holds a ModifierListenerKey element. It
     * walks up the parents, starting from the node's parent so the node itself is never checked.
     * It stops at a root node, at a null parent, or at the first ModifierListenerNode, which is
     * notified with the modifier and value. It returns that listener, or null when none was found
     * or the conditions failed.
     */
    public static final ModifierListenerNode notifyNearestParent(LayoutTreeNode node, CoroutineParams modifier, Object value) {
        TreeNode current = node;
        ModifierListenerNode listener = null;
        if (node != null && modifier.get(ModifierListenerKey.KEY) != null) {
            while (!(current instanceof RootTreeNode)) {
                current = current.getParent();
                if (current == null) {
                    break;
                }
                if (current instanceof ModifierListenerNode) {
                    listener = (ModifierListenerNode) current;
                    break;
                }
            }
            if (listener != null) {
                listener.onModifierUpdated(modifier, value);
            }
            return listener;
        }
        return listener;
    }

    public static final void checkBounds(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount has its sign bit set if either is negative, so one test
        // catches both. Using size - offset < byteCount instead of offset + byteCount > size
        // avoids long overflow. For example size 10, offset 8, byteCount 3 gives 2 < 3 and throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * Saturates instead of wrapping: 3,000,000,000 gives Integer.MAX_VALUE and -3,000,000,000
     * gives Integer.MIN_VALUE, while values in range pass through unchanged.
     */
    public static int clampToInt(long value) {
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    /**
     * Reads the reference once, so the call uses one target even if another thread replaces it. A
     * null target does nothing. A RemoteException is logged as a warning, and a
     * NullPointerException from the call is ignored.
     */
    public static void invokeIfPresent(AtomicReference reference, RemoteCall remoteCall) {
        Object target = reference.get();
        if (target != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                remoteCall.call(target);
            } catch (RemoteException e) {
                RemoteLog.warn("#007 Could not call remote method.", e);
                return;
            } catch (NullPointerException e) {
            }
        }
    }

    public static int checkedToInt(long j) {
        // Casting and widening back gives the same value only when j fits in an int. For example
        // 2^31 casts to -2^31, so the check fails with the value in the message.
        int i = (int) j;
        ArgumentChecks.check(((long) i) == j, "Out of range: %s", j);
        return i;
    }

    /**
     * Splits each comment at the first '=' only, so values may contain '='; "ARTIST=A=B" gives the
     * key ARTIST and the value "A=B". Entries without '=' are logged and dropped. The key
     * METADATA_BLOCK_PICTURE, matched case-sensitively, has a Base64 value decoded with default
     * flags and parsed as a picture block, and parse failures are logged. It returns null when
     * nothing was parsed.
     */
    public static MediaMetadataList parseVorbisComments(List list) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            String str = (String) list.get(i);
            String tag = MediaUtil.TAG;
            String[] split = str.split("=", 2);
            if (split.length != 2) {
                CommonUtil.logWarning("Failed to parse Vorbis comment: ".concat(str));
            } else if (split[0].equals("METADATA_BLOCK_PICTURE")) {
                try {
                    arrayList.add(PictureBlock.parse(new ParsableBuffer(Base64.decode(split[1], 0))));
                } catch (RuntimeException e) {
                    CommonUtil.logWarning("Failed to parse vorbis picture", e);
                }
            } else {
                arrayList.add(new VorbisCommentEntry(split[0], split[1]));
            }
        }
        if (arrayList.isEmpty()) {
            return null;
        }
        return new MediaMetadataList(arrayList);
    }

    /**
     * Zero arguments return the shared immutable empty list. Otherwise the result is an
     * IntArrayView over the whole array, from 0 to its length.
     */
    public static List asIntList(int... values) {
        int length = values.length;
        if (length == 0) {
            return Collections.EMPTY_LIST;
        }
        return new IntArrayView(0, length, values);
    }

    public static void reportError(WrappedObject wrapped, Throwable e, String str) {
        // The wrapped object is unwrapped to a Context. The sample rate is read from a config flag
        // as a Double and passed on as a float.
        ErrorReporter.from((Context) ObjectWrapperUtil.unwrap(wrapped)).report(e, str, ((Double) ConfigFlags.ERROR_SAMPLE_RATE.get()).floatValue());
    }

    /**
     * An IntArrayView takes a fast path that copies only its start-to-end range of the backing
     * array. Any other collection is turned into an array, and each element must be a Number: a
     * null element throws NullPointerException, a non-Number throws ClassCastException, and
     * fractional numbers are truncated by intValue.
     */
    public static int[] toIntArray(AbstractCollection collection) {
        if (collection instanceof IntArrayView) {
            IntArrayView view = (IntArrayView) collection;
            return Arrays.copyOfRange(view.array, view.start, view.end);
        }
        Object[] asArray = collection.toArray();
        int length = asArray.length;
        int[] iArr = new int[length];
        for (int i = 0; i < length; i++) {
            Object element = asArray[i];
            iArr[i] = ((Number) element).intValue();
        }
        return iArr;
    }

    /**
     * Parses an optional leading '-' followed by digits and returns null for an empty string, a
     * lone "-", any non-digit character or a value outside int range. A null argument throws.
     * Characters at or above U+0080 skip the table and count as non-digits.
     */
    public static Integer parseIntOrNull(String str) {
        Objects.requireNonNull(str);
        Long parsed;
        parse: {
            if (!str.isEmpty()) {
                int index = 0;
                char first = str.charAt(0);
                if (first == '-') {
                    index = 1;
                }
                if (index != str.length()) {
                    int next = index + 1;
                    char firstDigit = str.charAt(index);
                    byte digit;
                    if (firstDigit < '\u0080') {
                        digit = DigitTable.VALUES[firstDigit];
                    } else {
                        byte[] table = DigitTable.VALUES;
                        digit = -1;
                    }
                    if (digit >= 0 && digit < 10) {
                        // Accumulate as a negative number so Long.MIN_VALUE can be represented
                        long accumulator = -digit;
                        while (true) {
                            if (next >= str.length()) {
                                if (first == '-') {
                                    parsed = accumulator;
                                    break parse;
                                }
                                if (accumulator == Long.MIN_VALUE) {
                                    break;
                                }
                                parsed = -accumulator;
                                break parse;
                            }
                            int following = next + 1;
                            char digitChar = str.charAt(next);
                            byte nextDigit;
                            if (digitChar < '\u0080') {
                                nextDigit = DigitTable.VALUES[digitChar];
                            } else {
                                byte[] table = DigitTable.VALUES;
                                nextDigit = -1;
                            }
                            // A value below Long.MIN_VALUE / 10 would overflow when multiplied by
                            // 10. The second check then makes sure that subtracting the digit
                            // stays at or above Long.MIN_VALUE.
                            if (nextDigit < 0 || nextDigit >= 10 || accumulator < -922337203685477580L) {
                                break;
                            }
                            long scaled = accumulator * 10L;
                            long digitValue = nextDigit;
                            if (scaled < Long.MIN_VALUE + digitValue) {
                                break;
                            }
                            accumulator = scaled - digitValue;
                            next = following;
                        }
                    }
                }
            }
            parsed = null;
        }
        // The value is parsed as a long and narrowed afterwards. For example "2147483648" parses
        // as a long but differs from its int cast, so null is returned.
        if (parsed != null && parsed.longValue() == parsed.intValue()) {
            return parsed.intValue();
        }
        return null;
    }

    /**
     * Reads an Opus TOC byte and returns the packet duration in microseconds. The frame count is 1
     * for code 0, 2 for codes 1 and 2, and the low 6 bits of the second byte for code 3. The
     * per-frame length comes from the top five config bits: from 16 up it is 2.5, 5, 10 or 20 ms;
     * from 12 to 15 it is 10 or 20 ms; below 12 it is 10, 20, 40 or 60 ms. For example 0xFC gives
     * config 31, code 0 and 20000 µs.
     */
    public static long getPacketDuration(byte b, byte b2) {
        long j;
        int i = b & 255;
        int i2 = b & 3;
        int i3 = 2;
        if (i2 == 0) {
            i3 = 1;
        } else if (!(i2 == 1 || i2 == 2)) {
            i3 = b2 & 63;
        }
        int i4 = i >> 3;
        int i5 = i4 & 3;
        if (i4 >= 16) {
            j = (long) (i3 * (2500 << i5));
        } else if (i4 >= 12) {
            j = (long) (i3 * (10000 << (i4 & 1)));
        } else if (i5 == 3) {
            j = (long) (i3 * 60000);
        } else {
            j = (long) (i3 * (10000 << i5));
        }
        return j;
    }

    public static int composeBigEndianInt(byte b0, byte b1, byte b2, byte b3) {
        // b0 is not masked because shifting left by 24 pushes its sign-extension bits out. The
        // other bytes are masked so that their sign bits do not overwrite the higher bytes. For
        // example 0x01, 0x02, 0x03, 0x04 gives 0x01020304, and a negative b0 gives a negative int.
        return b0 << 24 | (b1 & 255) << 16 | (b2 & 255) << 8 | (b3 & 255);
    }

    /**
     * Copies in 1 KB chunks until read returns -1 and returns the total byte count. When z is
     * true, both streams are closed in the finally block on success and on failure. Any throwable,
     * including a checked IOException, is rethrown unchecked without being wrapped.
     */
    public static long copyStream(InputStream inputStream, OutputStream outputStream, boolean z) {
        try {
            byte[] buffer = new byte[1024];
            long totalBytes = 0;
            try {
                while (true) {
                    int bytesRead = inputStream.read(buffer, 0, buffer.length);
                    if (bytesRead == -1) {
                        break;
                    }
                    totalBytes += (long) bytesRead;
                    outputStream.write(buffer, 0, bytesRead);
                }
                return totalBytes;
            } finally {
                if (z) {
                    closeQuietly(inputStream);
                    closeQuietly(outputStream);
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so the original throwable escapes as it is. The
        // RuntimeException return type lets callers write throw rethrow(e) so the compiler sees
        // the path end.
        throw (T) th;
    }

    public static synchronized AudioManager getAudioManager(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            audioManager = null;
        }
        AudioManager cached = audioManager;
        if (cached != null) {
            return cached;
        }
        // On a thread that has a Looper other than the main one, the lookup is handed to the
        // shared background executor. The caller blocks on the latch while still holding this
        // class's lock. On the main thread, or a thread with no Looper, the service is fetched
        // directly. In both paths a null result throws.
        Looper myLooper = Looper.myLooper();
        if (myLooper != null && myLooper != Looper.getMainLooper()) {
            ResultLatch latch = new ResultLatch();
            BackgroundExecutors.shared().execute(new ContextTask(applicationContext, 2, latch));
            latch.block();
            AudioManager loaded = audioManager;
            if (loaded == null) {
                throw new NullPointerException();
            }
            return loaded;
        }
        // "audio" is Context.AUDIO_SERVICE. The result is stored in the static cache before the
        // null check.
        AudioManager systemService = (AudioManager) applicationContext.getSystemService("audio");
        audioManager = systemService;
        if (systemService == null) {
            throw new NullPointerException();
        }
        return systemService;
    }

    public static int toIntExact(long j) {
        // Has the same range test as clampToInt but throws instead of saturating, so a value such
        // as 2^31 fails instead of wrapping to a negative int.
        if (j > 2147483647L || j < -2147483648L) {
            throw new RuntimeException("A cast to int has gone wrong. Please contact the mp4parser discussion group (" + j + ")");
        }
        return (int) j;
    }

    /**
     * Looks at the attribute only when it is present in the Android namespace. TypedValue types 28
     * through 31 are direct color ints, and their data is wrapped as it is. Other values are
     * inflated from the referenced resource, with any exception swallowed. A missing attribute or
     * a failed inflation yields a value with color 0.
     */
    public static ComplexColorValue readResourceValue(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String str, int i) {
        if (hasAndroidAttribute(xmlPullParser, str)) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(i, typedValue);
            int type = typedValue.type;
            // Color literal types
            if (type >= 28 && type <= 31) {
                return new ComplexColorValue(null, null, typedValue.data, 2);
            }
            Resources resources = typedArray.getResources();
            int resourceId = typedArray.getResourceId(i, 0);
            ComplexColorValue inflated = null;
            try {
                inflated = ComplexColorValue.inflate(resourceId, theme, resources);
            } catch (Exception e) {
            }
            if (inflated != null) {
                return inflated;
            }
        }
        return new ComplexColorValue(null, null, 0, 2);
    }

    /**
     * Looks at one transport packet at offset i. The 4-byte header must have the error bit
     * 0x800000 clear, the 13-bit id at bits 8 to 20 equal to i2, and the adaptation-field flag
     * 0x20 set. The adaptation field must be at least 7 bytes long and have its PCR flag 0x10 set.
     * Otherwise the method returns Long.MIN_VALUE + 1 as a marker for "no timestamp".
     */
    public static long findFrameTimestamp(ParsableBuffer data, int i, int i2) {
        data.setPosition(i);
        if (data.bytesLeft() >= 5) {
            int header = data.readInt();
            if ((8388608 & header) == 0 && ((header >> 8) & 8191) == i2 && (header & 32) != 0 && data.readUnsignedByte() >= 7 && data.bytesLeft() >= 7 && (data.readUnsignedByte() & 16) == 16) {
                byte[] bArr = new byte[6];
                data.readBytes(bArr, 0, bArr.length);
                // 33-bit timestamp spread over the first five bytes
                long b0 = bArr[0];
                long b1 = bArr[1];
                long b2 = bArr[2];
                long b3 = bArr[3];
                long lowBit = (bArr[4] & 0xffL) >> 7;
                long b3Masked = b3 & 0xffL;
                // + binds tighter than |, so b3Masked + b3Masked is b3 shifted left by one, and
                // then the top bit of the fifth byte is OR-ed in. For example five bytes of 0x00,
                // 0x00, 0x00, 0x01, 0x80 give 2 | 1 = 3.
                return (b0 & 0xffL) << 25 | (b1 & 0xffL) << 17 | (b2 & 0xffL) << 9 | b3Masked + b3Masked | lowBit;
            }
        }
        return -9223372036854775807L;
    }
}
