/*
 * A function of one argument, from object to object.
 */
package app.media;

public interface Mapper {
    Object apply(Object obj);
}
