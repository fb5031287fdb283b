/*
 * Checks the privacy screen's gate and the exit screen's three ways out by building each activity
 * with setup(), acting on its views and reading the shadow's next started intent. assertOpensHome
 * is the common end state: Home was started and the screen is finishing. Accepting privacy writes
 * firstRunApp false in the MainPrefs preferences, and a privacy screen built after that goes
 * straight to Home.
 */
package com.elvelix.ringtones.android.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import com.elvelix.ringtones.android.app.app_activities.MyAppExitActivity
import com.elvelix.ringtones.android.app.app_activities.MyAppHomeActivity
import com.elvelix.ringtones.android.app.app_activities.MyAppPrivacyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The privacy screen and the exit screen. */
@RunWith(RobolectricTestRunner::class)
class PrivacyExitTest {

    @Test
    fun privacyGatesNextOpensPolicyAndIsSkippedOnceAccepted() {
        val leaving = Robolectric.buildActivity(MyAppPrivacyActivity::class.java).setup().get()
        // Back before accepting closes the screen and starts nothing.
        leaving.onBackPressed()
        assertTrue(leaving.isFinishing)
        assertNull(shadowOf(leaving).nextStartedActivity)

        val privacy = Robolectric.buildActivity(MyAppPrivacyActivity::class.java).setup().get()
        val next = privacy.findViewById<View>(R.id.cvNext)
        val box = privacy.findViewById<CheckBox>(R.id.checkboxPrivacy)
        // Until the box is ticked, Next is disabled and drawn at half alpha.
        assertFalse(next.isEnabled); assertEquals(0.5f, next.alpha)
        // performClick runs the listener even on a disabled view, so the toast comes from the
        // screen's own check.
        next.performClick()
        assertEquals("Please accept privacy policy first.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(privacy).nextStartedActivity)
        box.performClick()
        assertTrue(next.isEnabled); assertEquals(1f, next.alpha)
        // Unticking disables Next again; the state follows the box both ways.
        box.performClick()
        assertFalse(next.isEnabled); assertEquals(0.5f, next.alpha)

        privacy.findViewById<View>(R.id.tvPrivacyPolicy).performClick()
        val link = shadowOf(privacy).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(privacy.getString(R.string.privacy_policy), link.dataString)

        // Tick and Next: the preference read below defaults to true, so false shows it was
        // written.
        box.performClick(); next.performClick()
        assertFalse(privacy.getSharedPreferences("MainPrefs", Context.MODE_PRIVATE).getBoolean("firstRunApp", true))
        val again = Robolectric.buildActivity(MyAppPrivacyActivity::class.java).setup().get()
        assertOpensHome(again)
    }

    @Test
    fun exitClosesTheAppWhileNoAndBackReturnHome() {
        val exit = Robolectric.buildActivity(MyAppExitActivity::class.java).setup().get()
        // Exit finishes the screen without starting anything.
        exit.findViewById<View>(R.id.exitBtn).performClick()
        assertTrue(exit.isFinishing)
        assertNull(shadowOf(exit).nextStartedActivity)

        val no = Robolectric.buildActivity(MyAppExitActivity::class.java).setup().get()
        no.findViewById<View>(R.id.noBtn).performClick()
        assertOpensHome(no)
        val back = Robolectric.buildActivity(MyAppExitActivity::class.java).setup().get()
        back.onBackPressed()
        assertOpensHome(back)
    }

    private fun assertOpensHome(from: Activity) {
        assertEquals(MyAppHomeActivity::class.java.name, shadowOf(from).nextStartedActivity.component!!.className)
        assertTrue(from.isFinishing)
    }
}
