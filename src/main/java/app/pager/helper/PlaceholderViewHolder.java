package app.pager.helper;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a bare FrameLayout as a RecyclerView row, with view type 0 for every such holder.
 */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {

    public final static int viewType = 0;

    public PlaceholderViewHolder(FrameLayout container) {
        super(container);
    }

}
