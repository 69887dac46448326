package app.media;

/** Two ints: a range (start, end), a size or a pair of codes. */
public class CodePair {
    public int first;
    public int second;

    public CodePair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
