/*
 * A callback that receives a gDI connection result through a.
 */
package V;

public interface gCk {
    void a(gDI result);
}
