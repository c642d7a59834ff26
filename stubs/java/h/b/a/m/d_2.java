package h.b.a.m;

/**
 * Stand-in for the game engine this app was built against (a whole engine and renderer, not rebuilt here),
 * under the shortened names the app calls: an array of ints: items a, size b, ordered c.
 */
public class d_2 {
    public int[] a;
    public int b;
    public boolean c = true;

    public d_2(int capacity) {
        a = new int[capacity];
    }

    public int a(int index) {
        if (index >= b) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
        return a[index];
    }
}
