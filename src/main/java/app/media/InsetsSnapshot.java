/*
 * Wraps a WindowInsetsCompat and builds an InsetsImpl reader on the same instance. Snapshots are
 * made from platform WindowInsets plus a view, turn back into platform insets with toInsets, and
 * compare and hash by the wrapped insets alone.
 */
package app.media;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

/** One window insets value (WindowInsetsCompat); impl reads it. Equal when the insets are. */
public class InsetsSnapshot {
    public final WindowInsetsCompat compat;
    public final InsetsImpl impl;

    public InsetsSnapshot(WindowInsetsCompat compat) {
        this.compat = compat;
        // impl is built here on the same compat, so the snapshot and its reader always see the
        // same insets.
        this.impl = new InsetsImpl(compat);
    }

    public static InsetsSnapshot fromInsets(View view, WindowInsets insets) {
        return new InsetsSnapshot(WindowInsetsCompat.toWindowInsetsCompat(insets, view));
    }

    public static InsetsSnapshot wrap(View view, WindowInsets insets) {
        return fromInsets(view, insets);
    }

    public final WindowInsets toInsets() {
        return compat.toWindowInsets();
    }

    @Override
    public boolean equals(Object other) {
        // impl and its root fields are not compared, so two snapshots with equal insets are equal
        // even when their roots differ; hashCode follows the same rule.
        return other instanceof InsetsSnapshot && compat.equals(((InsetsSnapshot) other).compat);
    }

    @Override
    public int hashCode() {
        return compat.hashCode();
    }
}
