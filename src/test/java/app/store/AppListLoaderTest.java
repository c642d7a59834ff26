/*
 * Tests the catalog path: fetching over HTTP, storing the response, sorting and filtering
 * sections, starting the list screen, and the parser and its key comparator. The network test
 * starts CatalogServer on a free port and polls until the loader's pending task clears. Static
 * singletons are reset before each test, so no state carries over from a previous test.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.j4f.ads.activities.AdsListActivity;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.ads.AppPrefs;
import app.ads.store.AppListParser;
import app.ads.store.StoreInfo;
import app.model.AppEntry;
import catalog.server.CatalogServer;

@RunWith(RobolectricTestRunner.class)
public class AppListLoaderTest {

    Activity activity;

    @Before
    public void setUp() {
        // AppPrefs and StoreInfo are held in static instance fields, which otherwise survive from
        // one test to the next inside the same JVM.
        AppPrefs.instance = null;
        StoreInfo.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    static List<String> titles(List<AppEntry> entries) {
        List<String> titles = new ArrayList<>();
        for (AppEntry entry : entries) titles.add(entry.title);
        return titles;
    }

    @Test
    public void fetchKeepsTheResponseSortsSectionsAndDropsInstalledApps() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.leveltool";
        // Marks this package as installed, so the loader is expected to drop its entry from the
        // sections.
        shadowOf(activity.getPackageManager()).installPackage(installed);
        Path folder = Paths.get("stubs/catalog").toAbsolutePath();
        // Port 0 lets the system pick a free port. The real port is read back from the server
        // address below.
        HttpServer server = CatalogServer.start(0, folder);
        AppListLoader loader = new AppListLoader(activity, new AppListLoader.LoaderConfig());
        try {
            loader.fetchCatalog("http://localhost:" + server.getAddress().getPort() + "/catalog.json");
            // Polls at most 500 times at 10 ms, about 5 s. Each round idles the main looper so the
            // loader's main-thread posts can run and clear pendingTask.
            for (int i = 0; i < 500 && loader.pendingTask != null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Stops the server even when a fetch or wait throws, so the port is released.
            server.stop(0);
        }
        // Sections are ordered by their numeric prefix: 1, 2, 10. A plain string sort would put
        // "10.Relax" before "2.Tools".
        assertEquals(List.of("1.Games", "2.Tools", "10.Relax"), loader.keyNames);
        assertEquals(List.of("Spark Runner", "Ember Puzzle"), titles(loader.appGroups.get(0)));
        assertEquals(List.of("Pocket Torch"), titles(loader.appGroups.get(1)));
        assertEquals(List.of("Rain Sounds"), titles(loader.appGroups.get(2)));
        // The raw response file, with its newlines removed, is expected to be stored verbatim in
        // the loader's preferences.
        String body = new String(Files.readAllBytes(folder.resolve("catalog.json"))).replace("\n", "");
        assertEquals(body, loader.prefs.preferences.getString("", null));
        assertTrue(loader.hasCachedData());
    }

    @Test
    public void openListStartsTheListWithItsExtras() {
        AppListLoader.LoaderConfig config = new AppListLoader.LoaderConfig();
        config.samsungSellerId = "seller";
        // selectedIndex comes back from the intent as the "extra.animationType" extra, checked
        // below.
        config.selectedIndex = 2;
        AppListLoader loader = new AppListLoader(activity, config);
        loader.keyNames = new ArrayList<>(List.of("1.Games"));
        loader.appGroups = new ArrayList<>(List.of(new ArrayList<>(List.of(
                new AppEntry("t", "d", "i", "g", "a", "s", "h")))));
        loader.openList();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdsListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("", intent.getStringExtra("extra.Title"));
        assertEquals("", intent.getStringExtra("extra.gpDevName"));
        assertEquals("seller", intent.getStringExtra("extra.samsungSellerID"));
        assertEquals("", intent.getStringExtra("extra.backUPWWW"));
        assertEquals(2, intent.getIntExtra("extra.animationType", -1));
        assertEquals(loader.keyNames, intent.getStringArrayListExtra("extra.categories"));
        // assertSame shows that the started intent holds the loader's own list object in this
        // in-process run.
        assertSame(loader.appGroups, intent.getSerializableExtra("extra.elements"));
    }

    @Test
    public void parseSectionsSkipsMissingSectionsAndIncompleteEntries() throws Exception {
        JSONObject json = new JSONObject("{\"1.A\": [{\"title\": \"t\", \"desc\": \"d\", \"iconpath\": \"i\","
                + " \"gppackage\": \"g\", \"ampackage\": \"a\", \"sspackage\": \"s\", \"hspackage\": \"h\"},"
                + " {\"title\": \"no desc\"}]}");
        // "0.Missing" has no array in the JSON and is skipped rather than producing an empty
        // section. The second entry lacks most fields and is dropped, leaving one section with one
        // entry.
        ArrayList<ArrayList<AppEntry>> sections = AppListParser.parseSections(json, new ArrayList<>(List.of("0.Missing", "1.A")));
        assertEquals(1, sections.size());
        assertEquals(List.of("t"), titles(sections.get(0)));
        assertEquals("g", sections.get(0).get(0).packageName);
    }

    @Test
    public void keyOrderTreatsKeysWithoutNumberAsEqual() {
        AppListParser.KeyOrderComparator comparator = new AppListParser.KeyOrderComparator();
        // A key without a leading number compares equal to any key, whether it has no dot at all
        // ("Games") or a non-numeric prefix ("x.Games").
        assertEquals(0, comparator.compare("Games", "2.y"));
        assertEquals(0, comparator.compare("x.Games", "2.y"));
    }
}
