/*
 * Turns a JSON object of named sections into lists of AppEntry and holds two helpers.
 * parseSections walks the given category names in order, keeping each section's fully formed
 * entries. xorDecode reads a hex string two digits at a time and XORs each byte with the matching
 * character of a repeated key. KeyOrderComparator orders strings by the integer before their first
 * dot.
 */
package app.ads.store;

import java.util.ArrayList;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.AppEntry;

import app.util.UrlBuilder;

public class AppListParser {

    /**
     * Decodes a hex string by XOR-ing each byte with the repeated key
     */
    public static String xorDecode(String cmp, String checksum) {
        StringBuilder decoded = new StringBuilder();
        // Passes the key through UrlBuilder.concat with itself until it covers one character per
        // byte; e.g. 5 bytes (10 hex digits) and a 2-character key grow it to 4, then 8.
        while (checksum.length() < cmp.length()/2) {
            checksum = UrlBuilder.concat(checksum, checksum);
        }
        for (int i = 0; i < cmp.length(); i = i + 2) {
            // Each pair of hex digits is one byte; an odd-length input makes the last substring
            // throw.
            int dec = Integer.parseInt(cmp.substring(i, i+2), 16);
            decoded.append(Character.toString((char) (dec ^ checksum.charAt(i / 2))));
        }
        return decoded.toString();
    }

    public static ArrayList<ArrayList<AppEntry>> parseSections(JSONObject json, ArrayList<String> categories) {
        ArrayList<ArrayList<AppEntry>> categorizedData = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            String category = categories.get(i);
            JSONArray jSec;
            try {
                jSec = json.getJSONArray(category);
            } catch (JSONException ex) {
                // A missing or non-array section is skipped, not reported.
                continue;
            }
            ArrayList<AppEntry> entries = new ArrayList<>();
            for (int j = 0; j < jSec.length(); j++) {
                try {
                    // An entry missing any of the seven string fields throws and is silently
                    // dropped, while the rest of the section is still read.
                    JSONObject jEntry = jSec.getJSONObject(j);
                    String title = jEntry.getString("title");
                    String desc = jEntry.getString("desc");
                    String iconPath = jEntry.getString("iconpath");
                    String googlePkg = jEntry.getString("gppackage");
                    String amazonPkg = jEntry.getString("ampackage");
                    String samsungPkg = jEntry.getString("sspackage");
                    String huaweiPkg = jEntry.getString("hspackage");
                    entries.add(new AppEntry(title, desc, iconPath, googlePkg, amazonPkg, samsungPkg, huaweiPkg));
                } catch (JSONException ex) {
                }
            }
            // Empty sections are left out, so an index in the result need not match the same index
            // in categories.
            if (entries.size() > 0) {
                categorizedData.add(entries);
            }
        }
        return categorizedData;
    }

    public static class KeyOrderComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            int ret = 0;
            String left = ((String) o1);
            String right = ((String) o2);
            int posDot = left.indexOf(".");

            try {
                // Compares numerically, so "10.a" against "2.b" gives 8 and "2.b" sorts first; a
                // missing dot or non-numeric prefix throws and leaves 0, treated as equal.
                ret = Integer.parseInt(left.substring(0,posDot)) - Integer.parseInt(right.substring(0,right.indexOf(".")));
            } catch (IndexOutOfBoundsException ex) {

            } catch (NumberFormatException ex) {
            }
            return ret;
        }
    }

}
