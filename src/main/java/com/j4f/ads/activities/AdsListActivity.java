/*
 * Shows ad listings in a tabbed pager whose swiping is turned off, so pages change only through
 * the tabs. onCreate reads the title, store identifiers, backup address, exit animation choice,
 * tab names and the serialized item list from the launching intent. It hands the items to
 * AdPagerAdapter and names each tab from the category list by its position. Both the hardware back
 * key and the up arrow finish through onBackPressed, which then applies the exit transition chosen
 * by animationType.
 */
package com.j4f.ads.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selvaren.fireinphone.drawflames.R;

import app.ads.adapter.AdPagerAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public class AdsListActivity extends AppCompatActivity {

    public ViewPager2 pager;
    public TabLayout tabLayout;

    /**
     * These are filled once in onCreate from intent extras; any String or list extra that is
     * absent leaves its field null.
     */
    public String samsungSellerId;
    public String gpDevName;
    public String backupUrl;
    /**
     * Indexed by tab position, so it must be non-null and hold at least as many names as the
     * adapter has pages, or the tab callback throws.
     */
    public ArrayList<String> categories;
    public int animationType;

    @ Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adslist);
        pager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tab_layout);
        // Requires a theme that provides an action bar, since the result is used without a null
        // check.
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        String title = getIntent().getStringExtra("extra.Title");
        ab.setTitle(title);
        gpDevName = getIntent().getStringExtra("extra.gpDevName");
        samsungSellerId = getIntent().getStringExtra("extra.samsungSellerID");
        backupUrl = getIntent().getStringExtra("extra.backUPWWW");
        // Defaults to 0 when the extra is missing, which selects the platform
        // slide-left/slide-right exit in onBackPressed.
        animationType = getIntent().getIntExtra("extra.animationType", 0);
        categories = getIntent().getStringArrayListExtra("extra.categories");
        // A raw list cast from the serialized extra; it is null if the caller did not attach one.
        ArrayList appItems = (ArrayList) getIntent().getSerializableExtra("extra.elements");

        pager.setAdapter(new AdPagerAdapter(this, samsungSellerId, gpDevName, backupUrl, appItems));
        // Set up TabLayoutMediator
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, pager, (tab, position) -> {
            // Tab index equals page index, so position 2 gets categories.get(2).
            tab.setText(categories.get(position));
            // Runs for every tab but sets the same pair each time: white for unselected text and
            // holo red dark for the selected tab.
            tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(android.R.color.holo_red_dark));
        });
        // Attaching the same mediator twice is rejected, so this block must run only once per
        // mediator.
        // Keep the tabs in sync with page changes
        // Keep the pages in sync with tab selection
        // Repopulate the tabs whenever the adapter's data changes
        mediator.attach();
        // With swiping disabled, only tab taps routed by the attached mediator move between pages.
        pager.setUserInputEnabled(false);
    }

    @ Override
    public void onBackPressed() {
        // super finishes the activity first, so the transition set below applies to that exit.
        super.onBackPressed();
        // 0 uses platform animations, 1 to 3 use the app's own slide pairs, and any other value
        // keeps the default transition.
        switch (animationType) {
            case 0:
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
            case 1:
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case 2:
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
                break;
            case 3:
                overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
                break;
            default:
                break;
        }
    }

    @ Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow reuses onBackPressed so it gets the same exit animation as the back
            // key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
