// Stand-in for the ads SDK, which is not served: only what the app calls, so that its code runs.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
