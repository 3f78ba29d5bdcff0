package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads adapter provider. */
public final class V8 {
}
