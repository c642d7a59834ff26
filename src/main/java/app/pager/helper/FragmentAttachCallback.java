package app.pager.helper;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.FragmentManager;

/**
 * Registers no fragment lifecycle events of its own: every FragmentLifecycleCallbacks method keeps
 * its default no-op body. It stores a FragmentStateAdapter, a fragment and its FrameLayout
 * container for use by subclasses or callers.
 */
public class FragmentAttachCallback extends FragmentManager.FragmentLifecycleCallbacks {

    public final FragmentStateAdapter adapter;
    public final Fragment fragment;
    public final FrameLayout layout;

    public FragmentAttachCallback(FragmentStateAdapter fragmentStateAdapter, Fragment frag, FrameLayout container) {
        super();
        adapter = fragmentStateAdapter;
        fragment = frag;
        layout = container;
    }

}
