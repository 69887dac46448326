/*
 * An immutable copy of a LiveSettingsBuilder's values, compared and hashed by all five fields.
 */
package app.media;

/**
 * How a live media item is played: the target, smallest and largest offsets from the live edge
 * and the playback speed range.
 */
public final class LiveSettings {
    public final long targetOffsetMs;
    public final long minOffsetMs;
    public final long maxOffsetMs;
    public final float minPlaybackSpeed;
    public final float maxPlaybackSpeed;

    public LiveSettings(LiveSettingsBuilder builder) {
        // Each field is copied as is, so the builder's unset markers carry over into the settings.
        this.targetOffsetMs = builder.targetOffsetMs;
        this.minOffsetMs = builder.minOffsetMs;
        this.maxOffsetMs = builder.maxOffsetMs;
        this.minPlaybackSpeed = builder.minPlaybackSpeed;
        this.maxPlaybackSpeed = builder.maxPlaybackSpeed;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof check also makes equals(null) return false.
        if (!(obj instanceof LiveSettings)) {
            return false;
        }
        LiveSettings other = (LiveSettings) obj;
        return targetOffsetMs == other.targetOffsetMs && minOffsetMs == other.minOffsetMs && maxOffsetMs == other.maxOffsetMs
                && minPlaybackSpeed == other.minPlaybackSpeed && maxPlaybackSpeed == other.maxPlaybackSpeed;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by xoring its high and low halves, then combined in the
        // usual multiply-by-31 chain. For example, targetOffsetMs 5000 has a zero high half and
        // contributes 5000 as the starting value.
        int result = (int) (targetOffsetMs ^ (targetOffsetMs >>> 32));
        result = 31 * result + (int) (minOffsetMs ^ (minOffsetMs >>> 32));
        result = 31 * result + (int) (maxOffsetMs ^ (maxOffsetMs >>> 32));
        result = 31 * result + Float.floatToIntBits(minPlaybackSpeed);
        return 31 * result + Float.floatToIntBits(maxPlaybackSpeed);
    }
}
