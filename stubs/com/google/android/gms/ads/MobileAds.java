// Stand-in for the ads SDK, which is not served: only what the app calls, so that its code runs.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static InitializationStatus status;

    /**
     * Calls the listener synchronously; the real SDK reports completion asynchronously.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        status = new InitializationStatus();
        listener.onInitializationComplete(status);
    }

    /** Null until initialize has run. */
    public static InitializationStatus getInitializationStatus() {
        return status;
    }
}
