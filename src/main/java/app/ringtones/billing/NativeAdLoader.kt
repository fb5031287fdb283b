package app.ringtones.billing

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.NativeExpressAdView

/**
 * Native ad of the exit screen. The ad is requested only while the premium version has not been
 * bought.
 */
object NativeAdLoader {

    // Test-style ad unit id.
    private const val NATIVE_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110"

    /**
     * Adds a native ad view to [container] and requests an ad for it; does nothing once premium
     * has been bought.
     */
    fun loadNativeAdMusik(activity: Activity, container: FrameLayout) {
        if (!RingtonesBillingManager(activity.applicationContext).shouldGiveAdvertisementsMusik()) {
            return
        }
        val nativeAdView = NativeExpressAdView(activity)
        nativeAdView.adSize = AdSize.MEDIUM_RECTANGLE
        nativeAdView.adUnitId = NATIVE_AD_UNIT_ID
        container.addView(nativeAdView)
        nativeAdView.loadAd(AdRequest.Builder().build())
    }
}
