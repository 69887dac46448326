package V;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ZFe extends RecyclerView.ViewHolder {
    public ZFe(View itemView) {
        super(itemView);
    }
}
