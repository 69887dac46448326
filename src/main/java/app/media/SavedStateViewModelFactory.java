/*
 * Exposes androidx's saved-state view model factory through ViewModelFactory; both create forms
 * forward unchanged, so models can receive a SavedStateHandle from owner's registry.
 */
package app.media;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

public final class SavedStateViewModelFactory implements ViewModelFactory {
    public final androidx.lifecycle.SavedStateViewModelFactory factory;

    public SavedStateViewModelFactory(Application application, SavedStateRegistryOwner owner, Bundle defaultArgs) {
        // defaultArgs seed the saved state of a model when nothing was restored for it.
        this.factory = new androidx.lifecycle.SavedStateViewModelFactory(application, owner, defaultArgs);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return factory.create(modelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return factory.create(modelClass, extras);
    }
}
