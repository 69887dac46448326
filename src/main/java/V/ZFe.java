package V;

import android.view.View;

import app.media.RecyclerHolder;

public class ZFe extends RecyclerHolder {
    public ZFe(View itemView) {
        super(itemView);
    }
}
