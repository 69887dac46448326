package app.media;

/** Told the fraction (0..1) reached by a moving edge. */
public interface FractionListener {

    void onProgress(float fraction);
}
