package app.pager.helper;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public class PageLayoutListener implements View.OnLayoutChangeListener {

    public final FragmentStateAdapter adapter;
    public final FrameLayout layout;
    public final PlaceholderViewHolder holder;

    public PageLayoutListener(FragmentStateAdapter fragmentStateAdapter, FrameLayout container, PlaceholderViewHolder placeholderViewHolder) {
        adapter = fragmentStateAdapter;
        layout = container;
        holder = placeholderViewHolder;
    }

    @Override
    public void onLayoutChange(View view, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
        // Waits until the container has a parent, then removes itself so adapter.q runs only once
        // per listener.
        if (layout.getParent() != null) {
            layout.removeOnLayoutChangeListener(this);
            adapter.q(holder);
        }
    }

}
