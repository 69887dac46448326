/*
 * Each of the twelve role getters forwards to defaultFont, which asks the app's locale config for
 * its default code and returns it unchanged. So every role yields the same id at any moment, and
 * no value is stored in this class.
 */
package app.media;

import com.talribex.videoeditor.App;

/**
 * The font ids of the text style presets, by role. Every role uses the current locale's default
 * text font.
 */
public final class FontSet {
    public final int defaultFont() {
        // Read fresh on every call, so a locale change is seen by the next getter call. This needs
        // App.instance to be set, or the call fails with a NullPointerException.
        return App.instance.getLocaleConfig().getDefaultLocaleCode();
    }

    public final int getPrimaryValue() {
        return defaultFont();
    }

    public final int getSecondaryValue() {
        return defaultFont();
    }

    public final int getTertiaryValue() {
        return defaultFont();
    }

    public final int getLargeValue() {
        return defaultFont();
    }

    public final int getMediumValue() {
        return defaultFont();
    }

    public final int getSmallValue() {
        return defaultFont();
    }

    public final int getCompactValue() {
        return defaultFont();
    }

    public final int getWideValue() {
        return defaultFont();
    }

    public final int getNoneValue() {
        return defaultFont();
    }

    public final int getOffsetValue() {
        return defaultFont();
    }

    public final int getHeightValue() {
        return defaultFont();
    }

    public final int getRadiusValue() {
        return defaultFont();
    }
}
