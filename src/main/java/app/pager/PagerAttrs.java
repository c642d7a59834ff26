/*
 * Lists the one attribute read from themes: index 0 is android orientation.
 */
package app.pager;

public final class PagerAttrs {
    public static final int[] themeAttrs = {android.R.attr.orientation};
}
