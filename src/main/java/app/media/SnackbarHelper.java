package app.media;

import android.app.Activity;

import com.google.android.material.snackbar.Snackbar;

public abstract class SnackbarHelper {

    /** Shows text resId at the bottom of the activity's content for the given seconds. */
    public static void showSnackBar(Activity activity, int resId, int seconds) {
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), resId, Snackbar.LENGTH_LONG);
        snackbar.setDuration(seconds * 1000);
        snackbar.show();
    }
}
