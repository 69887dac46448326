/*
 * Static checks of the running platform version. isCodenameAtLeast orders preview codenames: a
 * codename with a known index ranks by that index, and unknown codenames are compared as uppercase
 * strings. isAtLeastS uses that check to count an API 30 build running an S-or-later preview as S.
 * The static initializer calls qp.q with several values on API 30 and above.
 */
package app.media;

import V.qp;

import android.os.Build;

import java.util.Locale;

/**
 * Checks of the platform version, including preview codenames.
 */
public abstract class SdkVersion {
    public static final int ZERO;

    /**
     * Returns whether the current preview codename is at or after the given one; false on release builds.
     */
    public static boolean isCodenameAtLeast(String codename) {
        Integer currentIndex;
        Integer targetIndex;
        String current = Build.VERSION.CODENAME;
        if ("REL".equals(current)) {
            return false;
        }
        Locale locale = Locale.ROOT;
        String upperCase = current.toUpperCase(locale);
        // Only BAKLAVA has an index (0); every other codename gets null, on both sides of the
        // comparison.
        if (upperCase.equals("BAKLAVA")) {
            currentIndex = 0;
        } else {
            currentIndex = null;
        }
        String upperCase2 = codename.toUpperCase(locale);
        if (upperCase2.equals("BAKLAVA")) {
            targetIndex = 0;
        } else {
            targetIndex = null;
        }
        if (currentIndex != null && targetIndex != null) {
            return currentIndex.intValue() >= targetIndex.intValue();
        }
        if (currentIndex == null && targetIndex == null) {
            // When neither codename is known, they are compared lexically, so current "T" against
            // target "S" returns true.
            return current.toUpperCase(locale).compareTo(codename.toUpperCase(locale)) >= 0;
        }
        // When exactly one codename is known, the known one ranks higher. Current BAKLAVA against
        // target "S" is true, and the reverse is false.
        return currentIndex != null;
    }

    static {
        ZERO = 0;
        int sdkInt = Build.VERSION.SDK_INT;
        // Queries the extension versions; the results are not kept.
        if (sdkInt >= 30) {
            qp.q(30);
        }
        if (sdkInt >= 30) {
            qp.q(31);
        }
        if (sdkInt >= 30) {
            qp.q(33);
        }
        if (sdkInt >= 30) {
            qp.q(1000000);
        }
    }

    public static boolean isAtLeastS() {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean atLeast = false;
        // API 31 and above returns true at once. On API 30, only a preview codename at or after
        // "S" counts, and below 30 the result is false.
        if (sdkInt < 31) {
            if (sdkInt >= 30) {
                String codename = Build.VERSION.CODENAME;
                if (isCodenameAtLeast("S")) {
                    return true;
                }
            }
        } else {
            atLeast = true;
        }
        return atLeast;
    }
}
