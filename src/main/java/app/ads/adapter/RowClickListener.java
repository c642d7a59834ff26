/*
 * Turns a click on an AppListAdapter row into an AdapterView.OnItemClickListener call. It reads
 * the listener from the adapter at click time, finds the row's current position, and passes -1
 * when that position cannot be trusted.
 */
package app.ads.adapter;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

public class RowClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final AppListAdapter.AdViewHolder holder;

    @Override
    public void onClick(View v) {
        // Read fresh on each click rather than held here, so setting or clearing the adapter's
        // listener takes effect at once.
        AdapterView.OnItemClickListener listener = adapter.itemClickListener;
        if (listener == null) {
            return;
        }
        // Position of the row within this adapter, or -1 when it is not bound to it
        RecyclerView recyclerView;
        RecyclerView.Adapter ownerAdapter;
        int position;
        // Gives -1 if the row is detached, has no binding adapter, has no position yet, or is
        // bound to an adapter other than the RecyclerView's own.
        if (holder.getBindingAdapter() == null || (recyclerView = (RecyclerView) holder.itemView.getParent()) == null || (ownerAdapter = recyclerView.getAdapter()) == null
                || (position = holder.getAbsoluteAdapterPosition()) == -1 || holder.getBindingAdapter() != ownerAdapter) {
            position = -1;
        }
        // The parent argument is null and the id is always 0, so receivers may use only the view
        // and position, and must handle -1.
        listener.onItemClick(null, v, position, 0L);
    }

    public RowClickListener(AppListAdapter appListAdapter, AppListAdapter.AdViewHolder adViewHolder) {
        adapter = appListAdapter;
        holder = adViewHolder;
    }
}
