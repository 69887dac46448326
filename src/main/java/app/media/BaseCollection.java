/*
 * Abstract base for collections; subclasses supply iterator and size, and AbstractCollection
 * builds the rest.
 */
package app.media;

import java.util.AbstractCollection;

public abstract class BaseCollection extends AbstractCollection {
}
