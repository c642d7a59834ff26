package app.pager.helper;

import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Forwards a() as b(true); PageScrollCallback sends false.
 */
public class ScrollStateCallback extends FragmentStateAdapter.a_2 {

    public final FragmentStateAdapter.b adapterCallback;

    public ScrollStateCallback(FragmentStateAdapter.b callback) {
        super(null);
        this.adapterCallback = callback;
    }

    @Override
    public void a() {
        adapterCallback.b(true);
    }

}
