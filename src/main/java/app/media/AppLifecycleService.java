/*
 * Android service base that turns its own callbacks into LifecycleEvent values for a MatrixHelper,
 * so the g returned by getLifecycle follows the service. Each callback dispatches before calling
 * super. Both starting and binding count as ON_START, and destruction sends ON_STOP then
 * ON_DESTROY.
 */
package app.media;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public abstract class AppLifecycleService extends Service implements LifecycleOwner {
    public final MatrixHelper registry;

    /**
     * new Handler() binds to the constructing thread's Looper, so the service must be created on a
     * thread that has one.
     */
    public AppLifecycleService() {
        MatrixHelper lifecycleRegistry = new MatrixHelper();
        lifecycleRegistry.lifecycle = new androidx.lifecycle.g(this);
        lifecycleRegistry.handler = new Handler();
        this.registry = lifecycleRegistry;
    }

    @Override
    public final androidx.lifecycle.g getLifecycle() {
        return (androidx.lifecycle.g) this.registry.lifecycle;
    }

    @Override
    public void onCreate() {
        this.registry.handleEvent(LifecycleEvent.ON_CREATE);
        super.onCreate();
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        this.registry.handleEvent(LifecycleEvent.ON_START);
        super.onStart(intent, startId);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        this.registry.handleEvent(LifecycleEvent.ON_START);
        return null;
    }

    @Override
    public void onDestroy() {
        // Stop goes out first, mirroring the start sent from onStart or onBind, before the destroy
        // event.
        this.registry.handleEvent(LifecycleEvent.ON_STOP);
        this.registry.handleEvent(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }
}
