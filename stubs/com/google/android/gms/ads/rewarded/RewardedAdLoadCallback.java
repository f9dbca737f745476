// Stand-in for the ads SDK, which is not served: only what the app calls, so that its code runs.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError loadAdError) {}
    public void onAdLoaded(RewardedAd rewardedAd) {}
}
