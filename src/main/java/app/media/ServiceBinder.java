package app.media;

import android.os.IInterface;

/**
 * The bound browser service that sessions are registered with.
 */
public interface ServiceBinder extends IInterface {
}
