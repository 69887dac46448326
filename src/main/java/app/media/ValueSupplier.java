/*
 * Names Guava's Supplier of Object as a type of its own, adding no methods.
 */
package app.media;

import com.google.common.base.Supplier;

public interface ValueSupplier extends Supplier<Object> {
}
