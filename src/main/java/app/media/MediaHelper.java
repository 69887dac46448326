/*
 * Gathers media utilities together with a many-interface implementation whose instance methods
 * mostly return fixed values, do nothing or throw UnsupportedOperationException, with the type
 * field choosing what createInstance and create build. The static side covers a binary search over
 * sorted newline-separated byte data, stream and file copying that closes both ends even on
 * failure, media-scanner requests, Android storage and media permission checks and requests split
 * by API level, and length-prefixed encoding of HTTP protocol names. copyBuffer turns a GIF
 * drawable's buffer into a Glide BytesResource. Checked exceptions from the copy helpers escape
 * unwrapped through sneakyThrow.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Build;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MediaHelper implements StickerCallback2, Decoder, Meta, Cacheable, Seekable, Loader, LocaleConfig, Lifecycle, Pausable, Tagged2 {

    /**
     * Set at construction and read only by createInstance (7 gives an ArrayList) and create (11
     * gives a FlaggedTagMap); every other value takes the default branch.
     */
    public final int type;

    public MediaHelper(int type) {
        this.type = type;
    }

    @Override
    public boolean isLeftToRight() {
        return true;
    }

    @Override
    public int getDefaultLocaleCode() {
        return 203;
    }

    // Binary search of a newline-separated, sorted rule list for the given labels (joined with dots).
    public static final String findSuffixRule(final byte[] data, final byte[][] rule, int toc) {
        // data must hold non-empty lines, each ending in '\n', sorted by unsigned byte order; the
        // key is rule[toc], rule[toc+1] and onward joined by dots. Example: data "a\nb.c\nd\n",
        // rule {"b","c"}, toc 0: mid 4 backs up to the '\n' at 1, the line is bytes 2..4, and "b",
        // '.', "c" all match with nothing left on either side, so "b.c" is returned. A miss
        // returns null.
        int lo = 0;
        int hi = data.length;
        while (lo < hi) {
            int mid;
            // Find the beginning of the line
            for (mid = (lo + hi) / 2; mid > -1 && data[mid] != 10 /* \n */; mid--) {
            }
            // mid either sits on the newline before the probed line or falls to -1, so the first
            // line starts at 0.
            int lineStart = mid + 1;
            // Find the end of the line
            int end = 1;
            int lineEnd;
            // Scanning begins one byte past lineStart, so lineLength is at least 1.
            while (true) {
                lineEnd = lineStart + end;
                if (data[lineEnd] == 10 /* \n */) {
                    break;
                }
                end++;
            }
            int lineLength = lineEnd - lineStart;
            int labelIndex = toc;
            boolean expectDot = false;
            int byteIndex = 0;
            int p = 0;
            int compareResult;
            // Bytes are compared unsigned; between labels a '.' is fed in place of a label byte,
            // and the loop stops on the first difference, at the end of the line, or after the
            // last label byte.
            while (true) {
                int labelByte;
                if (expectDot) {
                    labelByte = '.';
                    expectDot = false;
                } else {
                    labelByte = rule[labelIndex][byteIndex] & 0xff;
                }
                compareResult = labelByte - (data[lineStart + p] & 0xff);
                if (compareResult != 0) {
                    break;
                }
                p++;
                byteIndex++;
                if (p == lineLength) {
                    break;
                }
                if (rule[labelIndex].length != byteIndex) {
                    continue;
                }
                // End of this label: continue with the next one, separated by a dot
                if (labelIndex == rule.length - 1) {
                    break;
                }
                labelIndex++;
                expectDot = true;
                // -1 so that the increment after matching the dot brings byteIndex back to 0 for
                // the new label's first byte.
                byteIndex = -1;
            }
            // A positive difference means the key sorts after this line, so the search moves past
            // lineEnd; a negative one falls through to hi = mid.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    lo = lineEnd + 1;
                    continue;
                }
                // Zero here means one side ran out with everything so far equal, and the shorter
                // side sorts first: equal remaining counts mean an exact match, more label bytes
                // move right, more line bytes move left. Only the unvisited labels' bytes are
                // counted, not their dots.
                int rawBytesLength = lineLength - p;
                int labelBytesLength = rule[labelIndex].length - byteIndex;
                int ruleCount = rule.length;
                for (int i = labelIndex + 1; i < ruleCount; i++) {
                    labelBytesLength += rule[i].length;
                }
                if (labelBytesLength >= rawBytesLength) {
                    if (labelBytesLength <= rawBytesLength) {
                        final Charset UTF_8 = StandardCharsets.UTF_8;
                        return new String(data, lineStart, lineLength, UTF_8);
                    }
                    lo = lineEnd + 1;
                    continue;
                }
            }
            // mid is at or before the probed line's start, so that line and everything after it
            // leave the range.
            hi = mid;
        }
        return null;
    }

    // Copies the input into the output, then closes both streams.
    public static final void copyStream(InputStream srcStream, OutputStream dstStream) throws IOException {
        // The inner catch closes the source and the outer one the destination, so a failure while
        // copying or while closing the source still closes both, with the first error rethrown.
        try {
            try {
                try {
                    byte[] bArray = new byte[4096];
                    while (true) {
                        int n = srcStream.read(bArray);
                        if (n < 0) break;
                        dstStream.write(bArray, 0, n);
                    }
                    dstStream.flush();
                } catch (Throwable t2) {
                    AndroidCompat.closeWithSuppression(srcStream, t2);
                    throw t2;
                }
                srcStream.close();
            } catch (Throwable t) {
                AndroidCompat.closeWithSuppression(dstStream, t);
                throw t;
            }
            dstStream.close();
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original exception, checked or not, without wrapping it,
            // which is how an IOException leaves this method.
            throw sneakyThrow(thrown);
        }
    }

    public static void scanMediaFiles(Context context, ArrayList paths, int mediaType) {
        int size = paths.size();
        String[] files = new String[size];
        String mimeType = mediaType != 0 ? mediaType != 1 ? "jpg/*" : "mp3/*" : "mp4/*";
        String[] mimeTypes = new String[paths.size()];
        // Elements are stored into a String[], so a non-String entry throws ArrayStoreException.
        for (int i = 0; i < size; i++) {
            ((Object[]) files)[i] = paths.get(i);
            mimeTypes[i] = mimeType;
        }
        // The application context is passed and no completion callback is given, so the scan
        // result is not reported back.
        MediaScannerConnection.scanFile(context.getApplicationContext(), files, mimeTypes, null);
    }

    public static boolean hasStoragePermission(BaseActivity activity, boolean images, boolean videos) {
        // A check returns 0 when granted. Below API 33 only READ_EXTERNAL_STORAGE counts and both
        // flags are ignored; on 33 both media permissions are needed whatever the flags say; from
        // 34 only the kinds asked for are checked, so images and videos both false yield true.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < 33) {
            if (AndroidCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                return false;
            }
        } else if (sdk < 34) {
            boolean imagesGranted = AndroidCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == 0;
            boolean videosGranted = AndroidCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VIDEO") == 0;
            if (!imagesGranted || !videosGranted) {
                return false;
            }
        } else {
            boolean imagesGranted = !images || AndroidCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == 0;
            boolean videosGranted = !videos || AndroidCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VIDEO") == 0;
            if (!imagesGranted || !videosGranted) {
                return false;
            }
        }
        return true;
    }

    // Encodes each protocol name prefixed by its length.
    public static byte[] concatLengthPrefixed(List protocols) throws EOFException {
        // Example: names "h2" and "http/1.1" give byte 2, "h2", byte 8, "http/1.1". The prefix is
        // name.length(), a char count, which equals the UTF-8 byte count for ASCII names; the
        // whole buffer is drained into the result.
        DataBuffer buffer = new DataBuffer();
        for (String name : (ArrayList<String>) alpnProtocolNames(protocols)) {
            buffer.writeByte(name.length());
            buffer.writeUtf8(name, 0, name.length());
        }
        return buffer.readByteArray(buffer.size);
    }

    public static ArrayList alpnProtocolNames(List protocols) {
        ArrayList filtered = new ArrayList<>();
        Iterator iterator = protocols.iterator();
        while (iterator.hasNext()) {
            Object protocol = iterator.next();
            // Each element is cast to HttpProtocol, so other types throw ClassCastException;
            // HTTP_1_0 is dropped while order and duplicates are kept.
            if ((HttpProtocol) protocol != HttpProtocol.HTTP_1_0) {
                filtered.add(protocol);
            }
        }
        // The filtered list's size presizes the result, which holds each protocol's value in the
        // same order.
        ArrayList names = new ArrayList<>(IterableUtil.collectionSize(filtered));
        for (HttpProtocol protocol : (ArrayList<HttpProtocol>) filtered) {
            names.add(protocol.value);
        }
        return names;
    }

    public static boolean isDalvik() {
        // Calling equals on the literal makes a missing property give false instead of throwing.
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    // Bit 4 of flags selects images, bit 8 selects videos.
    public static void requestMediaPermissions(MediaHelper helper, BaseActivity activity, int requestCode, int flags) {
        // Example: flags 12 sets both, 4 only images, 0 neither.
        boolean images = (flags & 4) != 0;
        boolean videos = (flags & 8) != 0;
        int sdk = Build.VERSION.SDK_INT;
        // Below 33, write and read external storage are requested; on 33, both media permissions
        // regardless of flags; from 34, video and images, video alone, or otherwise images, so
        // flags 0 on API 34 still asks for images.
        AndroidCompat.requestPermissions(activity,
                sdk < 33
                ? new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}
                : sdk < 34 ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"}
                : videos && images
                ? new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"}
                : videos ? new String[]{"android.permission.READ_MEDIA_VIDEO"}
                : new String[]{"android.permission.READ_MEDIA_IMAGES"}, requestCode);
    }

    // True when only a user-selected subset of the media is accessible.
    public static boolean hasVisualUserSelected(BaseActivity activity, boolean images, boolean videos) {
        // Needs API 34, each requested kind not fully granted, and READ_MEDIA_VISUAL_USER_SELECTED
        // granted; with both flags false only the last check decides. Example: images true with
        // READ_MEDIA_IMAGES granted gives false.
        return Build.VERSION.SDK_INT >= 34 && (!images || AndroidCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") != 0)
                && (!videos || AndroidCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VIDEO") != 0)
                && AndroidCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0;
    }

    // Copies the file into the output, then closes the output.
    public static final void copyFile(File file, OutputStream dstStream) throws FileNotFoundException {
        // Same close order as copyStream with a 16 KiB buffer; the source is opened inside the
        // outer try, so a FileNotFoundException still closes dstStream before escaping.
        try {
            try {
                FileInputStream srcStream = new FileInputStream(file);
                try {
                    byte[] bArray = new byte[16384];
                    while (true) {
                        int n = srcStream.read(bArray);
                        if (n < 0) break;
                        dstStream.write(bArray, 0, n);
                    }
                    dstStream.flush();
                } catch (Throwable t2) {
                    AndroidCompat.closeWithSuppression(srcStream, t2);
                    throw t2;
                }
                srcStream.close();
            } catch (Throwable t) {
                AndroidCompat.closeWithSuppression(dstStream, t);
                throw t;
            }
            dstStream.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void closeStream(Object handle) throws IOException {
        ((InputStream) handle).close();
    }

    @Override
    public Object openStream(File file) throws FileNotFoundException {
        // The returned stream is the handle closeStream later casts to InputStream, matching the
        // class getStreamType reports.
        return new FileInputStream(file);
    }

    @Override
    public String getLanguage() {
        return "fr";
    }

    @Override
    public Integer getFontIndex() {
        return 186;
    }

    @Override
    public void onBitmapDecoded(BitmapTarget request, Bitmap bitmap) {
    }

    @Override
    public Resource copyBuffer(Resource resource, DecodeOptions options) {
        // Taking a read-only view lets the position change below happen without moving the
        // drawable's own buffer.
        ByteBuffer buffer = ((GifDrawable) resource.get()).getBuffer().asReadOnlyBuffer();
        ArraySlice slice;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            byte[] array = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            int limit = buffer.limit();
            slice = new ArraySlice(array, arrayOffset, limit);
        } else {
            slice = null;
        }
        byte[] bytes;
        if (slice != null && slice.offset == 0 && slice.limit == slice.data.length) {
            // The backing array holds exactly the buffer's content
            bytes = buffer.array();
        } else {
            // The copy spans index 0 up to limit, whatever the current position.
            ByteBuffer readOnly = buffer.asReadOnlyBuffer();
            bytes = new byte[readOnly.limit()];
            ((Buffer) readOnly).position(0);
            readOnly.get(bytes);
        }
        return new BytesResource(bytes);
    }

    @Override
    public Waiter attach() {
        return new WaitHandler(2);
    }

    @Override
    public int skipBytes(long n) {
        return 0;
    }

    @Override
    public String getDigits() {
        return null;
    }

    @Override
    public Class getStreamType() {
        return InputStream.class;
    }

    @Override
    public void onCallbackFinished() {
    }

    @Override
    public Object createInstance() {
        switch (type) {
            case 7:
                return new ArrayList<>();
            default:
                return new Accumulator();
        }
    }

    @Override
    public void attach(Listener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int readData(FormatHolder holder, ReadResult result, int options) {
        // Every call leaves holder untouched, sets result.flags to 4 and returns -4, so no data is
        // written into holder.
        result.flags = 4;
        return -4;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public Reader open(int id, int trackType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TagMap create(Class clazz) {
        switch (type) {
            case 11:
                return new FlaggedTagMap(true);
            default:
                return new DefaultTagMap();
        }
    }

    @Override
    public void onEvent(int event, Serializable eventType) {
    }

    @Override
    public boolean acceptsFont(FontItem item, boolean includePhotos, boolean includeAll, boolean videosOnly, boolean animatedOnly) {
        boolean photo = item.arabic;
        boolean video = item.accented;
        boolean animated = item.arabicLetters;
        // The first branch runs when includeAll is false or neither includePhotos nor animatedOnly
        // is set; inside it videosOnly wins, then with neither includePhotos nor animatedOnly only
        // a MediaAlbum passes, then animatedOnly returns arabicLetters, and otherwise arabic or
        // arabicLetters accepts. Example: includeAll false, videosOnly true returns accented
        // alone.
        if (!animatedOnly && !includePhotos || !includeAll) {
            if (videosOnly) {
                return video;
            }
            if (!includePhotos && !animatedOnly) {
                return item instanceof MediaAlbum;
            }
            if (animatedOnly) {
                return animated;
            }
            if (photo || animated) {
                return true;
            }
        } else if (!videosOnly || video || photo || animated) {
            return true;
        }
        return false;
    }

    @Override
    public void reset() {
    }

    @Override
    public void pause() {
        throw new UnsupportedOperationException();
    }

    /**
     * T is inferred as RuntimeException at the call sites, so no throws clause is demanded there;
     * the cast is unchecked and the original object is thrown. The return type lets callers write
     * throw sneakyThrow(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
