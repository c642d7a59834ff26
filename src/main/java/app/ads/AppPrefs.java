/*
 * Opens the app's private SharedPreferences file named "Ads.sharedName" and keeps the handle in a
 * final field.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    public static AppPrefs instance;
    public final SharedPreferences preferences;

    public AppPrefs(Context applicationContext) {
        preferences = applicationContext.getSharedPreferences("Ads"+".sharedName", Context.MODE_PRIVATE);
    }
}
