/*
 * Empty marker interface; khj.L accepts instances of it.
 */
package V;

public interface mmB {
}
