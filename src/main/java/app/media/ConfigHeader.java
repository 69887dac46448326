/*
 * Has no members, so it holds no state and does nothing.
 */
package app.media;

public final class ConfigHeader {
}
