/*
 * Declares one method that reports an int weight computed from an Options value.
 */
package app.media;

public interface WeightProvider {
    int getWeight(Options options);
}
