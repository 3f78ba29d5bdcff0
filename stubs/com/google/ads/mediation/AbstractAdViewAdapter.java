package com.google.ads.mediation;

/** Stand-in for the Mobile Ads mediation adapter base; nothing in the app creates it. */
public abstract class AbstractAdViewAdapter {
}
