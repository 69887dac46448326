/*
 * A marker interface with no members; implementing it only tags a type.
 */
package V;

public interface gFm {
}
