// Stand-in for the Mobile Ads interstitial, serving no ad content: it counts as loaded once loadAd
// has been called while the device has a network, fails to load without one, and show() reports
// that it opened and then closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Loaded at once here, and onAdLoaded is never called, unlike the SDK.
        loaded = network.getActiveNetworkInfo() != null;
        if (!loaded) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(2));
        }
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // Shows nothing; opened and closed are reported at once.
        loaded = false;
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
