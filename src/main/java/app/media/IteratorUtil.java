/*
 * Static helpers for a media app, plus abstract hooks that subclasses implement. The helpers build
 * text and gradient backgrounds from small integer codes, compute MPEG audio frame lengths from
 * 32-bit headers, hash strings and objects with Murmur-style mixing, and check index preconditions
 * with readable messages. Others copy collections into arrays, split text into words, read and
 * copy files and content URIs, fill a native ad view, and parse key templates. The helpers share
 * only a few static fields, such as adsInitialized, which initializeAds reads, and lastTimestamp,
 * which refreshState writes. Two helpers call each other: getGradientColors supplies the colour
 * stops for createGradientBackground, and the index checks build their messages with
 * formatIndexMessage.
 */
package app.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talribex.videoeditor.App;
import com.talribex.videoeditor.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.MaterialToolbar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Abstract base whose instance methods are hooks for subclasses: drag clamping, capture, release
 * and position callbacks, plus a byte-writing sink. The static members stand alone and need no
 * instance.
 */
public abstract class IteratorUtil {
    public static long lastEventTime;
    public static long startTime;
    public static Boolean cachedResult;
    /**
     * Shared zero-length result that toArrayCopy returns for empty input, so an empty copy
     * allocates nothing. Because it has no slots, sharing it cannot leak writes between callers.
     */
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final String[] MPEG_AUDIO_MIME_TYPES = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    /**
     * Indexed by the two-bit sample-rate field of an MPEG header. computeFrameLength rejects index
     * 3 before the lookup, and halves or quarters these values for the non-version-3 streams.
     */
    public static final int[] SAMPLE_RATES = {44100, 48000, 32000};
    /**
     * Each bitrate table has 14 entries for header bitrate indices 1 to 14, so callers subtract
     * one. Index 0 and index 15 are rejected first and never reach a table.
     */
    public static final int[] BITRATES_V1_L1 = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000,
            320000, 352000, 384000, 416000, 448000};
    public static final int[] BITRATES_V2_L1 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000,
            160000, 176000, 192000, 224000, 256000};
    public static final int[] BITRATES_V1_L2 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000,
            192000, 224000, 256000, 320000, 384000};
    public static final int[] BITRATES_V1_L3 = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000,
            160000, 192000, 224000, 256000, 320000};
    public static final int[] BITRATES_V2 = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000,
            112000, 128000, 144000, 160000};
    public static final StringFlag SDK_CORE_LOCATION = new StringFlag("gads:sdk_core_location",
            "https://googleads.g.doubleclick.net/mads/static/mad/sdk/native/sdk-core-v40-loader.html", 4, 13);

    /**
     * i selects the shape: 1 gives a plain GradientDrawable, 2 and 3 give a RadiusGradientDrawable
     * with a different fraction passed to its constructor, and any other value returns null. When
     * params.kind is 1, params.color is read as a preset index into getGradientColors and a
     * gradient is built. Otherwise params.color is applied as a single solid colour. i2 feeds
     * heightDivisor only for shapes 2 and 3.
     */
    public static final GradientDrawable createGradientBackground(int i, ColorPair params, int i2) {
        int i3 = params.kind;
        if (i == 1) {
            if (i3 != 1) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(params.color);
                return gradientDrawable;
            }
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.RIGHT_LEFT;
            // Here params.color is a preset index, not an ARGB value. For example, 19 yields the
            // five-stop array drawn from right to left.
            return new GradientDrawable(orientation, getGradientColors(params.color));
        } else if (i == 2) {
            if (i3 == 1) {
                GradientDrawable.Orientation orientation2 = GradientDrawable.Orientation.RIGHT_LEFT;
                RadiusGradientDrawable radiusGradientDrawable = new RadiusGradientDrawable(0.14285715f, getGradientColors(params.color));
                // Clamping keeps heightDivisor at least 1, so an i2 of 0 or below becomes 1 and
                // never reaches the drawable as zero.
                radiusGradientDrawable.heightDivisor = Math.max(1, i2);
                return radiusGradientDrawable;
            }
            RadiusGradientDrawable radiusGradientDrawable2 = new RadiusGradientDrawable(0.14285715f);
            radiusGradientDrawable2.setColor(params.color);
            radiusGradientDrawable2.heightDivisor = Math.max(1, i2);
            return radiusGradientDrawable2;
        } else if (i != 3) {
            return null;
        } else {
            if (i3 == 1) {
                GradientDrawable.Orientation orientation3 = GradientDrawable.Orientation.RIGHT_LEFT;
                RadiusGradientDrawable radiusGradientDrawable3 = new RadiusGradientDrawable(0.36363637f, getGradientColors(params.color));
                radiusGradientDrawable3.heightDivisor = Math.max(1, i2);
                return radiusGradientDrawable3;
            }
            RadiusGradientDrawable radiusGradientDrawable4 = new RadiusGradientDrawable(0.36363637f);
            radiusGradientDrawable4.setColor(params.color);
            radiusGradientDrawable4.heightDivisor = Math.max(1, i2);
            return radiusGradientDrawable4;
        }
    }

    /**
     * Maps the style code b to a background drawable, mostly by choosing a drawable class and a
     * variant argument. Codes that match no branch fall through to a packaged resource. i is used
     * only as the line width for LineDrawable results, and is clamped to at least 1. context is
     * needed only for the resource fallback.
     */
    public static final Drawable createStyledDrawable(Context context, int i, byte b) {
        Drawable drawable;
        if (b == 4) {
            drawable = new PresetTextDrawable(0);
        } else if (b == 5) {
            drawable = new PresetTextDrawable(1);
        } else if (b == 15) {
            drawable = new PresetTextDrawable(3);
        } else if (b == 16) {
            drawable = new PresetTextDrawable(4);
        } else if (b == 30) {
            drawable = new BorderDrawable(1);
        } else if (b == 31) {
            drawable = new BorderDrawable(0);
        } else if (b == 27) {
            drawable = new PresetTextDrawable(7);
        } else if (b == 28) {
            drawable = new PresetTextDrawable(8);
        } else if (b == 39) {
            // The rect-based drawables get a fresh RectF before they are returned, so their rect
            // field is never null when the caller first draws.
            RectTextDrawable rectDrawable = new RectTextDrawable(0);
            drawable = rectDrawable;
            rectDrawable.rect = new RectF();
        } else if (b == 38) {
            RectTextDrawable rectDrawable = new RectTextDrawable(2);
            drawable = rectDrawable;
            rectDrawable.rect = new RectF();
        } else if (b == 7) {
            drawable = new PairedTextDrawable(0, false);
        } else if (b == 6) {
            drawable = new PairedTextDrawable(0, true);
        } else if (b == 41) {
            drawable = new ColorTextDrawable(-141259, 0);
        } else if (b == 44) {
            RectTextDrawable rectDrawable = new RectTextDrawable(1);
            drawable = rectDrawable;
            rectDrawable.rect = new RectF();
        } else if (b == 43) {
            drawable = new ColorStrokeTextDrawable(-141259, 1);
        } else if (b == 29) {
            drawable = new FramedTextDrawable(4);
        } else if (b == 9) {
            drawable = new FramedTextDrawable(0, false);
        } else if (b == 8) {
            drawable = new FramedTextDrawable(0, true);
        } else if (b == 42) {
            drawable = new ColorStrokeTextDrawable(-1092784, 1);
        } else if (b == 32) {
            drawable = new FramedTextDrawable(1, false);
        } else if (b == 33) {
            drawable = new FramedTextDrawable(1, true);
        } else if (b == 34) {
            drawable = new FramedTextDrawable(2);
        } else if (b == 37) {
            drawable = new FramedTextDrawable(3);
        } else if (b == 35) {
            drawable = new FramedTextDrawable(2);
        } else if (b == 14) {
            drawable = new PresetTextDrawable(2);
        } else if (b == 40) {
            drawable = new ColorTextDrawable(-1092784, 0);
        } else if (b == 17) {
            drawable = new PairedTextDrawable(1, true);
        } else if (b == 18) {
            drawable = new PairedTextDrawable(1, false);
        } else if (b == 23) {
            drawable = new BannerTextDrawable(0, true);
        } else if (b == 26) {
            drawable = new BannerTextDrawable(1, true);
        } else if (b == 25) {
            drawable = new BannerTextDrawable(3, true);
        } else if (b == 36) {
            drawable = new FramedTextDrawable(5);
        } else if (b == 19) {
            drawable = new PresetTextDrawable(5);
        } else if (b == 20) {
            drawable = new PresetTextDrawable(6);
        } else if (b == 21) {
            drawable = new BannerTextDrawable(0, false);
        } else if (b == 22) {
            drawable = new BannerTextDrawable(1, false);
        } else if (b == 24) {
            drawable = new BannerTextDrawable(3, false);
        } else {
            // The fallback indexes a four-entry array by b minus 10, so only codes 10 to 13
            // resolve here. Any other unmatched code throws ArrayIndexOutOfBoundsException.
            // mutate() lets the returned drawable be changed without affecting other users of the
            // same resource.
            drawable = context.getDrawable(new int[]{R.drawable.bg_text_10, R.drawable.bg_text_11, R.drawable.bg_text_12, R.drawable.bg_text_14}[b - 10]).mutate();
        }
        // The width applies only to LineDrawable instances. For example, i = 0 sets a width of 1,
        // and other drawable types ignore i entirely.
        if (drawable instanceof LineDrawable) {
            ((LineDrawable) drawable).setLineWidth(Math.max(1, i));
        }
        return drawable;
    }

    /**
     * Returns colour stops for a gradient preset. Indices 0 to 31 are built-in, and most have two
     * stops. Indices from 1000 up read user-defined pairs from GradientStore. Every call allocates
     * a new array, so callers may change the result without touching other callers' colours.
     */
    public static final int[] getGradientColors(int i) {
        if (i == 0) {
            return new int[]{Color.rgb(157, 80, 180), Color.rgb(234, 150, 228)};
        } else if (i == 1) {
            return new int[]{Color.rgb(103, 240, 213), Color.rgb(206, 251, 175)};
        } else if (i == 2) {
            return new int[]{Color.rgb(224, 106, 195), Color.rgb(240, 160, 122)};
        } else if (i == 3) {
            return new int[]{Color.rgb(255, 145, 145), Color.rgb(255, 182, 127)};
        } else if (i == 4) {
            return new int[]{Color.rgb(6, 229, 140), Color.rgb(5, 238, 217)};
        } else if (i == 5) {
            return new int[]{Color.rgb(165, 7, 66), Color.rgb(255, 208, 26)};
        } else if (i == 6) {
            return new int[]{Color.rgb(255, 197, 94), Color.rgb(73, 205, 110)};
        } else {
            if (i == 7) {
                return new int[]{Color.rgb(243, 223, 186), Color.rgb(174, 101, 174)};
            } else if (i == 8) {
                return new int[]{Color.rgb(237, 223, 119), Color.rgb(224, 105, 195)};
            } else {
                if (i == 9) {
                    return new int[]{Color.rgb(112, 127, 255), Color.rgb(2, 240, 242)};
                } else if (i == 10) {
                    return new int[]{Color.rgb(208, 60, 138), Color.rgb(46, 131, 222)};
                } else {
                    if (i == 11) {
                        return new int[]{Color.rgb(231, 161, 127), Color.rgb(46, 171, 222)};
                    } else if (i == 12) {
                        return new int[]{Color.rgb(13, 82, 122), Color.rgb(102, 248, 185)};
                    } else {
                        if (i == 13) {
                            return new int[]{Color.rgb(237, 155, 149), Color.rgb(125, 26, 218)};
                        } else if (i == 14) {
                            return new int[]{Color.rgb(59, 29, 113), Color.rgb(255, 174, 123)};
                        } else {
                            if (i == 15) {
                                return new int[]{Color.rgb(100, 39, 106), Color.rgb(96, 111, 150)};
                            } else if (i == 16) {
                                return new int[]{Color.rgb(255, 235, 59), Color.rgb(224, 64, 251)};
                            } else {
                                if (i == 17) {
                                    return new int[]{Color.rgb(0, 188, 250), Color.rgb(250, 100, 200)};
                                } else if (i == 18) {
                                    return new int[]{Color.rgb(255, 138, 101), Color.rgb(122, 199, 132)};
                                } else {
                                    if (i == 19) {
                                        // Preset 19 is the only one with five stops, so callers
                                        // must not assume a two-element result.
                                        return new int[]{Color.rgb(246, 0, 0), Color.rgb(255, 140, 0), Color.rgb(255, 238, 0), Color.rgb(77, 233, 76), Color.rgb(55, 131, 255)};
                                    } else if (i == 20) {
                                        return new int[]{Color.parseColor("#ff9a9e"), Color.parseColor("#fecfef")};
                                    } else if (i == 21) {
                                        return new int[]{Color.parseColor("#fdfbfb"), Color.parseColor("#ebedee")};
                                    } else if (i == 22) {
                                        return new int[]{Color.parseColor("#fdfcfb"), Color.parseColor("#e2d1c3")};
                                    } else if (i == 23) {
                                        return new int[]{Color.parseColor("#89f7fe"), Color.parseColor("#66a6ff")};
                                    } else if (i == 24) {
                                        return new int[]{Color.parseColor("#13547a"), Color.parseColor("#80d0c7")};
                                    } else if (i == 25) {
                                        return new int[]{Color.parseColor("#93a5cf"), Color.parseColor("#e4efe9")};
                                    } else if (i == 26) {
                                        return new int[]{Color.parseColor("#434343"), Color.parseColor("#000000")};
                                    } else if (i == 27) {
                                        return new int[]{Color.parseColor("#868f96"), Color.parseColor("#596164")};
                                    } else if (i == 28) {
                                        return new int[]{Color.parseColor("#29323c"), Color.parseColor("#485563")};
                                    } else if (i == 29) {
                                        return new int[]{Color.parseColor("#fdcbf1"), Color.parseColor("#e6dee9")};
                                    } else if (i == 30) {
                                        return new int[]{Color.parseColor("#ebbba7"), Color.parseColor("#cfc7f8")};
                                    } else if (i == 31) {
                                        return new int[]{Color.parseColor("#13547a"), Color.parseColor("#80d0c7")};
                                    } else if (i < 1000) {
                                        return new int[]{-1, -1};
                                    } else {
                                        // custom gradients are loaded lazily from the app's files directory
                                        GradientStore store = GradientStore.INSTANCE;
                                        // Custom entries are numbered from 1000. For example, i =
                                        // 1003 reads entry 3 of the store.
                                        Context context = App.instance;
                                        int i2 = i - 1000;
                                        boolean loaded = store.loaded;
                                        ColorList entries = store.entries;
                                        // The flag is set before loading, so the read from the
                                        // files directory is tried at most once per process, even
                                        // if loadEntries throws or finds nothing.
                                        if (!loaded) {
                                            store.loaded = true;
                                            UrlHelper.loadEntries(context.getFilesDir(), entries);
                                        }
                                        ColorItem2 colorItem2 = (ColorItem2) entries.get(i2);
                                        // A missing custom entry falls back to the same white pair
                                        // that unknown built-in indices use.
                                        if (colorItem2 == null) {
                                            colorItem2 = new ColorItem2(-1, -1);
                                        }
                                        return new int[]{colorItem2.first, colorItem2.second};
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only reads adsInitialized and does not set it. Any Throwable from initialization is
     * swallowed, so a failing ads setup never interrupts the caller.
     */
    public static final void initializeAds(Context context) {
        if (!adsInitialized) {
            try {
                MobileAds.g(context, new AdsInitListener());
            } catch (Throwable unused) {
            }
        }
    }

    public abstract int clampViewPositionHorizontal(View view, int i);

    public abstract int clampViewPositionVertical(View view, int i);

    /**
     * rectF holds fractional insets that are scaled by f. The scale is capped at the width for
     * left and right and at the height for top and bottom. The result is left, top, right, bottom.
     * Example: bounds 0,0,100,50 with f = 80 and insets 0.1,0.2,0.1,0.2 give scales 80 and 50, so
     * the result is 8, 10, 92, 40. The int casts truncate toward zero.
     */
    public static final int[] computeInsetRect(RectF rectF, float f, int i, int i2, int i3, int i4) {
        int[] iArr = new int[4];
        float min = Math.min(f, (float) (i3 - i));
        float min2 = Math.min(f, (float) (i4 - i2));
        iArr[0] = i + ((int) (rectF.left * min));
        iArr[1] = i2 + ((int) (rectF.top * min2));
        iArr[2] = i3 - ((int) (rectF.right * min));
        iArr[3] = i4 - ((int) (rectF.bottom * min2));
        return iArr;
    }

    /**
     * Picks the first available volume in this order: primary external, generic external, then
     * internal. MediaStore.getExternalVolumeNames exists only from API level 29.
     */
    public static final String getExternalVolumeName(Context context) {
        Set<String> externalVolumeNames = MediaStore.getExternalVolumeNames(context);
        if (externalVolumeNames.contains("external_primary")) {
            return "external_primary";
        }
        if (externalVolumeNames.contains("external")) {
            return "external";
        }
        return "internal";
    }

    /**
     * Checks only the toolbar's direct children, not nested ones. TextUtils.equals compares text
     * content and accepts nulls, and the result is empty when nothing matches.
     */
    public static ArrayList findTextViewsWithText(MaterialToolbar toolbar, CharSequence text) {
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                if (TextUtils.equals(textView.getText(), text)) {
                    list.add(textView);
                }
            }
        }
        return list;
    }

    /**
     * A plain file always reports true, whatever delete() returns. For a directory only the
     * contents are deleted recursively, and the directory itself stays in place. false means the
     * listing failed or some nested listing failed.
     */
    public static boolean deleteRecursively(File file) {
        if (!file.isDirectory()) {
            file.delete();
            return true;
        } else {
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                return false;
            }
            boolean z = true;
            for (File file2 : listFiles) {
                // The recursive call comes before && so that every child is still processed after
                // an earlier failure. Writing z && ... would skip the remaining children.
                z = deleteRecursively(file2) && z;
            }
            return z;
        }
    }

    /**
     * Multiplies by the display density. For example, 16 dp at a density of 2.0 gives 32 px, and
     * the result is not rounded.
     */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The unchecked cast erases T, so a checked exception can be thrown without a throws clause.
     * The RuntimeException return type lets callers write throw sneakyThrow(e) to satisfy the
     * compiler, even though the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * getClass() forces a NullPointerException up front when the iterator is null. Elements keep
     * their iteration order, and the iterator is drained fully.
     */
    public static ArrayList collectIterator(Iterator iterator) {
        ArrayList arrayList = new ArrayList();
        iterator.getClass();
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return arrayList;
    }

    /**
     * Same draining loop for SequenceIterator. Each hasNext call may run more of the producer
     * behind the iterator.
     */
    public static ArrayList collectToList(SequenceIterator iterator) {
        ArrayList arrayList = new ArrayList();
        iterator.getClass();
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return arrayList;
    }

    /**
     * Meant for an index already known to be out of range. A negative index selects the "must not
     * be negative" text. Otherwise the size must be non-negative for the "greater than size" text
     * to be chosen, and a negative size throws IllegalArgumentException instead of returning a
     * message.
     */
    public static String formatIndexMessage(String str, int i, int i2) {
        if (i < 0) {
            return FileUtils2.format("%s (%s) must not be negative", str, i);
        } else if (i2 >= 0) {
            return FileUtils2.format("%s (%s) must not be greater than size (%s)", str, i, i2);
        } else {
            throw new IllegalArgumentException(Bits.concat("negative size: ", i2));
        }
    }

    /**
     * Scrambles one int with the same two multipliers murmurHash32 applies to each block, with a
     * rotate of 15 in between. Multiplying in long and then casting to int keeps the same low 32
     * bits as an int multiply would.
     */
    public static int murmurMix(int i) {
        return (int) (((long) Integer.rotateLeft((int) (((long) i) * -862048943), 15)) * 461845907);
    }

    /**
     * Follows the MurmurHash3 32-bit layout with seed 0 over the string's UTF-8 bytes. Full 4-byte
     * blocks are mixed into the hash, then the 1 to 3 leftover bytes are mixed in. A final step
     * xors in the length and avalanches the bits.
     */
    public static int murmurHash32(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        int tail = 0;
        int pos = 0;
        int hash = 0;
        int blockEnd;
        while (true) {
            // Rounds the length down to a multiple of 4. For example, 7 bytes give 4, so one block
            // is processed here and 3 bytes are left for the tail.
            blockEnd = length & ~3;
            if (pos >= blockEnd) {
                break;
            }
            // Bytes are assembled little-endian. The top byte needs no mask, because shifting it
            // left by 24 pushes its sign-extended bits out of the int.
            int block = (bytes[pos] & 0xff | (bytes[pos + 1] & 0xff) << 8 | (bytes[pos + 2] & 0xff) << 16
                    | bytes[pos + 3] << 24) * -862048943;
            int mixed = hash ^ (block >>> 17 | block << 15) * 461845907;
            hash = (mixed >>> 19 | mixed << 13) * 5 - 430675100;
            pos += 4;
        }
        // The nested branches work like a fallthrough switch. With 3 leftover bytes, bytes 2, 1
        // and 0 are combined; with 2, bytes 1 and 0; with 1, only byte 0. The tail is mixed
        // without the rotate-and-add step that full blocks get.
        int remaining = length & 3;
        int last;
        if (remaining != 1) {
            if (remaining != 2) {
                if (remaining == 3) {
                    tail = (bytes[blockEnd + 2] & 0xff) << 16;
                    tail |= (bytes[blockEnd + 1] & 0xff) << 8;
                    last = (bytes[blockEnd] & 0xff | tail) * -862048943;
                    hash ^= (last >>> 17 | last << 15) * 461845907;
                }
            } else {
                tail |= (bytes[blockEnd + 1] & 0xff) << 8;
                last = (bytes[blockEnd] & 0xff | tail) * -862048943;
                hash ^= (last >>> 17 | last << 15) * 461845907;
            }
        } else {
            last = (bytes[blockEnd] & 0xff | tail) * -862048943;
            hash ^= (last >>> 17 | last << 15) * 461845907;
        }
        // Finalization: xoring in the byte length separates inputs that differ only in trailing
        // zero bytes, and the shift-multiply rounds spread every input bit across the result.
        int h1 = hash ^ length;
        int h2 = (h1 ^ h1 >>> 16) * -2048144789;
        int h3 = (h2 ^ h2 >>> 13) * -1028477387;
        return h3 ^ h3 >>> 16;
    }

    public static boolean mediaFlag = false;
    public static final ObjectPool sharedPool = new ObjectPool(8);

    /**
     * Returns 0 when the URI can be read and 1 when it cannot. A file URI is judged by exists()
     * and canRead() without opening it. Any other scheme is opened through the content resolver
     * and closed at once. Only FileNotFoundException counts as unreadable, other IOExceptions
     * reach the caller, and a null stream counts as readable.
     */
    public static final int checkUriReadable(Context context, Uri uri) throws IOException {
        boolean canRead;
        if (DelayKt.areEqual(uri.getScheme(), "file")) {
            File file = new File(uri.getPath());
            return !file.exists() || !file.canRead() ? 1 : 0;
        }
        try {
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            if (openInputStream != null) {
                openInputStream.close();
            }
            canRead = true;
        } catch (FileNotFoundException unused) {
            canRead = false;
        }
        return !canRead ? 1 : 0;
    }

    /**
     * Reads the asset "files/file_" plus i in full. The buffer starts at no less than 8192 bytes,
     * or at available() if that is larger. try-with-resources closes the stream, and any failure
     * is rethrown unchanged through sneakyThrow, so an IOException reaches callers without a
     * declared throws clause.
     */
    public static final byte[] readAssetFile(App app, int i) {
        try {
            try (InputStream open = app.getResources().getAssets().open("files/file_" + i)) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, open.available()));
                StreamUtils.copy(open, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                return byteArray;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Streams the URI's content into file through a 256 KiB buffer. Returns false when the
     * resolver gives no stream or when any IOException occurs, including FileNotFoundException on
     * either side. Bytes already written before a failure stay in the file.
     */
    public static final boolean copyUriToFile(App app, Uri uri, File file) {
        try {
            InputStream input = app.getContentResolver().openInputStream(uri);
            if (input == null) {
                return false;
            }
            try (InputStream source = input) {
                try (FileOutputStream output = new FileOutputStream(file)) {
                    byte[] buffer = new byte[262144];
                    while (true) {
                        int read = source.read(buffer);
                        if (read < 0) {
                            break;
                        }
                        output.write(buffer, 0, read);
                    }
                    // Flushing before the stream closes makes any buffered write error appear as
                    // an IOException inside this try, so it turns into a false result.
                    output.flush();
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static long nextRetryTime;
    /**
     * Walks the view tree rooted at view and makes sure every visited view carries a
     * PoolingListenerHolder under the pooling-container tag, creating one where it is missing.
     */
    public static final void notifyPoolingContainers(View view) {
        SequenceIterator iterator = new SequenceIterator();
        ViewTreeWalker viewTreeWalker = new ViewTreeWalker(view);
        // The walker runs as a coroutine whose receiver and completion are both the iterator, so
        // the views it yields arrive one at a time through hasNext and next below.
        iterator.nextStep = IntrinsicsKt.createCoroutineUnintercepted((Function2<SequenceIterator, Continuation<? super kotlin.Unit>, Object>) viewTreeWalker::walk, iterator, iterator);
        while (iterator.hasNext()) {
            View view2 = (View) iterator.next();
            PoolingListenerHolder holder = (PoolingListenerHolder) view2.getTag(R.id.pooling_container_listener_holder_tag);
            if (holder == null) {
                holder = new PoolingListenerHolder();
                view2.setTag(R.id.pooling_container_listener_holder_tag, holder);
            }
            ArrayList listeners = holder.listeners;
            int lastIndex = ListUtils.lastIndex(listeners);
            if (-1 < lastIndex) {
                listeners.get(lastIndex).getClass();
                throw new ClassCastException();
            }
        }
    }

    /**
     * Copies the ad's headline, media, body, call to action and icon into the matching child
     * views, then registers the ad with the container. Each optional part is hidden with GONE when
     * the ad lacks it and explicitly set VISIBLE otherwise, so a part hidden earlier on the same
     * view shows again for an ad that has it.
     */
    public static final void populateNativeAdView(NativeAdData ad, NativeAdContainerView adView) {
        View headlineView = adView.getHeadlineView();
        TextView textView = headlineView instanceof TextView ? (TextView) headlineView : null;
        textView.setText(ad.getHeadline());
        if (ad.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(ad.getMediaContent());
        } else {
            adView.getMediaView().setVisibility(View.GONE);
        }
        if (ad.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            View bodyView = adView.getBodyView();
            TextView textView2 = bodyView instanceof TextView ? (TextView) bodyView : null;
            textView2.setText(ad.getBody());
        }
        if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            View callToActionView = adView.getCallToActionView();
            TextView textView3 = callToActionView instanceof TextView ? (TextView) callToActionView : null;
            textView3.setText(ad.getCallToAction());
        }
        adView.getIconView().setVisibility(View.VISIBLE);
        ClipWrapper icon = ad.icon;
        // Without an ad icon, a solid background, a placeholder image and a fixed tint are used,
        // so the icon slot is never left empty.
        if (icon == null) {
            adView.getIconView().setBackground(new ColorDrawable2(-15064799));
            View iconView = adView.getIconView();
            ImageView imageView = iconView instanceof ImageView ? (ImageView) iconView : null;
            imageView.setImageResource(R.drawable.ic_icon_placeholder);
            View iconView2 = adView.getIconView();
            ImageView imageView2 = iconView2 instanceof ImageView ? (ImageView) iconView2 : null;
            imageView2.setImageTintList(ColorStateList.valueOf(-4342339));
        } else {
            View iconView3 = adView.getIconView();
            ImageView imageView3 = iconView3 instanceof ImageView ? (ImageView) iconView3 : null;
            imageView3.setImageDrawable((Drawable) icon.drawable);
        }
        // The ad is attached last, after every asset view has been filled and its visibility set.
        adView.setNativeAd(ad);
    }

    public static boolean adsInitialized = false;
    public static final TypeHolderB executorLarge = new TypeHolderB(25);
    public static final BufferHolder executorMedium = new BufferHolder(17);
    public static final TypeHolderB executorSmall = new TypeHolderB(7);
    public static long lastTimestamp = 0;
    /**
     * When z is false, stores the current time in lastTimestamp first. Only an EditorActivity is
     * then told to exit its editor; any other activity, or null, gets just the timestamp update.
     */
    public static final void refreshState(BaseActivity baseActivity, boolean z) {
        EditorActivity editorActivity;
        if (!z) {
            lastTimestamp = TaskRunner2.now();
        }
        if (baseActivity instanceof EditorActivity) {
            editorActivity = (EditorActivity) baseActivity;
        } else {
            editorActivity = null;
        }
        if (editorActivity != null) {
            editorActivity.exitEditor();
        }
    }

    /**
     * Accepts 0 <= i < i2. The message is built only on failure. A non-negative index with a
     * negative size throws IllegalArgumentException instead of IndexOutOfBoundsException. Example:
     * i = 3 with i2 = 3 selects the "must be less than size" message.
     */
    public static void checkElementIndex(int i, int i2) {
        String str;
        if (i < 0 || i >= i2) {
            if (i < 0) {
                str = FileUtils2.format("%s (%s) must not be negative", "index", i);
            } else if (i2 >= 0) {
                str = FileUtils2.format("%s (%s) must be less than size (%s)", "index", i, i2);
            } else {
                throw new IllegalArgumentException(Bits.concat("negative size: ", i2));
            }
            throw new IndexOutOfBoundsException(str);
        }
    }

    /**
     * Requires 0 <= start <= end <= size. The message checks the start bounds first, then the end
     * bounds, and only then reports end before start. Example: start 2, end 1, size 5 passes both
     * bound checks, so the "less than start index" text is used.
     */
    public static void checkFromToIndex(int i, int i2, int i3) {
        if (i < 0 || i2 < i || i2 > i3) {
            throw new IndexOutOfBoundsException(i < 0 || i > i3 ? formatIndexMessage("start index", i, i3) : (i2 < 0 || i2 > i3) ? formatIndexMessage("end index", i2, i3) : FileUtils2.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i)));
        }
    }

    /**
     * The substring is always safe here, because the string is known to be longer than 10000
     * characters.
     */
    public static void checkNumberLength(String str) {
        if (str.length() > 10000) {
            throw new NumberFormatException("Number string too large: " + str.substring(0, 30) + "...");
        }
    }

    /**
     * Unlike checkElementIndex, an index equal to the size is accepted. For example, 3 passes for
     * a size of 3, as an insertion point at the end would need.
     */
    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(formatIndexMessage("index", i, i2));
        }
    }

    /**
     * Each event time whose cue list is non-empty emits a TimedCues that lasts until the next
     * event time. Non-empty cues at the last event throw IllegalStateException, since they have no
     * end time. Example: times 0, 500, 500, 900 give durations 500, 0 and 400, and the zero-length
     * span is skipped.
     */
    public static void emitTimedCues(CueTimeline timeline, CueConsumer consumer) {
        for (int i = 0; i < timeline.getEventTimeCount(); i++) {
            long time = timeline.getEventTime(i);
            ArrayList cues = timeline.getCues(time);
            if (!cues.isEmpty()) {
                if (i == timeline.getEventTimeCount() - 1) {
                    throw new IllegalStateException();
                }
                long duration = timeline.getEventTime(i + 1) - timeline.getEventTime(i);
                if (duration > 0L) {
                    consumer.accept(new TimedCues(time, duration, cues));
                }
            }
        }
    }

    /**
     * Waits up to 5000 ms for the first result that HttpCall places on its queue. A timeout or an
     * interruption both fall back to HttpCall.defaultValue(), so callers never receive null from
     * this method.
     */
    public static LoadedValue awaitLoadedValue(Context context, String str, String str2) {
        HttpCall httpCall = new HttpCall(context, str, str2);
        LoadedValue poll = null;
        try {
            poll = (LoadedValue) ((LinkedBlockingQueue) httpCall.results).poll(5000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
        }
        return poll == null ? HttpCall.defaultValue() : poll;
    }

    /**
     * The length check runs before construction, and the scale check after it. A short string can
     * still carry a huge scale; for example, "1e-20000" has scale 20000 and is rejected.
     */
    public static BigDecimal parseBigDecimal(String str) {
        checkNumberLength(str);
        BigDecimal bigDecimal = new BigDecimal(str);
        if (Math.abs((long) bigDecimal.scale()) >= 10000L) {
            throw new NumberFormatException("Number has unsupported scale: ".concat(str));
        }
        return bigDecimal;
    }

    /**
     * Parses bytes into a key template, then turns it into parameters. A parse IOException becomes
     * a GeneralSecurityException. If the global registry has a parser for the template's type URL,
     * that parser is used. Otherwise the raw serialization is wrapped as LegacyParameters instead
     * of failing.
     */
    public static KeyParameters parseKeysetHandle(byte[] bArr) throws GeneralSecurityException {
        KeyTemplateProto template;
        try {
            ProtoRegistry defaultRegistry = ProtoRegistry.INSTANCE;
            int runtimeVersion = ProtoRuntime.VERSION;
            template = KeyTemplateProto.parseFrom(bArr, ProtoRegistry.EMPTY);
        } catch (IOException e) {
            throw new GeneralSecurityException("Failed to parse proto", e);
        }
        SerializationRegistryHolder holder = SerializationRegistryHolder.GLOBAL;
        IdentifierBytes typeUrlBytes;
        ParametersSerialization serialization = new ParametersSerialization(template,
                typeUrlBytes = AsciiBytes.fromPrintableAscii(template.getTypeUrl()));
        SerializationRegistry registry = (SerializationRegistry) holder.registryRef.get();
        // getClass() fails fast with a NullPointerException if the registry reference is unset.
        registry.getClass();
        ParserIndex index = new ParserIndex(ParametersSerialization.class, typeUrlBytes);
        if (!registry.parsers.containsKey(index)) {
            return new LegacyParameters(serialization);
        }
        return holder.parseParameters(serialization);
    }

    public abstract void onViewDragStateChanged(int i);

    /**
     * The drag-range hooks return 0 and onEdgeTouched does nothing unless overridden, so
     * subclasses need to override only the hooks they use.
     */
    public int getViewHorizontalDragRange(View view) {
        return 0;
    }

    public int getViewVerticalDragRange() {
        return 0;
    }

    public abstract void onViewPositionChanged(View view, int i, int i2);

    public abstract void onViewReleased(View view, float f, float f2);

    public abstract boolean tryCaptureView(View view, int i);

    public abstract void writeBytes(byte[] bArr, int i, int i2) throws IOException;

    public void onEdgeTouched(View view, int i) {
    }

    /**
     * Chooses the wrapper class by whether the source list implements RandomAccess. The same
     * function is applied in either case.
     */
    public static AbstractList wrapTransformed(List list, ElementFunction function) {
        if (list instanceof RandomAccess) {
            return new TransformedList(list, function);
        }
        return new SequentialTransformedList(list, function);
    }

    /**
     * Same choice as wrapTransformed, but for an ElementMapper.
     */
    public static AbstractList wrapTransformedRandomAccess(List list, ElementMapper mapper) {
        if (list instanceof RandomAccess) {
            return new TransformedList(list, mapper);
        }
        return new SequentialTransformedList(list, mapper);
    }

    /**
     * Continuations that are not a BaseContinuation are returned unchanged. For a
     * BaseContinuation, the first call finds the interceptor in its context. If one is present,
     * the continuation is wrapped in a DispatchingContinuation; if not, the base itself is used.
     * The result is cached in intercepted, so later calls return the same object.
     */
    public static Continuation resolveDelegate(Continuation continuation) {
        BaseContinuation base;
        if (continuation instanceof BaseContinuation) {
            base = (BaseContinuation) continuation;
        } else {
            base = null;
        }
        // The assignment inside the condition swaps in the cached intercepted value when there is
        // one. The body runs only when base is non-null and nothing has been cached yet.
        if (!(base == null || (continuation = base.intercepted) != null)) {
            kotlin.coroutines.ContinuationInterceptor interceptor = (kotlin.coroutines.ContinuationInterceptor) base.getContext().get(ProbeDone.KEY);
            if (interceptor != null) {
                DispatchingContinuation dispatching = new DispatchingContinuation((Dispatcher) interceptor, base);
                continuation = dispatching;
            } else {
                continuation = base;
            }
            base.intercepted = continuation;
        }
        return continuation;
    }

    /**
     * Pre-sizes the copy from size(), but trusts the iterator for the actual count. For example,
     * size 4 with only 2 elements yields an array of length 2, and extra elements make the array
     * grow. Empty input returns the shared EMPTY_OBJECTS.
     */
    public static final Object[] toArrayCopy(Collection collection) {
        int size = collection.size();
        if (size == 0) {
            return EMPTY_OBJECTS;
        }
        Iterator iterator = collection.iterator();
        if (!iterator.hasNext()) {
            return EMPTY_OBJECTS;
        }
        Object[] objArr = new Object[size];
        int i = 0;
        while (true) {
            int i2 = i + 1;
            objArr[i] = iterator.next();
            if (i2 >= objArr.length) {
                if (!iterator.hasNext()) {
                    return objArr;
                }
                // Grows by about 1.5 times, for example from 4 to 6. If the arithmetic overflows
                // so the new length is not larger, the length is capped at 2147483645, and an
                // OutOfMemoryError is thrown once that cap is already reached.
                int i3 = (i2 * 3) + 1 >>> 1;
                if (i3 <= i2) {
                    i3 = 2147483645;
                    if (i2 >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                }
                objArr = Arrays.copyOf(objArr, i3);
            } else if (!iterator.hasNext()) {
                return Arrays.copyOf(objArr, i2);
            }
            i = i2;
        }
    }

    /**
     * Returns the frame length in bytes for a 32-bit MPEG audio header, or -1 if the header is not
     * a valid frame start. The top 11 bits must all be set. The version field must not be 1, the
     * layer field must not be 0, the bitrate index must not be 0 or 15, and the sample-rate index
     * must not be 3.
     */
    public static int computeFrameLength(int header) {
        if ((header & -2097152) == -2097152) {
            int version = (header >>> 19) & 3;
            if (version != 1) {
                int layer = (header >>> 17) & 3;
                if (layer != 0) {
                    int bitrateIndex = (header >>> 12) & 15;
                    if (bitrateIndex != 0 && bitrateIndex != 15) {
                        int sampleRateIndex = (header >>> 10) & 3;
                        if (sampleRateIndex != 3) {
                            int sampleRate = SAMPLE_RATES[sampleRateIndex];
                            // Version 3 uses the table rates as they are, version 2 halves them
                            // and version 0 quarters them. For example, index 0 gives 44100, 22050
                            // or 11025.
                            if (version == 2) {
                                sampleRate /= 2;
                            } else if (version == 0) {
                                sampleRate /= 4;
                            }
                            int padding = (header >>> 9) & 1;
                            // Layer field 3 counts in 4-byte slots, so padding adds 4 bytes.
                            // Example: version 3 with bitrate index 1 at 44100 Hz gives (32000 *
                            // 12 / 44100 + 0) * 4, which is 8 * 4 = 32.
                            if (layer == 3) {
                                return ((version == 3 ? BITRATES_V1_L1[bitrateIndex - 1] : BITRATES_V2_L1[bitrateIndex - 1]) * 12 / sampleRate + padding) * 4;
                            }
                            int bitrate;
                            if (version == 3) {
                                if (layer == 2) {
                                    bitrate = BITRATES_V1_L2[bitrateIndex - 1];
                                } else {
                                    bitrate = BITRATES_V1_L3[bitrateIndex - 1];
                                }
                            } else {
                                bitrate = BITRATES_V2[bitrateIndex - 1];
                            }
                            if (version == 3) {
                                // Example: version 3, layer field 1, bitrate index 9 (128000),
                                // 44100 Hz, no padding gives 144 * 128000 / 44100 = 417 after
                                // integer division.
                                return bitrate * 144 / sampleRate + padding;
                            }
                            // Outside version 3, layer field 1 uses 72 instead of 144. For
                            // example, 64000 at 22050 Hz gives 72 * 64000 / 22050 = 208 plus
                            // padding.
                            return (layer == 1 ? 72 : 144) * bitrate / sampleRate + padding;
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * null hashes as 0 before mixing, so null is a valid input.
     */
    public static int hashObject(Object obj) {
        return murmurMix(obj == null ? 0 : obj.hashCode());
    }

    /**
     * Returns null for null input. Letters, digits and Unicode marks (types 6 and 8) extend the
     * current word. With keepApostrophes, a single-char apostrophe also extends it. Anything else
     * ends the word and is dropped. Example: "don't 日本" with keepApostrophes true gives "don't",
     * "日", "本"; with false it gives "don", "t", "日", "本".
     */
    public static String[] splitIntoWords(String str, boolean keepApostrophes) {
        if (str == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        char[] charArray = str.toCharArray();
        int i = 0;
        boolean inWord = false;
        int wordStart = 0;
        int charCount;
        for (; i < str.length(); i += charCount) {
            int codePoint = Character.codePointAt(charArray, i);
            charCount = Character.charCount(codePoint);
            handled: {
                if (Character.isLetter(codePoint)) {
                    Character.UnicodeBlock block = Character.UnicodeBlock.of(codePoint);
                    // ideographic and kana characters each form a word of their own
                    if (block.equals(Character.UnicodeBlock.BOPOMOFO)
                            || block.equals(Character.UnicodeBlock.BOPOMOFO_EXTENDED)
                            || block.equals(Character.UnicodeBlock.CJK_COMPATIBILITY)
                            || block.equals(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS)
                            || block.equals(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT)
                            || block.equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)
                            || block.equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A)
                            || block.equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B)
                            || block.equals(Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS)
                            || block.equals(Character.UnicodeBlock.HANGUL_JAMO)
                            || block.equals(Character.UnicodeBlock.HANGUL_SYLLABLES)
                            || block.equals(Character.UnicodeBlock.HIRAGANA)
                            || block.equals(Character.UnicodeBlock.KATAKANA)
                            || block.equals(Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS)
                            || codePoint >= 65382 && codePoint <= 65437
                            || codePoint >= 65441 && codePoint <= 65500) {
                        // A word in progress is flushed before the single character, so "ab日"
                        // yields "ab" and then "日".
                        if (inWord) {
                            arrayList.add(new String(charArray, wordStart, i - wordStart));
                        }
                        arrayList.add(new String(charArray, i, charCount));
                        // Leaving the labelled block reaches the inWord reset, so the next letter
                        // starts a new word instead of joining the single character.
                        break handled;
                    }
                }
                if (Character.isLetterOrDigit(codePoint) || Character.getType(codePoint) == 6
                        || Character.getType(codePoint) == 8) {
                    if (!inWord) {
                        wordStart = i;
                    }
                    inWord = true;
                    // continue skips the inWord reset at the bottom of the loop, so the word stays
                    // open across this code point.
                    continue;
                }
                if (keepApostrophes && Character.charCount(codePoint) == 1 && Character.toChars(codePoint)[0] == '\'') {
                    if (!inWord) {
                        wordStart = i;
                    }
                    inWord = true;
                    continue;
                }
                if (inWord) {
                    arrayList.add(new String(charArray, wordStart, i - wordStart));
                }
            }
            inWord = false;
        }
        // Flushes a word that runs to the end of the input, because no separator follows to close
        // it.
        if (inWord) {
            arrayList.add(new String(charArray, wordStart, i - wordStart));
        }
        return (String[]) arrayList.toArray(new String[arrayList.size()]);
    }

    /**
     * Follows the Collection.toArray(T[]) contract. If the elements fit, the given array is filled
     * and the slot after the last element is set to null. Otherwise a new array with the same
     * component type is made. Example: a length-5 array and 3 elements give a, b, c, null, with
     * the fifth slot untouched.
     */
    public static final Object[] toTypedArray(Collection collection, Object[] objArr) {
        int size = collection.size();
        int i = 0;
        if (size == 0) {
            if (objArr.length > 0) {
                objArr[0] = null;
            }
            return objArr;
        }
        Iterator iterator = collection.iterator();
        if (!iterator.hasNext()) {
            if (objArr.length > 0) {
                objArr[0] = null;
            }
            return objArr;
        }
        Object[] objArr2;
        if (size <= objArr.length) {
            objArr2 = objArr;
        } else {
            // Array.newInstance keeps the runtime component type, so the result can be cast to the
            // caller's array type, such as String[].
            objArr2 = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), size);
        }
        while (true) {
            int i2 = i + 1;
            objArr2[i] = iterator.next();
            if (i2 >= objArr2.length) {
                if (!iterator.hasNext()) {
                    return objArr2;
                }
                int i3 = (i2 * 3) + 1 >>> 1;
                if (i3 <= i2) {
                    i3 = 2147483645;
                    if (i2 >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                }
                objArr2 = Arrays.copyOf(objArr2, i3);
            } else if (!iterator.hasNext()) {
                // When the caller's array was used and the elements ran out early, index i2 is
                // known to be inside it. The null marks where the elements end, and the same array
                // is returned instead of a trimmed copy.
                if (objArr2 == objArr) {
                    objArr[i2] = null;
                    return objArr;
                }
                return Arrays.copyOf(objArr2, i2);
            }
            i = i2;
        }
    }
}
