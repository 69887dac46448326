package app.media;

/**
 * Keys of a saved timeline: the number written in base 36, as KeyNames.
 */
public abstract class TimelineKeys {

    public static String timelineKeyOf(int index) {
        return KeyNames.key(index);
    }
}
