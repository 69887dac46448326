/*
 * Reads a text appearance style into fields and applies it to a TextPaint, resolving the typeface
 * in stages. prepareFont first calls tryLoadFromResource, which loads the font resource directly
 * or, once only, reads a system font family name from the font XML. If that fails, it applies the
 * typeface from createFallbackTypeface at once. It then starts requestFontAsync so that a better
 * font can arrive later through a callback. The fields isLoaded, fontRequested and typeface are
 * shared by these methods and by FontRequestCallback, which sets them when a request ends.
 */
package app.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

public final class TextStyle {
    public float textSize;
    public final ColorStateList textColor;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final int textStyle;
    public final int genericFamily;
    public final int fontResId;
    public final String fontFamilyName;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final String fontVariationSettings;

    /**
     * Set once a typeface is settled or a request has ended, whether it succeeded or failed; while
     * false, tryLoadFromResource tries again on each call.
     */
    public boolean isLoaded = false;
    /**
     * Makes the font XML parse run at most once per instance, even when it finds nothing.
     */
    public boolean fontRequested = false;
    public Typeface typeface;

    public TextStyle(Context context, int i) {
        // The indices below are positions within StyleAttrs.textAppearance, not attribute ids.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, StyleAttrs.textAppearance);
        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = StringUtil.getColorStateList(context, obtainStyledAttributes, 3);
        StringUtil.getColorStateList(context, obtainStyledAttributes, 4);
        StringUtil.getColorStateList(context, obtainStyledAttributes, 5);
        this.textStyle = obtainStyledAttributes.getInt(2, 0);
        // Defaults to 1, which createFallbackTypeface maps to SANS_SERIF.
        this.genericFamily = obtainStyledAttributes.getInt(1, 1);
        // Index 12 is preferred over 10 when present; the resource id and the family name are both
        // read from the chosen index.
        int i2 = obtainStyledAttributes.hasValue(12) ? 12 : 10;
        this.fontResId = obtainStyledAttributes.getResourceId(i2, 0);
        this.fontFamilyName = obtainStyledAttributes.getString(i2);
        obtainStyledAttributes.getBoolean(14, false);
        this.shadowColor = StringUtil.getColorStateList(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, StyleableAttrs.attrsDialog);
        // Recorded separately so that applyFontToPaint changes letter spacing only when the
        // attribute exists, rather than forcing 0.
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        this.letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        // Index 3 wins over 1 when set; the result is null when neither is set.
        this.fontVariationSettings = obtainStyledAttributes2.getString(obtainStyledAttributes2.hasValue(3) ? 3 : 1);
        obtainStyledAttributes2.recycle();
    }

