/*
 * Empty interface that only marks its implementers as binder IInterface types.
 */
package app.media;

import android.os.IInterface;

public interface AdLoaderInterface extends IInterface {}
