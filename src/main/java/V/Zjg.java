/*
 * Holds a Glide priority.
 */
package V;

import com.bumptech.glide.Priority;

public final class Zjg {
    public final Priority priority;

    public Zjg(Priority priority) {
        this.priority = priority;
    }
}
