package app.media;

/** The settings value bound into the ads graph. */
public interface SettingsValue {
}
