/*
 * Checks under Robolectric that, while premium is unpaid, every list and details screen puts an
 * AdView into bannerBottomLayout, the exit screen a NativeExpressAdView into nativeAdContainer,
 * and home keeps an interstitial. A true premium_version in RingtonesPrefs removes all three. The
 * server is started before each test and stopped after it.
 */
package com.elvelix.ringtones.android.app

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.ringtones.billing.RingtoneAppUtils
import com.elvelix.ringtones.android.app.app_activities.*
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.NativeExpressAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Ads while unpaid, over the billing manager. */
@RunWith(RobolectricTestRunner::class)
class AdsBillingTest {

    @Before fun start() = TestSupport.startServer()
    @After fun stop() = TestSupport.stopServer()

    @Test
    fun unpaidEveryScreenShowsAdsAndHomesInterstitialNeverBlocksATab() {
        val home = launch(MyAppHomeActivity::class.java)
        // Home's rows must have arrived before they can be copied for the details screens.
        TestSupport.waitFor("Home's ringtones") { home.listRingtonesHomeActivity.isNotEmpty() }
        // The shared list is filled before the details screens are launched below.
        RingtoneAppUtils.listGenericMusik = ArrayList(home.listRingtonesHomeActivity)
        for (screen in listOf(
            home,
            launch(MyAppLatestRingtonesActivity::class.java, Intent().putExtra("Model", "1")),
            launch(MyAppPopularRingtonesActivity::class.java),
            launch(MyAppRigntonesSearchActivity::class.java),
            launch(MyAppFavouritesRingtonesActivity::class.java),
            launch(MyAppDownloadedRingtonesActivity::class.java),
            launch(MyAppRingtonesDetailsActivity::class.java),
            launch(MyAppDownloadedRingtonesDetailsActivity::class.java)
        )) assertTrue(screen.javaClass.simpleName, banner(screen).getChildAt(0) is AdView)
        assertTrue(native(launch(MyAppExitActivity::class.java)).getChildAt(0) is NativeExpressAdView)

        // While unpaid, home holds an interstitial, so the tab click below runs with an ad loaded.
        assertTrue(home.mInterstitialAdHomeActivity != null)
        val tabs = home.findViewById<RecyclerView>(R.id.recyclerViewTabs)
        // Laying the tabs out is what makes the RecyclerView create child views that can be
        // clicked.
        tabs.measure(0, 0); tabs.layout(0, 0, 1080, 200)
        tabs.getChildAt(1).performClick()
        // The second tab's tap must still relabel the heading, so the loaded interstitial does not
        // swallow the tab's action.
        assertEquals("Nature Latest", home.findViewById<TextView>(R.id.tvLatestCategory).text.toString())
    }

    @Test
    fun paidNoScreenAddsAnAd() {
        // commit() writes the flag at once, before home is created and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("RingtonesPrefs", 0)
            .edit().putBoolean("premium_version", true).commit()
        val home = launch(MyAppHomeActivity::class.java)
        // An empty banner layout shows the banner loader returned before adding any view.
        assertEquals(0, banner(home).childCount)
        assertNull(home.mInterstitialAdHomeActivity)
        assertEquals(0, native(launch(MyAppExitActivity::class.java)).childCount)
    }

    /**
     * setup() takes the activity through create, start and resume, so each screen has already
     * placed its ads when it is returned.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    private fun banner(a: Activity) = a.findViewById<ViewGroup>(R.id.bannerBottomLayout)
    private fun native(a: Activity) = a.findViewById<ViewGroup>(R.id.nativeAdContainer)
}
