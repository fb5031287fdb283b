/*
 * Covers the Latest and Popular list screens against the server TestSupport runs: each test builds
 * an activity, waits for its shared ringtone list to fill, and checks paging, failure handling and
 * the bottom player. setUp starts the server and registers the streams before every test and sets
 * the animator duration scale to 0 so looper idling can finish. scrollToEnd pages by one huge
 * scroll and then waits for the progress layout to hide again, the sign that a page request has
 * returned. The player tests move the main looper clock by hand and read the shadow media player's
 * data source to see which model is playing.
 */
package com.elvelix.ringtones.android.app

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvelix.ringtones.android.app.app_activities.MyAppHomeActivity
import com.elvelix.ringtones.android.app.app_activities.MyAppLatestRingtonesActivity
import com.elvelix.ringtones.android.app.app_activities.MyAppPopularRingtonesActivity
import com.elvelix.ringtones.android.app.app_activities.MyAppRingtonesDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import ringtone.model.RingtoneModel
import java.time.Duration

/** Latest and Popular from the stand-in server, and the player on Popular. */
@RunWith(RobolectricTestRunner::class)
class LatestPopularTest {

    @Before
    fun setUp() {
        TestSupport.startServer()
        TestSupport.registerStreams()
        // The rows' loader spins forever; its frames would keep the paused looper from ever going idle.
        ReflectionHelpers.callStaticMethod<Any>(
            ValueAnimator::class.java, "setDurationScale", ClassParameter.from(Float::class.java, 0f)
        )
    }

    /** Scrolls to the list's end and waits for the page request to come back. */
    private fun scrollToEnd(a: android.app.Activity) {
        // 100_000 px is more than the pages loaded here can fill, so the scroll reaches the last
        // row and asks for the next page.
        a.findViewById<RecyclerView>(R.id.recyclerViewData).scrollBy(0, 100_000)
        val progress = a.findViewById<View>(R.id.progressLayout)
        // The progress layout must show at once; a page that never starts loading fails here
        // instead of hanging in the wait.
        assertEquals(View.VISIBLE, progress.visibility)
        TestSupport.waitFor("next page") { progress.visibility == View.GONE }
    }

    @Test
    fun latestOpensFromHomeWithTheCategoryAndPagesOnScroll() {
        val home = Robolectric.buildActivity(MyAppHomeActivity::class.java).setup().get()
        // Home must have loaded its category before its Latest header is clicked, since the intent
        // carries it.
        TestSupport.waitFor("Home") { home.listRingtonesHomeActivity.isNotEmpty() }
        home.findViewById<View>(R.id.layoutLatest).performClick()
        // The intent Home started is fed to a fresh controller, so Latest receives the same Model
        // extra.
        val latest = Robolectric.buildActivity(
            MyAppLatestRingtonesActivity::class.java, shadowOf(home).nextStartedActivity
        ).setup().get()
        val list = latest.listRingtonesLatestRingtone
        TestSupport.waitFor("page 1") { list.size == 10 }
        assertEquals("Alarm Clock", list[0].name)
        // The progress layout is hidden once page 1 is in; scrollToEnd needs it to go from GONE to
        // VISIBLE.
        assertEquals(View.GONE, latest.findViewById<View>(R.id.progressLayout).visibility)
        scrollToEnd(latest)
        assertEquals("Bicycle Bell", list[10].name)
        scrollToEnd(latest)
        scrollToEnd(latest) // page 4 is past the end: nothing added
        // 25 items in all, newest first: ids run 25 down to 1 with no duplicate from the scroll
        // past the end.
        assertEquals((25 downTo 1).map { "$it" }, list.map { it.id })
    }

