package app.media;

/** A score; scores order by value. */
public final class Score implements Comparable<Score> {
    public final int value;

    public Score(int value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Score other) {
        return Integer.compare(value, other.value);
    }
}
