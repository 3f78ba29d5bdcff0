package com.google.android.material.bottomappbar;

/** Stand-in for the material BottomAppBar; only its Behavior type is named by the app. */
public class BottomAppBar {
    public static class Behavior {
    }
}
