package app.media;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import java.util.Collections;
import java.util.List;

/**
 * Callback of a metadata load (onLoaded or onFailed), and the argument and list checks and
 * view-model creation keys used around it.
 */
public abstract class Preconditions2 {
    public static final CreationExtras.Key<SavedStateRegistryOwner> registryOwnerKey = SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY;
    public static final CreationExtras.Key<ViewModelStoreOwner> viewModelKey = SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY;
    public static final CreationExtras.Key<Bundle> defaultArgsKey = SavedStateHandleSupport.DEFAULT_ARGS_KEY;

    public abstract void onFailed(Throwable throwable);

    public abstract void onLoaded(EglSurfaceHolder holder);

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkLength(int endIndex, int length) {
        if (endIndex > length) {
            throw new IllegalArgumentException("endIndex > length(" + length + ")");
        }
    }

    /** The bundle stored under key, or an empty one when there is none. */
    public static Bundle getBundle(Bundle bundle, String key) {
        Bundle value = bundle.getBundle(key);
        return value != null ? value : new Bundle();
    }

    /** The bundle key of field number index, in radix 36. */
    public static String key(int index) {
        return Integer.toString(index, Character.MAX_RADIX);
    }

    /** Moves the item at from to position to; the items between shift by one. */
    public static void moveItem(List list, int from, int to) {
        list.add(to, list.remove(from));
    }

    public static void swap(List list, int i, int j) {
        Collections.swap(list, i, j);
    }

    /** Hands an uncaught coroutine failure to the context's exception handler. */
    public static void report(Object context, Throwable error) {
        CoroutineExceptionHandlerKt.handleCoroutineException((CoroutineContext) context, error);
    }
}
