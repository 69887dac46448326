package app.media;

public final class Interpolator2 {

    /** start + (end - base) * fraction: with base equal to start, the point at fraction between start and end. */
    public static final float interpolate(float end, float base, float fraction, float start) {
        return (end - base) * fraction + start;
    }
}
