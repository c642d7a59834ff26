package app.util;

public class UrlBuilder {

    /** The two strings joined. */
    public static String concat(String first, String second) {
        // No separator is added: "a/" + "b" gives "a/b", but "a" + "b" gives "ab".
        return first + second;
    }
}
