package app.pager.helper;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Both page events send b(false), and the state value is ignored.
 */
public class PageScrollCallback extends ViewPager2.OnPageChangeCallback {

    public final FragmentStateAdapter.b adapterCallback;

    public PageScrollCallback(FragmentStateAdapter.b callback) {
        super();
        adapterCallback = callback;
    }

    @Override
    public void a(int state) {
        adapterCallback.b(false);
    }

    @Override
    public void c(int state) {
        adapterCallback.b(false);
    }

}
