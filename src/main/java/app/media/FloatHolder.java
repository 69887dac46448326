package app.media;

/** A float shared between a caller and a job. */
public final class FloatHolder {
    public float value;
}
