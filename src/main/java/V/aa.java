/*
 * A callback interface that delivers one result object through C.
 */
package V;

public interface aa {
    void C(Object result);
}
