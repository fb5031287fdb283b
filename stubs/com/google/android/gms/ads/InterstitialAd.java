// Stand-in for the Google Mobile Ads SDK's old InterstitialAd (com.google.android.gms.ads), written
// from this project's callers only. Nothing ever loads: isLoaded stays false and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return false;
    }

    /** No ad server here: the request is dropped and nothing loads. */
    public void loadAd(AdRequest adRequest) {
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void show() {
    }
}
