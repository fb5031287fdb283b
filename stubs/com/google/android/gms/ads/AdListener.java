// Stand-in for the Google Mobile Ads SDK's AdListener (com.google.android.gms.ads), written from
// this project's callers only. The stand-in serves no ads, so it never calls this listener.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
