/*
 * Holds one opaque red accent colour as a packed ARGB int.
 */
package app.main.listeners;

import android.graphics.Color;

public class DefaultColors {
    
    public static final int ACCENT_COLOR =
        Color.argb(255, 255, 31, 12);
    
}
