package app.ringtones.billing

import android.app.Activity
import android.widget.LinearLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd

/**
 * Banner and interstitial ads of every screen. Ads are requested only while the premium version
 * has not been bought.
 */
object AdHelper {

    // Test-style ad unit ids.
    private const val BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111"
    private const val INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712"

    /**
     * Adds a banner AdView to [container] and requests an ad for it; does nothing once premium
     * has been bought.
     */
    fun loadBannerAdMusik(activity: Activity, container: LinearLayout) {
        if (!RingtonesBillingManager(activity.applicationContext).shouldGiveAdvertisementsMusik()) {
            return
        }
        val adView = AdView(activity)
        adView.adSize = AdSize.BANNER
        adView.adUnitId = BANNER_AD_UNIT_ID
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * Creates an interstitial and requests its first ad; returns null once premium has been
     * bought, so no interstitial is ever shown.
     */
    fun loadInterstitialAdMusik(activity: Activity): InterstitialAd? {
        if (!RingtonesBillingManager(activity.applicationContext).shouldGiveAdvertisementsMusik()) {
            return null
        }
        val interstitialAd = InterstitialAd(activity)
        interstitialAd.adUnitId = INTERSTITIAL_AD_UNIT_ID
        interstitialAd.loadAd(AdRequest.Builder().build())
        return interstitialAd
    }
}
