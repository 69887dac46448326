package app.media;

import android.content.Context;

/** Gives one object of a component graph; getContext and getCounters give it typed. */
public interface Provider2 {
    Object get();

    default Context getContext() {
        return (Context) get();
    }

    default Counters getCounters() {
        return (Counters) get();
    }
}
