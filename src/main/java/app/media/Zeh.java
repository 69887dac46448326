package app.media;

/**
 * Shimmer settings: g holds the four gradient stops and q the four colours that WebViewAdapter.o
 * fills from the base colour t, highlight colour D, shape k (1 radial, else linear), intensity a
 * and dropoff n. x marks an alpha shimmer.
 */
public final class Zeh {
    public final float[] g = new float[4];
    public final int[] q = new int[4];
    public int t = 0x4cffffff;
    public int D = -1;
    public int k;
    public float a;
    public float n = 0.5f;
    public boolean x;
}
