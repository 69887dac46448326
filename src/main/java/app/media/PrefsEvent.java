/*
 * Carries one boolean flag as an immutable event value.
 */
package app.media;

public final class PrefsEvent {
    public final boolean flag;

    public PrefsEvent(boolean flag) {
        this.flag = flag;
    }
}
