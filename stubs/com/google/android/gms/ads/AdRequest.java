// Stand-in for the Google Mobile Ads SDK's AdRequest (com.google.android.gms.ads), written from
// this project's callers only. A request carries nothing: the stand-in serves no ads.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
