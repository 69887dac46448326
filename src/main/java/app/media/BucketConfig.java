/*
 * Holds only an integer kind, fixed at construction.
 */
package app.media;

public final class BucketConfig {
    public final int kind;

    public BucketConfig(int kind) {
        this.kind = kind;
    }
}
