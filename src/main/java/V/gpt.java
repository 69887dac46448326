/*
 * Marker interface with no members; kek.n takes values of this type.
 */
package V;

public interface gpt {
}
