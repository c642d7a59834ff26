/*
 * Tests AdsListActivity under Robolectric. The activity is started with an intent carrying a
 * title, a fallback URL, an animation type, category names and two sections of AppEntry rows. The
 * tests check one tab and one page per section, the row texts and icon placeholder, where a row
 * click leads, and which transition animation is used on leaving. The page helper switches the
 * pager and finds each page's fragment by its tag.
 */
package com.j4f.ads.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvaren.fireinphone.drawflames.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

import app.ads.store.StoreInfo;
import app.model.AppEntry;

@RunWith(RobolectricTestRunner.class)
public class AdsListActivityTest {

    @Before
    public void setUp() {
        // StoreInfo keeps a static instance. Clearing it keeps package manager state from an
        // earlier test from being used here.
        StoreInfo.instance = null;
    }

    static AdsListActivity launch(int animationType) {
        // Two sections of two rows and one row. The icon URLs point at port 1 on localhost, where
        // no image is served in the test.
        ArrayList<ArrayList<AppEntry>> sections = new ArrayList<>(List.of(
                new ArrayList<>(List.of(new AppEntry("Spark", "Runs", "http://localhost:1/a.png", "com.example.spark", "", "", ""),
                        new AppEntry("Ember", "Puzzles", "http://localhost:1/b.png", "com.example.ember", "", "", ""))),
                new ArrayList<>(List.of(new AppEntry("Rain", "Sounds", "http://localhost:1/c.png", "com.example.rain", "", "", "")))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdsListActivity.class)
                .putExtra("extra.Title", "More apps")
                .putExtra("extra.backUPWWW", "http://localhost/more-apps")
                .putExtra("extra.animationType", animationType)
                .putStringArrayListExtra("extra.categories", new ArrayList<>(List.of("1.Games", "2.Relax")))
                .putExtra("extra.elements", sections);
        AdsListActivity activity = Robolectric.buildActivity(AdsListActivity.class, intent).setup().get();
        // Lets posted layout and fragment work finish before the activity is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static RecyclerView page(AdsListActivity activity, int position) {
        activity.pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // "f" plus the position is the tag FragmentStateAdapter gives each page fragment it adds,
        // so the page must be the current item before it is looked up.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).requireView()
                .findViewById(R.id.recyclerView);
    }

    @Test
    public void showsATabAndAPageOfRowsPerSection() {
        AdsListActivity activity = launch(0);
        assertEquals("More apps", activity.getSupportActionBar().getTitle());
        assertEquals(2, activity.tabLayout.getTabCount());
        List<String> categories = activity.getIntent().getStringArrayListExtra("extra.categories");
        for (int t = 0; t < categories.size(); t++) {
            assertEquals(categories.get(t), activity.tabLayout.getTabAt(t).getText().toString());
        }
        // Title and description alternate in each row of this table, so a page with n strings has
        // n/2 rows. For example, page 0 has four strings, which is two rows.
        String[][] rows = {{"Spark", "Runs", "Ember", "Puzzles"}, {"Rain", "Sounds"}};
        for (int p = 0; p < rows.length; p++) {
            RecyclerView list = page(activity, p);
            assertEquals(rows[p].length / 2, list.getChildCount());
            for (int r = 0; r < list.getChildCount(); r++) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(r);
                assertEquals(rows[p][2 * r], ((TextView) holder.itemView.findViewById(R.id.item_title)).getText().toString());
                assertEquals(rows[p][2 * r + 1], ((TextView) holder.itemView.findViewById(R.id.item_desc)).getText().toString());
                ImageView icon = holder.itemView.findViewById(R.id.item_icon);
                // With no image loaded, each icon is expected to still hold a ColorDrawable of
                // 0xFFF2F2F2.
                assertEquals(0xFFF2F2F2, ((ColorDrawable) icon.getDrawable()).getColor());
            }
        }
    }

    @Test
    public void rowClickOpensThePlayStoreWhenItResolves() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Installing the store package and a resolver entry for this exact market URI makes the
        // intent resolvable, which selects the store branch of the click.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.ember"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = "com.android.vending.StoreActivity";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, info);

        AdsListActivity activity = launch(0);
        // Row 1 of page 0 is "Ember", so the click is expected to target its market URI.
        page(activity, 0).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(market.getData(), started.getData());
        // The started intent names the resolved store activity explicitly, not just the URI.
        assertEquals(new ComponentName("com.android.vending", "com.android.vending.StoreActivity"), started.getComponent());
    }

    @Test
    public void rowClickWithNoStoreOpensTheFallbackUrl() {
        AdsListActivity activity = launch(0);
        // No resolver is registered in this test, so clicking "Rain" is expected to open the
        // "extra.backUPWWW" URL instead.
        page(activity, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Uri.parse("http://localhost/more-apps"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void backAndHomeLeaveWithTheAnimationOfTheType() {
        // Enter and exit animations by type: 0 uses the platform's left/right slides, 1 the
        // opposite, 2 bottom-in/top-out, 3 top-in/bottom-out. For type 4, both are expected to be
        // -1.
        int[][] expected = {{android.R.anim.slide_in_left, android.R.anim.slide_out_right},
                {R.anim.slide_in_right, R.anim.slide_out_left}, {R.anim.slide_in_bottom, R.anim.slide_out_top},
                {R.anim.slide_in_top, R.anim.slide_out_bottom}, {-1, -1}};
        for (int type = 0; type < expected.length; type++) {
            AdsListActivity activity = launch(type);
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
            assertEquals(expected[type][0], shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
            assertEquals(expected[type][1], shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        }
        AdsListActivity activity = launch(2);
        // The home item is handled (returns true) and leaves the same way back does, with type 2's
        // bottom slide.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.slide_in_bottom, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }
}
