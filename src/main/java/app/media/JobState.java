/*
 * Adds an active-state query to the KeyHolder contract.
 */
package app.media;

public interface JobState extends KeyHolder {
    public boolean isActive();
}