    public final void applyToPaint(Context context, TextPaint textPaint, AndroidCompat androidCompat) {
        prepareFont(context, textPaint, androidCompat);
        ColorStateList colorStateList = this.textColor;
        // -16777216 is 0xFF000000, opaque black, used when no text color is defined.
        int i = -16777216;
        if (colorStateList != null) {
            // Picks the color for the paint's drawableState and falls back to the list's default
            // color.
            i = colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor());
        }
        textPaint.setColor(i);
        ColorStateList colorStateList2 = this.shadowColor;
        // The shadow color falls back to 0, which is fully transparent.
        int i2 = 0;
        if (colorStateList2 != null) {
            i2 = colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor());
        }
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, i2);
    }

    public final boolean tryLoadFromResource(Context context) {
        // Returns at once once a typeface is settled, so repeated calls skip all loading.
        if (this.isLoaded) {
            return true;
        }
        int i = this.fontResId;
        // With no font resource there is nothing to load here, so the method returns false and
        // callers use the fallback.
        if (i != 0) {
            ThreadLocal threadLocal = Zwx.g;
            Typeface typeface = null;
            // A restricted context skips the direct load, leaving loaded null.
            Typeface loaded = context.isRestricted() ? null : Zwx.g(context, i, new TypedValue(), 0, null, false, true);
            if (loaded != null) {
                this.typeface = loaded;
                this.isLoaded = true;
                return true;
            }
            // Only the first miss parses the XML; later misses leave typeface null and return
            // false.
            if (!this.fontRequested) {
                this.fontRequested = true;
                Resources resources = context.getResources();
                int i2 = this.fontResId;
                String str = null;
                // Reads the family name declared in a font XML resource.
                if (i2 != 0 && resources.getResourceTypeName(i2).equals("font")) {
                    try {
                        XmlPullParser xml = resources.getXml(i2);
                        // In XmlPullParser, event 1 is END_DOCUMENT and event 2 is START_TAG; the
                        // loop advances until the first font-family start tag or the end of the
                        // document.
                        while (xml.getEventType() != 1) {
                            if (xml.getEventType() != 2 || !xml.getName().equals("font-family")) {
                                xml.next();
                            } else {
                                TypedArray obtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(xml), FontFamilyAttrs.fontFamily);
                                str = obtainAttributes.getString(com.talribex.videoeditor.R.styleable.FontFamily_fontProviderSystemFontFamily);
                                obtainAttributes.recycle();
                                break;
                            }
                        }
                    } catch (Throwable unused) {
                    }
                }
                if (str != null) {
                    Typeface create = Typeface.create(str, 0);
                    // A result identical to Typeface.DEFAULT counts as no match, so the caller
                    // falls back instead.
                    if (create == Typeface.DEFAULT) {
                        typeface = null;
                    } else {
                        // Re-creates the typeface to apply this style's bold and italic flags to
                        // the named family.
                        typeface = Typeface.create(create, this.textStyle);
                    }
                }
            }
            if (typeface != null) {
                this.typeface = typeface;
                this.isLoaded = true;
                return true;
            }
        }
        return false;
    }

    public final void createFallbackTypeface() {
        // Keeps any typeface that is already set; the named family is tried only when none is set.
        if (this.typeface == null) {
            String str = this.fontFamilyName;
            if (str != null) {
                this.typeface = Typeface.create(str, this.textStyle);
            }
        }
        if (this.typeface == null) {
            int i = this.genericFamily;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        this.typeface = Typeface.DEFAULT;
                    } else {
                        this.typeface = Typeface.MONOSPACE;
                    }
                } else {
                    this.typeface = Typeface.SERIF;
                }
            } else {
                this.typeface = Typeface.SANS_SERIF;
            }
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    public final void applyFontToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        // A non-null adjusted typeface replaces the one given; null keeps the original.
        Typeface adjusted = AdsUtils.adjustTypefaceWeight(context.getResources().getConfiguration(), typeface);
        if (adjusted != null) {
            typeface = adjusted;
        }
        textPaint.setTypeface(typeface);
        // Style bits the typeface lacks are simulated. For example, textStyle 3 (bold italic) on a
        // typeface of style 0 gives i = 3, so fake bold is on and the skew is -0.25. On a bold
        // typeface (style 1), i = 2, so only the skew applies.
        int i = this.textStyle & (~typeface.getStyle());
        textPaint.setFakeBoldText((i & 1) != 0);
        textPaint.setTextSkewX((i & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        textPaint.setFontVariationSettings(this.fontVariationSettings);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    public final void requestFontAsync(Context context, AndroidCompat androidCompat) {
        // Makes sure a typeface is resolved before any early return below hands it over.
        if (!tryLoadFromResource(context)) {
            createFallbackTypeface();
        }
        int i = this.fontResId;
        // Without a font resource there is nothing to fetch, so the current typeface becomes
        // final.
        if (i == 0) {
            this.isLoaded = true;
        }
        if (this.isLoaded) {
            androidCompat.applyTypeface(this.typeface, true);
            return;
        }
        try {
            StringUtil fontRequestCallback = new FontRequestCallback(this, androidCompat);
            ThreadLocal threadLocal = Zwx.g;
            if (context.isRestricted()) {
                // A restricted context posts failure mode -4 instead of issuing the request.
                fontRequestCallback.postFailure(-4);
            } else {
                Zwx.g(context, i, new TypedValue(), 0, fontRequestCallback, false, false);
            }
        } catch (Resources.NotFoundException unused) {
            this.isLoaded = true;
            androidCompat.setMode(1);
        } catch (Exception unused2) {
            this.isLoaded = true;
            androidCompat.setMode(-3);
        }
    }

    public final void prepareFont(Context context, TextPaint textPaint, AndroidCompat androidCompat) {
        Typeface typeface2;
        // Uses the typeface directly only when the resource load succeeded and left a non-null
        // typeface.
        if (tryLoadFromResource(context) && this.isLoaded && (typeface2 = this.typeface) != null) {
            applyFontToPaint(context, textPaint, typeface2);
        } else {
            // Otherwise the paint gets the fallback typeface now, and a request starts whose
            // PaintFontCallback carries this paint and the caller's callback.
            createFallbackTypeface();
            applyFontToPaint(context, textPaint, this.typeface);
            requestFontAsync(context, new PaintFontCallback(this, context, textPaint, androidCompat));
        }
    }
}
