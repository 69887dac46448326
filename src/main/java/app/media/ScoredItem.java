package app.media;

/** An item with the score it is ordered by. */
public final class ScoredItem {
    public final int score;

    public ScoredItem(int score) {
        this.score = score;
    }
}
