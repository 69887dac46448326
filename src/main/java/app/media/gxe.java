/*
 * Interface with one method taking a client and a task source.
 */
package app.media;

public interface gxe {
    void F(Object client, Object taskSource);
}
