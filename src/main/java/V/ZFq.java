/*
 * Makes each RecyclerView.Adapter callback final and forwards it to a short-named method, so
 * subclasses supply the count, creation and binding only under those names. The payload bind and
 * the view type have defaults that fall back to the adapter's own behaviour.
 */
package V;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** RecyclerView.Adapter under its short names: D item count, j create, u/V bind, k view type. */
public abstract class ZFq extends RecyclerView.Adapter<ZFe> {
    public abstract int D();

    public abstract ZFe j(ViewGroup parent, int viewType);

    public abstract void u(ZFe holder, int position);

    /**
     * The superclass ignores payloads and calls the two-argument onBindViewHolder, which reaches
     * u.
     */
    public void V(ZFe holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * The superclass returns 0 for every position, so without an override there is one view type.
     */
    public int k(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public final int getItemCount() {
        return D();
    }

    @Override
    public final ZFe onCreateViewHolder(ViewGroup parent, int viewType) {
        return j(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(ZFe holder, int position) {
        u(holder, position);
    }

    @Override
    public final void onBindViewHolder(ZFe holder, int position, List<Object> payloads) {
        V(holder, position, payloads);
    }

    @Override
    public final int getItemViewType(int position) {
        return k(position);
    }
}
