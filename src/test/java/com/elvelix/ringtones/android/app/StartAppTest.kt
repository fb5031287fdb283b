/*
 * Walks the launch path under Robolectric: MyAppPrivacyActivity is accepted, and the Home screen
 * it starts is filled from the server that TestSupport starts. Clicking the checkbox and then
 * cvNext only records the next intent on the activity's shadow, so Home is built by hand from that
 * intent. The test then waits until the data list has rows and checks the category title, the tab
 * count and the first ringtone.
 */
package com.elvelix.ringtones.android.app

import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvelix.ringtones.android.app.app_activities.MyAppHomeActivity
import com.elvelix.ringtones.android.app.app_activities.MyAppPrivacyActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as a person would: the launcher's privacy screen, the policy accepted, then Home
 * filled from the stand-in server. Prints what the screens show.
 */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {

    @Test
    fun privacyAcceptedOpensHomeWithTheServersRingtones() {
        TestSupport.startServer()
        val privacy = Robolectric.buildActivity(MyAppPrivacyActivity::class.java).setup().get()
        println("Privacy screen: " + privacy.findViewById<TextView>(R.id.tvPrivacyPolicy).text)
        privacy.findViewById<CheckBox>(R.id.checkboxPrivacy).performClick()
        privacy.findViewById<android.view.View>(R.id.cvNext).performClick()
        // Robolectric does not launch the activity; the recorded intent is the one Home is built
        // from.
        val next: Intent = shadowOf(privacy).nextStartedActivity
        assertEquals(MyAppHomeActivity::class.java.name, next.component!!.className)

        val home = Robolectric.buildActivity(MyAppHomeActivity::class.java, next).setup().get()
        val tabs = home.findViewById<RecyclerView>(R.id.recyclerViewTabs)
        val rows = home.findViewById<RecyclerView>(R.id.recyclerViewData)
        // Home's ringtones arrive asynchronously, so the test waits on the adapter's count rather
        // than the list.
        TestSupport.waitFor("Home's ringtones") { (rows.adapter?.itemCount ?: 0) > 0 }
        val title = home.findViewById<TextView>(R.id.tvLatestCategory).text.toString()
        println("Home: $title")
        println("Categories: " + home.listCategoriesNames())
        println("Ringtones: " + home.listRingtonesHomeActivity.take(5).joinToString { it.name })
        assertEquals("Classic Latest", title)
        assertEquals(4, tabs.adapter!!.itemCount)
        assertEquals("Alarm Clock", home.listRingtonesHomeActivity[0].name)
    }

    private fun MyAppHomeActivity.listCategoriesNames(): String {
        val tabs = findViewById<RecyclerView>(R.id.recyclerViewTabs)
        // Tabs only have child views after a layout, and only the tabs that fit in the 1080×200
        // area are read.
        tabs.measure(0, 0); tabs.layout(0, 0, 1080, 200)
        return (0 until tabs.childCount).joinToString {
            tabs.getChildAt(it).findViewById<TextView>(R.id.textView).text
        }
    }
}
