package h.b.a.m;

import java.util.ArrayList;

/**
 * Stand-in for the game engine this app was built against (a whole engine and renderer, not rebuilt here),
 * under the shortened names the app calls: an array; f is its size.
 */
public class a_2<T> {
    final ArrayList<T> items = new ArrayList<>();
    public int f;

    public void a(T value) {
        items.add(value);
        f = items.size();
    }

    public T get(int index) {
        return items.get(index);
    }
}
