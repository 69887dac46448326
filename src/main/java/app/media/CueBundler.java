/*
 * Receiver whose kind picks its behaviour. Kind 2 takes a snapshot of subtitle cues and packs each
 * cue's text, spans, layout fields and optional bitmap into a Bundle. It then marshals the whole
 * list through a Parcel into bytes and writes them as one sample to a media3 TrackOutput with an
 * adjusted timestamp. Every other kind forwards the event to a SourceEventListener with the stored
 * context, flags and position. The constructors set kind and choose which of target, flags and
 * position get filled.
 */
package app.media;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Layout;
import android.text.Spanned;

import androidx.media3.common.util.ParsableByteArray;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public final class CueBundler implements Receiver, Tagged {
    public final int kind;
    public int flags;
    public long position;
    public Object target;

    public CueBundler(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 2 setup: time is the base that snapshot times are added to when the output has no
     * stream offset. trackId becomes the sample flags, and the lowest bit is always set when a
     * sample is written.
     */
    public CueBundler(TrackOutput output, long time, int trackId) {
        this.kind = 2;
        this.target = output;
        this.position = time;
        this.flags = trackId;
    }

    /**
     * Kind 3: the stored context, trackId and timeUs are the arguments handed to the listener.
     */
    public CueBundler(OutputContext context, int trackId, long timeUs, long sizeBytes) {
        this.kind = 3;
        this.target = context;
        this.flags = trackId;
        this.position = timeUs;
    }

    /**
     * Kind 0 fills flags and position only and leaves target null.
     */
    public CueBundler(int flags, long position) {
        this.kind = 0;
        this.flags = flags;
        this.position = position;
    }

    @Override
    public void accept(Object event) {
        switch (this.kind) {
            case 2:
                CueSnapshot snapshot = (CueSnapshot) event;
                TrackOutput output = (TrackOutput) this.target;
                OutputConfig config = output.config;
                // getClass() here only forces a NullPointerException when the output has no
                // config.
                config.getClass();
                ImmutableList cues = snapshot.cues;
                // One Bundle per cue, in the snapshot's order.
                ArrayList<Bundle> cueBundles = new ArrayList<>(cues.size());
                ImmutableListIterator iter = cues.listIterator(0);
                while (iter.hasNext()) {
                    Cue cue = (Cue) iter.next();
                    cue.getClass();
                    Bundle bundle = new Bundle();
                    CharSequence text = cue.text;
                    if (text != null) {
                        bundle.putCharSequence(Cue.KEY_TEXT, text);
                        // Spans are collected only from Spanned text; plain text is stored alone.
                        // Each supported span class is scanned over the whole text and tagged with
                        // its own type code (font 1, int 2, annotation 3, string 4) so it can be
                        // rebuilt later. Annotation spans carry no extra Bundle.
                        if (text instanceof Spanned) {
                            Spanned spanned = (Spanned) text;
                            String SPAN_KEY = SpanSerializer.SPAN_KEY;
                            ArrayList<Bundle> spanBundles = new ArrayList<>();
                            FontSpan[] fontSpans = (FontSpan[]) spanned.getSpans(0, spanned.length(), FontSpan.class);
                            for (FontSpan fs : fontSpans) {
                                Bundle bundle2 = new Bundle();
                                String str2 = fs.family;
                                bundle2.putString(FontSpan.KEY_FAMILY, str2);
                                int i = fs.style;
                                bundle2.putInt(FontSpan.KEY_STYLE, i);
                                spanBundles.add(SpanSerializer.serialize(spanned, fs, 1, bundle2));
                            }
                            IntSpan[] intSpans = (IntSpan[]) spanned.getSpans(0, spanned.length(), IntSpan.class);
                            for (IntSpan is : intSpans) {
                                Bundle bundle3 = new Bundle();
                                int i2 = is.value;
                                bundle3.putInt(IntSpan.KEY_VALUE, i2);
                                int i3 = is.flags;
                                bundle3.putInt(IntSpan.KEY_FLAGS, i3);
                                int i4 = is.kind;
                                bundle3.putInt(IntSpan.KEY_KIND, i4);
                                spanBundles.add(SpanSerializer.serialize(spanned, is, 2, bundle3));
                            }
                            AnnotationSpan[] annSpans = (AnnotationSpan[]) spanned.getSpans(0, spanned.length(), AnnotationSpan.class);
                            for (AnnotationSpan as : annSpans) {
                                spanBundles.add(SpanSerializer.serialize(spanned, as, 3, null));
                            }
                            StringSpan[] strSpans = (StringSpan[]) spanned.getSpans(0, spanned.length(), StringSpan.class);
                            for (StringSpan ss : strSpans) {
                                Bundle bundle4 = new Bundle();
                                String str3 = ss.value;
                                bundle4.putString(StringSpan.KEY_VALUE, str3);
                                spanBundles.add(SpanSerializer.serialize(spanned, ss, 4, bundle4));
                            }
                            // The spans key is written only when at least one span was found, so a
                            // missing key means the cue has no spans.
                            if (!spanBundles.isEmpty()) {
                                bundle.putParcelableArrayList(Cue.KEY_SPANS, spanBundles);
                            }
                        }
                    }
                    Layout.Alignment alignment = cue.alignment;
                    bundle.putSerializable(Cue.KEY_TEXT_ALIGNMENT, alignment);
                    Layout.Alignment alignment2 = cue.multiRowAlignment;
                    bundle.putSerializable(Cue.KEY_MULTI_ROW_ALIGNMENT, alignment2);
                    float line = cue.line;
                    bundle.putFloat(Cue.KEY_LINE, line);
                    int lineType = cue.lineType;
                    bundle.putInt(Cue.KEY_LINE_TYPE, lineType);
                    int lineAnchor = cue.lineAnchor;
                    bundle.putInt(Cue.KEY_LINE_ANCHOR, lineAnchor);
                    float position = cue.position;
                    bundle.putFloat(Cue.KEY_POSITION, position);
                    int positionAnchor = cue.positionAnchor;
                    bundle.putInt(Cue.KEY_POSITION_ANCHOR, positionAnchor);
                    int size = cue.size;
                    bundle.putInt(Cue.KEY_SIZE, size);
                    float textSize = cue.textSize;
                    bundle.putFloat(Cue.KEY_TEXT_SIZE, textSize);
                    float verticalPosition = cue.verticalPosition;
                    bundle.putFloat(Cue.KEY_VERTICAL, verticalPosition);
                    float shear = cue.shear;
                    bundle.putFloat(Cue.KEY_SHEAR, shear);
                    // The flag is always false and the background colour is always 0xFF000000,
                    // opaque black in Android's ARGB form, whatever the cue holds.
                    bundle.putBoolean(Cue.KEY_FLAG, false);
                    bundle.putInt(Cue.KEY_BACKGROUND_COLOR, -16777216);
                    int windowColor = cue.windowColor;
                    bundle.putInt(Cue.KEY_WINDOW_COLOR, windowColor);
                    float width = cue.width;
                    bundle.putFloat(Cue.KEY_WIDTH, width);
                    int textSizeType = cue.textSizeType;
                    bundle.putInt(Cue.KEY_TEXT_SIZE_TYPE, textSizeType);
                    Bitmap bitmap = cue.bitmap;
                    // Bitmap cues are stored as PNG bytes. PNG is lossless, so the quality
                    // argument 0 has no effect.
                    if (bitmap != null) {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        boolean ok = bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
                        StringUtil.check(ok);
                        bundle.putByteArray(Cue.KEY_BITMAP, stream.toByteArray());
                    }
                    cueBundles.add(bundle);
                }
                // The cue list and the snapshot's start time go under the short keys c and d in
                // one outer Bundle.
                Bundle bundle5 = new Bundle();
                bundle5.putParcelableArrayList("c", cueBundles);
                long startTime = snapshot.startTime;
                bundle5.putLong("d", startTime);
                // The Parcel is marshalled to a byte array and recycled at once. Those bytes are
                // the sample payload: the reusable buffer wraps them and the sink receives them
                // with their full length.
                Parcel parcel = Parcel.obtain();
                parcel.writeBundle(bundle5);
                byte[] bytes = parcel.marshall();
                parcel.recycle();
                int length = bytes.length;
                ParsableByteArray buf = output.bufferWriter;
                buf.reset(bytes, length);
                androidx.media3.extractor.TrackOutput sink = output.sampleSink;
                sink.sampleData(buf, length);
                long snapshotTime = snapshot.timeUs;
                long adjTime = this.position;
                // A set snapshot time is shifted. With no stream offset (Long.MAX_VALUE) it is
                // added to the stored base; otherwise it is added to the offset. Example: snapshot
                // 1000 with base 2000 and no offset gives 3000, and with offset 500 it gives 1500.
                // An unset snapshot time, Long.MIN_VALUE + 1, keeps the base alone and is only
                // checked against the offset being unset.
                if (snapshotTime != -9223372036854775807L) {
                    config = output.config;
                    long adjusted = config.streamOffsetUs;
                    if (adjusted == Long.MAX_VALUE) {
                        adjTime += snapshotTime;
                    } else {
                        adjTime = snapshotTime + adjusted;
                    }
                } else {
                    config = output.config;
                    long adjusted = config.streamOffsetUs;
                    boolean isUnset = adjusted == Long.MAX_VALUE;
                    StringUtil.check(isUnset);
                }
                // One metadata call covers the whole payload: size length at offset 0, with the
                // lowest flag bit set.
                sink.sampleMetadata(adjTime, this.flags | 1, length, 0, null);
                return;
            // Every kind except 2 lands here, including kinds 0 and 3 built above.
            default:
                ((SourceEventListener) event).onEvent((OutputContext) this.target, this.flags, this.position);
                return;
        }
    }
}
