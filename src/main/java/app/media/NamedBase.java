/*
 * Named subclass that adds a mutable level starting at 1.
 */
package app.media;

public abstract class NamedBase extends Named {
    public int level = 1;

    public NamedBase(String name) {
        super(name);
    }
}
