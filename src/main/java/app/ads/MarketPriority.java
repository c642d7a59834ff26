/*
 * Holds one fixed ordering of the four indices 0, 3, 1, 2.
 */
package app.ads;

public class MarketPriority {

    public static final int[] order = {0, 3, 1, 2};

}
