/*
 * Collects unrelated static helpers used across the media code. They cover parsing length-prefixed
 * binary records, HTTP Cache-Control and date headers, cancelling and resuming coroutine jobs,
 * fixing constraint-layout widget sizes in the solver, querying MediaStore for sizes, video Uris
 * and gallery items, tinting drawables, and building a hashed device id. The helpers share no
 * mutable state except deviceIdHash, which only the synchronized getDeviceIdHash fills. The class
 * is also abstract: it implements MediaProcessor, and its decode checks the input buffer before
 * handing it to the subclass's decodeBuffer.
 */
package app.media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AppUtils2 implements MediaProcessor {
    public static Boolean cachedFlag;
    public static final CachePool cachePool = new CachePool(11);
    public static final int NONE = 0;
    public static String deviceIdHash;
    /**
     * findOpenSslProvider searches these in array order, so an earlier name wins when several
     * providers are installed.
     */
    public static final String[] openSslProviders = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
    public static final boolean[] claimedSlots = new boolean[3];
    public static final SharedBufferPool sharedBuffers = new SharedBufferPool(13);
    public static final SymbolMarker undefinedState = new SymbolMarker("UNDEFINED", 3);
    public static final ApiFeature clientTelemetry = new ApiFeature("CLIENT_TELEMETRY");
    public static final ApiFeature[] telemetryKeys = {clientTelemetry};
    public static final BufferPool bufferPool = new BufferPool(4);
    public static final SymbolMarker reusableClaimedState = new SymbolMarker("REUSABLE_CLAIMED", 3);

    // Each record starts with a header byte: type in bits 3-6, an optional extra byte
    // (bit 2) and an optional varint length (bit 1); without a length the record runs to the end.
    public static ArrayList parseRecords(ByteBuffer buffer) {
        // The read-only view leaves the caller's buffer position and limit untouched, because
        // every read below moves only this copy.
        ByteBuffer readOnly = buffer.asReadOnlyBuffer();
        ArrayList records = new ArrayList<>();
        while (readOnly.hasRemaining()) {
            int type;
            int length;
            try {
                byte header = readOnly.get();
                // Shifting a signed byte sign-extends it, so the 0xf mask is what keeps the type
                // in 0..15. For example, header 0x2A gives type 5, no extra byte (bit 2 clear) and
                // a length that follows (bit 1 set).
                type = header >> 3 & 0xf;
                if ((header >> 2 & 1) != 0) {
                    // The extra byte is read and thrown away; bit 2 only says whether it is there.
                    readOnly.get();
                }
                if ((header >> 1 & 1) != 0) {
                    length = 0;
                    // The length is a little-endian base-128 varint of up to 8 bytes. Each byte
                    // adds its low 7 bits at the next 7-bit offset, and a byte with a clear top
                    // bit ends it. For bytes 0x96 0x01, 0x16 plus 1 shifted left by 7 gives 150.
                    for (int i = 0; i < 8; i++) {
                        byte b = readOnly.get();
                        length |= (b & 0x7f) << i * 7;
                        if ((b & 0x80) == 0) {
                            break;
                        }
                    }
                } else {
                    // A record with no length takes everything that is left, so the loop ends
                    // after it.
                    length = readOnly.remaining();
                }
            } catch (BufferUnderflowException e) {
                // A header cut off partway ends parsing quietly and returns the records completed
                // so far.
                return records;
            }
            // A record that claims more bytes than remain also stops parsing. That record and
            // anything after it are dropped.
            if (readOnly.position() + length > readOnly.limit()) {
                break;
            }
            // The duplicate shares content with the source and starts at the record's first byte.
            // Its limit is then set to the record's end, so each ParsedBuffer sees exactly its own
            // payload.
            ByteBuffer data = readOnly.duplicate();
            ((Buffer) data).limit(readOnly.position() + length);
            records.add(new ParsedBuffer(type, data));
            ((Buffer) readOnly).position(readOnly.position() + length);
        }
        return records;
    }

    /**
     * Nothing is recorded for a null event. Calling getClass on the clock only serves as a null
     * check that throws if the clock is missing; the timestamp comes from
     * SystemClock.elapsedRealtime.
     */
    public static void logEvent(EventRecorder listener, TrackedEvent event, String... additionalText) {
        if (event != null) {
            AdsComponent.instance.clock.getClass();
            listener.record(event, SystemClock.elapsedRealtime(), additionalText);
        }
    }

    /**
     * Cancels the job stored in the context under JobKey.KEY and does nothing when there is none.
     * A null cause is replaced by a JobCancelledException built from the job's own cancellation
     * message; any other exception is passed through unchanged.
     */
    public static final void cancelCurrentJob(CoroutineParams params, CancellationException e) {
        JobState job = (JobState) params.get(JobKey.KEY);
        if (job != null) {
            CancellableJob cancellable = (CancellableJob) job;
            if (e == null) {
                cancellable.cancelWith(new JobCancelledException(cancellable.cancellationMessage(), null, cancellable));
            } else {
                cancellable.cancelWith(e);
            }
        }
    }

    /**
     * Once the context's job is no longer active, this throws that job's cancellation exception. A
     * context without a job never throws here.
     */
    public static final void throwIfCancelled(CoroutineParams params) {
        JobState job = (JobState) params.get(JobKey.KEY);
        if (job != null && !job.isActive()) {
            throw ((CancellableJob) job).getCancellationException();
        }
    }

    /**
     * Returns the first index in [startPos, endPos) of the requested class, or endPos if there is
     * none. With isInverted false it finds a token character: a digit, an ASCII letter, a colon, a
     * control character other than tab, or anything from DEL up. With isInverted true it finds a
     * delimiter such as a space or comma. For "Sun, 06", a search from 0 with false returns 0, and
     * a search from 1 with true returns 3.
     */
    public static int scanHeaderToken(int startPos, int endPos, String str, boolean isInverted) {
        int limit = endPos;
        for (int i = startPos; i < limit; i++) {
            char c = str.charAt(i);
            boolean isToken = (c < ' ' && c != '\t') || c >= '\u007f' || ('0' <= c && c < ':')
                    || ('a' <= c && c < '{') || ('A' <= c && c < '[') || c == ':';
            if (isToken == (!isInverted)) {
                return i;
            }
        }
        return endPos;
    }

    public static CachePolicy parseCacheControl(HeaderList headers) {
        int size = headers.size();
        boolean canUseHeaderValue = true;
        String headerValue = null;
        boolean noCache = false;
        boolean noStore = false;
        int maxAgeSeconds = -1;
        int sMaxAgeSeconds = -1;
        boolean isPrivate = false;
        boolean isPublic = false;
        boolean mustRevalidate = false;
        int maxStaleSeconds = -1;
        int minFreshSeconds = -1;
        boolean onlyIfCached = false;
        boolean noTransform = false;
        boolean isImmutable = false;
        for (int i = 0; i < size; i++) {
            String name = headers.name(i);
            String value = headers.value(i);
            if (StringCompat.equalsIgnoreCase(name, "Cache-Control")) {
                if (headerValue == null) {
                    headerValue = value;
                } else {
                    // A second Cache-Control header still has its directives parsed, but the
                    // stored text is dropped at the end.
                    canUseHeaderValue = false;
                }
            } else {
                if (!StringCompat.equalsIgnoreCase(name, "Pragma")) {
                    continue;
                }
                canUseHeaderValue = false;
            }
            int pos = 0;
            // Each pass reads one directive and its optional parameter. Tracing "max-age=60,
            // no-cache": the first pass reads max-age with parameter 60 and stops at the comma.
            // The second sees an empty name and steps past the comma. The third reads no-cache
            // with no parameter.
            while (pos < value.length()) {
                int valueLength = value.length();
                int directiveEnd = pos;
                // Scans to the first '=', ',' or ';', or to the end; the trimmed text before that
                // point is the directive name.
                while (true) {
                    if (directiveEnd >= valueLength) {
                        directiveEnd = value.length();
                        break;
                    }
                    if (StringUtils.containsChar("=,;", value.charAt(directiveEnd))) {
                        break;
                    }
                    directiveEnd++;
                }
                String directive = StringUtils.trim(value.substring(pos, directiveEnd)).toString();
                String parameter;
                // Only an '=' brings a parameter. A ',' or ';' or the end of the value means the
                // directive stands alone.
                if (directiveEnd != value.length() && value.charAt(directiveEnd) != ',' && value.charAt(directiveEnd) != ';') {
                    directiveEnd++;
                    byte[] defaultBytes = HexUtils.DEFAULT_BYTES;
                    int valueLength2 = value.length();
                    while (true) {
                        if (directiveEnd >= valueLength2) {
                            directiveEnd = value.length();
                            break;
                        }
                        char c = value.charAt(directiveEnd);
                        if (c != ' ' && c != '\t') {
                            break;
                        }
                        directiveEnd++;
                    }
                    // A quoted parameter runs to the next double quote and may contain commas or
                    // semicolons. Parsing resumes just after the closing quote.
                    if (directiveEnd < value.length() && value.charAt(directiveEnd) == '\"') {
                        directiveEnd++;
                        int closingQuote = StringUtils.indexOfChar(value, '\"', directiveEnd, 4);
                        parameter = value.substring(directiveEnd, closingQuote);
                        pos = closingQuote + 1;
                    } else {
                        // An unquoted parameter ends at the next ',' or ';' and is trimmed.
                        int valueLength3 = value.length();
                        pos = directiveEnd;
                        while (true) {
                            if (pos >= valueLength3) {
                                pos = value.length();
                                break;
                            }
                            if (StringUtils.containsChar(",;", value.charAt(pos))) {
                                break;
                            }
                            pos++;
                        }
                        parameter = StringUtils.trim(value.substring(directiveEnd, pos)).toString();
                    }
                } else {
                    // Steps past the separator so the next pass starts at the following directive.
                    // At the end of the value, pos goes one past the length, which still ends the
                    // loop.
                    directiveEnd++;
                    pos = directiveEnd;
                    parameter = null;
                }
                // Names match without regard to case. Unknown names, and the empty names between
                // consecutive separators, change nothing.
                if ("no-cache".equalsIgnoreCase(directive)) {
                    noCache = true;
                } else if ("no-store".equalsIgnoreCase(directive)) {
                    noStore = true;
                } else if ("max-age".equalsIgnoreCase(directive)) {
                    maxAgeSeconds = HexUtils.parseSeconds(parameter, -1);
                } else if ("s-maxage".equalsIgnoreCase(directive)) {
                    sMaxAgeSeconds = HexUtils.parseSeconds(parameter, -1);
                } else if ("private".equalsIgnoreCase(directive)) {
                    isPrivate = true;
                } else if ("public".equalsIgnoreCase(directive)) {
                    isPublic = true;
                } else if ("must-revalidate".equalsIgnoreCase(directive)) {
                    mustRevalidate = true;
                } else if ("max-stale".equalsIgnoreCase(directive)) {
                    // Only max-stale passes Integer.MAX_VALUE rather than -1 as the fallback
                    // argument to parseSeconds. A max-stale that never appears keeps its initial
                    // -1.
                    maxStaleSeconds = HexUtils.parseSeconds(parameter, Integer.MAX_VALUE);
                } else if ("min-fresh".equalsIgnoreCase(directive)) {
                    minFreshSeconds = HexUtils.parseSeconds(parameter, -1);
                } else if ("only-if-cached".equalsIgnoreCase(directive)) {
                    onlyIfCached = true;
                } else if ("no-transform".equalsIgnoreCase(directive)) {
                    noTransform = true;
                } else if ("immutable".equalsIgnoreCase(directive)) {
                    isImmutable = true;
                }
            }
        }
        String str = canUseHeaderValue ? headerValue : null;
        return new CachePolicy(noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate, maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, isImmutable, str);
    }

    public static void walkToRoot(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        if (inputConnection != null && editorInfo.hintText == null) {
            // Walks up the parent chain without acting on it.
            ViewParent parent = textView.getParent();
            while (parent instanceof View) {
                parent = parent.getParent();
            }
        }
    }

    /**
     * Reads str[0, end) token by token and tries each token against the time, day-of-month, month
     * and year patterns in that order. Each field takes its value from the first token that
     * matches it. Later matches for a field already filled fall through to the next pattern, and
     * tokens matching nothing are skipped.
     */
    public static long parseHttpDate(String str, int end) {
        int pos = scanHeaderToken(0, end, str, false);
        Matcher matcher = DatePatterns.TIME.matcher(str);
        int year = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int month = -1;
        int minute = -1;
        int second = -1;
        int tokenEnd;
        // Each step finds the current token's end with the inverted scan and matches only that
        // region. It then looks for the next token starting one character past that end.
        for (; pos < end; pos = scanHeaderToken(tokenEnd, end, str, false)) {
            tokenEnd = scanHeaderToken(pos + 1, end, str, true);
            matcher.region(pos, tokenEnd);
            if (hour == -1 && matcher.usePattern(DatePatterns.TIME).matches()) {
                hour = Integer.parseInt(matcher.group(1));
                minute = Integer.parseInt(matcher.group(2));
                second = Integer.parseInt(matcher.group(3));
            } else if (dayOfMonth == -1 && matcher.usePattern(DatePatterns.DAY_OF_MONTH).matches()) {
                dayOfMonth = Integer.parseInt(matcher.group(1));
            } else {
                Pattern pattern = DatePatterns.MONTH;
                if (month == -1 && matcher.usePattern(pattern).matches()) {
                    String monthString = matcher.group(1).toLowerCase(Locale.US);
                    // The month number is the offset of the matched lowercase name within the
                    // MONTH pattern's own source text, divided by 4. A name found at offset 8
                    // gives month 2, which is stored in the calendar as 1.
                    month = StringUtils.indexOfString(pattern.pattern(), monthString, 0, false, 6) / 4;
                } else if (year == -1 && matcher.usePattern(DatePatterns.YEAR).matches()) {
                    year = Integer.parseInt(matcher.group(1));
                }
            }
            tokenEnd++;
        }
        // Two-digit years are widened: 70 to 99 become 1970 to 1999, and 0 to 69 become 2000 to
        // 2069. So "94" gives 1994 and "05" gives 2005, while a missing year stays -1.
        if (70 <= year && year < 100) {
            year += 1900;
        }
        if (year >= 0 && year < 70) {
            year += 2000;
        }
        // Any field still at -1, or out of range, fails its check here with the same
        // IllegalArgumentException.
        if (year < 1601) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (month == -1) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (1 > dayOfMonth || dayOfMonth >= 32) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (hour < 0 || hour >= 24) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (minute < 0 || minute >= 60) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (second < 0 || second >= 60) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // The field numbers are Calendar constants: 1 YEAR, 2 MONTH (zero-based, hence month - 1),
        // 5 DAY_OF_MONTH, 11 HOUR_OF_DAY, 12 MINUTE, 13 SECOND and 14 MILLISECOND. Because the
        // calendar is not lenient, getTimeInMillis throws for dates such as 31 February, which
        // pass the simple range checks above.
        Calendar calendar = new GregorianCalendar(HexUtils.UTC);
        calendar.setLenient(false);
        calendar.set(1, year);
        calendar.set(2, month - 1);
        calendar.set(5, dayOfMonth);
        calendar.set(11, hour);
        calendar.set(12, minute);
        calendar.set(13, second);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Behaves exactly like dispatchResume.
     */
    public static void resumeDirect(Resumable continuation, Object value) {
        dispatchResume(continuation, value);
    }

    /**
     * Fixes a widget's position and size directly in the solver. On each axis where the parent's
     * behaviour is not 2 and the widget's is 4, both edge anchors get variables set equal to the
     * parent edges inset by the margins. The resolution fields are first reset to -1 and set to 2
     * only on the axes handled here.
     */
    public static void updateConstraintSizes(ConstraintLayout2 constraintLayout, SolverSystem system, Widget layoutWidget) {
        layoutWidget.horizontalResolution = -1;
        layoutWidget.verticalResolution = -1;
        int parentHorizontal = constraintLayout.dimensionBehaviours[0];
        int[] behaviours = layoutWidget.dimensionBehaviours;
        if (parentHorizontal != 2 && behaviours[0] == 4) {
            Anchor left = layoutWidget.left;
            int leftMargin = left.margin;
            int parentWidth = constraintLayout.getWidth();
            Anchor right = layoutWidget.right;
            // Example: parent width 300 with left margin 10 and right margin 20 gives x 10, a
            // right edge at 280 and width 270. If minWidth were 300, the width becomes 300 while
            // the right anchor stays at 280.
            int rightEdge = parentWidth - right.margin;
            left.variable = system.createVariable(left);
            right.variable = system.createVariable(right);
            system.addEquality(left.variable, leftMargin);
            system.addEquality(right.variable, rightEdge);
            layoutWidget.horizontalResolution = 2;
            layoutWidget.x = leftMargin;
            int dimension = layoutWidget.width = rightEdge - leftMargin;
            int minWidth = layoutWidget.minWidth;
            if (dimension < minWidth) {
                layoutWidget.width = minWidth;
            }
        }
        if (constraintLayout.dimensionBehaviours[1] != 2 && behaviours[1] == 4) {
            Anchor top = layoutWidget.top;
            int topMargin = top.margin;
            int parentHeight = constraintLayout.getHeight();
            Anchor bottom = layoutWidget.bottom;
            int bottomEdge = parentHeight - bottom.margin;
            top.variable = system.createVariable(top);
            bottom.variable = system.createVariable(bottom);
            system.addEquality(top.variable, topMargin);
            system.addEquality(bottom.variable, bottomEdge);
            // The baseline gets its own fixed variable, at the top margin plus baselineDistance,
            // when baselineDistance is positive or visibility is 8.
            if (layoutWidget.baselineDistance > 0 || layoutWidget.visibility == 8) {
                Anchor baseline = layoutWidget.baseline;
                system.addEquality(baseline.variable = system.createVariable(baseline), layoutWidget.baselineDistance + topMargin);
            }
            layoutWidget.verticalResolution = 2;
            layoutWidget.y = topMargin;
            int dimension = layoutWidget.height = bottomEdge - topMargin;
            int minHeight = layoutWidget.minHeight;
            if (dimension < minHeight) {
                layoutWidget.height = minHeight;
            }
        }
    }

    /**
     * Note that height comes before width. The view's params are replaced by LinearLayout params
     * copied from the old ones, and an empty TableRow.LayoutParams is used as the source when the
     * view has none.
     */
    public static void setViewSize(View view, int height, int width) {
        ViewGroup.LayoutParams originalParams = view.getLayoutParams();
        if (originalParams == null) {
            originalParams = new TableRow.LayoutParams();
        }
        LinearLayout.LayoutParams modifiedParams = new LinearLayout.LayoutParams(originalParams);
        modifiedParams.height = height;
        modifiedParams.width = width;
        view.setLayoutParams(modifiedParams);
    }

    public abstract void reportError(String error);

    public abstract float getFloatValue(AnimatedTarget format);

    public abstract void setFloatValue(AnimatedTarget format, float f);

    /**
     * Reads the "_size" column of the first matching row. It returns -1 when there is no cursor,
     * no row, or any Exception while reading, including a missing column. Errors close the cursor
     * through closeFinally and propagate. The value is read with getInt, so it is limited to int
     * range.
     */
    public static final int getFileSize(Context context, Uri uri, String query, String[] queryParams) throws IOException {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_size"}, query, queryParams, null);
        if (cursor == null) {
            return -1;
        }
        int size;
        try {
            if (!cursor.moveToFirst()) {
                cursor.close();
                return -1;
            }
            size = cursor.getInt(cursor.getColumnIndexOrThrow("_size"));
        } catch (Exception e) {
            cursor.close();
            return -1;
        } catch (Throwable e) {
            CloseUtil.closeFinally(cursor, e);
            throw e;
        }
        cursor.close();
        return size;
    }

    /**
     * getClass throws NullPointerException for null data before the buffer checks run.
     */
    public MediaMetadata decode(MetadataBuffer inputBuffer) {
        ByteBuffer buffer = inputBuffer.data;
        buffer.getClass();
        ArgumentChecks.check(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
        return decodeBuffer(inputBuffer, buffer);
    }

    /**
     * Receives the buffer that decode has already checked: position 0, backed by an array at
     * offset 0, so implementations can index that array directly.
     */
    public abstract MediaMetadata decodeBuffer(MetadataBuffer inputBuffer, ByteBuffer byteBuffer);

    // Significand bits, with the implicit leading bit for normal values.
    public static long doubleMantissa(double value) {
        StringUtil.checkTrue("not a normal value", isFiniteDouble(value));
        // NaN and infinities fail checkTrue first. Math.getExponent returns -1023 for zero and
        // subnormals, which have no implicit bit, so their fraction is doubled instead. 1.0 gives
        // 0x10000000000000, and the smallest subnormal gives 2.
        int exponent = Math.getExponent(value);
        long bits = Double.doubleToRawLongBits(value) & 0xfffffffffffffL;
        if (exponent == -1023) {
            return bits + bits;
        }
        return bits | 0x10000000000000L;
    }

    public static void applyTintMode(Drawable drawable, PorterDuff.Mode mode) {
        drawable.setTintMode(mode);
    }

    public static CompletionRegistration attachCompletionHandler(JobState parentJob, boolean onCancellation, CompletionCallback completionHandler, int flags) {
        boolean invokeImmediately = true;
        // Bit 1 of flags forces onCancellation to false, and a clear bit 2 turns invokeImmediately
        // off. So flags 0 gives the passed onCancellation with false, and flags 3 gives false with
        // true.
        if ((flags & 1) != 0) {
            onCancellation = false;
        }
        if ((flags & 2) == 0) {
            invokeImmediately = false;
        }
        if (parentJob instanceof CancellableJob) {
            return ((CancellableJob) parentJob).invokeOnCompletion(onCancellation, invokeImmediately, completionHandler);
        }
        // Other job types get the handler wrapped in a FunctionAdapter bound to ThrowableHandler's
        // invoke(Throwable), then in a HandlerWrapper, before registration.
        FunctionAdapter adapter = new FunctionAdapter(1, completionHandler, ThrowableHandler.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0);
        return ((CancellableJob) parentJob).invokeOnCompletion(onCancellation, invokeImmediately, new HandlerWrapper(adapter));
    }

    /**
     * Resolves the first row to a file Uri from "_data" when that column is non-null. Otherwise it
     * builds a content Uri from "_id" on the external video collection, using
     * getContentUri("external") from API 29. It returns null for no cursor, no row or any
     * Exception; Errors propagate after closeFinally.
     */
    public static final Uri resolveVideoUri(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_id", "_data"}, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        Uri result;
        try {
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }
            String data = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            if (data != null) {
                result = Uri.fromFile(new File(data));
            } else {
                result = ContentUris.withAppendedId(Build.VERSION.SDK_INT >= 29 ? MediaStore.Video.Media.getContentUri("external") : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
            }
        } catch (Exception e) {
            cursor.close();
            return null;
        } catch (Throwable e) {
            CloseUtil.closeFinally(cursor, e);
            throw e;
        }
        cursor.close();
        return result;
    }

    /**
     * Only codes 3, 5, 9, 14, 15 and 16 are mapped. Any other code, including 0, returns
     * fallbackMode unchanged, even when it is null.
     */
    public static PorterDuff.Mode toPorterDuffMode(int requestedCompositeOperation, PorterDuff.Mode fallbackMode) {
        if (requestedCompositeOperation == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (requestedCompositeOperation == 5) {
            return PorterDuff.Mode.SRC_IN;
        }
        if (requestedCompositeOperation == 9) {
            return PorterDuff.Mode.SRC_ATOP;
        }
        switch (requestedCompositeOperation) {
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return fallbackMode;
        }
    }

    public static boolean isFiniteDouble(double value) {
        // Math.getExponent returns 1024 for NaN and infinities and at most 1023 for every other
        // value, so this is false exactly for non-finite values.
        return Math.getExponent(value) <= 1023;
    }

    /**
     * Lists external images or videos, newest modification first. The video projection only adds
     * "duration" at index 4, and the columns below are looked up by these positions.
     */
    public static final ArrayList queryMediaItems(Context context, boolean isPhoto) {
        int durationColumnIndex;
        Uri collection = isPhoto ?
                Build.VERSION.SDK_INT >= 29 ?
                        MediaStore.Images.Media.getContentUri("external") :
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI : Build.VERSION.SDK_INT >= 29 ?
                MediaStore.Video.Media.getContentUri("external") :
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        
        String[] projection = isPhoto? 
                new String[]{"_id", "datetaken", "_data", "bucket_display_name"} :
                new String[]{"_id", "datetaken", "_data", "bucket_display_name", "duration"};
        
        Cursor cursor = context.getContentResolver().query(collection, projection, null, null, "date_modified DESC");
        if (cursor == null) {
            return new ArrayList();
        }
        ArrayList items;
        try {
            items = new ArrayList(cursor.getCount());
            if (cursor.moveToFirst()) {
                int bucketColumnIndex = cursor.getColumnIndex(projection[3]);
                if (!isPhoto) {
                    durationColumnIndex = cursor.getColumnIndex(projection[4]);
                } else {
                    // Photos never read a duration, so this index is only a placeholder.
                    durationColumnIndex = 0;
                }
                int dateTakenColumnIndex = cursor.getColumnIndex(projection[1]);
                int idColumnIndex = cursor.getColumnIndex(projection[0]);
                int pathColumnIndex = cursor.getColumnIndex(projection[2]);
                do {
                    long duration = isPhoto ? 0L : cursor.getLong(durationColumnIndex);
                    long id = cursor.getLong(idColumnIndex);
                    String path = cursor.getString(pathColumnIndex);
                    Uri contentUri = null;
                    // Prefers a file Uri from the data path. Only rows without a path fall back to
                    // a content Uri from the collection and id.
                    if (path != null) {
                        contentUri = Uri.fromFile(new File(path));
                    }
                    if (contentUri == null) {
                        contentUri = ContentUris.withAppendedId(collection, id);
                    }
                    // Photos are always kept. Videos are kept only when duration is at least 100
                    // and below 20400001, so zero and very long values are skipped. Below that
                    // bound, the int cast for GalleryItem cannot overflow.
                    if (isPhoto || (100 <= duration && duration < 20400001)) {
                        items.add(new GalleryItem(id, contentUri, isPhoto, (int) duration, cursor.getString(bucketColumnIndex), cursor.getLong(dateTakenColumnIndex)));
                    }
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            // On any Throwable the cursor is closed together with the cause, which is then
            // rethrown. So the list is returned only after every row has been read.
            CloseUtil.closeFinally(cursor, e);
            throw e;
        }
        cursor.close();
        return items;
    }

    /**
     * Plain continuations are resumed directly. For a DispatchedResumption, a failure carried in
     * obj becomes a FailedState. When the dispatcher needs dispatching, that state is stored with
     * resumeMode 1 and handed to the dispatcher to run later. Otherwise the resume runs on the
     * current thread's event loop.
     */
    public static final void dispatchResume(Resumable continuation, Object obj) {
        if (continuation instanceof DispatchedResumption) {
            DispatchedResumption dispatched = (DispatchedResumption) continuation;
            Throwable exception = ResultUtil.exceptionOrNull(obj);
            Object state;
            if (exception == null) {
                state = obj;
            } else {
                state = new FailedState(exception, false);
            }
            DelegateResumable delegate = dispatched.delegate;
            delegate.getContext();
            TaskDispatcher dispatcher = dispatched.dispatcher;
            if (dispatcher.needsDispatch()) {
                dispatched.pendingState = state;
                dispatched.resumeMode = 1;
                dispatcher.dispatch(delegate.getContext(), dispatched);
                return;
            }
            EventLoopState eventLoop = EventLoops.current();
            // With useCount at or above 4294967296 (2^32), the resumption is not run here. It is
            // appended to the thread's unconfined queue, which is created on first use. Queued
            // entries run from a drain loop like the one below.
            if (eventLoop.useCount >= 4294967296L) {
                dispatched.pendingState = state;
                dispatched.resumeMode = 1;
                TaskQueue queue = eventLoop.unconfinedQueue;
                if (queue == null) {
                    queue = new TaskQueue();
                    eventLoop.unconfinedQueue = queue;
                }
                queue.addLast(dispatched);
            } else {
                // The use count is raised for the resume, and every way out of this branch lowers
                // it again: either at the end, or just before rethrowing from the fatal-exception
                // handler.
                eventLoop.incrementUseCount(true);
                try {
                    JobState job = (JobState) delegate.getContext().get(JobKey.KEY);
                    // If the job was cancelled before this runs, its cancellation exception is
                    // delivered instead of obj, after cancelCompletedResult has seen the discarded
                    // state.
                    if (job != null && !job.isActive()) {
                        CancellationException cause = ((CancellableJob) job).getCancellationException();
                        dispatched.cancelCompletedResult(state, cause);
                        dispatched.resumeWith(new WrappedThrowable(cause));
                    } else {
                        Object contextElement = dispatched.contextElement;
                        CoroutineParams context = delegate.getContext();
                        // The context element is installed for the call, and the old value is
                        // restored in finally even if resumeWith throws. When a restorer exists,
                        // restoreContext runs only if clearContext returns true.
                        Object oldValue = CodecUtils.updateContext(context, contextElement);
                        ContextRestorer restorer;
                        if (oldValue != CodecUtils.NO_ELEMENTS) {
                            restorer = FontUtil.notifyNearestParent(delegate instanceof LayoutTreeNode ? (LayoutTreeNode) delegate : null, context, oldValue);
                        } else {
                            restorer = null;
                        }
                        try {
                            delegate.resumeWith(obj);
                        } finally {
                            if (restorer == null || restorer.clearContext()) {
                                CodecUtils.restoreContext(context, oldValue);
                            }
                        }
                    }
                    // Runs queued unconfined resumptions one at a time until none are left.
                    while (eventLoop.processNextUnconfined()) {}
                } catch (Throwable th) {
                    try {
                        // Exceptions from the resume or the drain go to handleFatalException
                        // instead of the caller.
                        dispatched.handleFatalException(th, null);
                    } catch (Throwable th2) {
                        eventLoop.decrementUseCount();
                        throw th2;
                    }
                }
                eventLoop.decrementUseCount();
            }
            return;
        }
        continuation.resumeWith(obj);
    }

    /**
     * Removes padding from a length. When flag bit 8 is set, one more byte is subtracted first.
     * Length 10, flags 8 and padding 4 give 5, while padding 10 throws an IOException with the
     * PROTOCOL_ERROR message.
     */
    public static int unpaddedLength(int length, int flags, int padding) throws IOException {
        int lengthWithoutPadding = length;
        if ((flags & 8) != 0) {
            lengthWithoutPadding--;
        }
        if (padding <= lengthWithoutPadding) {
            return lengthWithoutPadding - padding;
        }
        throw new IOException(Messages.join(padding, lengthWithoutPadding, "PROTOCOL_ERROR padding ", " > remaining length "));
    }

    public static AppUtils2 forClass(Class clas) {
        // Chooses TaggedLogger mode 0 on a VM named Dalvik (any case) and 1 otherwise, tagged with
        // the class's simple name.
        return System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik") ?
                new TaggedLogger(clas.getSimpleName(), 0) : new TaggedLogger(clas.getSimpleName(), 1);
    }

    /**
     * Returns null when none of the listed providers is installed.
     */
    public static Provider findOpenSslProvider() {
        for (String name : openSslProviders) {
            Provider provider = Security.getProvider(name);
            if (provider != null) {
                return provider;
            }
        }
        return null;
    }

    public static void setTintColor(Drawable drawable, int tintColor) {
        drawable.setTint(tintColor);
    }

    public static void setTintList(Drawable drawable, ColorStateList tintList) {
        drawable.setTintList(tintList);
    }

    // Copies source into destination when mix is 1 and leaves it unchanged when mix is 0, without branching.
    public static void mixWords(long[] destination, long[] source, int mix) {
        // When mix is 1, -mix has all bits set, so XOR with value gives back the source word. When
        // mix is 0, the mask is zero and value is kept. Only the low 32 bits of the first ten
        // entries are used, and each result is sign-extended back into a long. mix must be 0 or 1.
        for (int i = 0; i < 10; i++) {
            int value = (int) destination[i];
            destination[i] = (-mix & (((int) source[i]) ^ value)) ^ value;
        }
    }

    public static boolean mapsEqual(Object o, Map map) {
        // The same reference, including both null, counts as equal, and a non-Map counts as
        // unequal. Otherwise entry sets are compared, so the order of entries does not matter.
        if (map != o) {
            if (o instanceof Map) {
                return map.entrySet().equals(((Map) o).entrySet());
            }
            return false;
        }
        return true;
    }

    public static final boolean hasAllBits(int value, int bits) {
        // Value 0b1011 with bits 0b0011 gives true, and with bits 0b0100 gives false. Bits 0
        // always gives true.
        return (value & bits) == bits;
    }

    public static synchronized String getDeviceIdHash(Context context) {
        // The hash is computed once and cached in a static field, and the method is synchronized
        // so that concurrent first calls compute it only once. The input is android_id from
        // Settings.Secure, replaced by "emulator" when it is missing or
        // ExportHelper.isEmulatorBuild returns true.
        if (deviceIdHash == null) {
            ContentResolver resolver = context.getContentResolver();
            String deviceId = null;
            if (resolver != null) {
                deviceId = Settings.Secure.getString(resolver, "android_id");
            }
            if (deviceId == null || ExportHelper.isEmulatorBuild()) {
                deviceId = "emulator";
            }
            // Makes up to three attempts while MD5 is unavailable. After the third failure, or on
            // an ArithmeticException, an empty string is cached; because it is non-null, it is
            // never recomputed.
            int i = 0;
            while (true) {
                String str = "";
                if (i >= 3) {
                    deviceIdHash = str;
                    break;
                }
                try {
                    // The MD5 digest of the string's default-charset bytes is read as an unsigned
                    // BigInteger. It is formatted as 32 uppercase hex digits with leading zeros
                    // kept.
                    deviceIdHash = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(deviceId.getBytes())));
                    break;
                } catch (NoSuchAlgorithmException e) {
                    i++;
                } catch (ArithmeticException e2) {
                    deviceIdHash = str;
                    break;
                }
            }
        }
        return deviceIdHash;
    }

    public static int getBitrateForCodec(int codec) {
        // A fixed lookup table: codes 6 and 18 share 768000, codes 8 and 30 share 2250000, and
        // unlisted codes give -2147483647.
        if (codec == 20) {
            return 63750;
        }
        if (codec != 30) {
            switch (codec) {
                case 5:
                    return 80000;
                case 6:
                    break;
                case 7:
                    return 192000;
                case 8:
                    return 2250000;
                case 9:
                    return 40000;
                case 10:
                    return 100000;
                case 11:
                    return 16000;
                case 12:
                    return 7000;
                default:
                    switch (codec) {
                        case 14:
                            return 3062500;
                        case 15:
                            return 8000;
                        case 16:
                            return 256000;
                        case 17:
                            return 336000;
                        case 18:
                            break;
                        default:
                            return -2147483647;
                    }
            }
            return 768000;
        }
        return 2250000;
    }

    public static byte[] decodeBase64(String encoded, boolean isUrlEncoded) {
        Base64Encoding decoder;
        // URL-safe input uses the URL-safe alphabet, rebuilt without a padding character when the
        // shared instance has one; other input uses the standard encoding.
        if (isUrlEncoded) {
            decoder = Base64Encoding.URL_SAFE;
            if (decoder.paddingChar != null) {
                decoder = new AlphabetEncoding(decoder.alphabet, null);
            }
        } else {
            decoder = Base64Encoding.STANDARD;
        }
        byte[] decoded = decoder.decodeText(encoded);
        // Empty output is accepted only for empty input. Non-empty input that decodes to nothing
        // throws, with the input in the message.
        if (decoded.length != 0 || encoded.length() <= 0) {
            return decoded;
        }
        throw new IllegalArgumentException("Unable to decode " + encoded);
    }

    public static void checkParse(String message, boolean condition) throws MediaParseException {
        // A false condition throws a MediaParseException with this message and no cause.
        if (!condition) {
            throw MediaParseException.create(message, null);
        }
    }

    public static TextView createTextView(Context context, String label, int textStyle, int color, float padding, String tag) {
        TextView textView = new TextView(context);
        textView.setTag(tag);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so both dimensions wrap the text.
        setViewSize(textView, -2, -2);
        ViewGroup.LayoutParams originalParams = textView.getLayoutParams();
        if (originalParams == null) {
            originalParams = new TableRow.LayoutParams();
        }
        // Only width and height carry over from the params set just above, and this object then
        // replaces them.
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(originalParams);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so padding 8 on a display with density 2.0 gives
        // a 16 px bottom margin, truncated to int.
        marginParams.bottomMargin = (int) TypedValue.applyDimension(1, padding, textView.getResources().getDisplayMetrics());
        textView.setLayoutParams(marginParams);
        textView.setTextAppearance(context, textStyle);
        // Setting the color after the text appearance makes it override any color the style sets.
        textView.setTextColor(color);
        textView.setText(label);
        return textView;
    }
}
