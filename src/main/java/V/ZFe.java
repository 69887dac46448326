/*
 * A ListItemHolder subclass that wraps one list item view.
 */
package V;

import android.view.View;

import app.media.ListItemHolder;

public class ZFe extends ListItemHolder {
    public ZFe(View itemView) {
        super(itemView);
    }
}
