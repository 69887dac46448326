package app.media;

/** Formats the progress ring's value as a whole percent in the app language's digits. */
public final class DigitFormatter {
    public final int kind;

    public DigitFormatter(int kind) {
        this.kind = kind;
    }

    public final String format(double value) {
        return DensityUtil.localizeDigits((int) value + "%");
    }
}
