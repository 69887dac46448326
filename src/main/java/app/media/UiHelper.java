/*
 * Runs a task once the activity's lifecycle reaches the resumed state.
 */
package app.media;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public abstract class UiHelper {

    /** Runs task at once when the activity is resumed, else the next time it resumes. */
    public static void runWhenResumed(ComponentActivity activity, Runnable task) {
        Lifecycle lifecycle = activity.getLifecycle();
        // isAtLeast(RESUMED) holds only while the activity is resumed, the highest lifecycle
        // state.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            task.run();
            return;
        }
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(LifecycleOwner owner) {
                // The observer removes itself before running the task, so the task runs once
                // rather than on every later resume.
                owner.getLifecycle().removeObserver(this);
                task.run();
            }
        });
    }
}
