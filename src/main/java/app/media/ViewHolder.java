package app.media;

import android.view.View;

import V.ZFe;

public abstract class ViewHolder extends ZFe {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
