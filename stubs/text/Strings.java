package text;

// Stand-in for a library string-concat helper.
public final class Strings {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
