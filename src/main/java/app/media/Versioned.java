package app.media;

/** A thing with a version; versions order ascending. */
public final class Versioned implements Comparable<Versioned> {
    public final int version;

    public Versioned(int version) {
        this.version = version;
    }

    @Override
    public final int compareTo(Versioned other) {
        return Integer.compare(version, other.version);
    }
}
