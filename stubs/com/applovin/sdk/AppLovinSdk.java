// Stand-in for the AppLovin ad SDK's start-up: nothing to start.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {

    /**
     * Does nothing here; the AppLovin SDK starts its services.
     */
    public static void initializeSdk(Context context) {
    }
}
