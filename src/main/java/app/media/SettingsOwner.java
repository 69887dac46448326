/*
 * A marker interface with no members. One SettingsBase constructor accepts an owner of this type
 * but keeps nothing from it.
 */
package app.media;

public interface SettingsOwner {
}
