/*
 * RecyclerView layout params with a plain width-and-height constructor.
 */
package V;

import androidx.recyclerview.widget.RecyclerView;

public class ZFa extends RecyclerView.LayoutParams {
    public ZFa(int width, int height) {
        super(width, height);
    }
}
