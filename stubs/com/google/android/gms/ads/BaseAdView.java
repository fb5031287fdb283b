// Stand-in for the Google Mobile Ads SDK's ad views (com.google.android.gms.ads), written from this
// project's callers only. A real, empty FrameLayout: it can be added to a screen, but loadAd never
// loads anything, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;

    BaseAdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** No ad server here: the request is dropped and the view stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
