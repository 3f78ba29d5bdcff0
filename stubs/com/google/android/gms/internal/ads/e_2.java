/*
 * Every helper returns a fixed empty result; only D works, splitting on whitespace.
 */
package com.google.android.gms.internal.ads;

import java.util.PriorityQueue;

// Stand-in for the ads HashManager helpers.
public class e_2 {
    public static String[] D(String line, boolean keepPunctuation) {
        return line.split("\\s+");
    }

    public static long W(int count, String[] words) {
        return 0L;
    }

    public static void T(int capacity, long hash, String shingle, int length, PriorityQueue queue) {
    }

    public static String z(String[] words, int start, int length) {
        return "";
    }

    public static int c(String word) {
        return 0;
    }

    public static long d(int exponent, long base) {
        return 0L;
    }
}
