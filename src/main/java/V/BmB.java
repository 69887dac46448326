/*
 * A two-way callback: o receives a failure and t receives a result.
 */
package V;

public interface BmB {
    void o(Throwable t);

    void t(Object result);
}
