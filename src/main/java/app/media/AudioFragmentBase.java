/*
 * Abstract subtype of FloatMath that declares no members of its own.
 */
package app.media;

public abstract class AudioFragmentBase extends FloatMath {
}
