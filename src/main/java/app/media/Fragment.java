package app.media;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * A fragment with the fields the fragment bookkeeping reads: defaultArgs and
 * defaultProviderFactory back the view-model defaults, mParentFragment is the enclosing fragment
 * once attached, marked flags it for a back-stack transition.
 */
public class Fragment extends V.qqe {
    public Bundle defaultArgs;
    public ViewModelFactory defaultProviderFactory;
    public Fragment mParentFragment;
    public boolean marked;

    /** Registers callback for the results of contract; the launcher starts it. */
    public final ActivityResultLauncher registerForActivityResult(Callback callback, ActivityResultContract contract) {
        return registerForActivityResult(contract, callback::onResult);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        androidx.fragment.app.Fragment parent = getParentFragment();
        mParentFragment = parent instanceof Fragment ? (Fragment) parent : null;
        defaultArgs = getArguments();
    }

    @Override
    public ViewModelFactory getDefaultViewModelProviderFactory() {
        if (defaultProviderFactory == null) {
            defaultProviderFactory = new SavedStateViewModelFactory(requireActivity().getApplication(), this, getArguments());
        }
        return defaultProviderFactory;
    }
}
