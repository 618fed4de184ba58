// Stand-in for the Mobile Ads banner view: an ad service that serves no ad content, so it shows
// nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads nothing, unlike the Mobile Ads banner.
     */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
