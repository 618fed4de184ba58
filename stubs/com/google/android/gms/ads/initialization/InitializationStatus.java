// Stand-in for the Mobile Ads start-up status: it carries nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
