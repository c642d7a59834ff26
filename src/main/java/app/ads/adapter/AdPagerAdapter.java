/*
 * Feeds a ViewPager2 with one AppListFragment page per category list. The page count is read live
 * from the outer list's size, and each page gets its own inner list plus the same three strings
 * through its argument Bundle, so a page keeps no reference back to this adapter.
 */
package app.ads.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.model.AppEntry;

import app.store.ui.AppListFragment;

import java.util.ArrayList;

public class AdPagerAdapter extends FragmentStateAdapter {

    /**
     * The outer index is the page position; since getItemCount reads its size on every call,
     * changes must be reported to the adapter.
     */
    public final ArrayList<ArrayList<AppEntry>> categories;
    public final String titleFirst;
    public final String titleSecond;
    public final String titleThird;

    public AdPagerAdapter(FragmentActivity fragmentActivity, String titleFirst, String titleSecond, String titleThird, ArrayList<ArrayList<AppEntry>> categories) {
        super(fragmentActivity);
        this.categories = categories;
        this.titleFirst = titleFirst;
        this.titleSecond = titleSecond;
        this.titleThird = titleThird;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * The page of one category: its list and the three strings, in the order AdsListActivity passes them.
     */
    @Override
    public Fragment createFragment(int position) {
        Bundle args = new Bundle();
        // putParcelableArrayList needs AppEntry to be Parcelable, and the Bundle lets the fragment
        // rebuild its page after being recreated.
        args.putParcelableArrayList("list", categories.get(position));
        args.putString("extra.samsungSellerID", titleFirst);
        args.putString("extra.gpDevName", titleSecond);
        args.putString("extra.backUPWWW", titleThird);
        AppListFragment fragment = new AppListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
