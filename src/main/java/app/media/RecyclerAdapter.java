/*
 * Base for adapters whose rows are held in RecyclerHolder.
 */
package app.media;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerHolder> {
}
