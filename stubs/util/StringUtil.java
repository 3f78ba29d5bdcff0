package util;

// Stand-in for a string helper: appends a and b to sb and returns the text.
public final class StringUtil {
    public static String concat(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
