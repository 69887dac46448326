/*
 * Declares nothing of its own and only inherits from FloatMath.
 */
package app.media;

public abstract class BaseChooserTask extends FloatMath {}
