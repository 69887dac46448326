/*
 * A row holder that passes its item view straight to RecyclerHolder.
 */
package app.media;

import android.view.View;

public class ListItemHolder extends RecyclerHolder {

    public ListItemHolder(View itemView) {
        super(itemView);
    }
}
