// Stand-in for the Google Mobile Ads SDK's NativeExpressAdView (com.google.android.gms.ads), the
// old native ad view, written from this project's callers only. An empty view that never loads an
// ad (see BaseAdView).
package com.google.android.gms.ads;

import android.content.Context;

public final class NativeExpressAdView extends BaseAdView {

    public NativeExpressAdView(Context context) {
        super(context);
    }
}
