/*
 * Runs a request through named services in the order set by a comma-separated config value. The
 * delegate is told the request started, and an already-completed marker task starts the chain.
 * Each name found in the services map adds a step on the scheduler that runs after the step before
 * it. A callback bound to this handler is attached to the final task on the direct executor, and
 * that same final task is returned to the caller.
 */
package app.media;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;

public final class ChainedRequestHandler implements RequestHandler {
    public final Map services;
    public final TaskExecutor scheduler;
    public final EventListener delegate;

    public ChainedRequestHandler(Map services, TaskExecutor scheduler, EventListener delegate) {
        this.services = services;
        this.scheduler = scheduler;
        this.delegate = delegate;
    }

    @Override
    public final ListenableFuture execute(Request request) {
        this.delegate.onStarted(request);
        ListenableFuture preTask = Tasks.immediateTask(new TaskMarker(3));
        final String[] parts = ((String) ConfigStore.instance.values.get(ConfigKeys.serviceOrder)).split(",");

        // Services are chained in the configured order
        for (String name : parts) {
            // Trimming lets "a, b" match the keys "a" and "b". Names with no service, including
            // empty pieces, are skipped, so if none match the returned task is just the completed
            // marker.
            String trimmed = name.trim();
            RequestService service = (RequestService) this.services.get(trimmed);
            if (service != null) {
                preTask = Tasks.chainTask(preTask, TaskMarker.class, new ServiceRunnable(service, 8, request), scheduler);
            }
        }

        ServiceCallback requestHandler = new ServiceCallback(this);
        TaskExecutor executor = TaskExecutors.directExecutor;
        preTask.addListener(new TaskRunnable(preTask, 0, requestHandler), executor);
        return preTask;
    }
}
