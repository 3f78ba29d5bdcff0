package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads reward listener of a rewarded ad. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward();
}
