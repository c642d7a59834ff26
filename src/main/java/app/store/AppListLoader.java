/*
 * Downloads a JSON app catalog over HTTP, caches the raw body with its fetch time in preferences,
 * and turns it into sorted section names and per-section app lists for AdsListActivity. The
 * constructor gets or creates the shared AppPrefs and StoreInfo singletons. fetchCatalog starts
 * one CatalogFetchTask at a time, and pendingTask marks a fetch in progress. The task's
 * onPostExecute hands a non-empty body to parseResponse, which rebuilds keyNames and appGroups,
 * drops installed apps and clears pendingTask. openList should follow a successful parse, and
 * hasCachedData reports whether one left matching lists.
 */
package app.store;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.AppEntry;
import app.ads.AppPrefs;
import app.ads.store.AppListParser;
import app.ads.store.StoreInfo;
import com.j4f.ads.activities.AdsListActivity;

/**
 * Loads and parses the app catalog data from HTTP.
 * The last response and its fetch time are kept in preferences.
 */
public class AppListLoader {
	public final AppPrefs prefs;
	public final Activity activity;

	public StoreInfo linkHelper;

	/**
	 * Not assigned anywhere in this class.
	 */
	public static AppListLoader instance;


	public LoaderConfig config;

	/**
	 * Configuration for the loader.
	 */
	public static class LoaderConfig {
		public String storeTitle = AppListParser.xorDecode("", "");
		public String gpDevName = AppListParser.xorDecode("", "");
		public String samsungSellerId = "";
		public String backupUrl = AppListParser.xorDecode("", "");
		public String storeSecondary = AppListParser.xorDecode("", "");
		public int selectedIndex = 0;
	}

	/**
	 * Parallel to appGroups: after a successful parse, keyNames holds the sorted section names and
	 * appGroups holds the lists built from them.
	 */
	public ArrayList<String> keyNames;
	public ArrayList<ArrayList<AppEntry>> appGroups;

	/**
	 * Non-null from the moment fetchCatalog creates a task until the task fails or parseResponse
	 * finishes.
	 */
	public CatalogFetchTask pendingTask;
	/**
	 * Guards the check-and-create of pendingTask and the rebuilding of keyNames and appGroups.
	 */
	public final Object lock = new Object();

	/**
	 * Initialize the loader with configuration.
	 */
	public AppListLoader(Activity activity, LoaderConfig config) {
		this.activity = activity;
		this.config = config;

		// Created only once; every later loader reuses the same preferences wrapper.
		if (AppPrefs.instance == null)
			AppPrefs.instance = new AppPrefs(activity);
		this.prefs = AppPrefs.instance;

		final String samsungID = config.samsungSellerId;
		final String gpDevName = config.gpDevName;
		final String backupUrl = config.backupUrl;
		// The helper is built once, so only the first config's backupUrl reaches it, while every
		// later loader overwrites gpDevName and samsungSellerId on the shared instance.
		if (StoreInfo.instance == null)
			StoreInfo.instance = new StoreInfo(activity, backupUrl);
		StoreInfo helper = StoreInfo.instance;
		helper.gpDevName = gpDevName;
		helper.samsungSellerId = samsungID;
		this.linkHelper = helper;
	}

	/** Starts the fetch of the catalog at the given URL, unless a fetch is pending. */
	public final void fetchCatalog(String url) {
		synchronized (lock) {
			// pendingTask is set inside the lock, so a second call made before the first fetch
			// ends returns here.
			if (pendingTask != null)
				return;
			pendingTask = new CatalogFetchTask();
		}
		// Runs after the lock is released; the task does network work on a background thread and
		// reports back on the main thread.
		pendingTask.execute(url);
	}

	/** Opens AdsListActivity with the parsed catalog. */
	public final void openList() {
		Intent intent = new Intent(activity, AdsListActivity.class);
		intent.putExtra("extra.Title", config.storeTitle);
		intent.putExtra("extra.gpDevName", config.gpDevName);
		intent.putExtra("extra.samsungSellerID", config.samsungSellerId);
		intent.putExtra("extra.backUPWWW", config.backupUrl);
		intent.putExtra("extra.animationType", config.selectedIndex);
		intent.putStringArrayListExtra("extra.categories", keyNames);
		// The nested ArrayList goes in as a Serializable extra.
		intent.putExtra("extra.elements", appGroups);
		activity.startActivity(intent);
	}

	// --- Async task ---

