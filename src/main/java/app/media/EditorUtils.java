/*
 * Gathers static helpers for a video editor: building and repositioning overlay views in the
 * preview, estimating export bitrate and output size, reading clip metadata through native code,
 * resolving parent activities and view or share intents, checking theme attributes, and mapping
 * small integer codes to the codes named in their error messages. The overlay helpers keep three
 * collections on VideoEditorActivity in step: the timeline's overlays list, videoContainer and
 * timelineViews, with each view's generated id stored on its item so updateViewTransform can find
 * the item again. Size estimation runs from estimateBytes to computeAverageBitrate, then
 * computeBitrateFor, then the native estimator. The abstract instance part is a processor contract
 * keyed by kind, whose toString serializes the state map for kind 24 and whose output decodeMap
 * reads back.
 */
package app.media;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.opengl.Matrix;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.App;
import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.ResultActivity;
import com.talribex.videoeditor.activity.TrimActivity;
import com.talribex.videoeditor.raw.NativeCodec;
import com.talribex.videoeditor.raw.NativeStats;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class EditorUtils implements MediaProcessor {
    public static int lastState = -2;
    /**
     * Constant 0, used throughout as array index 0, as the first child index and as the hash
     * returned for null in hashOf.
     */
    public final static int defaultFlag = 0;
    public static int mode = 2;
    public final static ResumeToken resumeToken = new ResumeToken("RESUME_TOKEN", 3);
    public final static Object lock = new Object();
    /**
     * Single-attribute arrays passed to checkThemeAttrs; each one probes whether the current theme
     * defines that attribute.
     */
    public final static int[] primaryColorAttrs = {R.attr.colorPrimary};
    public final static int[] primaryVariantAttrs = {R.attr.colorPrimaryVariant};
    public final static TableBuilder csiConfig;
    public final static TypeHolderB cacheOne;
    public final static TypeHolderB cacheTwo;
    public final static BufferHolder cacheFifteen;
    /**
     * Discriminator set by the constructor; toString switches on it and serializes the state map
     * only when it is 24.
     */
    public final int kind;

    static {
        // Runs once when the class loads; the final statics are assigned here, so an exception
        // from any of these constructors fails initialization of the whole class.
        csiConfig = new TableBuilder("gads:sdk_csi_server", "https://csi.gstatic.com/csi", 4, 13);
        cacheOne = new TypeHolderB(1);
        cacheTwo = new TypeHolderB(22);
        cacheFifteen = new BufferHolder(15);
    }

    /**
     * Places a badge group near the bottom-right corner of view, scaled to the view size. The unit
     * is (width + height) / 38 px: the group is moved left 3.5 units and up 1 unit from that
     * corner, less its own padding and a 4 dp margin on each axis, and the first child's text size
     * becomes one unit. Example: a 1000×800 view gives unit 47, so x is left + 1000 − 164 −
     * paddingLeft − 4 dp.
     */
    public static final void positionBadge(View view, ViewGroup viewGroup) {
        View childAt = viewGroup.getChildAt(defaultFlag);
        TextView textView = childAt instanceof TextView ?
                (TextView) childAt : null;
        int width = view.getWidth();
        int height = view.getHeight();
        int i2 = width + height;
        // Integer division floors the unit, so views whose width plus height is under 38 px get a
        // unit of 0 and a text size of 0.
        int i3 = i2 / 38;
        float f = (float) i3;
        int top = view.getTop() + height;
        int round = (int) (3.5f * f);
        int left = view.getLeft() + width;
        float left2 = viewGroup.getPaddingLeft();
        int dpToPxInt = DensityUtil.dpToPxInt(4);
        viewGroup.setTranslationX((float) (left - round) - left2 -
                (float) dpToPxInt);
        float top2 = (float) (top - i3) - viewGroup.getPaddingTop();
        int dpToPxInt2 = DensityUtil.dpToPxInt(4);
        viewGroup.setTranslationY(top2 - (float) dpToPxInt2);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is raw pixels rather than scaled
        // pixels.
        textView.setTextSize(0, f);
    }

    /**
     * Reads boolean index 1 of the attrsSwipe styleable; when it is true, the theme must either
     * resolve isMaterialTheme to a value other than boolean false or define colorPrimaryVariant.
     * Whatever that flag says, the theme must define colorPrimary. A failing check throws
     * IllegalArgumentException from checkThemeAttrs.
     */
    public static void checkMaterialTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a =
                context.obtainStyledAttributes(
                        attrs, StyleableAttrs.attrsSwipe, defStyleAttr, defStyleRes);
        boolean b = a.getBoolean(1, false);
        // Recycled before the theme lookups, since only the one boolean is needed from it.
        a.recycle();

        if (b) {
            TypedValue value = new TypedValue();
            if (!context.getTheme()
                    .resolveAttribute(R.attr.isMaterialTheme, value, true)
                    || (value.type == TypedValue.TYPE_INT_BOOLEAN
                    && value.data == 0)) {
                checkThemeAttrs(context, primaryVariantAttrs, "Theme.MaterialComponents");
            }
        }
        checkThemeAttrs(context, primaryColorAttrs, "Theme.AppCompat");
    }

    /**
     * Decodes (Uri, boolean) pairs written with Java object streams: an int count, then that many
     * writeUTF strings each followed by a boolean. Null input gives an empty list. An IOException
     * part way through keeps the pairs read so far and drops the rest, so a truncated array yields
     * a partial list rather than an error.
     */
    public static UriList readUriList(byte[] bArr) {
        UriList uriList = new UriList();
        if (bArr != null) {
            ByteArrayInputStream bArrInStrm = new ByteArrayInputStream(bArr);
            ObjectInputStream objInStrm = null;
            try {
                objInStrm = new ObjectInputStream(bArrInStrm);
                int readInt = objInStrm.readInt();
                // The post-decrement loop runs exactly readInt times; a zero or negative count
                // adds nothing.
                while (readInt-- > 0) {
                    // Uri.parse does no validation, so any stored string becomes a Uri here.
                    uriList.entries.add(new UriEntry(Uri.parse(objInStrm.readUTF()), objInStrm.readBoolean()));
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The object stream stays null when its constructor failed on the stream header;
                // then only the byte stream needs closing.
                if (objInStrm != null) {
                    try {
                        objInStrm.close();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
                try {
                    bArrInStrm.close();
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
            }
        }
        return uriList;
    }

    /**
     * Looks up content providers that answer the emoji font intent, keeps the first whose
     * application has the system flag, and builds a font query from its authority, package and
     * signing certificates. Returns null when no system provider is found or its package cannot be
     * resolved.
     */
    public static EmojiConfig findEmojiFontProvider(Context context) {
        // Resolve the provider.
        SignatureSource signatureSource =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                        ? new SignatureSourceApi28(26)
                        : new SignatureSource(26);
        final PackageManager packageManager = context.getPackageManager();
        MediaUtils.requireNonNull(packageManager, "Package manager required to locate emoji font provider");

        final Intent fontProviderIntent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        final List<ResolveInfo> resolveInfos =
                packageManager.queryIntentContentProviders(fontProviderIntent, 0);

        ProviderInfo providerInfo = null;
        // The first matching provider in the order the package manager returned wins.
        for (final ResolveInfo resolveInfo : resolveInfos) {
            final ProviderInfo info = resolveInfo.providerInfo;
            if (info != null && info.applicationInfo != null) {
                // FLAG_SYSTEM has the bit value 1, so comparing the masked flags with 1 tests that
                // bit; providers from non-system apps are skipped.
                if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) {
                    providerInfo = info;
                    break;
                }
            }
        }

        EmojiFontQuery fontRequest = null;
        if (providerInfo != null) {
            try {
                final String providerAuthority = providerInfo.authority;
                final String providerPackage = providerInfo.packageName;
                final Signature[] packageSignatures =
                        signatureSource.getSignatures(packageManager, providerPackage);
                final List<byte[]> signatures = new ArrayList<>();
                for (Signature signature : packageSignatures) {
                    signatures.add(signature.toByteArray());
                }
                // All certificates of the package go into one inner list, so the query carries
                // them as a single certificate set wrapped in a one-element list.
                fontRequest =
                        new EmojiFontQuery(
                                providerAuthority,
                                providerPackage,
                                "emojicompat-emoji-font",
                                Collections.singletonList(signatures),
                                null,
                                null);
            } catch (PackageManager.NameNotFoundException e) {
                // A package that vanished between the query and this lookup is logged at wtf
                // level, and the method falls through to return null.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
        return fontRequest != null ? new EmojiConfig(new FontRequestConfig(context, fontRequest)) :
                null;
    }

    /**
     * Estimates a total extent for the items. It returns 0 with no children, no items or a missing
     * end view, and the plain item count when useScaleFactor is false. Otherwise it divides the
     * pixel span from view's start to view2's end by the number of positions they cover and
     * multiplies by the item count. Example: positions 2 and 5 spanning 400 px give 4 items at 100
     * px, so 50 items yield 5000.
     */
    public static int computeOffset(RecyclerView.State recycler, EdgeHelper orientationHelper, View view, View view2, LayoutManager2 layoutManager2, boolean
            useScaleFactor) {
        int i2;
        if (layoutManager2.getChildCount() == 0 || recycler.getItemCount() == 0 || view == null ||
                view2 == null) {
            return 0;
        }
        if (!useScaleFactor) {
            return recycler.getItemCount();
        }
        float decoratedMeasurementInOther =
                (float) (orientationHelper.getEnd(
                        view2) - orientationHelper.getStart(view));
        float position = (float) ((Math.abs(LayoutManager2.getPosition(view) -
                LayoutManager2.getPosition(view2))) + 1);
        i2 = (int) ((decoratedMeasurementInOther / position) * (float) recycler.getItemCount());
        return i2;
    }

    /**
     * Estimates output size in bytes from video and audio bitrates and the duration. The audio
     * bitrate counts twice and is added to the video bitrate, except that a timeline that is ready
     * but has no clips adds no audio. Dividing by 8000 is dividing by 1000 and then by 8 bits per
     * byte. Example: 2,000,000 + 2×128,000 over a duration of 10,000,000 gives 2,256,000 × 10,000
     * / 8000 = 2,820,000.
     */
    public static final int estimateBytes(Timeline2 timeline2, byte b) {
        int computeAverageBitrate = computeAverageBitrate(timeline2, b);
        int x = ((timeline2.isReady() && !timeline2.hasClips()) ? defaultFlag : timeline2.getAudioBitrate()) * 2;
        long duration = timeline2.getFrameDuration();
        // The sum is widened to long before multiplying, so large bitrate-times-duration products
        // do not overflow; only the final quotient is narrowed to int.
        return (int)
                (((long) (computeAverageBitrate + x) * (duration / 1000)) /
                        8000);
    }

    public abstract Intent createIntent(Cloneable input);

    /**
     * The default supplies no dialog spec; only subclasses that override it return one.
     */
    public DialogSpec createDialog(DialogHost host, Cloneable animator) {
        return null;
    }

    public abstract Object parseResult(Intent intent, int flags);

    public EditorUtils(int t) {
        this.kind = t;
    }

    public abstract StateHolder getStateHolder();

    /**
     * For kind 24, serializes getStateMap() with an object stream and returns it as Base64 with
     * flag 0 (DEFAULT, which inserts line breaks); decodeMap reads this back. An IOException
     * returns null instead of a string. Every other kind falls back to Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 24: {
                String str = null;
                try {
                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    ObjectOutputStream objectStream = new ObjectOutputStream(byteStream);
                    objectStream.writeObject(this.getStateMap());
                    // Closing before toByteArray flushes the object stream's buffered block data;
                    // reading the bytes earlier could miss its tail.
                    objectStream.close();
                    byte[] b = byteStream.toByteArray();
                    str = Base64.encodeToString(b, 0);
                } catch (IOException e) {
                }
                return str;
            }
            default: {
                return super.toString();
            }
        }
    }

    public abstract HashMap getStateMap();

    public abstract Integer getIdValue();

    /**
     * Throws IllegalArgumentException naming theme unless the current theme supplies a value for
     * every attribute in attrs. The TypedArray is recycled before the throw, so it is released on
     * both paths.
     */
    public static void checkThemeAttrs(Context context, int[] attrs, String theme) {
        TypedArray array = context.obtainStyledAttributes(attrs);
        boolean hasValue = true;
        for (int i = 0; i < attrs.length; i++) {
            if (!array.hasValue(i)) {
                hasValue = false;
                break;
            }
        }
        array.recycle();

        // If at least one requested attribute was not specified, throw an exception.
        if (!hasValue) {
            throw new IllegalArgumentException(
                    Strings.concat(
                            "The style on this component requires your app theme to be ",
                            theme,
                            " (or a descendant)."));
        }
    }

    /**
     * Creates a sticker view holding the icon of iconItem and registers it in the overlays list,
     * the video container and timelineViews. An index of -1 appends to all three; otherwise the
     * same index is used in both lists, and in the container it is shifted past the non-sticker
     * children that come before the first sticker. In trim mode the view is hidden and not
     * selected; otherwise it becomes the selection and the editor switches to tab 13.
     */
    public static final void addOverlayView(VideoEditorActivity videoEditorActivity, IconItem iconItem, int index, boolean trim) {
        StickerView stickerView = new StickerView(videoEditorActivity);
        stickerView.setId(View.generateViewId());
        // The generated id is the item's link to its view; updateViewTransform looks overlays up
        // by this id, so it must be set before the item is stored.
        iconItem.type = stickerView.getId();
        if (index == -1)
            videoEditorActivity.getTimeline().overlays.add(iconItem);
        else videoEditorActivity.getTimeline().overlays.add(index, iconItem);
        stickerView.setBackgroundColor(Color.TRANSPARENT);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        stickerView.setLayoutParams(layoutParams);
        ScaleView scaleView = new ScaleView(videoEditorActivity);
        if (iconItem.color.isEnabled()) scaleView.setColorFilter(iconItem.color.color);
        scaleView.setImageDrawable(AdsUtils.createIconDrawable(iconItem.iconId));
        scaleView.setDefaultAlpha(iconItem.defaultAlpha);
        scaleView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Dragging, rotating and clicking are all switched off here; only edit mode depends on
        // trim.
        stickerView.setEditMode(!trim);
        stickerView.setCanDrag(false);
        stickerView.setCanRotate(false);
        stickerView.setCanClick(false);
        stickerView.setInsideIcon(true);
        stickerView.setDraggableListener(new FormatHolder(videoEditorActivity, 22, iconItem));
        stickerView.addView(scaleView);
        if (index == -1) videoEditorActivity.videoContainer.addView(stickerView);
        else videoEditorActivity.videoContainer.addView(stickerView, getOverlayIndex(videoEditorActivity) + index);
        if (trim) stickerView.setVisibility(View.GONE);
        else videoEditorActivity.bringWatermarkToFront();
        if (index == -1) videoEditorActivity.timelineViews.add(stickerView);
        else videoEditorActivity.timelineViews.add(index, stickerView);
        if (!trim) {
            videoEditorActivity.selectedId = stickerView.getId();
            videoEditorActivity.setEditorTab((byte) 13, null);
        }
    }

    /**
     * Rejects null keys and null values with messages that name the missing side. The key is
     * checked first, so when both are null the key message is thrown.
     */
    public static void checkEntry(Object customLife, Object dis) {
        if (customLife == null) {
            throw new NullPointerException("null key in entry: null=" + dis);
        } else if (dis == null) {
            throw new NullPointerException("null value in entry: " + customLife + "=null");
        }
    }

    /**
     * Uses the host's own parent intent when it returns one; otherwise it reads the parent name
     * from the manifest. A parent with no parent of its own is launched as a main activity, any
     * other as a plain component intent. A missing entry for the host becomes
     * IllegalArgumentException, while a missing entry for the parent yields null.
     */
    public static Intent getParentIntent(DialogHost context) {
        Intent intent = context.getParentActivityIntent();
        if (intent != null) {
            return intent;
        }
        String parentName;
        try {
            parentName = getParentActivityName(context, context.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if (parentName != null) {
            // ComponentName(Context, String) takes the package from the context, so the parent is
            // resolved inside the host's own package.
            final ComponentName componentParent = new ComponentName(context, parentName);
            try {
                if (getParentActivityName(context, componentParent) == null) {
                    return Intent.makeMainActivity(componentParent);
                }
                return new Intent().setComponent(componentParent);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Reads the native stats for clip index and copies slots into the parallel per-clip lists of
     * multiSelectState. Columns, durations, tile sizes, weights and widths are always set;
     * rotations, startValues, endValues, hidden, alphas and delays only when slot 0 is nonzero,
     * which is also when true is returned. Each list must already have an element at index,
     * because set is used rather than add.
     */
    public static final boolean loadClipMetadata(Context context, AnimatedFrames multiSelectState, int index) {
        Uri uri = multiSelectState.uris.get(index);
        double[] readMediaInfo = readMediaInfo(context, uri);
        boolean z = ((int) readMediaInfo[defaultFlag]) != 0;
        multiSelectState.columns.set(index, (int) readMediaInfo[11]);
        multiSelectState.durations.set(index, (long) readMediaInfo[4]);
        multiSelectState.tileSizes.set(index, (int) readMediaInfo[3]);
        double d = readMediaInfo[7];
        // A non-positive slot 7 value is replaced by 30 before it is stored as the clip's weight,
        // so the derived width below never multiplies by zero.
        if (d <= 0.0d) {
            d = 30.0d;
        }
        multiSelectState.weights.set(index, d);
        int i = (int) readMediaInfo[6];
        // A missing slot 6 is derived as weight × slot 4 / 1000; example: weight 30 and slot 4 of
        // 10,000 give 300.
        if (i <= 0) {
            i = (int) ((multiSelectState.weights.get(index) * readMediaInfo[4]) / 1000);
        }
        multiSelectState.widths.set(index, i);
        if (!z) {
            return false;
        }
        multiSelectState.rotations.set(index, (int) readMediaInfo[8]);
        multiSelectState.startValues.set(index, (int) readMediaInfo[1]);
        multiSelectState.endValues.set(index, (int) readMediaInfo[2]);
        multiSelectState.hidden.set(index, ((int) readMediaInfo[10]) == 1);
        multiSelectState.alphas.set(index, (byte) readMediaInfo[9]);
        multiSelectState.delays.set(index, (int) readMediaInfo[5]);
        // A hidden clip without a positive delay gets one eighteenth of its duration; example:
        // 9000 gives 500.
        if (multiSelectState.delays.get(index) <= 0 && multiSelectState.hidden.get(index)) {
            multiSelectState.delays.set(index, (int) (multiSelectState.durations.get(index) / 18));
        }
        // Reached only on the success path, after every per-clip list has been filled.
        multiSelectState.setDuration(720);
        return true;
    }

    /**
     * Maps 0 to 1 and 1 to 2; any other input throws with the value in the message.
     */
    public static int toBackoffPolicy(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        throw new IllegalArgumentException(Strings.concatWithInt("Could not convert ", i, " to BackoffPolicy"));
    }

    /**
     * Builds a content URI through the FileProvider whose authority is the package name plus
     * ".provider". The file must lie under a path that provider shares, or FileProvider throws
     * IllegalArgumentException.
     */
    public static final Uri getFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
    }

    /**
     * With z true the result is the width of styleChar lying left of the paint's anchor (w, w/2 or
     * 0 for right, center and left alignment); with z false it is minus the width lying right of
     * it (0, −w/2, −w). Example: a 20 px glyph with center alignment gives 10 or −10.
     */
    public static final float getTextOffset(TextPaint textPaint, String styleChar, boolean z) {
        final Paint.Align textAlign = textPaint.getTextAlign();
        if (textAlign == Paint.Align.CENTER) {
            float measureText = textPaint.measureText(styleChar) / 2.0f;
            return z ? measureText : -measureText;
        }
        if (textAlign == Paint.Align.RIGHT) {
            return z ? textPaint.measureText(styleChar) : 0.0f;
        }
        return z ? 0.0f : -textPaint.measureText(styleChar);
    }

    /**
     * Writes a row-major 3×3 affine matrix that translates by (f, f2): the identity with the
     * offsets in the last column at indices 2 and 5. Only the first nine elements are written.
     */
    public static final void setTranslationMatrix(float[] fArr, float f, float f2) {
        fArr[0] = 1.0f;
        fArr[1] = 0.0f;
        fArr[2] = f;
        fArr[3] = 0.0f;
        fArr[4] = 1.0f;
        fArr[5] = f2;
        fArr[6] = 0.0f;
        fArr[7] = 0.0f;
        fArr[8] = 1.0f;
    }

    /**
     * Replaces fArr in place with the row-major product fArr2 × fArr: element (i, j) becomes the
     * sum over k of fArr2[i*3+k] times old fArr[k*3+j]. Example: fArr translating by (0, 3) and
     * fArr2 translating by (5, 0) leave fArr translating by (5, 3).
     */
    public static final void multiplyMatrix3(float[] fArr, float[] fArr2) {
        // The copy is needed because fArr is both input and output; without it later rows would
        // read values already overwritten.
        float[] src = fArr.clone();
        for (int i = defaultFlag; i < 3; i++) {
            float f = 0.0f;
            float f2 = 0.0f;
            float f3 = 0.0f;
            for (int i2 = defaultFlag; i2 < 3; i2++) {
                float f4 = fArr2[(i * 3) + i2];
                int i3 = i2 * 3;
                f += src[i3] * f4;
                f2 += src[i3 + 1] * f4;
                f3 += f4 * src[i3 + 2];
            }
            int i4 = i * 3;
            fArr[i4] = f;
            fArr[i4 + 1] = f2;
            fArr[i4 + 2] = f3;
        }
    }

    /**
     * Re-applies one overlay's layout for a preview of i by i2 pixels. Pivot (0.5, 0.5) is the
     * center, so pivotX 0.7 on a 1000 px width moves the view 200 px right. Media overlays resize
     * their child from offsetX in trim mode and otherwise rescale offsetX to the new width; text
     * overlays set their size from spacing and the preview height.
     */
    public static final void updateViewTransform(VideoEditorActivity videoEditorActivity, StickerView stickerView, int i, int i2, boolean trim) {
        Overlay loadableOverlay = videoEditorActivity.getTimeline().getOverlayById(stickerView.getId());
        stickerView.setViewTranslationX((loadableOverlay.pivotX - 0.5f) * i);
        float f3 = loadableOverlay.pivotY - 0.5f;
        float f4 = i2;
        stickerView.setViewTranslationY(f3 * f4);
        if (loadableOverlay instanceof ParamBase) {
            if (trim) {
                // offsetX is a fraction of the preview width, rounded down to an even pixel count,
                // and height is that width divided by baseline. Widths of 10 px or less leave the
                // child untouched. Example: offsetX 0.301 at 1000 px gives 301, then 300.
                int i4 = (((int) (loadableOverlay.offsetX * i)) / 2) * 2;
                if (i4 > 10) {
                    int i5 = (int) (i4 / ((ParamBase) loadableOverlay).baseline);
                    ViewGroup.LayoutParams layoutParams = stickerView.getChildAt(defaultFlag).getLayoutParams();
                    // Skips setLayoutParams when the size is unchanged, since setting it would
                    // request another layout pass on every call.
                    if (layoutParams.width == i4 && layoutParams.height == i5) {
                        return;
                    }
                    layoutParams.height = i5;
                    layoutParams.width = i4;
                    stickerView.getChildAt(defaultFlag).setLayoutParams(layoutParams);
                    return;
                }
                return;
            }
            ParamBase gifLoadableOverlay = (ParamBase) loadableOverlay;
            // repeatCount holds the preview width that offsetX was measured against. When the
            // width changes, the ratio is rescaled so the overlay keeps its pixel size. Example:
            // 0.3 at 720 becomes 0.2 at 1080.
            if (gifLoadableOverlay.repeatCount != i) {
                loadableOverlay.offsetX = (gifLoadableOverlay.repeatCount / (float) i) * loadableOverlay.offsetX;
                gifLoadableOverlay.repeatCount = i;
                stickerView.invalidate();
                return;
            }
            return;
        }
        if (loadableOverlay instanceof ShadowStyle) {
            // Text size is spacing times the preview height in pixels, so text scales with the
            // preview; in trim mode no redraw is requested.
            View childAt = stickerView.getChildAt(defaultFlag);
            ((TextView) (childAt instanceof TextView ? childAt : null)).setTextSize(0, f4 * ((ShadowStyle) loadableOverlay).spacing);
            if (trim) {
                return;
            }
            stickerView.invalidate();
        }
    }

    /**
     * Returns true when the character at i is in persianAlphabet and the next one is in
     * U+0620–U+06EF or is the zero-width joiner U+200D. A negative index or the last index returns
     * false, since there is no following character. Callers must keep i inside the string, because
     * substring throws past the end.
     */
    public static final boolean isArabicJoin(String str, int i) {
        if (i < 0 || i == str.length() - 1) {
            return false;
        }
        String[] str2 = DensityUtil.persianAlphabet;
        int i2 = i + 1;
        if (!ArabicLetters.contains(str.substring(i, i2), str2)) {
            return false;
        }
        String substring = str.substring(i2, i + 2);
        return Pattern.compile("[\\x{0620}-\\x{06EF}\\x{200D}]").matcher(substring).find();
    }

    /**
     * Maps 0 to 1 and 1 to 2; any other input throws.
     */
    public static int toOutOfQuotaPolicy(int i) {
        if (i != 0) {
            if (i != 1) {
                throw new IllegalArgumentException(Strings.concatWithInt("Could not convert ", i, " to OutOfQuotaPolicy"));
            }
            return 2;
        }
        return 1;
    }

    /**
     * Like getParentIntent but for any component and without the host's own override. The parent
     * is built in componentName's package and returned as a main-activity intent when it has no
     * parent of its own; a missing manifest entry propagates NameNotFoundException, and no
     * declared parent gives null.
     */
    public static Intent getParentIntentFor(DialogHost componentActivity, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentActivityName = getParentActivityName(componentActivity, componentName);
        if (parentActivityName == null) {
            return null;
        }
        ComponentName componentName2 = new ComponentName(componentName.getPackageName(), parentActivityName);
        if (getParentActivityName(componentActivity, componentName2) == null) {
            return Intent.makeMainActivity(componentName2);
        }
        return new Intent().setComponent(componentName2);
    }

    /**
     * Opens a MediaExtractor on uri, first through the Context and Uri overload and, if that
     * throws IOException, again through a read-only descriptor from the content resolver. The
     * failed extractor is released before the retry, and the descriptor is closed whether or not
     * the second attempt succeeds.
     */
    public static final MediaExtractor createExtractor(Context context, Uri uri) throws IOException {
        try {
            MediaExtractor mediaExtractor = new MediaExtractor();
            try {
                // The null argument means no request headers are sent.
                mediaExtractor.setDataSource(context, uri, null);
                return mediaExtractor;
            } catch (IOException e) {
                // Fall back to reading through a file descriptor from the content resolver.
                mediaExtractor.release();
                ParcelFileDescriptor openFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
                if (openFileDescriptor == null) {
                    // No descriptor means the provider offered nothing to read, so the first
                    // failure is rethrown unchanged.
                    throw e;
                }
                MediaExtractor mediaExtractor2 = new MediaExtractor();
                try {
                    mediaExtractor2.setDataSource(openFileDescriptor.getFileDescriptor());
                } catch (Throwable t2) {
                    // Released on any failure so a discarded extractor does not keep native
                    // resources.
                    mediaExtractor2.release();
                    throw t2;
                } finally {
                    openFileDescriptor.close();
                }
                return mediaExtractor2;
            }
        } catch (Throwable t) {
            // Checked exceptions are rethrown unchanged; callers receive IOException.
            throw sneakyThrow(t);
        }
    }

    /** The frame-rate options of reverse mode need Android 15, where its default rate is the max. */
    public static final boolean supportsFpsChange() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
    }

    /**
     * Lowercasing with Locale.ROOT keeps the match independent of locale-specific case rules such
     * as the Turkish dotless i; hardware names starting with "mt" also count.
     */
    public static final boolean isMediatekOrQcom() {
        String lowerCase = Build.HARDWARE.toLowerCase(Locale.ROOT);
        return StringUtils.contains(lowerCase, "qcom", false) || StringUtils.contains(lowerCase, "mediatek", false) || lowerCase.startsWith("mt");
    }

    /**
     * Shows the message for an error code and then finishes the activity in every case. Codes 2,
     * 4, 5, 6 and 7 select specific messages, 8 finishes without a toast, and any other code shows
     * the corrupt-video message.
     */
    public static final void showErrorAndFinish(VideoEditorActivity videoEditorActivity, int activityInfo) {
        int activityInfo3 = R.string.video_is_corrupt;
        switch (activityInfo) {
            case 2: {
                activityInfo3 = R.string.video_is_mute;
                break;
            }
            case 4: {
                activityInfo3 = R.string.video_not_supported;
                break;
            }
            case 5: {
                activityInfo3 = R.string.video_not_found_gallery;
                break;
            }
            case 6: {
                activityInfo3 = R.string.project_corrupted;
                break;
            }
            case 7: {
                activityInfo3 = R.string.file_is_missing;
                break;
            }
            case 8: {
                activityInfo3 = 0;
                break;
            }
            default:
                break;
        }
        // A message id of 0, set only for code 8, is the signal to skip the toast.
        if (activityInfo3 != 0) {
            ToastHelper.showToast(videoEditorActivity.getApplicationContext(), activityInfo3, 16);
        }
        videoEditorActivity.finish();
    }

    /**
     * Hides every visible child except the one with id i and records each hidden id in arrayList
     * so showViews can restore exactly those views. Children that were already hidden are not
     * recorded and stay hidden after a restore.
     */
    public static final void hideOtherChildren(AspectRatioFrameLayout frameLayout, ArrayList arrayList, int i) {
        int childCount = frameLayout.getChildCount();
        // Starts at 1, so child 0 is never hidden.
        for (int i2 = 1; i2 < childCount; i2++) {
            View childAt = frameLayout.getChildAt(i2);
            if (childAt.getId() != i && childAt.getVisibility() == View.VISIBLE) {
                childAt.setVisibility(View.GONE);
                arrayList.add(childAt.getId());
            }
        }
    }

    /**
     * Maps 0 through 5 to 1 through 6 one for one; any other value throws.
     */
    public static int toWorkState(int i) {
        if (i != 0) {
            if (i == 1) {
                return 2;
            }
            if (i == 2) {
                return 3;
            }
            if (i == 3) {
                return 4;
            }
            if (i == 4) {
                return 5;
            }
            if (i == 5) {
                return 6;
            }
            throw new IllegalArgumentException(Strings.concatWithInt("Could not convert ", i, " to State"));
        }
        return 1;
    }

    /**
     * Runs both theme checks before obtaining the attributes, so a theme that lacks them fails
     * with a descriptive exception rather than with missing values later. The caller must recycle
     * the returned TypedArray.
     */
    public static TypedArray obtainCheckedAttributes(Context context, AttributeSet set, int[] iArr, int defStyleAttr, int i, int... iArr2) {
        checkMaterialTheme(context, set, defStyleAttr, i);
        checkTextAppearance(context, set, iArr, defStyleAttr, i, iArr2);
        return context.obtainStyledAttributes(set, iArr, defStyleAttr, i);
    }

    /**
     * Reapplies transforms to every overlay view for a preview of i by i2 pixels. Outside trim
     * mode it then repositions the group with id addedImage against the preview view; the group is
     * skipped in trim mode or when the container lacks it.
     */
    public static final void updateAllViews(VideoEditorActivity videoEditorActivity, int i, int i2, boolean trim) {
        int size = videoEditorActivity.timelineViews.size();
        for (int i3 = defaultFlag; i3 < size; i3++) {
            updateViewTransform(videoEditorActivity, videoEditorActivity.timelineViews.get(i3), i, i2, trim);
        }
        if (trim) {
            return;
        }
        ViewGroup container = videoEditorActivity.videoContainer;
        View findViewById = container.findViewById(R.id.addedImage);
        if (findViewById != null) {
            positionBadge(videoEditorActivity.getPreviewView(), (ViewGroup) findViewById);
        }
    }

    /**
     * Returns the parent name from the manifest attribute, or else from the PARENT_ACTIVITY
     * meta-data key, turning a leading-dot short name into a full one by prefixing the caller's
     * package. Example: ".MainActivity" in package a.b becomes "a.b.MainActivity". An uninstalled
     * component throws NameNotFoundException. The query flags differ between API 29 and later and
     * older releases.
     */
    public static String getParentActivityName(Activity activity, ComponentName componentName) throws PackageManager.NameNotFoundException {
        int i;
        if (Build.VERSION.SDK_INT >= 29) {
            i = 269222528;
        } else {
            i = 787072;
        }
        ActivityInfo activityInfo = activity.getPackageManager().getActivityInfo(componentName, i);
        String str = activityInfo.parentActivityName;
        String string;
        if (str != null) {
            return str;
        }
        // The meta-data key is read only when the manifest attribute is absent.
        if (activityInfo.metaData == null || (string = activityInfo.metaData.getString("android.support.PARENT_ACTIVITY")) == null) {
            return null;
        }
        if (string.charAt(defaultFlag) != '.') {
            return string;
        }
        return activity.getPackageName() + string;
    }

    /**
     * Emits the span from entry i to entry i+1 with the items active at entry i's time, if any are
     * active. The last entry with active items throws IllegalStateException, since it has no end
     * time; zero or negative lengths are dropped. Example: times 1000 and 1500 give a span
     * starting at 1000 with length 500.
     */
    public static void emitRange(TimelineIndex timelineIndex, int i, TimeSpanSink sink) {
        long j = timelineIndex.timeAt(i);
        List<TemporalEntry> list = timelineIndex.indexesAt(j);
        if (!list.isEmpty()) {
            if (i == timelineIndex.count() - 1) {
                throw new IllegalStateException();
            }
            long timeAt2 = timelineIndex.timeAt(i + 1) - timelineIndex.timeAt(i);
            if (timeAt2 > 0) {
                sink.accept(new TimeSpan(j, timeAt2, list));
            }
        }
    }

    /**
     * Fills a 12-slot array with native stats. A file URI is read through its absolute path, a
     * content URI through the /proc path of a duplicated descriptor, so the native side can open
     * it by path. Any other scheme ends in GlException before anything is read. On IOException the
     * array is returned as it stands, all zeros if nothing was filled.
     */
    public static final double[] readMediaInfo(Context context, Uri uri) {
        String scheme = uri.getScheme();
        final double[] doubles = new double[12];
        try {
            if (DelayKt.matches(scheme, "file")) {
                NativeStats.fillStats(new File(uri.getPath()).getAbsolutePath(), doubles);
                return doubles;
            }
            if (!DelayKt.matches(scheme, "content")) {
                throw new GlException(9);
            }
            ParcelFileDescriptor openFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            int pid = android.os.Process.myPid();
            // The path names the duplicate's descriptor number; both descriptors are closed only
            // after fillStats returns, so the path stays valid for the whole native read.
            ParcelFileDescriptor dup = openFileDescriptor.dup();
            NativeStats.fillStats("/proc/" + pid + "/fd/" + dup.getFd(), doubles);
            openFileDescriptor.close();
            dup.close();
            return doubles;
        } catch (IOException e) {
            return doubles;
        }
    }

    /**
     * Returns true on the first emulator sign found: a generic brand and device, goldfish or
     * ranchu hardware, a known SDK model or manufacturer, a listed product substring, or a
     * fingerprint starting with generic or unknown. With requestFocus set, a missing android_id in
     * secure settings also counts. Any exception is swallowed and reported as false.
     */
    public static final boolean isEmulator(boolean requestFocus) {
        try {
            if (requestFocus && Settings.Secure.getString(App.instance.getContentResolver(), "android_id") == null)
                return true;
            if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                return true;
            String hardware = Build.HARDWARE;
            if (hardware.contains("goldfish") || hardware.contains("ranchu"))
                return true;
            String string = Build.MODEL;
            if (string.contains("google_sdk") || string.contains("Emulator") || string.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion"))
                return true;
            Iterator<String> iterator = ListUtils.asList(new String[]{"sdk_google", "google_sdk", "sdk", "sdk_x86", "vbox86p", "emulator", "simulator"}).iterator();
            while (iterator.hasNext()) {
                if (Build.PRODUCT.contains(iterator.next()))
                    return true;
            }
            String fingerprint2 = Build.FINGERPRINT;
            if (!fingerprint2.startsWith("generic") && !fingerprint2.startsWith("unknown"))
                return false;
            return true;
        } catch (Throwable th) {
        }
        return false;
    }

    /**
     * Creates the view for a new media overlay. It records the current preview width in
     * repeatCount, because updateViewTransform needs it to rescale offsetX later.
     */
    public static final void addItemView(VideoEditorActivity videoEditorActivity, ParamBase overlay) {
        overlay.repeatCount = videoEditorActivity.getPreviewView().getWidth();

        StickerView stickerView = new StickerView(videoEditorActivity);
        stickerView.setId(View.generateViewId());
        overlay.type = stickerView.getId();
        stickerView.setBackgroundColor(Color.TRANSPARENT);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        stickerView.setLayoutParams(layoutParams);
        // The side length comes from computeSize; an enabled overlay uses the larger base constant
        // there.
        int changeFormula = computeSize(overlay.baseline, !overlay.isEnabled());

        // Height is width divided by baseline, and offsetX keeps the width as a fraction of the
        // preview width. Example: 300 px on a 1080 px preview gives about 0.278.
        int height = (int) (changeFormula / overlay.baseline);
        overlay.offsetX = changeFormula / (float) overlay.repeatCount;
        float position = videoEditorActivity.getPlaybackPosition() - videoEditorActivity.getTimeline().getFrameSpacing();
        // The start is the playback position less frame spacing, held within [0, 1); positions of
        // 1 or more start at 0.
        float startOffset = Math.max(0.0f, position >= 1f ? 0f : position);
        overlay.startPos = startOffset;
        Timeline2 timeline2 = videoEditorActivity.getTimeline();
        // The length is the largest whole number of frame intervals within 5000, expressed as a
        // fraction of the frame duration. Example: interval 40 gives 125 intervals, so maxValue is
        // 5000 divided by the duration.
        float dur = (int) (5000 / timeline2.getFrameInterval());
        float maxValue = (timeline2.getFrameInterval() * dur) / timeline2.getFrameDuration();
        overlay.setEndPos(timeline2.getFrameSpacing() + maxValue + startOffset);
        ShapeView baseOverlayView = null;
        if (overlay instanceof ColorItem) {
            baseOverlayView = new AnimatedImageView(videoEditorActivity, videoEditorActivity);
            ((AnimatedImageView) baseOverlayView).setAutoRepeat(false);
            ((AnimatedImageView) baseOverlayView).setupAnimation(((ColorItem) overlay).value.getIntValue(), changeFormula, height);
        } else if (overlay instanceof UriItem) {
            baseOverlayView = new ShapeView(videoEditorActivity);
            FrameLoader requests = com.bumptech.glide.g.q(videoEditorActivity).q(videoEditorActivity);
            Object model = ((UriItem) overlay).getModel();
            ((TypedRequestBuilder) ((TypedRequestBuilder) requests.asType(Drawable.class).source(model).applyDefaults()).withStrategy(CenterCropOption.strategy)).intoView(baseOverlayView);
        } else if (overlay instanceof AudioItem) {
            baseOverlayView = new ShapeView(videoEditorActivity);
            int index = ((AudioItem) overlay).value.getIntValue();
            // Only indexes below 15 map to a shape icon; larger ones pass -1 as the resource.
            baseOverlayView.setImageResource(index < 15 ? MiscUtils.shapeIcons[index] : -1);
        } else {
            // Overlay types other than these three are rejected before any view is attached.
            throw new IllegalArgumentException();
        }

        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(changeFormula, height);
        imageParams.gravity = Gravity.CENTER;
        baseOverlayView.setLayoutParams(imageParams);
        stickerView.setDraggableListener(new MatrixHelper(overlay, videoEditorActivity, stickerView));
        stickerView.addView(baseOverlayView);
        videoEditorActivity.videoContainer.addView(stickerView);
        videoEditorActivity.bringWatermarkToFront();
        videoEditorActivity.timelineViews.add(stickerView);
        videoEditorActivity.getTimeline().overlays.add(overlay);
        videoEditorActivity.selectedId = stickerView.getId();
        videoEditorActivity.applyItemBounds(overlay.mode, overlay.style, true, true);
        Timeline2 timeline = videoEditorActivity.getTimeline();
        // The first overlay added to an enabled timeline shorter than 720 raises its duration to
        // 720.
        if (timeline.overlays.size() == 1 && timeline.enabled && timeline.duration < 720)
            timeline.setDuration(720);
        videoEditorActivity.setEditorTab((byte) 13, null);
    }

    /**
     * Builds a 4×4 OpenGL matrix that scales one axis and rotates about the x axis (z true) or the
     * y axis, then copies its upper-left 3×3 block, column-major, into fArr. progress is f over
     * 1.571, eased as 1 − (1 − p)^4, and the scale is 1 minus that: p 0 keeps scale 1, p 0.5 gives
     * 0.0625. rotateM takes f as degrees.
     */
    public static final void computeFlipMatrix(float[] fArr, float[] fArr2, float f, boolean z) {
        Matrix.setIdentityM(fArr2, defaultFlag);
        float progress = f / 1.571f;
        float f2 = 1.0f - (1.0f - progress) * (1.0f - progress) * (1.0f - progress) * (1.0f - progress);
        float f3 = 1 - f2;
        float f4 = z ? 1.0f : 0.0f;
        float f5 = z ? 0.0f : 1.0f;
        Matrix.scaleM(fArr2, defaultFlag, z ? 1.0f : f3, z ? f3 : 1.0f, 1.0f);
        Matrix.rotateM(fArr2, defaultFlag, f, f4, f5, 0.0f);
        fArr[defaultFlag] = fArr2[defaultFlag];
        fArr[1] = fArr2[1];
        fArr[2] = fArr2[2];
        fArr[3] = fArr2[4];
        fArr[4] = fArr2[5];
        fArr[5] = fArr2[6];
        fArr[6] = fArr2[8];
        fArr[7] = fArr2[9];
        fArr[8] = fArr2[10];
    }

    /**
     * Maps 0 through 4 to 1 through 5; 5 maps to 6 only on API 30 and later and throws on older
     * releases, like any other value.
     */
    public static int toNetworkType(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        if (i == 2) {
            return 3;
        }
        if (i == 3) {
            return 4;
        }
        if (i == 4) {
            return 5;
        }
        if (Build.VERSION.SDK_INT >= 30 && i == 5) {
            return 6;
        }
        throw new IllegalArgumentException(Strings.concatWithInt("Could not convert ", i, " to NetworkType"));
    }

    /**
     * Takes the square root of a constant times baseline, rounds it down to even, keeps at least
     * 12, then converts dp to pixels. Example: baseline 1 gives 84 dp with settings false and 56
     * dp with settings true.
     */
    public static final int computeSize(float baseline, boolean settings) {
        int dpToPxInt = DensityUtil.dpToPxInt(Math.max(12, (((int) Math.pow((double) (settings ? 3136 : 7056) * baseline, 0.5d)) / 2) * 2));
        return dpToPxInt;
    }

    /**
     * Returns 0 with no children, no items or a missing view. Without z it counts the positions
     * from view to view2 inclusive; with z it returns their pixel span, capped at the helper's
     * available space.
     */
    public static int computeMaxSpan(RecyclerView.State recycler, EdgeHelper orientationHelper, View view, View view2, LayoutManager2 layoutManager2, boolean z) {
        int i;
        if (layoutManager2.getChildCount() == 0 || recycler.getItemCount() == 0) {
            return 0;
        }
        if (view != null && view2 != null) {
            if (!z) {
                return Math.abs((LayoutManager2.getPosition(view) - LayoutManager2.getPosition(view2))) + 1;
            }
            i = orientationHelper.getEnd(view2) - orientationHelper.getStart(view);
            return Math.min(orientationHelper.getSpace(), i);
        }
        return 0;
    }

    /**
     * Picks the frame size for the estimate: for a multi-clip timeline, the clip whose tile size
     * equals the frame count, with a match at index 0 or no match both falling back to the first
     * clip; otherwise the timeline's own size. Mode 1 averages the estimates for modes 0 and 2;
     * any other mode passes straight through.
     */
    public static final int computeAverageBitrate(Timeline2 timeline2, byte b) {
        ColorItem2 size;

        int x = timeline2.getFrameCount();
        if (timeline2 instanceof AnimatedFrames) {
            AnimatedFrames multiSelectState = (AnimatedFrames) timeline2;
            int i = multiSelectState.tileSizes.indexOf(x);
            ArrayList<Integer> widthList = multiSelectState.endValues;
            ArrayList<Integer> heightList = multiSelectState.startValues;
            if (i > 0) {
                size = new ColorItem2(heightList.get(i), widthList.get(i));
            } else {
                size = new ColorItem2(heightList.get(defaultFlag), widthList.get(defaultFlag));
            }
        } else {
            size = new ColorItem2(timeline2.frameHeight, timeline2.frameWidth);
        }
        if (b == 1) {
            int computeBitrateFor = computeBitrateFor(timeline2, (byte) 0, x, size);
            return (computeBitrateFor(timeline2, (byte) 2, x, size) + computeBitrateFor) / 2;
        }
        return computeBitrateFor(timeline2, b, x, size);
    }

    /**
     * Zero passes; only negative values throw, with str naming the checked value in the message.
     */
    public static void checkNotNegative(String str, int i) {
        if (i < 0) {
            throw new IllegalArgumentException(str + " cannot be negative but was: " + i);
        }
    }

    /**
     * Puts widget into a group for orientation i (0 uses horizontal ids, 1 vertical) and returns
     * it. A widget already tagged with another group's id pulls the current group into that one. A
     * missing group is taken from the first child of a composite widget that has one, or created
     * fresh and added to arrayList. The widget then joins, records the group id and has its
     * anchors attached.
     */
    public static ConstraintGroup findOrCreateGroup(Widget widget, int i, ArrayList arrayList, ConstraintGroup constraintGroup) {
        int groupId = (i == 0 ? widget.horizontalGroupId : widget.verticalGroupId);
        // Merging the current group into the found one and then removing it leaves a single group
        // for this id in arrayList.
        if (groupId != -1 && (constraintGroup == null || groupId != constraintGroup.id)) {
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                ConstraintGroup candidate = (ConstraintGroup) arrayList.get(i2);
                if (candidate.id == groupId) {
                    if (constraintGroup != null) {
                        constraintGroup.mergeWith(i, candidate);
                        arrayList.remove(constraintGroup);
                    }
                    constraintGroup = candidate;
                    break;
                }
            }
        } else if (groupId != -1) {
            // The widget is already tagged with this very group, so nothing needs attaching.
            return constraintGroup;
        }
        if (constraintGroup == null) {
            if (widget instanceof CompositeWidget) {
                CompositeWidget widgetGroup = (CompositeWidget) widget;
                // Reuse the group of the first child that already belongs to one.
                int childGroupId;
                int i2 = 0;
                while (true) {
                    if (i2 >= widgetGroup.count) {
                        childGroupId = -1;
                        break;
                    }
                    Widget child = widgetGroup.children[i2];
                    if (i == 0) {
                        childGroupId = child.horizontalGroupId;
                        if (childGroupId != -1) {
                            break;
                        }
                    }
                    if (i == 1) {
                        childGroupId = child.verticalGroupId;
                        if (childGroupId != -1) {
                            break;
                        }
                    }
                    i2++;
                }
                // A child group id that is not found in arrayList leaves the group null, so a new
                // one is created below.
                if (childGroupId != -1) {
                    for (int i3 = 0; i3 < arrayList.size(); i3++) {
                        ConstraintGroup candidate = (ConstraintGroup) arrayList.get(i3);
                        if (candidate.id == childGroupId) {
                            constraintGroup = candidate;
                            break;
                        }
                    }
                }
            }
            if (constraintGroup == null) {
                constraintGroup = new ConstraintGroup();
                constraintGroup.widgets = new ArrayList<>();
                constraintGroup.owner = null;
                constraintGroup.position = -1;
                // nextId is a shared static counter, so each new group gets a distinct id; the
                // post-increment hands out the current value first.
                constraintGroup.id = ConstraintGroup.nextId++;
                constraintGroup.orientation = i;
            }
            arrayList.add(constraintGroup);
        }
        ArrayList widgets = constraintGroup.widgets;
        // Stops when the widget is already a member, so repeated calls neither add it twice nor
        // attach its anchors again.
        if (widgets.contains(widget)) {
            return constraintGroup;
        }
        widgets.add(widget);
        if (widget instanceof DependentWidget) {
            DependentWidget dependentWidget = (DependentWidget) widget;
            // The helper is attached under the other index: kind 0 gives 1, any other kind gives
            // 0.
            dependentWidget.helper.attach(dependentWidget.kind == 0 ? 1 : 0, constraintGroup, arrayList);
        }
        int id = constraintGroup.id;
        // Horizontal grouping attaches left and right anchors, vertical grouping top, bottom and
        // baseline; center is attached in both cases.
        if (i == 0) {
            widget.horizontalGroupId = id;
            widget.left.attach(i, constraintGroup, arrayList);
            widget.right.attach(i, constraintGroup, arrayList);
        } else {
            widget.verticalGroupId = id;
            widget.top.attach(i, constraintGroup, arrayList);
            widget.bottom.attach(i, constraintGroup, arrayList);
            widget.baseline.attach(i, constraintGroup, arrayList);
        }
        widget.center.attach(i, constraintGroup, arrayList);
        return constraintGroup;
    }

    /**
     * Returns available system memory in whole mebibytes (bytes / 1,048,576), or -1 when the
     * service is missing or any exception occurs.
     */
    public static final int getAvailableMemoryMb(Activity activity) {
        try {
            Object systemService = activity.getSystemService("activity");
            ActivityManager activityManager = systemService instanceof ActivityManager ?
                    (ActivityManager) systemService : null;
            if (activityManager == null) {
                return -1;
            }
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            return (int) (memoryInfo.availMem / 1048576);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Takes the sync frame closest to time j (option 2 is OPTION_CLOSEST_SYNC), crops its centered
     * square and scales that to 36×36 through the given canvas. The source frame is recycled, so
     * the caller owns only the result, and the canvas stays bound to it. Null when no frame or
     * config is available. Example: a 1920×1080 frame uses source x from 420 to 1500.
     */
    public static final Bitmap extractThumbnail(Canvas canvas, MediaMetadataRetriever mediaMetadataRetriever, long j) {
        Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(j, 2);
        if (frameAtTime == null) {
            return null;
        }
        Bitmap.Config config = frameAtTime.getConfig();
        if (config == null) {
            return null;
        }
        Bitmap createBitmap = Bitmap.createBitmap(36, 36, config);
        Rect rect = new Rect();
        Rect rect2 = new Rect(defaultFlag, defaultFlag, createBitmap.getWidth(), createBitmap.getHeight());
        if (frameAtTime.getWidth() >= frameAtTime.getHeight()) {
            int width = (frameAtTime.getWidth() - frameAtTime.getHeight()) / 2;
            rect.set(width, defaultFlag, frameAtTime.getHeight() + width, frameAtTime.getHeight());
        } else {
            int height = (frameAtTime.getHeight() - frameAtTime.getWidth()) / 2;
            rect.set(defaultFlag, height, frameAtTime.getWidth(), frameAtTime.getWidth() + height);
        }
        canvas.setBitmap(createBitmap);
        canvas.drawBitmap(frameAtTime, rect, rect2, null);
        frameAtTime.recycle();
        return createBitmap;
    }

    /**
     * A cropRatio of 0 returns (1, true), and zeroes the first five curve values of clip i when z is set. A
     * rotated clip uses the inverse aspect and the inverse ratio. The returned factor is whatever
     * native code leaves in slot 5.
     */
    public static final BitmapPair computeTrackScale(Timeline2 timeline2, boolean z, int i) {
        float f = timeline2.cropRatio;
        ArrayList<CurvePoints> arrayList = timeline2.curves;
        if (f == 0.0f) {
            if (z) {
                float[] fArr = arrayList.get(i).values;
                fArr[0] = 0.0f;
                fArr[1] = 0.0f;
                fArr[2] = 0.0f;
                fArr[3] = 0.0f;
                fArr[4] = 0.0f;
            }
            return new BitmapPair(1.0f, Boolean.TRUE);
        }
        AnimatedFrames multiSelectState = timeline2 instanceof AnimatedFrames ? (AnimatedFrames) timeline2 : null;
        boolean z2 = multiSelectState != null && multiSelectState.isRotated(i);
        float aspectAt = timeline2.getAspectAt(i);
        if (z2) {
            aspectAt = 1.0f / aspectAt;
        }
        float[] fArr2 = new float[6];
        fArr2[defaultFlag] = 0.0f;
        fArr2[1] = 0.0f;
        fArr2[2] = 1.0f;
        fArr2[3] = 1.0f;
        fArr2[4] = aspectAt;
        fArr2[5] = z2 ? 1.0f / timeline2.cropRatio : timeline2.cropRatio;
        // The native call reads the six slots with the clip's easing and curve values; its boolean
        // result becomes the pair's second value.
        Boolean valueOf = Boolean.valueOf(NativeCodec.computeRatio(fArr2, timeline2.easings.get(i), arrayList.get(i).values));
        return new BitmapPair(Float.valueOf(fArr2[5]), valueOf);
    }

    /**
     * Each side is true when its code (i3 or i4) is 1 or 2, or is 4 while its paired value (i or
     * i2) is not 2; the result is true when either side is.
     */
    public static boolean isUnmetConstraint(int i, int i2, int i3, int i4) {
        boolean z;
        boolean z2;
        if (i3 != 1 && i3 != 2 && (i3 != 4 || i == 2)) {
            z = false;
        } else {
            z = true;
        }
        if (i4 != 1 && i4 != 2 && (i4 != 4 || i2 == 2)) {
            z2 = false;
        } else {
            z2 = true;
        }
        return z || z2;
    }

    /**
     * Opens uri in an external viewer with read access granted (flag 1 is
     * FLAG_GRANT_READ_URI_PERMISSION). Type 0 is video, 1 audio, anything else image. Failures,
     * including no app able to handle it, are swallowed without feedback.
     */
    public static final void openMediaWith(DialogHost dialogHost, Uri uri, int i) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addFlags(1);
            if (i != 0) {
                if (i != 1) {
                    intent.setDataAndType(uri, "image/*");
                } else {
                    intent.setDataAndType(uri, "audio/*");
                }
            } else {
                intent.setDataAndType(uri, "video/*");
            }
            dialogHost.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Null hashes to 0; any other object's hashCode goes through mixHash to spread its bits.
     */
    public static int hashOf(Object bundle) {
        if (bundle == null) {
            return defaultFlag;
        }
        int hashCode = bundle.hashCode();
        hashCode = mixHash(hashCode);
        return hashCode;
    }

    /**
     * Makes visible each view whose id was recorded by hideOtherChildren, skipping ids no longer
     * in the container, then clears the list so the same ids are not restored twice.
     */
    public static final void showViews(VideoEditorActivity videoEditorActivity, ArrayList arrayList) {
        Iterator<Number> it2 = arrayList.iterator();
        ViewGroup container = videoEditorActivity.videoContainer;
        while (it2.hasNext()) {
            View findViewById = container.findViewById(it2.next().intValue());
            if (findViewById != null) {
                findViewById.setVisibility(View.VISIBLE);
            }
        }
        arrayList.clear();
    }

    /**
     * Copies every style field of the text overlay onto the view. Text size is spacing times the
     * preview height in pixels, the same rule updateViewTransform uses, so both give the same size
     * for the same preview.
     */
    public static final void applyTextStyle(VideoEditorActivity videoEditorActivity, ShadowTextView shadowTextView, ShadowStyle textOverlay) {
        shadowTextView.setTypeface(AppUtils.getFontTypeface(videoEditorActivity, textOverlay.alignment));
        int repeatCount = videoEditorActivity.getPreviewView().getHeight();
        shadowTextView.setTextSize(0, textOverlay.spacing * repeatCount);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        shadowTextView.setLayoutParams(layoutParams);
        shadowTextView.setCustomTextColor(textOverlay.color);
        shadowTextView.setBackgroundStyle(textOverlay.style2, textOverlay.fillColor);
        shadowTextView.setShadowOpacity(textOverlay.alpha2);
        shadowTextView.setShadowLayer(textOverlay.radius, textOverlay.dx, textOverlay.dy, textOverlay.strokeColor);
        shadowTextView.setOutlineColor(textOverlay.shadowColor);
        shadowTextView.setOutlineWidth(textOverlay.blurRadius);
        shadowTextView.setBackgroundPadding(textOverlay.bounds);
        shadowTextView.setBackgroundAlpha(textOverlay.scale);
        shadowTextView.setLineSpacing(0.0f, textOverlay.offset);
        shadowTextView.setJustifyType(textOverlay.flags);
        shadowTextView.setText(textOverlay.fontName);
        shadowTextView.setDefaultAlpha(textOverlay.opacity);
        shadowTextView.setDefaultScaleX(textOverlay.scaleX);
    }

    /**
     * Converts i through CommonUtils.toStateCode and returns that code when it is 0 through 5. Any
     * other code throws, with a label chosen from the original i: 1 through 6 are named and
     * anything else reads "null".
     */
    public static int toWorkInfoState(int i) {
        int stateCode = CommonUtils.toStateCode(i);
        String str = null;
        if (stateCode != 0) {
            if (stateCode == 1) {
                return 1;
            }
            if (stateCode == 2) {
                return 2;
            }
            if (stateCode == 3) {
                return 3;
            }
            if (stateCode == 4) {
                return 4;
            }
            if (stateCode == 5) {
                return 5;
            }
            StringBuilder builder = new StringBuilder();
            builder.append("Could not convert ");
            switch (i) {
                case 1:
                    str = "ENQUEUED";
                    break;
                case 2:
                    str = "RUNNING";
                    break;
                case 3:
                    str = "SUCCEEDED";
                    break;
                case 4:
                    str = "FAILED";
                    break;
                case 5:
                    str = "BLOCKED";
                    break;
                case 6:
                    str = "CANCELLED";
                    break;
                default:
                    str = "null";
                    break;
            }
            builder.append(str);
            builder.append(" to int");
            throw new IllegalArgumentException(builder.toString());
        }
        return 0;
    }

    /**
     * Emits spans from the seek position onward: a partial span from the position up to the next
     * entry when items are active there, then one span per remaining entry. With exact set, the
     * entries before the position follow, closed by a partial span from the preceding entry up to
     * the position. Example: if indexOfTime gives 2 for times 0, 1000, 2000 and position 1500, the
     * spans are 1500–2000, then 0–1000 and 1000–1500.
     */
    public static void emitPeriods(TimelineIndex timelineIndex, Seek seekPoint, TimeSpanSink graphicsProcessor) {
        int i = 0;
        long j = seekPoint.position;
        // The value Long.MIN_VALUE + 1 acts as a sentinel: emission starts at entry 0 and no
        // partial span is built.
        if (j == -9223372036854775807L) {
            i = 0;
        } else {
            int indexOfTime = timelineIndex.indexOfTime(j);
            i = indexOfTime == -1 ? timelineIndex.count() : indexOfTime;
            // When the previous entry sits exactly at the position, the scan starts from it, so no
            // zero-length partial span is made.
            if (i > 0 && timelineIndex.timeAt(i - 1) == j) {
                i -= 1;
            }
        }
        boolean z = false;
        if (j != -9223372036854775807L && i < timelineIndex.count()) {
            List<TemporalEntry> list2 = timelineIndex.indexesAt(j);
            long j2 = timelineIndex.timeAt(i);
            if (!list2.isEmpty() && j < j2) {
                graphicsProcessor.accept(new TimeSpan(j, j2 - j, list2));
                z = true;
            }
        }
        for (int i2 = i; i2 < timelineIndex.count(); i2++) {
            emitRange(timelineIndex, i2, graphicsProcessor);
        }
        if (seekPoint.exact) {
            // With a partial span, the entry before the position is left out of the loop and
            // covered by the closing span up to the position instead.
            if (z) {
                i -= 1;
            }
            for (int i3 = 0; i3 < i; i3++) {
                emitRange(timelineIndex, i3, graphicsProcessor);
            }
            if (z) {
                TimeSpan timeSpan = new TimeSpan(timelineIndex.timeAt(i), j - timelineIndex.timeAt(i), timelineIndex.indexesAt(j));
                graphicsProcessor.accept(timeSpan);
            }
        }
    }

    /**
     * Builds a send intent for one uri, tagged with the calling package and, when one is found by
     * unwrapping ContextWrapper layers, the calling activity. Format 0 sends video/mp4, 1
     * audio/mp3 and anything else image/jpg, with read access granted. lineNumber 1, 2 or 3
     * restricts the intent to one fixed app package; other values let the system choose. A failure
     * shows a not-found toast only when lineNumber is positive.
     */
    public static final void shareMedia(DialogHost context2, Uri uri, int format, int lineNumber) {
        try {
            DialogHost context = context2;
            Intent intent = new Intent().setAction("android.intent.action.SEND").putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName()).putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
            // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET lets a task reset clear the launched activity
            // from this task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            Context filePath = context;
            // Walks down the wrapper chain to the first Activity; reaching a context that is not a
            // wrapper means no activity, and the calling-activity extras are left out.
            while (true) {
                if (!(filePath instanceof ContextWrapper)) {
                    filePath = null;
                    break;
                } else if (filePath instanceof Activity) {
                    break;
                } else {
                    filePath = ((ContextWrapper) filePath).getBaseContext();
                }
            }
            Activity activity = (Activity) filePath;
            if (activity != null) {
                ComponentName componentName = activity.getComponentName();
                intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName).putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
            }
            final ArrayList arrayList = new ArrayList();
            arrayList.add(uri);

            String mimeType;
            if (format != 0) {
                if (format != 1) {
                    mimeType = "image/jpg";
                } else {
                    mimeType = "audio/mp3";
                }
            } else {
                mimeType = "video/mp4";
            }
            intent.setType("text/html");
            context.getString(R.string.share_using);
            if (arrayList.size() > 1) {
                intent.setAction("android.intent.action.SEND_MULTIPLE");
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                TaskRunner2.attachStreams(intent, arrayList);
            } else {
                intent.setAction("android.intent.action.SEND");
                if (!arrayList.isEmpty()) {
                    intent.putExtra("android.intent.extra.STREAM", (Parcelable) arrayList.get(defaultFlag));
                    TaskRunner2.attachStreams(intent, arrayList);
                } else {
                    intent.removeExtra("android.intent.extra.STREAM");
                    intent.setClipData(null);
                    int elements = intent.getFlags();
                    elements &= ~Intent.FLAG_GRANT_READ_URI_PERMISSION;
                    intent.setFlags(elements);
                }
            }

            // setDataAndType replaces the earlier text/html type and the action is set back to
            // SEND, so the intent leaves as a single send whichever branch ran above.
            intent.setAction("android.intent.action.SEND").setDataAndType(uri, mimeType).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            if (lineNumber != 1) {
                if (lineNumber != 2) {
                    if (lineNumber == 3)
                        intent.setPackage("com.whatsapp");
                } else {
                    intent.setPackage("org.telegram.messenger");
                }
            } else intent.setPackage("com.instagram.android");
            context.startActivity(intent);
        } catch (Exception e) {
            // Only a request for a specific app shows the toast; a generic share fails silently.
            if (lineNumber > 0) {
                ToastHelper.showToast(context2.getApplicationContext(), (int) R.string.app_not_found, 20);
            }
        }
    }

    /**
     * Launches ResultActivity with the timeline as extra "bvi". From a TrimActivity, extra "brt"
     * is 1 in convert mode or 2 when editMode is 3, and absent otherwise. The result comes back
     * through cameraLauncher.
     */
    public static final void openResult(VideoEditorActivity videoEditorActivity) {
        Intent outIntent = new Intent(videoEditorActivity, ResultActivity.class);
        outIntent.putExtra("bvi", videoEditorActivity.getTimeline());
        if (videoEditorActivity instanceof TrimActivity) {
            TrimActivity trimActivity = (TrimActivity) videoEditorActivity;
            if (trimActivity.isConvertMode()) {
                outIntent.putExtra("brt", 1);
            } else if (trimActivity.editMode == 3) {
                outIntent.putExtra("brt", 2);
            }
        }
        videoEditorActivity.cameraLauncher.launch(outIntent);
    }

    /**
     * A lighter check than isEmulator: API 31 and later inspect fingerprint and hardware, older
     * releases only a generic device name.
     */
    public static boolean isEmulatorBuild() {
        if (Build.VERSION.SDK_INT >= 31) {
            return Build.FINGERPRINT.contains("generic") || Build.FINGERPRINT.contains("emulator") || Build.HARDWARE.contains("ranchu");
        }
        return Build.DEVICE.startsWith("generic");
    }

    /**
     * Reads back the kind-24 output of toString: Base64-decodes with flag 0 and reads one
     * serialized object as a HashMap. Null or empty input, I/O errors and unknown classes all give
     * null; an object that is not a HashMap throws ClassCastException.
     */
    public static HashMap decodeMap(String PrefUtils) {
        try {
            if (!TextUtils.isEmpty(PrefUtils)) {
                byte[] bytes = PrefUtils.getBytes();
                ByteArrayInputStream bArrInStrm = new ByteArrayInputStream(Base64.decode(bytes, 0));
                ObjectInputStream objInStrm = new ObjectInputStream(bArrInStrm);
                return (HashMap) objInStrm.readObject();
            }
        } catch (IOException e) {
        } catch (ClassNotFoundException ioEx) {
        }
        return null;
    }

    // Scrambles a hash code with multiply and rotate steps.
    public static int mixHash(int hashCode) {
        // Each product is computed in long and truncated to int, which equals 32-bit wrapping
        // multiplication.
        hashCode = (int) (hashCode * -862048943L);
        hashCode = Integer.rotateLeft(hashCode, 15);
        hashCode = (int) (hashCode * 461845907L);
        return hashCode;
    }

    /**
     * Looks up a fixed value per code: 20 and 30 first, then 14 through 18 and 5 through 12. Codes
     * 8 and 30 share 2,250,000, and 6 and 18 share 768,000. Any other code, including 13, 19 and
     * 21 through 29, returns Integer.MIN_VALUE + 1.
     */
    public static int getBitrateFor(int i) {
        if (i == 20) {
            return 63750;
        }
        if (i != 30) {
            switch (i) {
                case 18:
                    return 768000;
                case 17:
                    return 336000;
                case 16:
                    return 256000;
                case 15:
                    return 8000;
                case 14:
                    return 3062500;
                default:
                    switch (i) {
                        case 12:
                            return 7000;
                        case 11:
                            return 16000;
                        case 10:
                            return 100000;
                        case 9:
                            return 40000;
                        case 8:
                            return 2250000;
                        case 7:
                            return 192000;
                        case 6:
                            return 768000;
                        case 5:
                            return 80000;
                        default:
                            return Integer.MIN_VALUE + 1;
                    }
            }
        }
        return 2250000;
    }

    /**
     * Gathers inputs for the native estimator and scales the result by the speed factor. For a
     * multi-clip timeline, z is set when it has overlays or frames, and z2 is set by z or
     * hasStretch. The rate is a running integer average of clip weights, each new weight halved
     * with the previous result, so later clips weigh more. Example: weights 30, 30, 60 give 30,
     * then 45. Other timelines use their fps and set both flags.
     */
    public static final int computeBitrateFor(Timeline2 timeline2, byte b, int i, ColorItem2 size) {
        boolean z;
        boolean z2;
        int i2;
        if (timeline2 instanceof AnimatedFrames) {
            AnimatedFrames multiSelectState = (AnimatedFrames) timeline2;
            z = multiSelectState.overlays.size() > 0 || multiSelectState.hasFrames();
            z2 = true;
            if (!z && !multiSelectState.hasStretch()) {
                // Only skip scaling when every clip is within 20 px of the output size.
                z2 = false;
                int count = multiSelectState.uris.size();
                for (int i4 = 0; i4 < count; i4++) {
                    if ((Math.abs(multiSelectState.frameHeight - multiSelectState.startValues.get(i4)) > 20) || (Math.abs(multiSelectState.frameWidth - multiSelectState.endValues.get(i4)) > 20)) {
                        z2 = true;
                        break;
                    }
                }
            }
            ArrayList<Double> arrayList = multiSelectState.weights;
            i2 = (int) arrayList.get(defaultFlag).doubleValue();
            for (int i3 = 1; i3 < arrayList.size(); i3++) {
                i2 = ((int) arrayList.get(i3).doubleValue() + i2) / 2;
            }
        } else {
            i2 = timeline2.getFps();
            z = true;
            z2 = true;
        }
        double computeBitrateEstimate = NativeCodec.computeBitrateEstimate(b, z, z2, size.first, size.second, i, timeline2.frameHeight, timeline2.frameWidth, i2, timeline2.getFps(), Build.VERSION.SDK_INT);
        // The speed factor multiplies the estimate before truncation to int.
        return (int) (timeline2.getSpeedFactor() * computeBitrateEstimate);
    }

    /**
     * Enforced only when boolean index 2 of attrsSwipe is true. With explicit indexes, each must
     * resolve to a resource id in attributeSet; with none, index 0 of attrsSwipe must be set.
     * Otherwise it throws IllegalArgumentException, after both TypedArrays have been recycled.
     */
    public static void checkTextAppearance(Context context, AttributeSet attrs, int[] attributeSet, int defStyleAttr, int defStyleRes, int... textAppearanceResId) {
        boolean shouldEnforceTextAppearance = true;
        TypedArray a =
                context.obtainStyledAttributes(
                        attrs, StyleableAttrs.attrsSwipe, defStyleAttr, defStyleRes);
        boolean enforceTextAppearance = a.getBoolean(2, false);
        if (!enforceTextAppearance) {
            a.recycle();
            return;
        }

        if (textAppearanceResId.length != 0) {
            TypedArray textAppearanceAttrs =
                    context.obtainStyledAttributes(attrs, attributeSet, defStyleAttr, defStyleRes);
            for (int textAppearanceIndex : textAppearanceResId) {
                int textAppearance = textAppearanceAttrs.getResourceId(textAppearanceIndex, -1);
                if (textAppearance == -1) {
                    shouldEnforceTextAppearance = false;
                    break;
                }
            }
            textAppearanceAttrs.recycle();
        } else {
            shouldEnforceTextAppearance = a.getResourceId(0, -1) != -1;
        }
        a.recycle();

        if (!shouldEnforceTextAppearance) {
            throw new IllegalArgumentException(
                    "This component requires that you specify a valid TextAppearance attribute. Update your"
                            + " app theme to inherit from Theme.MaterialComponents (or a descendant).");
        }
    }

    /**
     * Counts the children before the first StickerView, where overlay indexes start; with no
     * sticker present it returns the child count.
     */
    public static final int getOverlayIndex(VideoEditorActivity videoEditorActivity) {
        ViewGroup container = videoEditorActivity.videoContainer;
        int childCount = container.getChildCount();
        int i2 = 0;
        for (int i3 = 0; i3 < childCount && !(container.getChildAt(i3) instanceof StickerView); i3++) {
            i2++;
        }
        return i2;
    }

    /**
     * Counts items before the lower of the two positions, or with z2 items after the higher one.
     * Without z that count is returned; with z it is multiplied by the average pixel size per
     * covered position and adjusted by how far the first view's start lies from the content start.
     * Example: 10 items at 80 px with the view 30 px above content start give 830.
     */
    public static int computeOffsetMax(RecyclerView.State recycler, EdgeHelper orientationHelper, View view, View view2, LayoutManager2 layoutManager2, boolean z, boolean z2) {
        int i;
        if (layoutManager2.getChildCount() == 0 || recycler.getItemCount() == 0 || view == null || view2 == null) {
            return 0;
        }
        int min = Math.min(LayoutManager2.getPosition(view), LayoutManager2.getPosition(view2));
        int max = Math.max(LayoutManager2.getPosition(view), LayoutManager2.getPosition(view2));
        if (z2) {
            // The -1 removes the last item itself, and the floor of 0 keeps the count from going
            // negative.
            i = Math.max(0, (recycler.getItemCount() - max) - 1);
        } else {
            i = Math.max(0, min);
        }
        if (!z) {
            return i;
        }
        return Math.round((i * ((float) Math.abs(orientationHelper.getEnd(view2) - orientationHelper.getStart(view)) / (Math.abs(LayoutManager2.getPosition(view) - LayoutManager2.getPosition(view2)) + 1))) + (orientationHelper.getContentStart() - orientationHelper.getStart(view)));
    }

    /**
     * Throws MalformedContentException with message str and no cause when z is false.
     */
    public static void requireTrue(String str, boolean z) throws MalformedContentException {
        if (!z) {
            throw MalformedContentException.withCause(str, null);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the throwable
        // keeps its real type; the declared return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
