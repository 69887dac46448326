/*
 * Base for RecyclerView adapters whose rows are ListItemHolder views.
 */
package app.media;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemAdapter extends RecyclerView.Adapter<ListItemHolder> {
}
