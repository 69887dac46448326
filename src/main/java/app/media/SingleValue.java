package app.media;

/** A provider that makes its object once, on first use. */
public interface SingleValue extends Provider {
}
