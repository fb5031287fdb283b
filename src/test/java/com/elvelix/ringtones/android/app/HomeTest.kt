/*
 * Drives the home screen under Robolectric against the server TestSupport runs: loaded() starts
 * it, builds Home through setup() and waits for the first ten ringtones, then each test acts on
 * views and checks the shared listRingtonesHomeActivity list, started intents, toasts and the
 * screen's media player. lay() forces a measure and layout pass, because without drawn frames the
 * lists have no child rows to click or scroll. idle() moves the paused main looper's clock
 * forward, which is how the player's queued callbacks and timed steps get run, so the player test
 * depends on the order of clicks and idles.
 */
package com.elvelix.ringtones.android.app

import android.Manifest.permission.*
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.ringtones.adapter.GenericRingtoneAdapter
import com.elvelix.ringtones.android.app.app_activities.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** Home and its player, against the stand-in ringtone server. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Returns a controller that has not started; callers run setup() to go through create, start
     * and resume before reading the activity with get().
     */
    private fun launch() = Robolectric.buildActivity(MyAppHomeActivity::class.java)

    private fun MyAppHomeActivity.rows() = findViewById<RecyclerView>(R.id.recyclerViewData)

    /** Lays a list out 300 px high, as a frame would, so rows exist and it can scroll. */
    private fun RecyclerView.lay(): RecyclerView {
        // Both specs are EXACTLY, so the list is 1080 by 300 whatever its layout params say; the
        // 300 px height is what lets scrollBy(0, 300) reach past the first screen of rows.
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 300)
        return this
    }

    /**
     * Waits for exactly 10 items, the size of page 1: the scroll test shows page 2 taking the list
     * to 20.
     */
    private fun loaded(): MyAppHomeActivity {
        TestSupport.startServer()
        val home = launch().setup().get()
        TestSupport.waitFor("Home's ringtones") { home.listRingtonesHomeActivity.size == 10 }
        return home
    }

    /**
     * Advances the main looper's clock by ms and runs every message due by then, such as posted
     * player callbacks and delayed runnables.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun scrollPagesTabSwitchesCategoryAndLinksOpenTheirScreens() {
        val home = loaded()
        val names = home.listRingtonesHomeActivity
        // The last row shows, then a further scroll before the answer: one request for page 2 only.
        home.rows().lay().scrollBy(0, 300)
        // The wait below accepts 20 or more, but index 10 holding the first item of page 2 shows
        // the extra scroll did not append page 2 a second time.
        home.rows().scrollBy(0, 20)
        TestSupport.waitFor("page 2") { names.size >= 20 }
        assertEquals("Bicycle Bell", names[10].name)
        // lay() again so the rows added by page 2 are laid out before the long scroll runs to the
        // end.
        home.rows().lay().scrollBy(0, 2000)
        TestSupport.waitFor("page 3") { names.size >= 25 }
        // Page 3 holds only five items, 20 + 5 = 25; the exact check after the >= wait catches any
        // extra page.
        assertEquals(25, names.size)
        assertEquals("Old Telephone", names[24].name)

        // The tab list needs its own layout pass before getChildAt(1) returns the second tab.
        val tabs = home.findViewById<RecyclerView>(R.id.recyclerViewTabs).lay()
        tabs.getChildAt(1).performClick()
        // names still refers to the same list object, which held 25 items, so this wait only means
        // something because the tab click clears that list before refilling it with the 8 items
        // checked below.
        TestSupport.waitFor("Nature's ringtones") { names.isNotEmpty() }
        assertEquals("Nature Latest", home.findViewById<TextView>(R.id.tvLatestCategory).text.toString())
        assertEquals(8, names.size)
        assertEquals("Frog Pond", names[0].name)
        // Checks the adapter was told of the change: the laid-out first row, not just the data,
        // shows the new category.
        assertEquals("Frog Pond", (home.rows().lay().getChildAt(0).findViewById<TextView>(R.id.tvItemName)).text)

        home.findViewById<View>(R.id.layoutLatest).performClick()
        // nextStartedActivity takes the oldest recorded start, so each check reads the intent of
        // the click just before it.
        val latest = shadowOf(home).nextStartedActivity
        assertEquals(MyAppLatestRingtonesActivity::class.java.name, latest.component!!.className)
        // The Model extra carries the selected category as a string; "2" is what the tab picked
        // above produces.
        assertEquals("2", latest.getStringExtra("Model"))
        home.findViewById<View>(R.id.ivSearch).performClick()
        assertEquals(MyAppRigntonesSearchActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // Back on Home opens the exit screen and finishes Home rather than closing straight out.
        home.onBackPressed()
        assertEquals(MyAppExitActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)
    }

    @Test
    fun serverStoppedOrOfflineShowsTheStatusLayout() {
        // With the server down, the request fails while the device still reports a network, so the
        // error path is taken, not the offline one.
        TestSupport.stopServer()
        try {
            val home = launch().setup().get()
            val status = home.findViewById<View>(R.id.statusLayout)
            // The result comes back asynchronously, so the status layout is polled rather than
            // checked right after setup().
            TestSupport.waitFor("status layout") { status.visibility == View.VISIBLE }
            assertEquals("Cannot get Category Details.\nTry again Later", ShadowToast.getTextOfLatestToast())
            assertEquals(View.GONE, home.rows().visibility)
        } finally {
            // Restarted in finally so a failed assertion does not leave the offline part, or a
            // later test, without a server.
            TestSupport.startServer()
        }

        // Second case: the active network is a disconnected Wi-Fi, so the screen sees no
        // connection.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        val home = launch().setup().get()
        // Checked at once with no wait: the offline path shows the status layout while the screen
        // is being set up.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.statusLayout).visibility)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Kindly enable your internet connection for getting ringtones.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // With no ringtones loaded, the player's Next reports the empty list by toast.
        home.findViewById<View>(R.id.ivNext).performClick()
        assertEquals("Ringtones list is empty!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun resumeAsksForPermissionsAndOnceGrantedMakesTheFolder() {
        // Marks external storage as mounted so the folder under getExternalStorageDirectory can be
        // created.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val folder = File(Environment.getExternalStorageDirectory(), "Musik Ringtones/Ringtones")
        val controller = launch().setup()
        val home = controller.get()
        // setup() runs onResume, where all four permissions are asked for in one request with code
        // 1.
        val asked = shadowOf(home).lastRequestedPermission
        assertEquals(1, asked.requestCode)
        assertEquals(setOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, READ_CONTACTS, WRITE_CONTACTS),
            asked.requestedPermissions.toSet())
        // Nothing is created before the permissions are granted.
        assertFalse(folder.exists())
        // The request's dialog pauses and resumes the screen; a refusal is not asked again.
        home.onRequestPermissionsResult(1, asked.requestedPermissions, IntArray(4) { PackageManager.PERMISSION_DENIED })
        controller.pause().resume()
        // assertSame shows the pause and resume made no new request: the shadow still holds the
        // very same request object.
        assertSame(asked, shadowOf(home).lastRequestedPermission)

        // Granting in the shadow application as well as reporting GRANTED makes later permission
        // checks pass, which the last resume relies on.
        shadowOf(home.application).grantPermissions(*asked.requestedPermissions)
        home.onRequestPermissionsResult(1, asked.requestedPermissions, IntArray(4) { PackageManager.PERMISSION_GRANTED })
        assertEquals("Permission is granted!", ShadowToast.getTextOfLatestToast())
        assertTrue(folder.isDirectory)

        // Deleting the folder and resuming again shows each resume with permissions granted
        // creates it anew.
        folder.delete()
        controller.pause().resume()
        assertTrue(folder.isDirectory)
    }

    @Test
    fun playerPlaysRowsWrapsRepeatsSeeksAndAdvances() {
        TestSupport.registerStreams()
        val home = loaded()
        // Frames wait for the clock, so the row loader's animation can't fast-forward playback.
        ShadowChoreographer.setPaused(true)
        val name = home.findViewById<TextView>(R.id.tvTrending)
        // A function rather than a val, so each check reads the activity's current player field.
        fun player() = home.mediaPlayerHomeActivity!!
        // Builds the DataSource the player is expected to hold for a track id; ids count down, so
        // row 0 is 25 and row 9 is 16.
        fun source(id: Int) = DataSource.toDataSource("http://127.0.0.1:${TestSupport.PORT}/audio/$id.mp3")
        fun playing(id: Int, title: String) {
            assertEquals(source(id), shadowOf(player()).dataSource)
            // 50 ms lets the shadow player's prepare and start run before isPlaying is read.
            idle(50)
            assertTrue(player().isPlaying)
            assertEquals(title, name.text.toString())
        }
        fun click(id: Int) = home.findViewById<View>(id).performClick()

        // The same row view is kept and re-laid below, so the loader checks assume it still holds
        // position 0.
        val row = home.rows().lay().getChildAt(0)
        row.findViewById<View>(R.id.ivPlayPause).performClick()
        home.rows().lay()
        // The loader shows between the click and the prepared callback, then turns INVISIBLE, not
        // GONE, once the track plays.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.playPauseLoader).visibility)
        playing(25, "Alarm Clock")
        home.rows().lay()
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.playPauseLoader).visibility)
        assertTrue(home.listRingtonesHomeActivity[0].isClicked)
        // The same row again pauses, then resumes without preparing anew.
        row.findViewById<View>(R.id.ivPlayPause).performClick()
        assertFalse(player().isPlaying)
        row.findViewById<View>(R.id.ivPlayPause).performClick()
        assertTrue(player().isPlaying)

        // The bottom bar's play/pause acts on the same player as the row's button.
        click(R.id.ivPlayPause)
        assertFalse(player().isPlaying)
        click(R.id.ivPlayPause)
        assertTrue(player().isPlaying)

        // Previous from row 0 wraps to the last loaded row, index 9 with id 16; Next from there
        // wraps back to row 0, id 25.
        click(R.id.ivPrevious)
        playing(16, home.listRingtonesHomeActivity[9].name)
        click(R.id.ivNext)
        playing(25, "Alarm Clock")

        val seekBar = home.findViewById<SeekBar>(R.id.seekBar)
        // The listener is called by hand because setting progress from code does not run the touch
        // callbacks.
        home.onStartTrackingTouch(seekBar)
        seekBar.progress = 50
        home.onStopTrackingTouch(seekBar)
        idle(20)
        // Progress 50 is taken as 1000 ms; the 20 ms of idle clock that play on allow up to 1020.
        assertTrue(player().currentPosition in 1000..1020)

        click(R.id.ivRepeat)
        assertEquals("Repeat is ON", ShadowToast.getTextOfLatestToast())
        // From about 1020 ms, idling 1100 ms carries playback past the track's end; with repeat
        // on, the same source, id 25, plays again.
        idle(1100)
        playing(25, "Alarm Clock")
        click(R.id.ivRepeat)
        assertEquals("Repeat is OFF", ShadowToast.getTextOfLatestToast())
        // With repeat off, 2100 ms is enough for the track to end and play to move on to row 1, id
        // 24.
        idle(2100)
        playing(24, home.listRingtonesHomeActivity[1].name)
        // The adapter's currentModel follows the auto-advance, so the row shown as current matches
        // what plays.
        assertSame(home.listRingtonesHomeActivity[1], (home.rows().adapter as GenericRingtoneAdapter).currentModel)
    }
}
