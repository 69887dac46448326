/*
 * Adds no members; it is only a SuspendStep under another name.
 */
package app.media;

public interface ChooserListener extends SuspendStep {}
