// Stand-in for the ads SDK, which is not served: only what the app calls, so that its code runs.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
    RewardItem() {
    }
}
