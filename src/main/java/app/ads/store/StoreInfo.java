/*
 * Records at construction which of four app stores are installed, by asking the PackageManager for
 * each store's package. isInstalled does the lookup and returns false for unknown or too-short
 * ids. The app name is final, while the installer and seller fields are left for other code to
 * fill in.
 */
package app.ads.store;

import android.content.Context;
import android.content.pm.PackageManager;

public class StoreInfo {

    public static StoreInfo instance;

    public final boolean isPlayStore;
    public final boolean isAmazon;
    public final boolean isSamsung;
    public final boolean isHuawei;
    public final String appName;
    public String installerPackage;
    public String installerSource;
    public String gpDevName;
    public String samsungSellerId;

    public StoreInfo(Context context, String appName) {
        isPlayStore = isInstalled("com.android.vending", context);
        isAmazon = isInstalled("com.amazon.mShop.android", context);
        // Samsung counts as present if either of its two packages is installed.
        isSamsung = isInstalled("com.sec.android.app.sns3", context) || isInstalled("com.sec.android.app.samsungapps", context);
        isHuawei = isInstalled("com.huawei.appmarket", context);
        this.appName = appName;
    }

    public static boolean isInstalled(String id, Context context) {
        boolean installed;
        // Null ids or ids of three characters or fewer return false without querying the
        // PackageManager.
        if (id == null || id.length() <= 3) {
            installed = false;
        } else {
            PackageManager pm = context.getPackageManager();
            try {
                pm.getPackageInfo(id, PackageManager.GET_ACTIVITIES);
                installed = true;
            } catch (PackageManager.NameNotFoundException ignored) {
                installed = false;
            }
        }
        return installed;
    }

}
