package app.media;

public final class Messages {

    /** join(5, 3, "a ", " > b ") gives "a 5 > b 3". */
    public static final String join(int first, int second, String before, String between) {
        return before + first + between + second;
    }
}
