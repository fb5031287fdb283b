// Stand-in for the Google Mobile Ads SDK's banner AdView (com.google.android.gms.ads), written
// from this project's callers only. An empty view that never loads an ad (see BaseAdView).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }
}
