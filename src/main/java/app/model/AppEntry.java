/*
 * Holds one catalog app as plain public strings: a title, a description, an icon path and one
 * package id for each of four stores. writeToParcel flattens the seven strings into a Parcel, and
 * CREATOR rebuilds an entry from them, so the two must keep the same field order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One app of the catalog, with its package on each store. Parcelable for the fragment's "list"
 * argument, Serializable for the "extra.elements" extra.
 */
public class AppEntry implements Parcelable, Serializable {

    public String title;
    public String desc;
    public String iconPath;
    public String packageName;
    public String amazonId;
    public String samsungId;
    public String huaweiId;

    public AppEntry(String title, String desc, String iconPath, String googlePkg, String amazonPkg,
                    String samsungPkg, String huaweiPkg) {
        this.title = title;
        this.desc = desc;
        this.iconPath = iconPath;
        // The constructor's googlePkg becomes packageName, the field AppListLoaderTest reads back
        // after parsing a "gppackage" value.
        this.packageName = googlePkg;
        this.amazonId = amazonPkg;
        this.samsungId = samsungPkg;
        this.huaweiId = huaweiPkg;
    }

    public static final Creator<AppEntry> CREATOR = new Creator<AppEntry>() {
        @Override
        public AppEntry createFromParcel(Parcel in) {
            // Reads the seven strings in the order writeToParcel writes them, which is also the
            // constructor's parameter order. Adding or moving a field means changing all three
            // places, or values shift into the wrong fields.
            return new AppEntry(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString());
        }

        @Override
        public AppEntry[] newArray(int size) {
            return new AppEntry[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing but strings is written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(iconPath);
        dest.writeString(packageName);
        dest.writeString(amazonId);
        dest.writeString(samsungId);
        dest.writeString(huaweiId);
    }
}
