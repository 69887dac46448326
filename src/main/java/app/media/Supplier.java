package app.media;

/** Guava's Supplier under the name the app's factories implement. */
public interface Supplier extends com.google.common.base.Supplier {
}
