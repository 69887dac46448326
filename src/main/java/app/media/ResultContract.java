/*
 * Wraps two activity result contracts in one type chosen by kind, so callers register either one
 * with the same class. Each of the three methods switches on kind. Kind 0 delegates to a shared
 * RequestMultiplePermissions instance, which needs a String[] input. Any other kind launches the
 * given Intent as it is and packs the result code and data into an ActivityResult.
 */
package app.media;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Kind 0 asks for the permissions named in a String[] and answers a map of each to whether it was
 * granted; kind 1 starts the given intent and answers an ActivityResult.
 */
public final class ResultContract extends ActivityResultContract<Object, Object> {
    public final int kind;
    public final ActivityResultContracts.RequestMultiplePermissions permissions = new ActivityResultContracts.RequestMultiplePermissions();

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        switch (kind) {
            case 0:
                return permissions.createIntent(context, (String[]) input);
            default:
                return (Intent) input;
        }
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        switch (kind) {
            case 0:
                return permissions.parseResult(resultCode, intent);
            default:
                return new ActivityResult(intent, resultCode);
        }
    }

    @Override
    public final SynchronousResult getSynchronousResult(Context context, Object input) {
        switch (kind) {
            case 0:
                // The permissions contract answers at once, without a dialog, when every requested
                // permission is already granted.
                return permissions.getSynchronousResult(context, (String[]) input);
            default:
                // The base contract returns null here, so the intent is always launched.
                return super.getSynchronousResult(context, input);
        }
    }
}
