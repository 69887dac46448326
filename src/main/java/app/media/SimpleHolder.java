package app.media;

import android.view.View;

/**
 * A list row that binds nothing: its view is built once and stays as it is.
 */
public final class SimpleHolder extends RecyclerHolder {
    public SimpleHolder(View itemView) {
        super(itemView);
    }
}
