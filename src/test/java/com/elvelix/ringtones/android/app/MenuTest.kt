/*
 * Opens the popup menu on Home, Latest, Popular, Downloaded and Favourites and checks which intent
 * each row starts. tap() idles the looper, drains starts already recorded, clicks a row in the
 * menu's list, checks the menu closed and returns the next started intent. Before and After start
 * and stop the server around each test, and both tests set shouldSkipPopular true before any
 * screen is built. The remove-ads row starts nothing, and a new RingtonesBillingManager reports no
 * purchase and ads still to show.
 */
package com.elvelix.ringtones.android.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ringtones.billing.RingtoneAppUtils
import app.ringtones.billing.RingtonesBillingManager
import com.elvelix.ringtones.android.app.app_activities.MyAppDownloadedRingtonesActivity
import com.elvelix.ringtones.android.app.app_activities.MyAppFavouritesRingtonesActivity
import com.elvelix.ringtones.android.app.app_activities.MyAppHomeActivity
import com.elvelix.ringtones.android.app.app_activities.MyAppLatestRingtonesActivity
import com.elvelix.ringtones.android.app.app_activities.MyAppPopularRingtonesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The popup menu with its Remove Ads: the billing stand-in sells nothing. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {

    @Before fun start() = TestSupport.startServer()
    @After fun stop() = TestSupport.stopServer()

    @Test
    fun homeMenuOpensEveryEntryAndRemoveAdsBuysNothing() {
        RingtoneAppUtils.shouldSkipPopular = true
        val home = Robolectric.buildActivity(MyAppHomeActivity::class.java).setup().get()
        assertEquals(MyAppDownloadedRingtonesActivity::class.java.name, tap(home, 0)!!.component!!.className)
        assertEquals(MyAppPopularRingtonesActivity::class.java.name, tap(home, 1)!!.component!!.className)
        assertEquals(MyAppFavouritesRingtonesActivity::class.java.name, tap(home, 2)!!.component!!.className)
        // Rows 3, 5 and 6 each open a VIEW intent whose data is a link from string resources.
        for ((row, link) in listOf(3 to R.string.rate_app, 5 to R.string.privacy_policy, 6 to R.string.more_app)) {
            val view = tap(home, row)!!
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals(home.getString(link), view.dataString)
        }
        // Row 7 wraps the share text in a chooser, so the inner intent is read from EXTRA_INTENT.
        val chooser = tap(home, 7)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(home.getString(R.string.share_app), share.getStringExtra(Intent.EXTRA_TEXT))

        // Row 4, Remove Ads, starts no activity.
        assertNull(tap(home, 4))
        val billing = RingtonesBillingManager(home)
        assertFalse(billing.isRingtonesProPurchased)
        assertTrue(billing.shouldGiveAdvertisementsMusik())

        home.findViewById<View>(R.id.ivPopUp).performClick()
        val menu = ShadowDialog.getLatestDialog()
        // The menu's cancel button closes it without tapping a row.
        menu.findViewById<View>(R.id.ivCancel).performClick()
        assertFalse(menu.isShowing)
    }

    @Test
    fun aMenuDoesNotReopenItsOwnScreen() {
        RingtoneAppUtils.shouldSkipPopular = true
        val latest = Robolectric.buildActivity(
            MyAppLatestRingtonesActivity::class.java, Intent().putExtra("Model", "1")
        ).setup().get()
        // From Latest, the Popular row opens Popular.
        assertEquals(MyAppPopularRingtonesActivity::class.java.name, tap(latest, 1)!!.component!!.className)
        for ((screen, own) in listOf(
            MyAppDownloadedRingtonesActivity::class.java to 0,
            MyAppPopularRingtonesActivity::class.java to 1,
            MyAppFavouritesRingtonesActivity::class.java to 2
        )) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            // A screen's own row starts nothing, while (own + 1) % 3 picks another of rows 0 to 2:
            // Favourites, row 2, checks row 0, Downloaded.
            assertNull(tap(activity, own))
            assertTrue(tap(activity, (own + 1) % 3) != null)
        }
    }

    /** Opens the screen's menu, taps a row and returns what it started; the menu must close. */
    private fun tap(screen: Activity, row: Int): Intent? {
        // Idles first so starts posted during setup are recorded before the drain below.
        shadowOf(Looper.getMainLooper()).idle()
        // The loop empties every intent recorded so far, so the one returned can only come from
        // the tapped row.
        while (shadowOf(screen).nextStartedActivity != null) Unit // permission requests
        screen.findViewById<View>(R.id.ivPopUp).performClick()
        val menu = ShadowDialog.getLatestDialog()
        assertTrue(menu.isShowing)
        val rows = menu.findViewById<RecyclerView>(R.id.recyclerView)
        // measure(0, 0) is UNSPECIFIED, so the list is as tall as all its rows and each position
        // gets a holder.
        rows.measure(0, 0); rows.layout(0, 0, 1000, rows.measuredHeight)
        rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        assertFalse(menu.isShowing)
        return shadowOf(screen).nextStartedActivity
    }
}
