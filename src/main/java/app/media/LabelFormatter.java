/*
 * Turns slider positions into display text and configures image requests, chosen by kind. Kinds 0
 * to 3 map an integer to a label, and kinds 4 and 5 apply a center crop and a fixed square size to
 * a request builder. Any other kind only checks that the input is a non-null Integer and returns
 * Unit.
 */
package app.media;

import java.util.Arrays;
import kotlin.Unit;

public final class LabelFormatter implements Invokable {
    public final int kind;

    public LabelFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0:
                int value = ((Integer) input).intValue();
                // Both 1 and -1 display as "0"; any other value prints as is, e.g. 5 gives "5".
                if (Math.abs(value) == 1) {
                    return "0";
                }
                return String.valueOf(value);
            case 1:
                int index = ((Integer) input).intValue();
                // Position to tenths with one decimal: 0 gives "0.1" and 9 gives "1.0".
                float adjustedValue = (index + 1.0f) * 0.1f;
                String formatted = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(adjustedValue)}, 1));
                return formatted;
            case 2:
                int param1 = ((Integer) input).intValue();
                // Steps of 50ms starting at 50: 0 gives "50ms" and 3 gives "200ms".
                return (param1 * 50 + 50) + "ms";
            case 3:
                return (((Integer) input).intValue() * 50 + 50) + "ms";
            case 4:
                TypedRequestBuilder builder = (TypedRequestBuilder) input;
                // Center-cropped, then sized to a 56dp square.
                builder = (TypedRequestBuilder) ((TypedRequestBuilder) ((TypedRequestBuilder) builder.apply(CenterCropOption.INSTANCE)).clone()).transform(new CenterCropTransform(), true);
                return builder.override(DensityUtil.dpToPxInt(56), DensityUtil.dpToPxInt(56));
            case 5:
                TypedRequestBuilder reqBuilder = (TypedRequestBuilder) input;
                reqBuilder.getClass();
                CenterCrop options = CenterCrop.INSTANCE;
                // Center-cropped and sized to a 42dp square.
                return ((TypedRequestBuilder) reqBuilder.transform(new CenterCropTransform())).override(DensityUtil.dpToPxInt(42), DensityUtil.dpToPxInt(42));
            default:
                ((Integer) input).getClass();
                return Unit.INSTANCE;
        }
    }
}
