/*
 * Gathers unrelated static helpers for an Android media and ads app: MPEG audio frame header math,
 * an MP4 box probe and bit-level parsers that read a BitReader and fill a ParseState, a ZIP
 * end-record search, hex and Base64 certificate pins, ASCII text helpers, ad URL query rewriting,
 * level-gated logging, and builders for views and drawables. Lookup tables filled once in the
 * static initializer feed computeFrameSize and parseAacFrameInfo, and the static logger holder is
 * shared by the log methods that split long messages. The ad URL helpers stack:
 * appendAppInstanceId calls appendAdIds, which calls appendQueryParam. Subclasses supply the
 * abstract slot and view hooks, which no static helper here calls.
 */
package app.media;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AdsUtils {

    /**
     * Fourteen sample counts indexed by the 4-bit rate index that parseAacFrameInfo reads; at
     * 44100 Hz only index 13 is used, and indices 14 and 15 have no entry, so that method falls
     * back to 0 for them.
     */
    public static final int[] FRAME_SIZES;
    /**
     * Lowercase digits, so bytesToHex always emits lowercase; hexToBytes still accepts either case
     * because it goes through Integer.parseInt.
     */
    public static final char[] HEX_DIGITS;
    /**
     * Brand codes as 32-bit ints, in the form probeContainer reads them with readInt;
     * isAudioBoxType compares them whole against the major and compatible brands of a file.
     */
    public static final int[] boxTypes;
    public static final String[] MIME_TYPES;
    /**
     * Indexed by the 2-bit sample-rate field of a frame header; computeFrameSize rejects field
     * value 3 before indexing, so three entries suffice, and it divides the rate by 2 or 4 for
     * lower version field values.
     */
    public static final int[] SAMPLE_RATES;
    /**
     * Five bitrate tables of fourteen bits-per-second values each, indexed by the bitrate field
     * minus one; field values 0 and 15 are rejected first, so slots 0..13 always fit.
     * computeFrameSize picks the table from the version and layer fields, and the table names do
     * not follow those fields.
     */
    public static final int[] BITRATES_L1;
    public static final int[] BITRATES_L2;
    public static final int[] BITRATES_L3_V1;
    public static final int[] BITRATES_L2_V2;
    public static final int[] BITRATES_L3_V2;
    public static final PoolHolder sharedPool;
    /**
     * Holder whose queue the level log methods use to split a long message into an iterator of
     * lines.
     */
    public static final LoggerHolder logger;
    public static final BufferHolder bufferPool;

    /**
     * Builds a fresh array on each call, so callers may change it freely. Each entry pairs a
     * ratio, an integer id and an optional credit label taken by position from getCreditNames, or
     * null where no credit applies; most ratios are 1.0. Every credit index used here must stay
     * below getCreditNames' 77 entries, or the array read throws.
     */
    public static final AspectRatioEntry[] buildAspectRatios() {
        String[] creditNames = getCreditNames();
        return new AspectRatioEntry[]{new AspectRatioEntry(1.0f, 245, creditNames[20]), new AspectRatioEntry(1.0f, 246, creditNames[20]), new AspectRatioEntry(1.0f, 247, creditNames[20]), new AspectRatioEntry(1.0f, 248, creditNames[20]), new AspectRatioEntry(1.0f, 249, creditNames[20]), new AspectRatioEntry(1.0f, 250, creditNames[20]), new AspectRatioEntry(1.0f, 251, creditNames[20]), new AspectRatioEntry(1.0f, 252, creditNames[20]), new AspectRatioEntry(1.0f, 253, creditNames[20]), new AspectRatioEntry(1.0f, 254, creditNames[20]), new AspectRatioEntry(1.0f, 255, creditNames[20]), new AspectRatioEntry(1.0f, 256, creditNames[20]), new AspectRatioEntry(1.0f, 257, creditNames[20]), new AspectRatioEntry(1.0f, 258, creditNames[20]), new AspectRatioEntry(1.0f, 259, creditNames[20]), new AspectRatioEntry(1.0f, 260, creditNames[20]), new AspectRatioEntry(1.0f, 261, creditNames[20]), new AspectRatioEntry(1.0f, 262, creditNames[20]), new AspectRatioEntry(1.0f, 263, creditNames[20]), new AspectRatioEntry(1.0f, 327, creditNames[65]), new AspectRatioEntry(1.0f, 328, creditNames[65]), new AspectRatioEntry(1.0f, 329, creditNames[65]), new AspectRatioEntry(1.0f, 330, creditNames[65]), new AspectRatioEntry(1.0f, 331, creditNames[65]), new AspectRatioEntry(1.0f, 310, creditNames[42]), new AspectRatioEntry(1.0f, 303, creditNames[42]), new AspectRatioEntry(1.0f, 311, creditNames[42]), new AspectRatioEntry(1.0f, 312, creditNames[42]), new AspectRatioEntry(1.0f, 289, creditNames[55]), new AspectRatioEntry(1.0f, 299, creditNames[59]), new AspectRatioEntry(1.0f, 295, creditNames[59]), new AspectRatioEntry(1.0f, 306, creditNames[59]), new AspectRatioEntry(1.0f, 200, creditNames[1]), new AspectRatioEntry(1.0f, 201, creditNames[1]), new AspectRatioEntry(1.0f, 202, creditNames[1]), new AspectRatioEntry(1.0f, 203, creditNames[1]), new AspectRatioEntry(1.0f, 204, creditNames[1]), new AspectRatioEntry(1.0f, 205, creditNames[1]), new AspectRatioEntry(1.0f, 206, creditNames[1]), new AspectRatioEntry(1.0f, 207, creditNames[1]), new AspectRatioEntry(1.0f, 208, creditNames[1]), new AspectRatioEntry(1.0f, 209, creditNames[1]), new AspectRatioEntry(1.0f, 210, creditNames[1]), new AspectRatioEntry(1.0f, 211, creditNames[1]), new AspectRatioEntry(1.0f, 212, creditNames[1]), new AspectRatioEntry(1.0f, 213, creditNames[1]), new AspectRatioEntry(1.0f, 214, creditNames[1]), new AspectRatioEntry(1.0f, 215, creditNames[1]), new AspectRatioEntry(1.0f, 216, creditNames[1]), new AspectRatioEntry(1.0f, 217, creditNames[1]), new AspectRatioEntry(1.0f, 218, creditNames[1]), new AspectRatioEntry(1.0f, 219, creditNames[1]), new AspectRatioEntry(1.0f, 220, creditNames[1]), new AspectRatioEntry(1.0f, 221, creditNames[1]), new AspectRatioEntry(1.0f, 222, creditNames[1]), new AspectRatioEntry(1.0f, 223, creditNames[1]), new AspectRatioEntry(1.0f, 0, null), new AspectRatioEntry(1.0f, 1, null), new AspectRatioEntry(1.0f, 2, null), new AspectRatioEntry(1.0f, 3, null), new AspectRatioEntry(1.0f, 4, null), new AspectRatioEntry(1.0f, 5, null), new AspectRatioEntry(1.0f, 6, null), new AspectRatioEntry(1.0f, 7, null), new AspectRatioEntry(1.0f, 8, null), new AspectRatioEntry(1.0f, 152, null), new AspectRatioEntry(1.0f, 297, creditNames[53]), new AspectRatioEntry(1.19f, 313, creditNames[76]), new AspectRatioEntry(0.94f, 314, creditNames[75]), new AspectRatioEntry(1.0f, 304, creditNames[45]), new AspectRatioEntry(3.0f, 324, creditNames[69]), new AspectRatioEntry(0.9269f, 307, creditNames[52]), new AspectRatioEntry(1.0f, 319, creditNames[70]), new AspectRatioEntry(1.0f, 320, creditNames[70]), new AspectRatioEntry(1.0f, 321, creditNames[70]), new AspectRatioEntry(1.0f, 322, creditNames[70]), new AspectRatioEntry(1.0f, 323, creditNames[70]), new AspectRatioEntry(1.0f, 153, null), new AspectRatioEntry(1.0f, 173, null), new AspectRatioEntry(1.0f, 174, null), new AspectRatioEntry(1.0f, 9, null), new AspectRatioEntry(1.0f, 10, null), new AspectRatioEntry(1.0f, 12, null), new AspectRatioEntry(1.0f, 14, null), new AspectRatioEntry(1.0f, 134, null), new AspectRatioEntry(1.0f, 15, null), new AspectRatioEntry(1.0f, 148, null), new AspectRatioEntry(1.0f, 149, null), new AspectRatioEntry(1.0f, 150, null), new AspectRatioEntry(1.0f, 182, null), new AspectRatioEntry(1.0f, 183, null), new AspectRatioEntry(1.0f, 179, null), new AspectRatioEntry(1.0f, 180, null), new AspectRatioEntry(0.8181818f, 168, null), new AspectRatioEntry(0.8181818f, 169, null), new AspectRatioEntry(0.8181818f, 170, null), new AspectRatioEntry(1.33f, 11, null), new AspectRatioEntry(1.0f, 181, null), new AspectRatioEntry(1.7777778f, 165, null), new AspectRatioEntry(1.33f, 13, null), new AspectRatioEntry(0.659f, 195, null), new AspectRatioEntry(1.0f, 227, creditNames[4]), new AspectRatioEntry(1.0f, 359, null), new AspectRatioEntry(1.0f, 361, null), new AspectRatioEntry(1.0f, 362, null), new AspectRatioEntry(1.0f, 360, null)};
    }

    /**
     * Ten entries with ratio 1.0, ids 16 through 25 and no credit label; like the other builders
     * it returns a new array on each call.
     */
    public static final AspectRatioEntry[] buildDefaultAspectRatios() {
        return new AspectRatioEntry[]{new AspectRatioEntry(1.0f, 16, null), new AspectRatioEntry(1.0f, 17, null), new AspectRatioEntry(1.0f, 18, null), new AspectRatioEntry(1.0f, 19, null), new AspectRatioEntry(1.0f, 20, null), new AspectRatioEntry(1.0f, 21, null), new AspectRatioEntry(1.0f, 22, null), new AspectRatioEntry(1.0f, 23, null), new AspectRatioEntry(1.0f, 24, null), new AspectRatioEntry(1.0f, 25, null)};
    }

    /**
     * Builds the longer second list, mixing unlabelled ids with credited ones whose labels come
     * from getCreditNames by position, with a ratio other than 1.0 set per entry where needed. A
     * new array is returned per call, and getCreditNames also builds its array afresh each time.
     */
    public static final AspectRatioEntry[] buildMoreAspectRatios() {
        String[] creditNames = getCreditNames();
        return new AspectRatioEntry[]{new AspectRatioEntry(1.0f, 26, null), new AspectRatioEntry(1.0f, 27, null), new AspectRatioEntry(1.777f, 28, null), new AspectRatioEntry(1.0f, 29, null), new AspectRatioEntry(1.0f, 30, null), new AspectRatioEntry(1.0f, 31, null), new AspectRatioEntry(1.468f, 32, null), new AspectRatioEntry(1.0f, 33, null), new AspectRatioEntry(1.0f, 34, null), new AspectRatioEntry(1.0f, 35, null), new AspectRatioEntry(1.0f, 36, null), new AspectRatioEntry(1.0f, 37, null), new AspectRatioEntry(1.777f, 38, null), new AspectRatioEntry(1.0f, 39, null), new AspectRatioEntry(1.0f, 40, null), new AspectRatioEntry(1.0f, 41, null), new AspectRatioEntry(1.73f, 42, null), new AspectRatioEntry(1.0f, 43, null), new AspectRatioEntry(1.0f, 44, null), new AspectRatioEntry(1.0f, 45, null), new AspectRatioEntry(1.0f, 46, null), new AspectRatioEntry(1.0f, 129, null), new AspectRatioEntry(1.0f, 132, null), new AspectRatioEntry(1.0f, 139, null), new AspectRatioEntry(1.77f, 347, null), new AspectRatioEntry(1.0f, 348, null), new AspectRatioEntry(1.56f, 349, null), new AspectRatioEntry(1.0f, 350, null), new AspectRatioEntry(1.0f, 351, null), new AspectRatioEntry(0.4687f, 352, null), new AspectRatioEntry(1.0f, 353, null), new AspectRatioEntry(1.777f, 354, null), new AspectRatioEntry(1.0f, 355, null), new AspectRatioEntry(1.0f, 356, null), new AspectRatioEntry(1.0f, 357, null), new AspectRatioEntry(1.0f, 358, null), new AspectRatioEntry(1.0f, 154, null), new AspectRatioEntry(0.93f, 156, null), new AspectRatioEntry(1.5f, 140, null), new AspectRatioEntry(1.0f, 146, null), new AspectRatioEntry(1.0f, 177, null), new AspectRatioEntry(1.0f, 178, null), new AspectRatioEntry(1.0f, 167, null), new AspectRatioEntry(1.0f, 184, null), new AspectRatioEntry(1.0f, 196, null), new AspectRatioEntry(1.0f, 228, creditNames[17]), new AspectRatioEntry(1.0f, 229, creditNames[5]), new AspectRatioEntry(1.0f, 230, creditNames[14]), new AspectRatioEntry(1.0f, 231, creditNames[12]), new AspectRatioEntry(1.0f, 232, creditNames[7]), new AspectRatioEntry(1.0f, 266, creditNames[12]), new AspectRatioEntry(1.0f, 267, creditNames[25]), new AspectRatioEntry(1.0f, 268, creditNames[26]), new AspectRatioEntry(1.0f, 269, creditNames[27]), new AspectRatioEntry(0.41666666f, 270, creditNames[29]), new AspectRatioEntry(1.0f, 271, creditNames[30]), new AspectRatioEntry(1.0f, 272, creditNames[31]), new AspectRatioEntry(1.0f, 273, creditNames[32]), new AspectRatioEntry(1.0f, 274, null), new AspectRatioEntry(1.0f, 275, creditNames[33]), new AspectRatioEntry(1.0f, 276, creditNames[34]), new AspectRatioEntry(1.0f, 315, creditNames[74]), new AspectRatioEntry(0.5f, 318, creditNames[71]), new AspectRatioEntry(1.0f, 325, creditNames[68])};
    }

    /**
     * Returns the byte length of the audio frame whose four header bytes are packed into header,
     * or -1 when any field is invalid. The fields are pulled out by shift and mask and checked in
     * order, then used to choose a sample rate and a bitrate table. The integer divisions truncate
     * before the padding bit is added.
     */
    public static int computeFrameSize(int header) {
        // The eleven high bits must all be set; any other value is not a frame header and yields
        // -1.
        if ((header & (-2097152)) != -2097152) {
            return -1;
        }
        // Version field: 3 keeps the full sample rates, 2 halves them, 0 quarters them, and 1 is
        // rejected.
        int version = (header >>> 19) & 3;
        if (version == 1) {
            return -1;
        }
        // Layer field 0 is rejected; 3 takes the four-byte-slot formula below, and 1 and 2 take
        // the byte formula.
        int layer = (header >>> 17) & 3;
        if (layer == 0) {
            return -1;
        }
        // Indices 0 and 15 have no table slot, so they return -1; 1..14 map to slots 0..13.
        int bitrateIndex = (header >>> 12) & 15;
        if (bitrateIndex == 0 || bitrateIndex == 15) {
            return -1;
        }
        int sampleIndex = (header >>> 10) & 3;
        if (sampleIndex == 3) {
            return -1;
        }
        int bitrateSlot = bitrateIndex - 1;
        int sampleRate = SAMPLE_RATES[sampleIndex];
        if (version == 2) {
            sampleRate /= 2;
        } else if (version == 0) {
            sampleRate /= 4;
        }
        int padding = (header >>> 9) & 1;
        // Field value 3 counts four-byte slots. Example: version 3 and bitrate index 1 give
        // 32000*12/44100, which truncates to 8; plus padding 0, times 4, that is 32 bytes.
        if (layer == 3) {
            return ((version == 3 ? BITRATES_L1[bitrateSlot] : BITRATES_L2[bitrateSlot]) * 12 / sampleRate + padding) * 4;
        }
        // For version 3 the table depends on whether the layer field is 2 or 1; every other
        // accepted version uses one shared table for both layers.
        int bitrate;
        if (version == 3) {
            if (layer == 2) {
                bitrate = BITRATES_L3_V1[bitrateSlot];
            } else {
                bitrate = BITRATES_L2_V2[bitrateSlot];
            }
        } else {
            bitrate = BITRATES_L3_V2[bitrateSlot];
        }
        // Example: header 0xFFFB9064 has version 3, layer 1, bitrate index 9 (slot 8, so 128000)
        // and sample index 0 (44100); 128000*144/44100 truncates to 417, and with no padding the
        // frame is 417 bytes.
        if (version == 3) {
            return bitrate * 144 / sampleRate + padding;
        }
        // Lower versions use 72 for layer field 1 and 144 for layer field 2, and divide by the
        // sample rate already reduced above.
        return (layer == 1 ? 72 : 144) * bitrate / sampleRate + padding;
    }

    public static String appendCallerLine(String str) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace.length >= 4) {
            int lineNumber = stackTrace[3].getLineNumber();
            int length = str.length();
            int length1 = String.valueOf(lineNumber).length();
            // The capacity is exact: the message, the two characters of ' @' and the digits of the
            // line number.
            str = new StringBuilder(length + 2 + length1).append(str).append(" @").append(lineNumber).toString();
        }
        return str;
    }

    /**
     * Adds name=value to a URL while keeping an existing adurl parameter last. When '&adurl' (or,
     * failing that, '?adurl') is found, the pair and a trailing '&' are spliced in right after
     * that separator, so 'p?a=1&adurl=z' with name n and value 7 becomes 'p?a=1&n=7&adurl=z'; this
     * path inserts the text as given, without encoding. Otherwise Uri.Builder appends the pair,
     * which encodes it.
     */
    public static Uri appendQueryParam(String str, String str2, String str3) {
        int indexOf = str.indexOf("&adurl");
        if (indexOf == -1) {
            indexOf = str.indexOf("?adurl");
        }
        if (indexOf != -1) {
            // Steps past the '&' or '?' so that separator stays in front of the inserted pair.
            indexOf++;
            StringBuilder stringBuilder = new StringBuilder(str.substring(0, indexOf));
            TextAppender.appendAll(stringBuilder, str2, "=", str3, "&");
            return Uri.parse(stringBuilder.append(str.substring(indexOf)).toString());
        }
        return Uri.parse(str).buildUpon().appendQueryParameter(str2, str3).build();
    }

    static {
        // Fills every lookup table once when the class loads. The frame-size and bitrate tables
        // must keep their lengths, because the parsers index them after checking only the header
        // field ranges.
        int[] iArr = new int[14];
        iArr[0] = 2002;
        iArr[1] = 2000;
        iArr[2] = 1920;
        iArr[3] = 1601;
        iArr[4] = 1600;
        iArr[5] = 1001;
        iArr[6] = 1000;
        iArr[7] = 960;
        iArr[8] = 800;
        iArr[9] = 800;
        iArr[10] = 480;
        iArr[11] = 400;
        iArr[12] = 400;
        iArr[13] = 2048;
        FRAME_SIZES = iArr;
        HEX_DIGITS = "0123456789abcdef".toCharArray();
        boxTypes = new int[]{1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};
        MIME_TYPES = new String[]{"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
        SAMPLE_RATES = new int[]{44100, 48000, 32000};
        BITRATES_L1 = new int[]{32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
        BITRATES_L2 = new int[]{32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
        BITRATES_L3_V1 = new int[]{32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
        BITRATES_L2_V2 = new int[]{32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
        BITRATES_L3_V2 = new int[]{8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};
        sharedPool = new PoolHolder(18);
        logger = new LoggerHolder(19, new LogConfig((byte) 0, 19));
        bufferPool = new BufferHolder(11);
    }

    /**
     * A non-null callback wins over every type check, and its result must be a CharSequence or the
     * cast fails. Otherwise null and CharSequence values go straight to StringBuilder, which
     * writes 'null' for null; a Character is added as a single char, and anything else through its
     * toString.
     */
    public static void appendValue(StringBuilder sb, Object obj, Invokable actionCallback) throws IOException {
        if (actionCallback != null) {
            sb.append((CharSequence) actionCallback.apply(obj));
            return;
        }
        if (obj == null || obj instanceof CharSequence) {
            sb.append((CharSequence) obj);
            return;
        }
        if (obj instanceof Character) {
            sb.append(((Character) obj).charValue());
            return;
        }
        sb.append((CharSequence) obj.toString());
    }

    /**
     * Finds a ZIP end-of-central-directory record near the end of a file and returns it as a
     * little-endian slice paired with its absolute file offset, or null when the file is under 22
     * bytes or nothing matches. It reads the last min(i, length-22)+22 bytes, the 22-byte fixed
     * record plus up to i bytes of trailing comment, and searches backwards from the position that
     * would mean an empty comment.
     */
    public static Pair findEndOfCentralDirectory(RandomAccessFile randomAccessFile, int i) throws IOException {
        long length = randomAccessFile.length();
        if (length >= 22L) {
            // Example: a 1000-byte file with i = 100 gives a 122-byte buffer read from offset 878.
            ByteBuffer allocate = ByteBuffer.allocate((int) Math.min(i, length - 22L) + 22);
            allocate.order(ByteOrder.LITTLE_ENDIAN);
            long offset = length - allocate.capacity();
            randomAccessFile.seek(offset);
            randomAccessFile.readFully(allocate.array(), allocate.arrayOffset(), allocate.capacity());
            // The order was set just above, so this check passes; the getInt and getShort reads
            // below depend on little-endian order.
            requireLittleEndian(allocate);
            int capacity = allocate.capacity();
            int recordOffset = -1;
            if (capacity >= 22) {
                int maxCommentLength = capacity - 22;
                // Caps the search at 65535 comment bytes, the most a 16-bit length field can
                // state.
                int min = Math.min(maxCommentLength, 65535);
                // i3 is the number of bytes after a candidate record, and it rises from 0, so the
                // candidate closest to the file end wins. The char cast reads the length field as
                // unsigned 0..65535 so it can equal i3. In the example, a 5-byte comment matches
                // at candidate 95 with length field 5, and 878+95+22+5 = 1000.
                for (int i3 = 0; i3 <= min; i3++) {
                    int candidate = maxCommentLength - i3;
                    // End of central directory signature, followed by a matching comment length
                    if (allocate.getInt(candidate) == 101010256 && (char) allocate.getShort(candidate + 20) == i3) {
                        recordOffset = candidate;
                        break;
                    }
                }
            }
            if (recordOffset != -1) {
                ((Buffer) allocate).position(recordOffset);
                ByteBuffer slice = allocate.slice();
                slice.order(ByteOrder.LITTLE_ENDIAN);
                // The absolute offset is the read start plus the record's position, 973 in the
                // example.
                return Pair.create(slice, offset + recordOffset);
            }
        }
        return null;
    }

    /**
     * Writes two digits per byte, high nibble first; masking with 255 turns a negative byte into
     * 0..255 first, so {0x0F, -1} gives '0fff'. An empty array gives an empty string.
     */
    public static String bytesToHex(byte[] bArr) {
        char[] cArr = new char[(bArr.length + bArr.length)];
        int i = 0;
        for (int i2 = 0; i2 < bArr.length; i2++) {
            int i3 = bArr[i2] & 255;
            char[] cArr2 = HEX_DIGITS;
            cArr[i] = cArr2[i3 >>> 4];
            cArr[i + 1] = cArr2[i3 & 15];
            i += 2;
        }
        return new String(cArr);
    }

    /**
     * Reverses bytesToHex: each two-character pair is parsed in base 16 and narrowed to a byte, so
     * 'ff' becomes -1. An odd length throws IllegalArgumentException before any parsing, and a
     * pair that Integer.parseInt cannot read throws NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        int length = str.length();
        if (length % 2 != 0) {
            throw new IllegalArgumentException("Hex string has odd number of characters");
        }
        byte[] bytes = new byte[length / 2];
        int end;
        for (int start = 0; start < length; start = end) {
            int index = start / 2;
            end = start + 2;
            bytes[index] = (byte) Integer.parseInt(str.substring(start, end), 16);
        }
        return bytes;
    }

    /**
     * Maps a code to a value in one of the MiscUtils icon tables: the thousands part picks the
     * table and the rest is the index, so 2005 reads handIcons[5]. A thousands part of 7 or above
     * 15, or an index past the end of the table, returns -1.
     */
    public static int lookupByCode(int i) {
        int[] iArr;
        switch (i / 1000) {
            case 0:
                iArr = MiscUtils.smileyIcons;
                break;
            case 1:
                iArr = MiscUtils.emojiIcons;
                break;
            case 2:
                iArr = MiscUtils.handIcons;
                break;
            case 3:
                iArr = MiscUtils.loveIcons;
                break;
            case 4:
                iArr = MiscUtils.animalIcons;
                break;
            case 5:
                iArr = MiscUtils.peopleIcons;
                break;
            case 6:
                iArr = MiscUtils.celebIcons;
                break;
            case 8:
                iArr = MiscUtils.weatherIcons;
                break;
            case 9:
                iArr = MiscUtils.foodIcons;
                break;
            case 10:
                iArr = MiscUtils.signIcons;
                break;
            case 11:
                iArr = MiscUtils.otherIcons;
                break;
            case 12:
                iArr = MiscUtils.sportIcons;
                break;
            case 13:
                iArr = MiscUtils.costumeIcons;
                break;
            case 14:
                iArr = MiscUtils.transportIcons;
                break;
            case 15:
                iArr = MiscUtils.entertainmentIcons;
                break;
            default:
                return -1;
        }
        int index = i - (i / 1000) * 1000;
        if (index >= iArr.length) {
            return -1;
        }
        return iArr[index];
    }

    /**
     * Throws any Throwable, checked or not, without a throws clause: the cast to T is erased, so
     * the compiler lets a checked exception through. It never returns, and the RuntimeException
     * return type lets callers write 'throw sneakyThrow(th)' so the compiler treats that branch as
     * ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Fills each '%s' with the next argument through lenientToString and never fails on a count
     * mismatch. Placeholders beyond the arguments stay as literal '%s' ('x=%s y=%s' with 1 gives
     * 'x=1 y=%s'); arguments beyond the placeholders are listed at the end in brackets ('x=%s'
     * with 1, 2, 3 gives 'x=1 [2, 3]'). No other format specifier is processed.
     */
    public static String lenientFormat(String str, Object... objArr) {
        int length = objArr.length;
        // Reserves 16 characters per argument as an estimate; the builder grows if that is short.
        StringBuilder stringBuilder = new StringBuilder(str.length() + (length * 16));
        int i2 = 0;
        int i = 0;
        while (i2 < objArr.length) {
            int indexOf = str.indexOf("%s", i);
            if (indexOf == -1) {
                break;
            }
            stringBuilder.append(str, i, indexOf);
            stringBuilder.append(lenientToString(objArr[i2]));
            i = indexOf + 2;
            i2++;
        }
        // Copies whatever follows the last consumed placeholder, including any unused '%s'.
        stringBuilder.append(str, i, str.length());
        if (i2 < objArr.length) {
            String separator = " [";
            while (i2 < objArr.length) {
                stringBuilder.append(separator);
                stringBuilder.append(lenientToString(objArr[i2]));
                i2++;
                separator = ", ";
            }
            stringBuilder.append(']');
        }
        return stringBuilder.toString();
    }

    /**
     * Null becomes 'null'. If toString throws an Exception, the failure is logged at WARNING
     * through java.util.logging and '<ClassName@hexIdentityHash threw ExceptionClassName>' is
     * returned instead, so one bad argument does not abort the formatting.
     */
    public static String lenientToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            String name = obj.getClass().getName();
            // Uses the identity hash rather than hashCode, since an overridden hashCode could
            // throw just as toString did.
            String hash = Integer.toHexString(System.identityHashCode(obj));
            int length = name.length();
            int length1 = String.valueOf(hash).length();
            String objectText = TextJoiner.join(new StringBuilder(length + 1 + length1), name, "@", hash);
            Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectText), e);
            String exceptionName = e.getClass().getName();
            int capacity = objectText.length() + 8;
            int length2 = exceptionName.length();
            StringBuilder stringBuilder = new StringBuilder(capacity + length2 + 1);
            TextAppender.appendAll(stringBuilder, "<", objectText, " threw ", exceptionName);
            return stringBuilder.append(">").toString();
        }
    }

    /**
     * Returns whether the scope is still active, using kotlinx's CoroutineScope.isActive on the
     * scope's context.
     */
    public static final boolean hasConsent(kotlinx.coroutines.CoroutineScope scope) {
        return kotlinx.coroutines.CoroutineScopeKt.isActive(scope);
    }

    /**
     * Looks up a Job under CornerTreatment.KEY in the provider's context; with no Job the answer
     * is true, otherwise it is the Job's own isActive state.
     */
    public static final boolean hasConsent(KeyProvider keyProvider) {
        kotlinx.coroutines.Job activeState = keyProvider.getKey().get(CornerTreatment.KEY);
        if (activeState != null) {
            return activeState.isActive();
        }
        return true;
    }

    /**
     * Accepts a brand code when its top three bytes equal one fixed prefix whatever the low byte,
     * when it equals one further code and z allows it, or when it appears in boxTypes.
     * probeContainer passes its z2 flag through as z.
     */
    public static boolean isAudioBoxType(int i, boolean z) {
        if (i >>> 8 == 3368816) {
            return true;
        }
        if (i == 1751476579 && z) {
            return true;
        }
        for (int i2 : boxTypes) {
            if (i2 == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs the 'Ads' tag loggable at level 2 and DebugFlag's value true; isLoggable(2) is checked
     * first, so DebugFlag is read only when that passes.
     */
    public static boolean isDebugEnabled() {
        return isLoggable(2) && ((Boolean) DebugFlag.INSTANCE.get()).booleanValue();
    }

    /**
     * True only when every bit of i is also set in the event's source mask; i = 0 is always true.
     */
    public static boolean isFromSource(MotionEvent motionEvent, int i) {
        return (motionEvent.getSource() & i) == i;
    }

    /**
     * Level 5 (Log.WARN) and above always pass; lower levels depend on Log.isLoggable for the
     * 'Ads' tag.
     */
    public static boolean isLoggable(int i) {
        return i >= 5 || Log.isLoggable("Ads", i);
    }

    /**
     * Only 'A' through 'Z' count; letters outside ASCII do not.
     */
    public static boolean isUpperAscii(char c) {
        return c >= 65 && c <= 90;
    }

    /**
     * Compares two strings ignoring case only for ASCII letters: every other character must match
     * exactly, and unequal lengths fail at once; the same instance passes before any character is
     * compared.
     */
    public static boolean equalsIgnoreCaseAscii(String str, String str2) {
        int length = str.length();
        if (str == str2) {
            return true;
        }
        if (length != str2.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char first = str.charAt(i);
            char second = str2.charAt(i);
            if (first != second) {
                // Offset from 'a' after folding to lower case; only letters may differ by case
                char letterIndex = (char) ((first | 0x20) - 97);
                // Example: 'A' (65) | 0x20 is 97, minus 97 is 0, the same as for 'a'. '@' (64)
                // folds to 96, and 96 - 97 wraps to 65535 as a char, while '[' (91) folds to 123
                // and gives 26, so both fail the under-26 test and never match '`' or '{'.
                if (letterIndex >= '\u001a' || letterIndex != (char) ((second | 0x20) - 97)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns null for a null handler; otherwise it builds a dynamic proxy for the single type cls
     * through AdsUtils' class loader, and every call on it goes to the handler.
     * java.lang.reflect.Proxy accepts only interfaces, so passing a class makes it throw
     * IllegalArgumentException.
     */
    public static Object createProxy(Class cls, InvocationHandler invocationHandler) {
        return (invocationHandler == null) ? null : cls.cast(Proxy.newProxyInstance(AdsUtils.class.getClassLoader(), new Class[]{cls}, invocationHandler));
    }

    /**
     * Logs the error code at info level, then hands str and th to the shared reporter for every
     * code except 3, which is only logged.
     */
    public static void logAdLoadFailure(int i, String str, Throwable th) {
        int length = String.valueOf(i).length();
        // Capacity 20 is the length of the fixed prefix; the code's digit count is added to it.
        AdsUtils.logInfo(new StringBuilder(length + 20).append("Ad failed to load : ").append(i).toString());
        AdsUtils.isDebugEnabled();
        if (i == 3) {
            return;
        }
        AdsComponent.INSTANCE.reporter.report(str, th);
    }

    /**
     * Gated on isDebugEnabled. As in the other level methods, only a non-null message over 4000
     * characters reaches the logger queue, which splits it into a line iterator that the loop runs
     * through; shorter messages do no work here.
     */
    public static void logDebug(String str) {
        if (isDebugEnabled() && str != null && str.length() > 4000) {
            LoggerHolder loggerHolder = logger;
            LogLinesIterator logLinesIterator = (LogLinesIterator) ((LogQueue) loggerHolder.queue).process(loggerHolder, str);
            while (logLinesIterator.hasNext()) {
                String str2 = (String) logLinesIterator.next();
            }
        }
    }

    /**
     * Same path as logDebug, gated on level 6 (error).
     */
    public static void logError(String str) {
        if (isLoggable(6) && str != null && str.length() > 4000) {
            LoggerHolder loggerHolder = logger;
            LogLinesIterator logLinesIterator = (LogLinesIterator) ((LogQueue) loggerHolder.queue).process(loggerHolder, str);
            while (logLinesIterator.hasNext()) {
                String str2 = (String) logLinesIterator.next();
            }
        }
    }

    /**
     * When the level-5 check passes and no exception is given, the message gets the caller's line
     * number through appendCallerLine and goes on to logWarn.
     */
    public static void logException(String str, Exception exception) {
        if (isLoggable(5)) {
            if (exception != null) {
                appendCallerLine(str);
            } else {
                logWarn(appendCallerLine(str));
            }
        }
    }

    /**
     * Same path as logDebug, gated on level 4 (info).
     */
    public static void logInfo(String str) {
        if (isLoggable(4) && str != null && str.length() > 4000) {
            LoggerHolder loggerHolder = logger;
            LogLinesIterator logLinesIterator = (LogLinesIterator) ((LogQueue) loggerHolder.queue).process(loggerHolder, str);
            while (logLinesIterator.hasNext()) {
                String str2 = (String) logLinesIterator.next();
            }
        }
    }

    /**
     * With z set, it only notes that the request came from a test device; otherwise it logs a hint
     * carrying this device's id from TestDeviceIds.getTestDeviceId. Both go through logInfo, so
     * both are subject to its level and length checks.
     */
    public static void logTestDevice(Context context, boolean z) {
        if (z) {
            logInfo("This request is sent from a test device.");
            return;
        }
        TestDeviceIds testDeviceIds = AdsSettings.INSTANCE.testDeviceIds;
        String deviceId = TestDeviceIds.getTestDeviceId(context);
        int length = String.valueOf(deviceId).length();
        // 102 is the exact length of the fixed text around the id; String.valueOf makes a null id
        // count as four characters, and the builder prints it as 'null'.
        logInfo(new StringBuilder(length + 102)
                .append("Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(\"").append(deviceId)
                .append("\")) to get test ads on this device.").toString());
    }

    /**
     * Same path as logDebug, gated on level 3 (debug).
     */
    public static void logVerbose(String str) {
        if (isLoggable(3) && str.length() > 4000) {
            LoggerHolder loggerHolder = logger;
            LogLinesIterator logLinesIterator = (LogLinesIterator) ((LogQueue) loggerHolder.queue).process(loggerHolder, str);
            while (logLinesIterator.hasNext()) {
                String str2 = (String) logLinesIterator.next();
            }
        }
    }

    /**
     * Same path as logDebug, gated on level 5, which isLoggable always passes.
     */
    public static void logWarn(String str) {
        if (isLoggable(5) && str != null && str.length() > 4000) {
            LoggerHolder loggerHolder = logger;
            LogLinesIterator logLinesIterator = (LogLinesIterator) ((LogQueue) loggerHolder.queue).process(loggerHolder, str);
            while (logLinesIterator.hasNext()) {
                String str2 = (String) logLinesIterator.next();
            }
        }
    }

    /**
     * Scans the first count slots and throws NullPointerException at the first null, with a
     * message built from 'at index ' (nine characters, hence the capacity) and its index. A count
     * beyond the array's length throws ArrayIndexOutOfBoundsException once the loop passes the
     * end.
     */
    public static void checkElementsNotNull(Object[] objArr, int count) {
        for (int i = 0; i < count; i++) {
            if (objArr[i] == null) {
                int capacity = String.valueOf(i).length() + 9;
                String message = TextAppender.appendNumber(i, "at index ", new StringBuilder(capacity));
                throw new NullPointerException(message);
            }
        }
    }

    /**
     * Wraps the params in a ParamsScope, first adding a DefaultSource when nothing is stored under
     * CornerTreatment.KEY, the same key hasConsent(KeyProvider) reads.
     */
    public static final ParamsScope wrapWithDefault(CoroutineParams coroutineParams) {
        if (coroutineParams.get(CornerTreatment.KEY) == null) {
            coroutineParams = coroutineParams.plus(new DefaultSource());
        }
        return new ParamsScope(coroutineParams);
    }

    /**
     * Reads a frame's sync word, its size and the first header fields from bitReader, and returns
     * the sample rate, the full frame size in bytes and the samples per frame. Fields are read in
     * stream order, so every read and skip must stay in place for the fields after it to line up.
     */
    public static AacConfig parseAacFrameInfo(BitReader bitReader) {
        int syncWord = bitReader.readBits(16);
        int frameSize = bitReader.readBits(16);
        int headerSize;
        // 65535 is an escape: the real size follows in 24 bits and the header then counts 7 bytes
        // instead of 4. Example: a size field of 1000 gives 1004 bytes in all.
        if (frameSize == 65535) {
            frameSize = bitReader.readBits(24);
            headerSize = 7;
        } else {
            headerSize = 4;
        }
        int totalSize = frameSize + headerSize;
        // This sync value adds two more bytes, so a size of 1000 becomes 1006.
        if (syncWord == 44097) {
            totalSize += 2;
        }
        // A 2-bit field of 3 is extended by further 2-bit groups, each followed by a continue bit;
        // they are read only to move past them.
        if (bitReader.readBits(2) == 3) {
            do {
                bitReader.readBits(2);
            } while (bitReader.readBit());
        }
        int frameCounter = bitReader.readBits(10);
        if (bitReader.readBit()) {
            if (bitReader.readBits(3) > 0) {
                bitReader.skipBits(2);
            }
        }
        int sampleRate;
        if (bitReader.readBit()) {
            sampleRate = 48000;
        } else {
            sampleRate = 44100;
        }
        // Samples per frame come from FRAME_SIZES: at 44100 Hz only index 13 (2048) is known, and
        // at 48000 Hz indices 0..13 are, with one extra sample on some frames.
        int rateIndex = bitReader.readBits(4);
        int sampleCount;
        if (sampleRate == 44100 && rateIndex == 13) {
            sampleCount = FRAME_SIZES[rateIndex];
        } else if (sampleRate == 48000 && rateIndex < 14) {
            sampleCount = FRAME_SIZES[rateIndex];
            // The frame counter modulo 5 picks which indices gain a sample. Example: index 3 with
            // counter 6 (6 % 5 = 1) gives 1601 + 1 = 1602.
            switch (frameCounter % 5) {
                case 1:
                case 3:
                    if (rateIndex == 3 || rateIndex == 8) {
                        sampleCount++;
                    }
                    break;
                case 2:
                    if (rateIndex == 8 || rateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                case 4:
                    if (rateIndex == 3 || rateIndex == 8 || rateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Any other combination of rate and index leaves the count at 0.
            sampleCount = 0;
        }
        return new AacConfig(sampleRate, totalSize, sampleCount, false);
    }

    /**
     * Resets the buffer to seven bytes and writes a header for a frame of size bytes. Bytes 2 and
     * 3 are both 0xFF, the 65535 escape to which parseAacFrameInfo responds by reading a 24-bit
     * size from bytes 4 to 6, high byte first; size 0x012345 is written as 01 23 45. Only the low
     * 24 bits of size are kept.
     */
    public static void writeSyncHeader(int size, BufferReader bufferReader) {
        bufferReader.reset(7);
        byte[] data = bufferReader.data;
        data[0] = -84;
        data[1] = 64;
        data[2] = -1;
        data[3] = -1;
        data[4] = (byte) (size >> 16 & 0xff);
        data[5] = (byte) (size >> 8 & 0xff);
        data[6] = (byte) (size & 0xff);
    }

    /**
     * Walks a channel description: after 2 skipped bits, a flag chooses the per-entry layout and
     * an 8-bit count gives the number of entries. With the flag clear, an entry may set
     * parseState.r2dtsChannelCount to a 6-bit value plus one (1..64), and later entries overwrite
     * earlier ones. An optional trailing block may hold length-prefixed bytes, where a bad count
     * throws MalformedContentException.
     */
    public static void parseChannelInfo(BitReader bitReader, ParseState parseState) throws MalformedContentException {
        bitReader.skipBits(2);
        boolean readBit = bitReader.readBit();
        int readBits = bitReader.readBits(8);
        for (int i = 0; i < readBits; i++) {
            bitReader.skipBits(2);
            if (bitReader.readBit()) {
                bitReader.skipBits(5);
            }
            if (readBit) {
                bitReader.skipBits(24);
            } else {
                if (bitReader.readBit()) {
                    if (!bitReader.readBit()) {
                        bitReader.skipBits(4);
                    }
                    parseState.r2dtsChannelCount = bitReader.readBits(6) + 1;
                }
                bitReader.skipBits(4);
            }
        }
        if (bitReader.readBit()) {
            bitReader.skipBits(3);
            if (bitReader.readBit()) {
                skipLengthPrefixedBytes(bitReader);
            }
        }
    }

    /**
     * Scans the box headers of an MP4-style file to decide whether it can be read, returning null
     * on success or a failure object naming the reason. At first only the first 4096 bytes are
     * searched, or the whole input when it is shorter and its length is known; a 'moov' box widens
     * that window. z says whether a fragmented file is expected, and z2 is passed on to
     * isAudioBoxType.
     */
    public static ProbeFailure probeContainer(MediaInput mediaInput, boolean z, boolean z2) {
        long inputLength = mediaInput.getLength();
        // Example: a 10000-byte input starts with a 4096-byte window; an unknown length (-1) also
        // gives 4096.
        int bytesToSearch = (int) (inputLength != -1L && inputLength <= 4096L ? inputLength : 4096L);
        BufferReader bufferReader = new BufferReader(64);
        int bytesSearched = 0;
        boolean foundGoodFileType = false;
        boolean isFragmented = false;
        while (bytesSearched < bytesToSearch) {
            bufferReader.reset(8);
            // A failed read of the next 8-byte header ends the loop and leaves only the final
            // checks.
            if (!mediaInput.tryReadFully(bufferReader.data, 0, 8, true)) {
                break;
            }
            long atomSize = bufferReader.readUnsignedInt();
            int atomType = bufferReader.readInt();
            int headerSize;
            // Size 1 means a 64-bit size follows the type, which makes the header 16 bytes.
            if (atomSize == 1L) {
                mediaInput.readFully(bufferReader.data, 8, 8);
                headerSize = 16;
                bufferReader.setLimit(16);
                atomSize = bufferReader.readLong();
            } else {
                // Size 0 means the box runs to the end of the input, and the +8 adds back the
                // header already read. With an unknown length the size stays 0 and falls into the
                // too-small check below.
                if (atomSize == 0L) {
                    long endPosition = mediaInput.getLength();
                    if (endPosition != -1L) {
                        atomSize = endPosition - mediaInput.getPosition() + 8;
                    }
                }
                headerSize = 8;
            }
            long headerLength = headerSize;
            // A size smaller than its own header is invalid, except for an 8-byte-header 'free'
            // box, which is treated as empty.
            if (atomSize < headerLength) {
                // 'free'
                if (atomType != 1718773093 || headerSize != 8) {
                    return new BoxSizeFailure(atomType, headerSize, 0, atomSize);
                }
                atomSize = headerLength;
            }
            // Only the header is counted here; the payload is added later, once it is known to be
            // read or skipped.
            bytesSearched += headerSize;
            // 'moov'
            if (atomType == 1836019574) {
                // Extends the window by the box's size, capped at the input length; a 3000-byte
                // 'moov' raises 4096 to 7096. continue then reads its first child's header.
                bytesToSearch += (int) atomSize;
                if (inputLength != -1L && bytesToSearch > inputLength) {
                    bytesToSearch = (int) inputLength;
                }
                continue;
            }
            // 'trak', 'mdia', 'minf'
            if (atomType == 1953653099 || atomType == 1835297121 || atomType == 1835626086) {
                // These are entered without widening the window, so their children are read next.
                continue;
            }
            // 'moof', 'mvex'
            if (atomType == 1836019558 || atomType == 1836475768) {
                // A fragment box settles the question, so the scan stops and only the brand and
                // fragmentation checks remain.
                isFragmented = true;
                break;
            }
            // 'mdat'
            if (atomType == 1835295092) {
                // A media data box also counts as an accepted file, even without a matching brand.
                foundGoodFileType = true;
            }
            // 'stbl'
            if ((atomType == 1937007212 && atomSize > 1000000L) || bytesSearched + atomSize - headerLength >= bytesToSearch) {
                // Stops on a very large 'stbl' and before any box that would reach the end of the
                // window, so nothing past the search range is read or skipped.
                break;
            }
            int atomDataSize = (int) (atomSize - headerLength);
            bytesSearched += atomDataSize;
            // 'ftyp'
            if (atomType == 1718909296) {
                // The payload must hold at least the 4-byte major brand and the 4-byte field
                // skipped after it.
                if (atomDataSize < 8) {
                    return new BoxSizeFailure(atomType, 8, 0, atomDataSize);
                }
                bufferReader.reset(atomDataSize);
                mediaInput.readFully(bufferReader.data, 0, atomDataSize);
                int majorBrand = bufferReader.readInt();
                if (AdsUtils.isAudioBoxType(majorBrand, z2)) {
                    foundGoodFileType = true;
                }
                bufferReader.advance(4);
                // The rest of the payload is the list of compatible brands, four bytes each; it is
                // read only when the major brand did not already match, and reading stops at the
                // first match.
                int brandCount = bufferReader.bytesLeft() / 4;
                int[] compatibleBrands;
                if (!foundGoodFileType && brandCount > 0) {
                    compatibleBrands = new int[brandCount];
                    for (int i = 0; i < brandCount; i++) {
                        compatibleBrands[i] = bufferReader.readInt();
                        if (AdsUtils.isAudioBoxType(compatibleBrands[i], z2)) {
                            foundGoodFileType = true;
                            break;
                        }
                    }
                } else {
                    compatibleBrands = null;
                }
                if (!foundGoodFileType) {
                    // Neither the major brand nor any compatible brand matched; compatibleBrands
                    // is null when none were listed.
                    return new BrandFailure(majorBrand, 9, compatibleBrands);
                }
                continue;
            }
            // Other boxes are skipped whole; their payload was already counted in bytesSearched.
            if (atomDataSize != 0) {
                mediaInput.skip(atomDataSize);
            }
        }
        // A missing accepted brand fails first, then a mismatch between z and what the scan saw;
        // null means the file passed both.
        if (!foundGoodFileType) {
            return NoBrandFailure.INSTANCE;
        }
        if (z != isFragmented) {
            if (isFragmented) {
                return FragmentationFailure.FRAGMENTED;
            }
            return FragmentationFailure.NOT_FRAGMENTED;
        }
        return null;
    }

    /**
     * Returns the same String when it has no 'a'..'z'; otherwise it copies once at the first
     * lowercase letter and flips bit 0x20 on that letter and each later lowercase ASCII letter, so
     * 'a' (97) becomes 'A' (65). All other characters, non-ASCII letters included, are kept.
     */
    public static String toUpperAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (str.charAt(i) >= 'a' && str.charAt(i) <= 'z') {
                char[] toCharArray = str.toCharArray();
                while (i < length) {
                    char c = toCharArray[i];
                    if (c >= 'a' && c <= 'z') {
                        toCharArray[i] = (char) (c ^ 32);
                    }
                    i++;
                }
                str = String.valueOf(toCharArray);
                break;
            }
        }
        return str;
    }

    /**
     * Mirrors toUpperAscii for 'A'..'Z', using isUpperAscii and the same bit flip; input with
     * nothing to change comes back as the same instance.
     */
    public static String toLowerAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (isUpperAscii(str.charAt(i))) {
                char[] toCharArray = str.toCharArray();
                while (i < length) {
                    char c = toCharArray[i];
                    if (isUpperAscii(c)) {
                        toCharArray[i] = (char) (c ^ 32);
                    }
                    i++;
                }
                str = String.valueOf(toCharArray);
                break;
            }
        }
        return str;
    }

    /**
     * Reads a 5-bit value and the fields after it. The value is stored in parseState.objectType
     * only if none was stored yet (-1), the value is at most 15, and the 3-bit field read later is
     * 0 or 1; once set, later calls leave it alone.
     */
    public static void parseConfig(BitReader bitReader, ParseState parseState) throws MalformedContentException {
        int readBits = bitReader.readBits(5);
        bitReader.skipBits(2);
        if (bitReader.readBit()) {
            bitReader.skipBits(5);
        }
        // Values 7 through 10 carry one extra bit, which must be skipped to keep the fields after
        // it aligned.
        if (readBits >= 7 && readBits <= 10) {
            bitReader.skipBit();
        }
        if (bitReader.readBit()) {
            int readBits2 = bitReader.readBits(3);
            if (parseState.objectType == -1 && readBits >= 0 && readBits <= 15 && (readBits2 == 0 || readBits2 == 1)) {
                parseState.objectType = readBits;
            }
            if (bitReader.readBit()) {
                skipLengthPrefixedBytes(bitReader);
            }
        }
    }

    /**
     * Throws IllegalArgumentException unless the buffer is little-endian; only the order is
     * checked, never the contents.
     */
    public static void requireLittleEndian(ByteBuffer byteBuffer) {
        if (byteBuffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }

    /**
     * Reads a 6-bit byte count, rejects counts below 2 or above 42 with MalformedContentException,
     * and skips that many bytes. A 6-bit field holds 0..63, so 0, 1 and 43..63 all throw.
     */
    public static void skipLengthPrefixedBytes(BitReader bitReader) throws MalformedContentException {
        int readBits = bitReader.readBits(6);
        if (readBits < 2 || readBits > 42) {
            throw MalformedContentException.withCause(String.format("Invalid language tag bytes number: %d. Must be between 2 and 42.",
                    Integer.valueOf(readBits)), null);
        }
        bitReader.skipBits(readBits * 8);
    }

    /**
     * Objects that are not WrappedThrowable return normally; a wrapper's cause is thrown as is
     * through sneakyThrow, so a checked cause escapes without a throws clause. The catch exists
     * only to route that throw through sneakyThrow.
     */
    public static final void rethrowIfError(Object obj) {
        try {
            if (obj instanceof WrappedThrowable) {
                throw ((WrappedThrowable) obj).cause;
            }
        } catch (Throwable th) {
            throw AdsUtils.sneakyThrow(th);
        }
    }

    public static final LinearLayout createCompactLayout(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(1);
        // Width 0 with weight 0.2 lets a horizontal LinearLayout parent share its width out by
        // weight; height -1 matches the parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1);
        layoutParams.weight = 0.2f;
        linearLayout.setLayoutParams(layoutParams);
        TextView textView = new TextView(context);
        textView.setSingleLine();
        textView.setTextColor(DensityUtil.withAlphaInt(-2892066, 120));
        textView.setTextSize(2, 10.0f);
        textView.setGravity(1);
        textView.setTypeface(FontUtil.getIranYekanTypeface(context, 3));
        textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        ColorCircleView colorCircleView = new ColorCircleView(context);
        int dpToPxInt = DensityUtil.dpToPxInt(26);
        colorCircleView.setColor(-14538198);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(dpToPxInt, dpToPxInt);
        layoutParams2.gravity = 1;
        colorCircleView.setLayoutParams(layoutParams2);
        linearLayout.addView(colorCircleView);
        linearLayout.addView(textView);
        return linearLayout;
    }

    public static final LinearLayout createListItemLayout(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(1);
        linearLayout.setGravity(16);
        // A 1dp margin on every side keeps a small gap between neighbouring cells.
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        int dpToPxInt = DensityUtil.dpToPxInt(1);
        layoutParams.setMargins(dpToPxInt, dpToPxInt, dpToPxInt, dpToPxInt);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setBackgroundResource(R.drawable.bg_btn_rect_white);
        RoundedImageView roundedImageView = new RoundedImageView(context);
        roundedImageView.setId(R.id.imageView);
        float dpToPx = DensityUtil.dpToPx(12.0f);
        // Each corner gets its own arc and size object and each edge its own treatment; all four
        // sizes carry the same 12dp value.
        RoundedArcPath corner = new RoundedArcPath();
        RoundedArcPath corner2 = new RoundedArcPath();
        RoundedArcPath corner3 = new RoundedArcPath();
        RoundedArcPath corner4 = new RoundedArcPath();
        CornerTreatment cornerTreatment = new CornerTreatment(0);
        CornerTreatment cornerTreatment2 = new CornerTreatment(0);
        CornerTreatment cornerTreatment3 = new CornerTreatment(0);
        CornerTreatment cornerTreatment4 = new CornerTreatment(0);
        CornerSize cornerSize = new CornerSize(dpToPx);
        CornerSize cornerSize2 = new CornerSize(dpToPx);
        CornerSize cornerSize3 = new CornerSize(dpToPx);
        CornerSize cornerSize4 = new CornerSize(dpToPx);
        ShapeModel shapeModel = new ShapeModel(0);
        shapeModel.topLeftCorner = corner;
        shapeModel.topRightCorner = corner2;
        shapeModel.bottomRightCorner = corner3;
        shapeModel.bottomLeftCorner = corner4;
        shapeModel.topLeftCornerSize = cornerSize;
        shapeModel.topRightCornerSize = cornerSize2;
        shapeModel.bottomRightCornerSize = cornerSize3;
        shapeModel.bottomLeftCornerSize = cornerSize4;
        shapeModel.topEdge = cornerTreatment;
        shapeModel.rightEdge = cornerTreatment2;
        shapeModel.bottomEdge = cornerTreatment3;
        shapeModel.leftEdge = cornerTreatment4;
        roundedImageView.setShapeAppearanceModel(shapeModel);
        dpToPxInt = DensityUtil.dpToPxInt(64);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(dpToPxInt, dpToPxInt);
        layoutParams2.gravity = 1;
        roundedImageView.setLayoutParams(layoutParams2);
        TextView textView = new TextView(context);
        textView.setId(R.id.textView);
        textView.setTypeface(FontUtil.getIranYekanTypeface(context, 0));
        textView.setSingleLine();
        textView.setPadding(0, DensityUtil.dpToPxInt(2), 0, DensityUtil.dpToPxInt(4));
        textView.setGravity(1);
        textView.setTextSize(2, 11.0f);
        textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        View view = new View(context);
        view.setId(R.id.view);
        ViewGroup.MarginLayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, DensityUtil.dpToPxInt(2));
        int dpToPxInt2 = DensityUtil.dpToPxInt(14);
        layoutParams3.setMargins(dpToPxInt2, 0, dpToPxInt2, 0);
        view.setLayoutParams(layoutParams3);
        linearLayout.addView(roundedImageView);
        linearLayout.addView(textView);
        linearLayout.addView(view);
        return linearLayout;
    }

    /**
     * Builds a tile whose height is 56dp when z is set and 42dp otherwise, with width that height
     * divided by 1.5 and truncated; if 56dp converts to 56 px, the width is 37 px. A colored
     * rounded image fills the tile, and a tinted, centered icon with 10dp or 6dp side padding sits
     * on top; the image is child 0 and the icon child 1.
     */
    public static final FrameLayout createFrameIcon(Context context, boolean z) {
        int dpToPxInt = DensityUtil.dpToPxInt(z ? 56 : 42);
        int i = (int) (((float) dpToPxInt) / 1.5f);
        FrameLayout frameLayout2 = new FrameLayout(context);
        // The selectable background goes in the foreground so touch feedback is drawn above both
        // children.
        frameLayout2.setForeground(MiscUtils.getSelectableBackground(context));
        frameLayout2.setLayoutParams(new FrameLayout.LayoutParams(i, dpToPxInt));
        RoundedImageView roundedImageView = new RoundedImageView(context);
        roundedImageView.setBackgroundColor(-13484739);
        roundedImageView.setLayoutParams(new FrameLayout.LayoutParams(i, dpToPxInt));
        int dpToPxInt2 = DensityUtil.dpToPxInt(z ? 10 : 6);
        ImageView imageView = new ImageView(context);
        imageView.setPadding(dpToPxInt2, 0, dpToPxInt2, 0);
        imageView.setColorFilter(-2039584);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(i, dpToPxInt));
        frameLayout2.addView(roundedImageView);
        frameLayout2.addView(imageView);
        return frameLayout2;
    }

    /**
     * Builds a ConstraintLayout cell in a large form (z set) or a compact one. Large cells use an
     * auto-repeating AnimatedImageView tied to componentOwner, 42dp top and bottom margins, no
     * side margins and no background. Compact cells get a drawn background, 4dp padding, 4dp
     * vertical and 2dp side margins, and a tinted image with a ripple and 12dp padding.
     */
    public static final ConstraintLayout createAdLayout(Context context, androidx.lifecycle.LifecycleOwner componentOwner, boolean z) {
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        int i = 4;
        if (!z) {
            constraintLayout.setBackground(new BackgroundDrawable(0));
            int padding = DensityUtil.dpToPxInt(4);
            constraintLayout.setPadding(padding, padding, padding, padding);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = new FrameLayout.LayoutParams(-1, -2);
        // i holds the compact vertical margin of 4dp; z raises it to 42dp.
        int dpToPxInt = DensityUtil.dpToPxInt(z ? 42 : i);
        int horizontalMargin;
        if (z) {
            horizontalMargin = 0;
        } else {
            horizontalMargin = DensityUtil.dpToPxInt(2);
        }
        marginLayoutParams.setMargins(horizontalMargin, dpToPxInt, horizontalMargin, dpToPxInt);
        constraintLayout.setLayoutParams(marginLayoutParams);
        ImageView imageView;
        if (z) {
            AnimatedImageView animatedImageView = new AnimatedImageView(context, componentOwner);
            imageView = animatedImageView;
            animatedImageView.setAutoRepeat(true);
        } else {
            imageView = new ImageView(context);
            int padding = DensityUtil.dpToPxInt(12);
            imageView.setImageTintList(ColorStateList.valueOf(-1118482));
            imageView.setBackground(new RippleBackground());
            imageView.setPadding(padding, padding, padding, padding);
        }
        imageView.setId(R.id.imageView);
        int size = DensityUtil.dpToPxInt(48);
        // The image is 48dp square and pinned to the parent's top, start and end (0 means the
        // parent), so it centers horizontally; the 1:1 ratio keeps it square.
        ConstraintParams constraintParams = new ConstraintParams(size, size);
        constraintParams.topToTop = 0;
        constraintParams.startToStart = 0;
        constraintParams.endToEnd = 0;
        constraintParams.dimensionRatio = "1:1";
        imageView.setLayoutParams(constraintParams);
        TextView textView = new TextView(context);
        textView.setId(R.id.textView);
        textView.setTextSize(10.0f);
        textView.setTypeface(FontUtil.getIranYekanTypeface(context, 0));
        textView.setGravity(1);
        textView.setTextColor(-2039584);
        textView.setSingleLine();
        int textPadding = DensityUtil.dpToPxInt(2);
        textView.setPadding(textPadding, textPadding, textPadding, textPadding);
        ConstraintParams constraintParams2 = new ConstraintParams(-1, -2);
        // The label is placed below the image by the image's id, so setId on the image must run
        // before this read.
        constraintParams2.topToBottom = imageView.getId();
        constraintParams2.endToEnd = 0;
        constraintParams2.startToStart = 0;
        textView.setLayoutParams(constraintParams2);
        // A 12dp marker starts hidden at the top, pushed by a 36dp right margin; callers find it
        // through R.id.view.
        View gradientView = MiscUtils.createGradientView(context);
        gradientView.setId(R.id.view);
        gradientView.setVisibility(View.GONE);
        ConstraintParams constraintParams3 = new ConstraintParams(DensityUtil.dpToPxInt(12), DensityUtil.dpToPxInt(12));
        constraintParams3.topToTop = 0;
        constraintParams3.endToEnd = 0;
        constraintParams3.startToStart = 0;
        constraintParams3.setMargins(0, 0, DensityUtil.dpToPxInt(36), 0);
        gradientView.setLayoutParams(constraintParams3);
        constraintLayout.addView(imageView);
        constraintLayout.addView(textView);
        constraintLayout.addView(gradientView);
        return constraintLayout;
    }

    /**
     * Each concrete subclass supplies the abstract members below; no static helper in this class
     * calls them.
     */
    public abstract boolean canMerge(ContextKey contextKey, Holder2 holder2, Holder2 holder22);

    public abstract boolean isSupported();

    public abstract void onTaskStart(Holder2 holder2, Thread thread);

    public abstract void onTaskFinish(SlotNode slotNode, Thread thread);

    public abstract View findChildView(int i);

    public abstract void onSwap(Holder2 holder2, Holder2 holder22);

    public abstract boolean canReplace(ContextKey contextKey, Entry entry, Entry entry2);

    public abstract boolean canSwapValues(ContextKey contextKey, Object obj, Object obj2);

    public abstract boolean canCompare(SlotKey slotKey, Object obj, Object obj2);

    public abstract void onLink(SlotNode slotNode, SlotNode slotNode2);

    public abstract boolean canSet(SlotOwner slotOwner, SlotValue slotValue, SlotValue slotValue2);

    public abstract SlotValue getSlot(SlotOwner slotOwner);

    public abstract boolean canPut(SlotKey slotKey, SlotNode slotNode, SlotNode slotNode2);

    public abstract SlotNode getHead(SlotOwner slotOwner);

    /**
     * Adds the tracker's gmp_app_id and fbs_aiid values as query parameters, each only when its
     * value is non-empty and its name does not already occur anywhere in the URL text. Both go
     * through appendQueryParam, so they land before any adurl parameter.
     */
    public static String appendAdIds(Context context, String str) {
        String gmpAppId = AdsComponent.INSTANCE.tracker.getGmpAppId(context);
        String fbsAiid = AdsComponent.INSTANCE.tracker.getFbsAiid(context);
        if (!(str.contains("gmp_app_id") || TextUtils.isEmpty(gmpAppId))) {
            str = appendQueryParam(str, "gmp_app_id", gmpAppId).toString();
        }
        return (str.contains("fbs_aiid") || TextUtils.isEmpty(fbsAiid)) ? str : appendQueryParam(str, "fbs_aiid", fbsAiid).toString();
    }

    /**
     * Sums the elevation of every View ancestor, so parents at 2 and 4 give 6, and stores the sum
     * in the host's state, calling onElevationChanged only when it differs. Nothing happens unless
     * the host's config exists and is enabled; a detached view sums to 0.
     */
    public static void updateElevation(View view, ElevationHost elevationHost) {
        ElevationConfig elevationConfig = elevationHost.state.config;
        if (elevationConfig != null && elevationConfig.enabled) {
            ViewParent parent = view.getParent();
            float f = 0.0f;
            while (parent instanceof View) {
                f += ((View) parent).getElevation();
                parent = parent.getParent();
            }
            ElevationState elevationState = elevationHost.state;
            if (elevationState.elevation != f) {
                elevationState.elevation = f;
                elevationHost.onElevationChanged();
            }
        }
    }

    /**
     * Rewrites an ad URL to carry the tracker's app instance id and logs a click ('_ac') or
     * impression ('_ai') event with that event's extra parameters from hashMap. It works only when
     * the consent config is false or z forces it, tracking is enabled, str is non-empty and an id
     * exists; otherwise str is returned unchanged. In both branches, click matching is tried
     * before impression matching.
     */
    public static String appendAppInstanceId(String str, Context context, boolean z, HashMap hashMap) {
        ConfigKey consentKey = ConfigKeys.CONSENT_KEY;
        ConfigHolder2 configHolder = ConfigHolder2.INSTANCE;
        if (!((Boolean) configHolder.config.getConfig(consentKey)).booleanValue() || z) {
            AdsComponent adsComponent = AdsComponent.INSTANCE;
            if (adsComponent.tracker.isEnabled(context) && !TextUtils.isEmpty(str)) {
                EventTracker eventTracker = adsComponent.tracker;
                String appInstanceId = eventTracker.getAppInstanceId(context);
                if (appInstanceId != null) {
                    ConfigKey paramKey = ConfigKeys.AD_ID_PARAM_KEY;
                    ConfigStore configStore = configHolder.config;
                    String appInstanceIdParam = (String) configStore.getConfig(paramKey);
                    boolean replaceParam = ((Boolean) configStore.getConfig(ConfigKeys.AD_ID_REPLACE_KEY)).booleanValue();
                    AdUrlMatcher matcher = adsComponent.matcher;
                    // Replace mode: when it is enabled and the configured placeholder appears, the
                    // ad ids are added and every occurrence of the placeholder is replaced by the
                    // id. If the URL matches neither pattern, the append branch does not run
                    // either, and str comes back as is.
                    if (replaceParam && str.contains(appInstanceIdParam)) {
                        if (matcher.matchesAdClick(str)) {
                            Map map = (Map) hashMap.get("_ac");
                            eventTracker.onEvent(context, "_ac", appInstanceId, EventTracker.toBundle(map));
                            return appendAdIds(context, str).replace(appInstanceIdParam, appInstanceId);
                        }
                        if (matcher.matchesAdImpression(str)) {
                            Map map = (Map) hashMap.get("_ai");
                            eventTracker.onEvent(context, "_ai", appInstanceId, EventTracker.toBundle(map));
                            return appendAdIds(context, str).replace(appInstanceIdParam, appInstanceId);
                        }
                    } else if (!str.contains("fbs_aeid") && !((Boolean) configStore.getConfig(ConfigKeys.SKIP_AEID_KEY)).booleanValue()) {
                        // Append mode runs only when no fbs_aeid is present yet and SKIP_AEID is
                        // off; the id is then added as fbs_aeid after the ad ids, again in front
                        // of any adurl.
                        if (matcher.matchesAdClick(str)) {
                            Map map = (Map) hashMap.get("_ac");
                            eventTracker.onEvent(context, "_ac", appInstanceId, EventTracker.toBundle(map));
                            return appendQueryParam(appendAdIds(context, str), "fbs_aeid", appInstanceId).toString();
                        }
                        if (matcher.matchesAdImpression(str)) {
                            Map map = (Map) hashMap.get("_ai");
                            eventTracker.onEvent(context, "_ai", appInstanceId, EventTracker.toBundle(map));
                            str = appendQueryParam(appendAdIds(context, str), "fbs_aeid", appInstanceId).toString();
                        }
                    }
                }
            }
        }
        return str;
    }

    /**
     * Returns a new 77-entry array on each call. The aspect-ratio builders index it by position,
     * so inserting or removing an entry shifts every label they pick.
     */
    public static final String[] getCreditNames() {
        return new String[]{"", "Artist 1", "Artist 2", "Artist 3", "Artist 4", "Artist 5", "Artist 6", "Artist 7", "Artist 8", "Artist 9", "Artist 10", "Artist 11", "Artist 12", "Artist 13", "Artist 14", "Artist 15", "Artist 16", "Artist 17", "Artist 18", "Artist 19", "Artist 20", "Artist 21", "Artist 22", "Artist 23", "Artist 24", "Artist 25", "Artist 26", "Artist 27", "Artist 28", "Artist 29", "Artist 30", "Artist 31", "Artist 32", "Artist 33", "Artist 34", "Artist 35", "Artist 36", "Artist 37", "Artist 38", "Artist 39", "Artist 40", "Artist 41", "Artist 42", "Artist 43", "Artist 44", "Artist 45", "Artist 46", "Artist 47", "", "Artist 49", "Artist 50", "Artist 51", "Artist 52", "Artist 53", "Artist 54", "Artist 55", "Artist 56", "Artist 57", "Artist 58", "Artist 59", "Artist 60", "Artist 61", "", "Artist 63", "Artist 64", "Artist 65", "", "Artist 67", "Artist 68", "Artist 69", "Artist 70", "Artist 71", "Artist 72", "Artist 73", "Artist 74", "Artist 75", "Artist 76"};
    }

    /**
     * Uses the same size rule as createFrameIcon (height 56dp or 42dp, width the height divided by
     * 1.5) for a single rounded image with touch feedback drawn in its foreground; its
     * LinearLayout params suit a LinearLayout parent.
     */
    public static final RoundedImageView createIconView(Context context, boolean z) {
        int dpToPxInt = DensityUtil.dpToPxInt(z ? 56 : 42);
        RoundedImageView roundedImageView = new RoundedImageView(context);
        roundedImageView.setForeground(MiscUtils.getSelectableBackground(context));
        roundedImageView.setLayoutParams(new LinearLayout.LayoutParams((int) (((float) dpToPxInt) / 1.5f), dpToPxInt));
        return roundedImageView;
    }

    /**
     * Produces a pin of the form 'sha256/' followed by Base64 of the SHA-256 hash of the
     * certificate's encoded public key. A null certificate throws IllegalArgumentException. The
     * Base64 step is done by hand with Base64Alphabet.TABLE and '=' (61) as padding.
     */
    public static String sha256Pin(X509Certificate x509Certificate) throws NoSuchAlgorithmException {
        if (x509Certificate == null) {
            throw new IllegalArgumentException("Certificate pinning requires X509 certificates");
        }
        StringBuilder stringBuilder = new StringBuilder("sha256/");
        byte[] encoded = x509Certificate.getPublicKey().getEncoded();
        int length = encoded.length;
        long byteCount = encoded.length;
        int i = 0;
        FontUtil.checkBounds(byteCount, 0, length);
        Preconditions2.checkLength(length, encoded.length);
        // Copies the whole encoded key before hashing.
        byte[] keyBytes = Arrays.copyOfRange(encoded, 0, length);
        MessageDigest instance = MessageDigest.getInstance("SHA-256");
        instance.update(keyBytes, 0, keyBytes.length);
        byte[] digest = instance.digest();
        byte[] table = Base64Alphabet.TABLE;
        // Four output characters for every three input bytes, rounded up: a 32-byte digest needs
        // (32+2)/3*4 = 44 characters.
        byte[] output = new byte[(digest.length + 2) / 3 * 4];
        // fullLength is the part that splits into whole 3-byte groups: 30 of the 32 bytes, giving
        // 10 groups of four characters.
        int fullLength = digest.length - digest.length % 3;
        int outIndex = 0;
        while (i < fullLength) {
            byte b0 = digest[i];
            byte b1 = digest[i + 1];
            byte b2 = digest[i + 2];
            i += 3;
            // Each group splits 24 bits into four 6-bit table indices; masking with 0xff first
            // keeps the sign extension of negative bytes out of the shifts.
            output[outIndex] = table[(b0 & 0xff) >> 2];
            output[outIndex + 1] = table[(b0 & 3) << 4 | (b1 & 0xff) >> 4];
            output[outIndex + 2] = table[(b1 & 0xf) << 2 | (b2 & 0xff) >> 6];
            output[outIndex + 3] = table[b2 & 0x3f];
            outIndex += 4;
        }
        // A SHA-256 digest always leaves 2 bytes here, which give three characters and one '=';
        // the 1-byte branch pads with two.
        int remainder = digest.length - fullLength;
        if (remainder == 1) {
            byte b0 = digest[i];
            output[outIndex] = table[(b0 & 0xff) >> 2];
            output[outIndex + 1] = table[(b0 & 3) << 4];
            output[outIndex + 2] = 61;
            output[outIndex + 3] = 61;
        } else if (remainder == 2) {
            byte b0 = digest[i];
            byte b1 = digest[i + 1];
            output[outIndex] = table[(b0 & 0xff) >> 2];
            output[outIndex + 1] = table[(b0 & 3) << 4 | (b1 & 0xff) >> 4];
            output[outIndex + 2] = table[(b1 & 0xf) << 2];
            output[outIndex + 3] = 61;
        }
        return stringBuilder.append(new String(output, TextCharsets.UTF_8)).toString();
    }

    /**
     * Maps a code to a drawable: 1-4 pick dashed stroke variants 0-3, 5-13 corner bracket variants
     * 0-8, 14 and 15 circle variants 0 and 1, 16 paint icon variant 2, and 17-19 filled icons; any
     * other code falls back to circle variant 2. The result of mutate() is what is returned.
     */
    public static final Drawable createIconDrawable(int i) {
        BaseDrawable circleIcon;
        int i2 = 2;
        switch (i) {
            case 1:
                circleIcon = new DashedStrokeDrawable(0);
                break;
            case 2:
                circleIcon = new DashedStrokeDrawable(1);
                break;
            case 3:
                circleIcon = new DashedStrokeDrawable(i2);
                break;
            case 4:
                circleIcon = new DashedStrokeDrawable(3);
                break;
            case 5:
                circleIcon = new CornerBracketDrawable(0);
                break;
            case 6:
                circleIcon = new CornerBracketDrawable(1);
                break;
            case 7:
                circleIcon = new CornerBracketDrawable(i2);
                break;
            case 8:
                circleIcon = new CornerBracketDrawable(3);
                break;
            case 9:
                circleIcon = new CornerBracketDrawable(4);
                break;
            case 10:
                circleIcon = new CornerBracketDrawable(5);
                break;
            case 11:
                circleIcon = new CornerBracketDrawable(6);
                break;
            case 12:
                circleIcon = new CornerBracketDrawable(7);
                break;
            case 13:
                circleIcon = new CornerBracketDrawable(8);
                break;
            case 14:
                circleIcon = new CircleIcon(0);
                break;
            case 15:
                circleIcon = new CircleIcon(1);
                break;
            case 16:
                circleIcon = new PaintIcon(i2);
                break;
            case 17:
                // For codes 17, 18 and 19 the paint style is switched to FILL right after
                // construction.
                circleIcon = new FillIcon(0);
                ((Paint) circleIcon.paint).setStyle(Paint.Style.FILL);
                break;
            case 18:
                circleIcon = new PaintIcon(0);
                ((Paint) circleIcon.paint).setStyle(Paint.Style.FILL);
                break;
            case 19:
                circleIcon = new PaintIcon(1);
                ((Paint) circleIcon.paint).setStyle(Paint.Style.FILL);
                break;
            default:
                circleIcon = new CircleIcon(i2);
                break;
        }
        return circleIcon.mutate();
    }

    /**
     * Calls the platform's EmojiConsistency.getEmojiConsistencySet by reflection, so a missing
     * class or method only lands in the catch. Any failure, a null result, or any element that is
     * not an int[] gives an empty set; otherwise the platform's set itself is returned.
     */
    public static Set getEmojiConsistencySet() {
        try {
            Object invoke = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", new Class[0]).invoke(null, new Object[0]);
            if (invoke == null) {
                return Collections.emptySet();
            }
            Iterator it = ((Set) invoke).iterator();
            while (it.hasNext()) {
                if (!(it.next() instanceof int[])) {
                    return Collections.emptySet();
                }
            }
            return (Set) invoke;
        } catch (Throwable th) {
            return Collections.emptySet();
        }
    }

    /**
     * Reads PackageInfo with flags 0: API 33 and up go through PackageInfoApi33 with a
     * PackageInfoFlags object, and below 33 both remaining branches make the same int-flag call
     * with a fixed package name. Any failure, including the checked NameNotFoundException, is
     * rethrown unchecked through sneakyThrow.
     */
    public static final PackageInfo getPackageInfo2(Context context) {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 28) {
                if (sdkInt >= 33) {
                    return PackageInfoApi33.getPackageInfo(context.getPackageManager(), PackageManager.PackageInfoFlags.of(0));
                }
                return context.getPackageManager().getPackageInfo("com.talribex.videoeditor", 0);
            }
            return context.getPackageManager().getPackageInfo("com.talribex.videoeditor", 0);
        } catch (Throwable th) {
            throw AdsUtils.sneakyThrow(th);
        }
    }

    /**
     * Returns AltDelegate for 1 and a RoundedArcPath for 0 and every other value.
     */
    public static DelegateBase createDelegate(int i) {
        if (i == 0) {
            return new RoundedArcPath();
        }
        if (i != 1) {
            return new RoundedArcPath();
        }
        return new AltDelegate();
    }

    /**
     * API 35 and up, and API 30 to 34, each delegate to their own SdkExtensions method. Older
     * devices edit the decor view's systemUiVisibility: a true z clears the three bits in 1792
     * (-1793 is its complement), a false z sets them, and all other flags keep their values.
     */
    public static void setLightStatusBar(Window window, boolean z) {
        if (Build.VERSION.SDK_INT >= 35) {
            SdkExtensions.setLightStatusBarV35(window, z);
        } else if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensions.setLightStatusBarV30(window, z);
        } else {
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            if (z) {
                systemUiVisibility &= -1793;
            } else {
                systemUiVisibility |= 1792;
            }
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }

    /**
     * On API 31 and up, when the configuration sets a nonzero font weight adjustment
     * (Integer.MAX_VALUE, the undefined value, is excluded) and a typeface is given, this returns
     * a new typeface whose weight is the sum passed through DensityUtil.clamp with bounds 1 and
     * 1000, keeping italic; 400 plus 300 asks for 700. Every other case returns null and leaves
     * the choice to the caller.
     */
    public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Integer.MAX_VALUE && configuration.fontWeightAdjustment != 0 && typeface != null) {
            return Typeface.create(typeface, DensityUtil.clamp(configuration.fontWeightAdjustment + typeface.getWeight(), 1, 1000), typeface.isItalic());
        }
        return null;
    }
}
