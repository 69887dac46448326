package app.media;

import kotlin.jvm.functions.Function1;

/**
 * A started background task. The completion handlers get the failure, or null on success.
 */
public interface TaskHandle {

    void onCompletion(Function1 handler);

    void addCompletionHandler(Function1 handler);

    Object getState();

    void cancel();
}
