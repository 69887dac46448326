/*
 * A callback that receives a gDI connection result through qV.
 */
package V;

public interface DSw {
    void qV(gDI result);
}
