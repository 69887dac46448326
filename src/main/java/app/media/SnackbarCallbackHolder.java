/*
 * Wraps one bar; the bar's instance of it serves as its identity in the shared holder.
 */
package app.media;

public final class SnackbarCallbackHolder {
    public final TransientSnackbar snackbar;

    public SnackbarCallbackHolder(TransientSnackbar transientSnackbar) {
        this.snackbar = transientSnackbar;
    }
}
