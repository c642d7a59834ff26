/*
 * Shows one list of AppEntry items from the fragment arguments and opens a store page for the item
 * the user taps. onCreate reads the list and store settings and configures the shared StoreInfo
 * that AppListLoader also uses. The click listener walks MarketPriority.order, and for each store
 * code whose StoreInfo flag is set and whose entry id has at least three characters, calls
 * openInStore. openInStore prefers an activity from the named store packages and otherwise falls
 * back to a web intent. If no store succeeds, the listener opens helper.appName as a URI.
 */
package app.store.ui;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvaren.fireinphone.drawflames.R;

import app.model.AppEntry;
import app.ads.MarketPriority;
import app.ads.store.StoreInfo;
import app.ads.adapter.AppListAdapter;

import java.util.ArrayList;

public class AppListFragment extends Fragment {
    public StoreInfo linkHelper;

    public ArrayList<AppEntry> apps;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments must be non-null and hold a parcelable list under "list"; the click
        // listener indexes this same list.
        apps = args.getParcelableArrayList("list");
        String samsungSellerID = args.getString("extra.samsungSellerID");
        String gpDevName = args.getString("extra.gpDevName");
        String backUPWWW = args.getString("extra.backUPWWW");
        FragmentActivity activity = getActivity();
        // Shared singleton: backUPWWW takes effect only if no loader or fragment has created it
        // yet, while the seller and developer names are overwritten every time.
        if (StoreInfo.instance == null)
            StoreInfo.instance = new StoreInfo(activity, backUPWWW);
        StoreInfo helper = StoreInfo.instance;
        helper.gpDevName = gpDevName;
        helper.samsungSellerId = samsungSellerID;
        this.linkHelper = helper;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.recyclerView);
        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter is built from this same list, so the click position indexes it
                // directly.
                AppEntry item = apps.get(i);
                StoreInfo helper = linkHelper;
                Context ctx = getActivity();
                boolean handled = false;
                // Try the stores in their configured order until one opens the app page.
                for (int store : MarketPriority.order) {
                    if (store == 0 && helper.isPlayStore) {
                        String id = item.packageName;
                        // Ids shorter than three characters are treated as missing, and the loop
                        // moves on to the next store.
                        if (id != null && id.length() >= 3) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id));
                            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + id));
                            // openInStore also returns true when it falls back to the web page, so
                            // the loop stops then as well; only a web intent that nothing can open
                            // moves on.
                            if (openInStore(ctx, intent, webIntent, "com.android.vending")) {
                                handled = true;
                                break;
                            }
                        }
                    } else if (store == 1 && helper.isSamsung) {
                        String id = item.samsungId;
                        if (id != null && id.length() >= 3) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/" + id));
                            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://apps.samsung.com/appquery/appDetail.as?appId=" + id));
                            // Either of these two packages is accepted as the store app.
                            if (openInStore(ctx, intent, webIntent,
                                    "com.sec.android.app.sns3", "com.sec.android.app.samsungapps")) {
                                handled = true;
                                break;
                            }
                        }
                    } else if (store == 2 && helper.isAmazon) {
                        String id = item.amazonId;
                        if (id != null && id.length() >= 3) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=" + id));
                            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("" + id));
                            if (openInStore(ctx, intent, webIntent, "com.amazon.mShop.android")) {
                                handled = true;
                                break;
                            }
                        }
                    } else if (store == 3 && helper.isHuawei) {
                        // The app-scheme intent below uses amazonId, while the web intent uses
                        // huaweiId.
                        String id = item.amazonId;
                        String huaweiId = item.huaweiId;
                        // && binds tighter than ||, so this reads as huaweiId != null || (id !=
                        // null && id.length() >= 3).
                        if (huaweiId != null || id != null && id.length() >= 3) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=" + id));
                            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://appgallery.cloud.huawei.com/marketshare/app/" + huaweiId));
                            if (openInStore(ctx, intent, webIntent, "")) {
                                handled = true;
                                break;
                            }
                        }
                    }
                }
                // Reached when every store was skipped or failed; if nothing can open the URI the
                // exception is swallowed and the tap has no visible effect.
                if(!handled) {
                    Intent projectIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(helper.appName));
                    projectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        ctx.startActivity(projectIntent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
            }
        };
        AppListAdapter adapter = new AppListAdapter(apps, listener);
        // Lets the RecyclerView skip layout passes when items change, because item changes do not
        // alter its own size.
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        list.setAdapter(adapter);
    }

    /**
     * Opens the intent in an activity of one of the given store packages, or the web intent
     * if no such activity exists. Returns false only if the web intent could not be opened.
     */
    private static boolean openInStore(Context context, Intent intent, Intent webIntent, String... storePackages) {
        // Lists every activity that can handle the app-scheme intent; an empty result goes
        // straight to the web fallback.
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            String packageName = info.activityInfo.applicationInfo.packageName;
            boolean isStore = false;
            for (String storePackage : storePackages) {
                // Only exact package-name matches count, so other apps that also handle the scheme
                // are passed over.
                if (packageName.equals(storePackage))
                    isStore = true;
            }
            if (!isStore)
                continue;
            ActivityInfo activityInfo = info.activityInfo;
            // Making the intent explicit ensures that the matched store activity, not a chooser,
            // handles it.
            ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
            // The flags and component are set on the caller's Intent object itself.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.setComponent(name);
            context.startActivity(intent);
            return true;
        }
        webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        try {
            // The web intent names no component, so the system picks any app that can handle the
            // URI.
            context.startActivity(webIntent);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }
}
