package app.pager.helper;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public class DeferredPageUpdate implements Runnable {

    public final FragmentStateAdapter adapter;

    public DeferredPageUpdate(FragmentStateAdapter fragmentStateAdapter) {
        adapter = fragmentStateAdapter;
    }

    @Override
    public void run() {
        adapter.j = false;
        adapter.n();
    }

}
