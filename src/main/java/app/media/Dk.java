/*
 * An interface with one method that takes an int code and a Serializable payload.
 */
package app.media;

import java.io.Serializable;

public interface Dk {
    void m(int code, Serializable data);
}
