package app.media;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The grid of saved colors in the color picker. */
public final class ColorRecyclerView extends RecyclerView {

    public ColorRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
