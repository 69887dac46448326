/*
 * Subclass of SettingsBase whose shared DEFAULT instance uses read level 4 and is not observable.
 */
package app.media;

public final class DefaultConfig extends SettingsBase {
    public static final DefaultConfig DEFAULT = new DefaultConfig(4, false);

    public DefaultConfig(int versionReadLevel, boolean isObservable) {
        super(versionReadLevel, isObservable);
    }
}