	public class CatalogFetchTask extends AsyncTask<String, Void, String> {
		/**
		 * Kept as a field so the finally block below can disconnect it.
		 */
		public HttpURLConnection conn;

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public String doInBackground(String[] urls) {
			String urlString = urls[0];
			URL url;
			try {
				url = new URL(urlString);
			} catch (MalformedURLException e) {
				e.printStackTrace();
				return null;
			}
			try {
				conn = (HttpURLConnection) url.openConnection();
				// Read timeout 15 s, connect timeout 10 s; a timeout surfaces as an IOException
				// and yields null.
				conn.setReadTimeout(15000);
				conn.setConnectTimeout(10000);
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}

			try {
				int response = conn.getResponseCode();
				// A non-200 status falls through to return null, which onPostExecute treats as a
				// failed fetch.
				if (response == HttpURLConnection.HTTP_OK) {
					InputStream is = conn.getInputStream();
					BufferedReader reader = new BufferedReader(new InputStreamReader(is));
					StringBuilder sb = new StringBuilder();
					String line;
					// readLine strips line terminators, so the lines are joined with no newlines
					// between them; JSON parsing does not depend on those.
					while ((line = reader.readLine()) != null)
						sb.append(line);
					return sb.toString();
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Runs on every path after the connection opens, including after the success
				// return value has been built.
				conn.disconnect();
			}
			return null;
		}

		@Override
		public void onPostExecute(String httpData) {
			if (httpData != null && httpData.length() > 0) {
				// Cache the response and timestamp.
				SharedPreferences.Editor editor = prefs.preferences.edit();
				// The fetch time in milliseconds, read back by isCacheFresh under the same key.
				editor.putLong("", System.currentTimeMillis());
				editor.commit();
				SharedPreferences.Editor editor2 = prefs.preferences.edit();
				editor2.putString("", httpData);
				editor2.commit();
				// Parse the new data.
				parseResponse(httpData);
			} else {
				// A null or empty body skips parsing, so the task must be cleared here for
				// fetchCatalog to start again.
				pendingTask = null;
			}
		}
	}

	public final void parseResponse(String httpData) {
		JSONObject jo = null;
		try {
			// On bad JSON jo stays null, and keyNames and appGroups keep whatever the last parse
			// left.
			jo = new JSONObject(httpData);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (jo != null) {
			synchronized (lock) {
				keyNames = new ArrayList<>();
				Iterator<?> keys = jo.keys();
				while (keys.hasNext())
					keyNames.add((String) keys.next());
				if (keyNames.size() > 0)
					Collections.sort(keyNames, new AppListParser.KeyOrderComparator());
				// A JSON object with no keys leaves keyNames empty but keeps the old appGroups, so
				// hasCachedData then returns false.
				if (keyNames.size() > 0)
					appGroups = AppListParser.parseSections(jo, keyNames);
			}
		}
		// Drop entries whose app is already available on the device.
		if (appGroups != null && appGroups.size() > 0) {
			for (int i = 0; i < appGroups.size(); i++) {
				ArrayList<AppEntry> list = appGroups.get(i);
				for (Iterator<AppEntry> iter = list.iterator(); iter.hasNext();) {
					AppEntry entry = iter.next();
					boolean hasSamsung = StoreInfo.isInstalled(entry.samsungId, activity);
					boolean hasGoogle = StoreInfo.isInstalled(entry.packageName, activity);
					boolean hasAmazon = StoreInfo.isInstalled(entry.amazonId, activity);

					// An entry goes if any one of its three ids is reported installed.
					boolean installed = hasSamsung || hasGoogle || hasAmazon;
					if (installed)
						iter.remove();
				}
			}
		}
		// Runs even when parsing failed, so a new fetch can always follow.
		pendingTask = null;
	}

	// --- Helpers ---

	/** True if a response was fetched within the last day. */
	public final boolean isCacheFresh() {
		long timestamp = prefs.preferences.getLong("", 0L);
		// 0 is the default when no fetch time has been stored.
		if (timestamp == 0) return false;
		long elapsed = System.currentTimeMillis() - timestamp;
		// 86,400,000 ms is 24 hours; a fetch 23 hours ago gives 82,800,000 and counts as fresh,
		// and exactly 24 hours still does.
		return elapsed <= 86400000L;
	}

	public final boolean hasCachedData() {
		// Requires one group per section name; both non-empty and equal in size.
		return appGroups != null && appGroups.size() > 0
				&& keyNames != null && keyNames.size() > 0
				&& keyNames.size() == appGroups.size();
	}
}
