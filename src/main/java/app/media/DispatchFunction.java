/*
 * A callback whose apply behaviour is picked by kind. Kind 0 marks the editor's job queue active,
 * records a start time and submits a queued job for the editor activity. Any other kind takes a
 * font name string and applies it to the selected shadow-styled overlay. Both paths return
 * UnitValue.INSTANCE.
 */
package app.media;

import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Queue;

public final class DispatchFunction implements Invokable {
    public final int kind;
    public final EditorActivity target;

    public DispatchFunction(EditorActivity editorActivity, int kind) {
        this.kind = kind;
        this.target = editorActivity;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                EditorActivity editorActivity = this.target;
                WeakReference weakReference = new WeakReference<>(editorActivity);
                JobQueue jobQueue = (JobQueue) ((JobProvider) ServiceRegistry.of(editorActivity).jobs).provide();
                RetryPolicy retryPolicy = new RetryPolicy(22);
                RetryCallback retryCallback = new RetryCallback(weakReference, jobQueue, editorActivity);
                FailureHandler failureHandler = new FailureHandler(14);
                // The active flag is set under the queue's lock before the job is built and handed
                // to the registry executor.
                synchronized (jobQueue.lock) {
                    jobQueue.active = true;
                }
                ((Queue) jobQueue.metrics.startTimes.get()).add(System.currentTimeMillis());
                ServiceRegistry registry = jobQueue.registry;
                QueuedJob job = new QueuedJob(registry, editorActivity, retryPolicy, retryCallback, failureHandler, 6);
                ((java.util.concurrent.Executor) registry.executor).execute(job);
                return UnitValue.INSTANCE;
            }
            default: {
                String str = (String) obj;
                EditorActivity editorActivity2 = this.target;
                if (editorActivity2.hasSelection()) {
                    Overlay selectedItem = editorActivity2.getSelectedItem();
                    ShadowStyle shadowStyle = selectedItem instanceof ShadowStyle ? (ShadowStyle) selectedItem : null;
                    if (shadowStyle != null) {
                        // The padding is scaled by ten and truncated before composing, so a
                        // padding of 1.25 passes 12.
                        shadowStyle.fontName = CodecUtils.compose(str, (int) (shadowStyle.padding * 10));
                        // The first child of the selected timeline view is expected to be a
                        // TextView, which then shows the new name.
                        View childAt = editorActivity2.findTimelineView(editorActivity2.selectedId).getChildAt(0);
                        (childAt instanceof TextView ? (TextView) childAt : null).setText(String.valueOf(shadowStyle.fontName));
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
