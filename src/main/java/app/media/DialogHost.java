package app.media;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;

/** Base of the app's activities that host fragments and dialogs. */
public abstract class DialogHost extends AppCompatActivity {
    /** The launchers of the activity's own registry; a launcher's request code is its index. */
    public final ArrayList launchers = new ArrayList();
    /** The activity's lifecycle as the app's registry: it follows the activity's own events. */
    public final androidx.lifecycle.g lifecycleRegistry = new androidx.lifecycle.g(this);
    public final SavedStateHolder savedStateHolder = new SavedStateHolder(new RegistryOwner(getSavedStateRegistry()));
    /** The fragment host callbacks of this activity. */
    public final CropActivityDelegate host = new CropActivityDelegate(this);

    {
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> lifecycleRegistry.handleLifecycleEvent(event));
    }
    public final androidx.activity.result.g resultRegistry = new androidx.activity.result.g() {
        @Override
        public void q(int requestCode, ExportHelper contract, Object input) {
            ((ActivityResultLauncher) launchers.get(requestCode)).launch(input);
        }
    };

    public final LaunchTask registerForActivityResult(Callback callback, ActivityResultContract contract) {
        String key = "activity_rq#" + launchers.size();
        resultRegistry.q.put(key, launchers.size());
        launchers.add(registerForActivityResult(contract, callback::onResult));
        return new LaunchTask(resultRegistry, key, null, 0);
    }

    public final LaunchTask registerResult(Callback callback, ActivityResultContract contract) {
        return registerForActivityResult(callback, contract);
    }

    public final LaunchTask registerResultHandler(Callback callback, ActivityResultContract contract) {
        return registerForActivityResult(callback, contract);
    }

    public final LaunchTask registerLauncher(Callback callback, ActivityResultContract contract) {
        return registerForActivityResult(callback, contract);
    }
}
