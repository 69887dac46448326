package app.media;

import java.io.Serializable;

/**
 * Told of events by an int code and a payload.
 */
public interface Meta {

    void onEvent(int event, Serializable payload);
}
