package com.selvaren.fireinphone.drawflames;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.store.AppListLoader;

/**
 * The main screen: a button to the flames, a button to the "more apps" catalog, and the loading view.
 */
public class MainActivity extends Activity {

    public View loadingView;
    public AppListLoader loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loadingView = findViewById(R.id.loading);
        loader = new AppListLoader(this, new AppListLoader.LoaderConfig());
        loader.fetchCatalog(getString(R.string.catalog_url));
        findViewById(R.id.start_flames).setOnClickListener(v -> startActivity(new Intent(this, AndroidLauncher.class)));
        // The catalog opens once it is loaded; until then a click fetches it again.
        findViewById(R.id.more_apps).setOnClickListener(v -> {
            if (loader.hasCachedData()) {
                loader.openList();
            } else {
                loader.fetchCatalog(getString(R.string.catalog_url));
            }
        });
    }
}
