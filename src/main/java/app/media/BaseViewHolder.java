/*
 * Abstract holder that only passes its item view on to ViewHolder.
 */
package app.media;

import android.view.View;

public abstract class BaseViewHolder extends ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
