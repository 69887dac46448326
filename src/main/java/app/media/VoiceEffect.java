package app.media;

/**
 * A voice changer preset: its icon and the pitch factor it applies (1 leaves the voice as it is).
 */
public final class VoiceEffect {
    public final int iconRes;
    public final float value;

    public VoiceEffect(int iconRes, float value) {
        this.iconRes = iconRes;
        this.value = value;
    }
}
