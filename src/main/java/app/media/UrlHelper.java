/*
 * Static helpers percent-encode and decode URL components, split query strings into name and value
 * pairs, load saved color entries from a file and delete whole spans around an editor cursor. The
 * instance methods implement many small interfaces, and their answers either depend on kind (4, 12
 * or anything else) or are fixed. The encoder and decoder share the same flag bits for pos and
 * limit. Each scans first and returns a plain substring when nothing in the range needs changing,
 * building a Utf8Buffer only once the first character needing work is found.
 */
package app.media;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.text.Editable;
import android.text.Selection;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class UrlHelper implements LocaleConfig, WeightProvider, ResourceCloser, Listener, Meta, DigestUpdater, ResourceWriter, GroupFactory, Tagged2, Resettable {
    public final int kind;

    public UrlHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Kind is fixed at 17, and neither argument is kept.
     */
    public UrlHelper(com.bumptech.glide.manager.g manager, ManagerHost host) {
        this.kind = 17;
    }

    /**
     * Flag bit 1 resets pos to 0, and bit 2 extends limit to the string length. Bit 8 escapes
     * every '%', and under plus handling every '+', and escapes tab, line feed, form feed and
     * carriage return instead of dropping them. Bit 16 keeps any '%' without checking for a valid
     * escape, bit 32 turns off plus handling, and bit 64 escapes every code point above 127.
     */
    public static String encodeComponent(int pos, int limit, int flags, String input, String encodeSet) {
        if ((flags & 1) != 0) {
            pos = 0;
        }
        if ((flags & 2) != 0) {
            limit = input.length();
        }
        int allowUnicode = 1;
        int preEncoded;
        if ((flags & 8) != 0) {
            preEncoded = 0;
        } else {
            preEncoded = 1;
        }
        int checkEscapes;
        if ((flags & 16) != 0) {
            checkEscapes = 0;
        } else {
            checkEscapes = 1;
        }
        int handlePlus;
        if ((flags & 32) != 0) {
            handlePlus = 0;
        } else {
            handlePlus = 1;
        }
        if ((flags & 64) != 0) {
            allowUnicode = 0;
        }
        int i = pos;
        while (i < limit) {
            int codePoint = input.codePointAt(i);
            // A code point stays as-is only when it is at least 32, is not 127, is ASCII or
            // allowed non-ASCII, is absent from encodeSet, is not a '%' that must be escaped and
            // is not a '+' under plus handling. The first code point failing this switches to the
            // copying loop below.
            if (codePoint >= 32 && codePoint != 127 && (codePoint < 128 || allowUnicode != 0)
                    && !StringUtils.contains(encodeSet, (char) codePoint)
                    && (codePoint != 37 || preEncoded != 0 && (checkEscapes == 0 || isEscapedAt(input, i, limit)))
                    && (codePoint != 43 || handlePlus == 0)) {
                i += Character.charCount(codePoint);
                continue;
            }
            // First character that needs escaping: copy the prefix, then encode the rest
            Utf8Buffer utf8Buffer = new Utf8Buffer();
            utf8Buffer.writeUtf8(input, pos, i);
            Utf8Buffer utf8Buffer2 = null;
            int codePoint2;
            for (; i < limit; i += Character.charCount(codePoint2)) {
                codePoint2 = input.codePointAt(i);
                // Without flag 8, tab, line feed, form feed and carriage return are skipped
                // entirely, so "a<tab>b" encodes to "ab".
                if (preEncoded == 0 || codePoint2 != 9 && codePoint2 != 10 && codePoint2 != 12 && codePoint2 != 13) {
                    if (codePoint2 == 43 && handlePlus != 0) {
                        // Under plus handling a '+' stays literal when flag 8 is clear and becomes
                        // "%2B" when it is set, so "a+b" with flag 8 encodes to "a%2Bb".
                        String plus = preEncoded != 0 ? "+" : "%2B";
                        utf8Buffer.writeUtf8(plus, 0, plus.length());
                    } else if (codePoint2 >= 32 && codePoint2 != 127 && (codePoint2 < 128 || allowUnicode != 0)
                            && !StringUtils.contains(encodeSet, (char) codePoint2)
                            && (codePoint2 != 37 || preEncoded != 0 && (checkEscapes == 0 || isEscapedAt(input, i, limit)))) {
                        utf8Buffer.writeUtf8CodePoint(codePoint2);
                    } else {
                        // The scratch buffer is made once and drained after each use. Each code
                        // point is written to it as UTF-8, and every resulting byte is emitted as
                        // '%' followed by the HexDigits.digits entries for its high and low
                        // nibble, so a two-byte character yields two escape triplets.
                        if (utf8Buffer2 == null) {
                            utf8Buffer2 = new Utf8Buffer();
                        }
                        utf8Buffer2.writeUtf8CodePoint(codePoint2);
                        while (!utf8Buffer2.exhausted()) {
                            byte readByte = utf8Buffer2.readByte();
                            utf8Buffer.writeByte(37);
                            char[] digits = HexDigits.digits;
                            utf8Buffer.writeByte(digits[((readByte & 255) >> 4) & 15]);
                            utf8Buffer.writeByte(digits[readByte & 15]);
                        }
                    }
                }
            }
            return utf8Buffer.readString(utf8Buffer.size, TextCharsets.URL_CHARSET);
        }
        // No character in the range needed work, so the range is returned unchanged without any
        // buffer.
        return input.substring(pos, limit);
    }

    /**
     * True only when the '%' at pos is followed by two characters that HexUtils.decodeHexDigit
     * does not reject with -1, both before limit; for "%2F" with pos 0 and limit 3, the bound
     * check 2 < 3 holds.
     */
    public static boolean isEscapedAt(String str, int pos, int limit) {
        return pos + 2 < limit && str.charAt(pos) == '%' && HexUtils.decodeHexDigit(str.charAt(pos + 1)) != -1 && HexUtils.decodeHexDigit(str.charAt(pos + 2)) != -1;
    }

    private final void discard(Object obj) {
    }

    /**
     * Splits on '&' and appends each piece as two list entries, a name and then a value, with null
     * when the piece has no '='. For example, "a=1&b" gives ["a", "1", "b", null]. Because the
     * loop also runs when i equals the length, an empty string gives ["", null] and a trailing '&'
     * adds one more ["", null].
     */
    public static ArrayList parseQuery(String str) {
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (i <= str.length()) {
            int ampersandIndex = StringUtils.indexOf(str, '&', i, 4);
            if (ampersandIndex == -1) {
                ampersandIndex = str.length();
            }
            int equalsIndex = StringUtils.indexOf(str, '=', i, 4);
            // An '=' found after the current '&' belongs to a later pair, so this piece counts as
            // a name without a value.
            if (equalsIndex == -1 || equalsIndex > ampersandIndex) {
                arrayList.add(str.substring(i, ampersandIndex));
                arrayList.add(null);
            } else {
                arrayList.add(str.substring(i, equalsIndex));
                arrayList.add(str.substring(equalsIndex + 1, ampersandIndex));
            }
            i = ampersandIndex + 1;
        }
        return arrayList;
    }

    /**
     * Reads the "__GSC" file inside the given directory, decodes it with the platform default
     * charset and expects a list of three-element lists. Element 0 becomes the key, and elements 1
     * and 2 form the ColorItem2 value. Nothing happens when the file is absent, and any exception
     * ends the loop silently, keeping the entries already put.
     */
    public static final void loadEntries(File file, ColorList colorList) {
        kotlin.text.Charsets defaults = kotlin.text.Charsets.INSTANCE;
        File file2 = new File(file, "__GSC");
        if (file2.exists()) {
            try {
                byte[] bytes = FileUtils.readBytes(file2);
                Charset defaultCharset = Charset.defaultCharset();
                BundleList entries = DelegateBase.parse(new String(bytes, defaultCharset)).asBundleList();
                int size = entries.elements.size();
                for (int i = 0; i < size; i++) {
                    BundleList entry = entries.get(i).asBundleList();
                    colorList.put(entry.get(0).asString(), new ColorItem2(entry.get(1).asString(), entry.get(2).asString()));
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Flags 1 and 2 work as in encodeComponent, and flag 4 stops '+' from being written as byte
     * 32. A '%' followed by two hex digits becomes one byte, and all collected bytes are read back
     * together with TextCharsets.URL_CHARSET.
     */
    public static String decodeComponent(int pos, int limit, int flags, String input) {
        int plusAsSpace = 0;
        if ((flags & 1) != 0) {
            pos = 0;
        }
        if ((flags & 2) != 0) {
            limit = input.length();
        }
        if ((flags & 4) == 0) {
            plusAsSpace = 1;
        }
        int i = pos;
        while (i < limit) {
            char charAt = input.charAt(i);
            if (charAt != '%' && (charAt != '+' || plusAsSpace == 0)) {
                i++;
                continue;
            }
            // First character that needs decoding: copy the prefix, then decode the rest
            Utf8Buffer utf8Buffer = new Utf8Buffer();
            utf8Buffer.writeUtf8(input, pos, i);
            while (i < limit) {
                int codePoint = input.codePointAt(i);
                int lowDigitIndex;
                // An escape needs both digits before limit and both valid; otherwise the '%' is
                // copied as a normal character, so "%zz" and a trailing "%4" stay literal.
                if (codePoint == 37 && (lowDigitIndex = i + 2) < limit) {
                    int high = HexUtils.decodeHexDigit(input.charAt(i + 1));
                    int low = HexUtils.decodeHexDigit(input.charAt(lowDigitIndex));
                    if (high != -1 && low != -1) {
                        utf8Buffer.writeByte((high << 4) + low);
                        // Skips the '%' and both digits: adding one for the '%' to the index of
                        // the low digit gives i + 3.
                        i = Character.charCount(codePoint) + lowDigitIndex;
                        continue;
                    }
                } else if (codePoint == 43 && plusAsSpace != 0) {
                    utf8Buffer.writeByte(32);
                    i++;
                    continue;
                }
                utf8Buffer.writeUtf8CodePoint(codePoint);
                i += Character.charCount(codePoint);
            }
            return utf8Buffer.readString(utf8Buffer.size, TextCharsets.URL_CHARSET);
        }
        return input.substring(pos, limit);
    }

    /**
     * Acts only on a collapsed cursor. The range reaching beforeLength back and afterLength
     * forward is widened to cover every SpanWrapper it touches, and that whole range is deleted
     * inside one batch edit. Returns true only when such spans exist; with none, nothing is
     * deleted and the result is false.
     */
    public static boolean deleteSpansAroundCursor(BatchEditConnection connection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int length;
                // In code-point mode a surrogate pair counts as one unit, and any unpaired
                // surrogate met on the way makes the method return false.
                if (inCodePoints) {
                    // Walk back by code points, keeping surrogate pairs together
                    int remainingBefore = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    startFound: {
                        // Walking back, a low surrogate sets pendingHigh, so the next character
                        // must be its high surrogate, and running past index 0 with units left
                        // clamps the start to 0. For example, in "a", an emoji, "b" with the
                        // cursor at 3 and beforeLength 1, indexes 2 and 1 form the pair and the
                        // start becomes 1.
                        if (selectionStart >= 0 && textLength >= selectionStart && remainingBefore >= 0) {
                            invalidStart: while (true) {
                                int pendingHigh = 0;
                                while (true) {
                                    if (remainingBefore == 0) {
                                        break startFound;
                                    }
                                    if (--selectionStart < 0) {
                                        if (pendingHigh != 0) {
                                            break invalidStart;
                                        }
                                        selectionStart = 0;
                                        break startFound;
                                    }
                                    char charAt = editable.charAt(selectionStart);
                                    if (pendingHigh != 0) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            break invalidStart;
                                        }
                                        remainingBefore--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingBefore--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(charAt)) {
                                        break invalidStart;
                                    }
                                    pendingHigh = 1;
                                }
                            }
                        }
                        // Reached only through an invalid surrogate sequence or out-of-range
                        // bounds, and it marks the start as unusable.
                        selectionStart = -1;
                    }
                    // Walk forward by code points, keeping surrogate pairs together
                    int remainingAfter = Math.max(afterLength, 0);
                    // From here on, length holds the end of the range; running out of text with
                    // units left leaves it at the text length.
                    length = editable.length();
                    endFound: {
                        if (selectionEnd >= 0 && length >= selectionEnd && remainingAfter >= 0) {
                            invalidEnd: while (true) {
                                int pendingLow = 0;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        length = selectionEnd;
                                        break endFound;
                                    }
                                    if (selectionEnd >= length) {
                                        if (pendingLow != 0) {
                                            break invalidEnd;
                                        }
                                        break endFound;
                                    }
                                    char charAt = editable.charAt(selectionEnd);
                                    if (pendingLow != 0) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            break invalidEnd;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(charAt)) {
                                        break invalidEnd;
                                    }
                                    selectionEnd++;
                                    pendingLow = 1;
                                }
                            }
                        }
                        length = -1;
                    }
                    if (selectionStart == -1 || length == -1) {
                        return false;
                    }
                } else {
                    // In char mode the range is simply clamped to the text, so a cursor at 2 with
                    // beforeLength 5 starts at 0.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    length = Math.min(selectionEnd + afterLength, editable.length());
                }
                SpanWrapper[] spans = editable.getSpans(selectionStart, length, SpanWrapper.class);
                if (spans != null && spans.length > 0) {
                    for (SpanWrapper span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // Each span can only widen the range, and the clamp below keeps the span
                        // bounds inside the text before deleting.
                        selectionStart = Math.min(spanStart, selectionStart);
                        length = Math.max(spanEnd, length);
                    }
                    int deleteStart = Math.max(selectionStart, 0);
                    int deleteEnd = Math.min(length, editable.length());
                    connection.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    connection.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Integer getFontIndex() {
        switch (this.kind) {
            case 4:
                return 186;
            case 12:
                return 186;
            default:
                return 186;
        }
    }

    @Override
    public int getDefaultLocaleCode() {
        // Kind 4 gives 36, and every other kind gives 203.
        switch (this.kind) {
            case 4:
                return 36;
            case 12:
                return 203;
            default:
                return 203;
        }
    }

    @Override
    public void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public boolean writeResource(Object obj, File file, Options options) {
        // Unwraps the resource to its GIF drawable and writes a read-only view of its buffer to
        // the file; an IOException is reported as false instead of being thrown.
        GifDrawable drawable = (GifDrawable) ((Resource) obj).get();
        try {
            FileUtil.writeToFile(drawable.getBuffer().asReadOnlyBuffer(), file);
            return true;
        } catch (IOException unused) {
            return false;
        }
    }

    @Override
    public Object createHasher() {
        try {
            // Each call wraps a fresh SHA-256 MessageDigest, and a platform without that algorithm
            // fails with a RuntimeException.
            return new DigestHasher(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String getDigits() {
        switch (this.kind) {
            case 4:
                break;
            case 12:
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public Class getFileDescriptorClass() {
        // Matches openFileDescriptor and closeResource, which open and close ParcelFileDescriptor
        // objects.
        return ParcelFileDescriptor.class;
    }

    @Override
    public void attach(AttachHost host) {
    }

    @Override
    public void onChanged(int i, int i2, int i3, boolean z) {
    }

    @Override
    public boolean isLeftToRight() {
        switch (this.kind) {
            case 4:
                return true;
            case 12:
                return true;
            default:
                return true;
        }
    }

    @Override
    public Decoder createDecoder(int i, int i2) {
        return new BasicDecoder();
    }

    /**
     * Copies the config's enabled flag, name, context and callback into a new ContextFetcher; the
     * last three are cast, so wrong types fail with ClassCastException.
     */
    @Override
    public Fetcher createFetcher(FetchConfig config) {
        boolean enabled = config.enabled;
        String name = (String) config.name;
        Context context = (Context) config.context;
        FetchCallback callback = (FetchCallback) config.callback;
        return new ContextFetcher(context, name, callback, enabled);
    }

    @Override
    public void onEvent(int i, Serializable serializable) {
        // Only event codes 6, 7 and 8 get past this check, and their payload is cast to Throwable
        // without further use.
        if (i != 6 && i != 7 && i != 8) {
            return;
        }
        Throwable error = (Throwable) serializable;
    }

    @Override
    public Object openFileDescriptor(File file) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file, 268435456);
    }

    /**
     * All three kind branches apply the same rule. When allowed holds and requested or
     * wantFallback is set, the font is accepted unless wantPrimary is set and none of accented,
     * arabic and arabicLetters is set. Otherwise, wantPrimary returns accented, and with neither
     * requested nor wantFallback only a DefaultSourceInfo passes. Failing those, wantFallback
     * returns arabicLetters, and the remaining case accepts when arabic or arabicLetters is set.
     */
    @Override
    public boolean acceptsFont(FontItem info, boolean requested, boolean allowed, boolean wantPrimary, boolean wantFallback) {
        switch (this.kind) {
            case 4: {
                boolean persisted = info.arabic;
                boolean primary = info.accented;
                boolean fallback = info.arabicLetters;
                if (!wantFallback && !requested || !allowed) {
                    if (wantPrimary) {
                        return primary;
                    }
                    if (!requested && !wantFallback) {
                        return info instanceof DefaultSourceInfo;
                    }
                    if (wantFallback) {
                        return fallback;
                    }
                    if (persisted || fallback) {
                        return true;
                    }
                } else if (!wantPrimary || primary || persisted || fallback) {
                    return true;
                }
                return false;
            }
            case 12: {
                boolean persisted = info.arabic;
                boolean primary = info.accented;
                boolean fallback = info.arabicLetters;
                if (!wantFallback && !requested || !allowed) {
                    if (wantPrimary) {
                        return primary;
                    }
                    if (!requested && !wantFallback) {
                        return info instanceof DefaultSourceInfo;
                    }
                    if (wantFallback) {
                        return fallback;
                    }
                    if (persisted || fallback) {
                        return true;
                    }
                } else if (!wantPrimary || primary || persisted || fallback) {
                    return true;
                }
                return false;
            }
            default: {
                boolean persisted = info.arabic;
                boolean secondary = info.accented;
                boolean fallback = info.arabicLetters;
                if (!wantFallback && !requested || !allowed) {
                    if (wantPrimary) {
                        return secondary;
                    }
                    if (!requested && !wantFallback) {
                        return info instanceof DefaultSourceInfo;
                    }
                    if (wantFallback) {
                        return fallback;
                    }
                    if (!persisted && !fallback) {
                        return false;
                    }
                } else if (wantPrimary && !secondary && !persisted && !fallback) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public GroupSpec createGroup() {
        // Kind 4 builds a LevelGroupSpec with 1, and every other kind uses 2.
        switch (this.kind) {
            case 4:
                return new LevelGroupSpec(1);
            case 12:
                return new LevelGroupSpec(2);
            default:
                return new LevelGroupSpec(2);
        }
    }

    @Override
    public int getWeight(Options options) {
        return 1;
    }

    /**
     * Closes the object as a ParcelFileDescriptor, the type openFileDescriptor returns.
     */
    @Override
    public void closeResource(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
    }

    @Override
    public String getLanguage() {
        // Kind 4 reports "en", kind 12 reports "de" and any other kind reports "pt". Unlike
        // getDefaultLocaleCode and createGroup, this method tells kind 12 apart from the default
        // case.
        switch (this.kind) {
            case 4:
                return "en";
            case 12:
                return "de";
            default:
                return "pt";
        }
    }

    @Override
    public void onReset() {
    }
}
