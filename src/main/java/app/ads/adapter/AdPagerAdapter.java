package app.ads.adapter;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.model.AppEntry;

import g.m.a.d_2;

import java.util.ArrayList;

/**
 * One page per inner category list.
 */
public class AdPagerAdapter extends FragmentStateAdapter {

    public final ArrayList<ArrayList<AppEntry>> categories;
    public final String titleFirst;
    public final String titleSecond;
    public final String titleThird;

    public AdPagerAdapter(d_2 fragmentActivity, String titleFirst, String titleSecond, String titleThird, ArrayList<ArrayList<AppEntry>> categories) {
        super(fragmentActivity);
        this.categories = categories;
        this.titleFirst = titleFirst;
        this.titleSecond = titleSecond;
        this.titleThird = titleThird;
    }

    @Override
    public int getItemCount() {
        // The page count comes from the lists alone; the three titles do not limit it.
        return categories.size();
    }
}
