/*
 * Passes a path and the caller's stats array to c; returns nothing.
 */
package com.talribex.videoeditor.raw;

public final class NativeStats {

    public static void fillStats(String path, double[] stats) {
        c.a(path, stats);
    }
}
