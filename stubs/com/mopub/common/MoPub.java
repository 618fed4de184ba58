// Stand-in for the MoPub ad SDK's start-up: nothing to start.
package com.mopub.common;

import android.content.Context;

public final class MoPub {

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
    }
}