    @Test
    fun latestShowsTheStatusLayoutOnServerErrorAndOffline() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MyAppLatestRingtonesActivity::class.java)
        // Model 99 names no category, so the request fails (the wait's label says 404) and the
        // status layout replaces the list.
        val bad = Robolectric.buildActivity(MyAppLatestRingtonesActivity::class.java, intent.putExtra("Model", "99"))
            .setup().get()
        val status = bad.findViewById<View>(R.id.statusLayout)
        TestSupport.waitFor("404") { status.visibility == View.VISIBLE }
        assertEquals("Cannot get Ringtones.\nTry again Later", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, bad.findViewById<View>(R.id.recyclerViewData).visibility)

        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network at all, a different offline case from Home's disconnected Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(null)
        // putExtra on the same intent replaces Model with "1".
        val off = Robolectric.buildActivity(MyAppLatestRingtonesActivity::class.java, intent.putExtra("Model", "1"))
            .setup().get()
        assertEquals(View.VISIBLE, off.findViewById<View>(R.id.statusLayout).visibility)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("No Internet !!!", dialog.findViewById<TextView>(R.id.alertTitle).text.toString())
        // Offline, the list stays empty and the dialog is all the screen shows.
        assertTrue(off.listRingtonesLatestRingtone.isEmpty())
    }

    @Test
    fun popularShowsTheStatusLayoutWhenTheServerIsDown() {
        // setUp restarts the server before the next test, so this stop lasts only for this one.
        TestSupport.stopServer()
        val pop = Robolectric.buildActivity(MyAppPopularRingtonesActivity::class.java).setup().get()
        TestSupport.waitFor("failure") { pop.statusLayoutLatestRingtone.visibility == View.VISIBLE }
        assertEquals("Cannot get Ringtones.\nTry again Later", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, pop.recyclerViewDataLatestRingtone.visibility)
    }

    @Test
    fun popularPagesAndItsPlayerWalksTheList() {
        val pop = Robolectric.buildActivity(MyAppPopularRingtonesActivity::class.java).setup().get()
        val list = pop.listRingtonesLatestRingtone
        TestSupport.waitFor("popular") { list.size == 10 }
        // Popular's order comes from the server, not from ids, so the first three names are
        // checked directly.
        assertEquals(listOf("Soft Piano", "Farm House", "Church Bell"), list.take(3).map { it.name })
        scrollToEnd(pop)
        assertEquals(20, list.size)

        val mp = pop.mediaPlayerLatestRingtone!!
        // The controls are found through the seek bar's parent so the ids resolve to the bottom
        // bar, not a row's own ivPlayPause.
        val bar = pop.findViewById<SeekBar>(R.id.seekBar).parent as View
        fun tap(id: Int) = bar.findViewById<View>(id).performClick()
        // Idles 20 ms, then checks the player is playing this model's download URL and the model
        // is marked clicked.
        fun plays(m: RingtoneModel) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            assertTrue(mp.isPlaying)
            assertEquals(DataSource.toDataSource(m.download), shadowOf(mp).dataSource)
            assertTrue(m.isClicked)
        }

        val rv = pop.findViewById<RecyclerView>(R.id.recyclerViewData)
        // Scrolled back to the top and idled so row 0 has a view holder after the long scroll.
        rv.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.ivPlayPause).performClick()
        // shouldStartLoading is set by the row click and cleared once the track has been prepared.
        assertTrue(pop.adapterLatestRingtone.shouldStartLoading)
        plays(list[0])
        assertFalse(pop.adapterLatestRingtone.shouldStartLoading)

        tap(R.id.ivPlayPause)
        assertFalse(mp.isPlaying)
        tap(R.id.ivPlayPause)
        assertTrue(mp.isPlaying)

        // Next and Previous walk all 20 loaded models and wrap at both ends: Previous from 0 goes
        // to 19, Next from 19 back to 0.
        tap(R.id.ivNext); plays(list[1])
        tap(R.id.ivPrevious); plays(list[0])
        tap(R.id.ivPrevious); plays(list[19])
        tap(R.id.ivNext); plays(list[0])

        // A completion with repeat off moves on to the next model, here from 0 to 1.
        shadowOf(mp).invokeCompletionListener(); plays(list[1])
        tap(R.id.ivRepeat)
        assertEquals("Repeat is ON", ShadowToast.getTextOfLatestToast())
        val seek = pop.findViewById<SeekBar>(R.id.seekBar)
        // Only onStopTrackingTouch is called, which is enough to seek; progress 50 becomes 1000
        // ms.
        seek.progress = 50
        pop.onStopTrackingTouch(seek)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1000, mp.currentPosition)
        shadowOf(mp).invokeCompletionListener(); plays(list[1])
        // With repeat on, completion replays list[1] instead of advancing.
        assertTrue(mp.currentPosition < 1000) // replayed from the start
        tap(R.id.ivRepeat)
        assertEquals("Repeat is OFF", ShadowToast.getTextOfLatestToast())
        // Repeat off again, so completion advances to list[2].
        shadowOf(mp).invokeCompletionListener(); plays(list[2])
    }

    @Test
    fun aTrackChangeAsksNothingOfThePlayerWhileItPrepares() {
        val pop = Robolectric.buildActivity(MyAppPopularRingtonesActivity::class.java).setup().get()
        val list = pop.listRingtonesLatestRingtone
        TestSupport.waitFor("popular") { list.size == 10 }
        val mp = pop.mediaPlayerLatestRingtone!!
        // As on a device, a call the player's state does not allow is reported as an error.
        shadowOf(mp).invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE
        var errors = 0
        // The listener returns true so the error counts as handled; errors stays 0 only if no call
        // is made in a state the player forbids.
        mp.setOnErrorListener { _, _, _ -> errors++; true }
        // The second track takes half a second to prepare, long enough for progress ticks.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(list[1].download), ShadowMediaPlayer.MediaInfo(2000, 500))
        val next = (pop.findViewById<View>(R.id.seekBar).parent as View).findViewById<View>(R.id.ivNext)
        next.performClick()
        // After 300 ms a track is playing; it cannot be list[1], whose preparation takes 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(mp.isPlaying)
        // The second Next switches to list[1]; during its 500 ms preparation the progress updates
        // keep running, and any that call the player would be counted as errors.
        next.performClick()
        // 600 ms covers the 500 ms preparation, after which list[1] must be playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(mp.isPlaying)
        assertEquals(DataSource.toDataSource(list[1].download), shadowOf(mp).dataSource)
        assertEquals(0, errors)
    }

    @Test
    fun aRowLeftMarkedByTheDetailsScreenPausesAndThenPlaysAgain() {
        val controller = Robolectric.buildActivity(MyAppPopularRingtonesActivity::class.java).setup()
        val pop = controller.get()
        val list = pop.listRingtonesLatestRingtone
        TestSupport.waitFor("popular") { list.size == 10 }
        val rv = pop.findViewById<RecyclerView>(R.id.recyclerViewData)
        // Lays the list out at 1080 by 1920 each time so the asked position has a holder;
        // measure(0, 0) leaves both specs UNSPECIFIED.
        fun row(i: Int): View { rv.measure(0, 0); rv.layout(0, 0, 1080, 1920); return rv.findViewHolderForAdapterPosition(i)!!.itemView }
        row(0).findViewById<View>(R.id.ivPlayPause).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        val mp = pop.mediaPlayerLatestRingtone!!
        assertTrue(mp.isPlaying)

        // Row 2's details share its model; its play there is left by Back before the stream is ready.
        row(2).performClick()
        // Popular is paused by hand, as starting the details screen would do on a device.
        controller.pause()
        val details = Robolectric.buildActivity(MyAppRingtonesDetailsActivity::class.java, shadowOf(pop).nextStartedActivity).setup()
        val pages = details.get().findViewById<RecyclerView>(R.id.recyclerView)
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0); pages.layout(0, 0, 1080, 1920)
        pages.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.ivPlayPause).performClick()
        details.get().onBackPressed()
        details.pause().stop().destroy()
        // Popular comes back with list[2] still marked clicked, though its stream was never
        // started here.
        controller.resume()
        assertTrue(list[2].isClicked)

        // From here a call the player's state forbids is reported as it would be on a device.
        shadowOf(mp).invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE
        // The first tap on the marked row pauses and the second plays; the stale mark must not
        // lead to a call the player refuses.
        row(2).findViewById<View>(R.id.ivPlayPause).performClick()
        assertFalse(mp.isPlaying)
        row(2).findViewById<View>(R.id.ivPlayPause).performClick()
        assertTrue(mp.isPlaying)
    }
}
