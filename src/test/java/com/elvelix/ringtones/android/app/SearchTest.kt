/*
 * Drives MyAppRigntonesSearchActivity under Robolectric against the ringtone server that
 * TestSupport starts on its fixed port. Each test builds the activity, types into the edit field
 * and searches, then uses TestSupport.waitFor to run the main looper until the server's answer
 * reaches listRingtonesRigntonesSearch or the screen. The player bar's buttons are found through
 * the seek bar's parent. The first test stops the server partway through to reach the failure
 * path.
 */
package com.elvelix.ringtones.android.app

import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.elvelix.ringtones.android.app.app_activities.MyAppRigntonesSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Search, and the player's empty-list answer. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Test
    fun searchListsMatchesAndAnswersEmptyTextClearAndServerDown() {
        TestSupport.startServer()
        val search = Robolectric.buildActivity(MyAppRigntonesSearchActivity::class.java).setup().get()
        val list = search.listRingtonesRigntonesSearch
        val bar = search.findViewById<SeekBar>(R.id.seekBar).parent as View
        // No search has run yet, so the list is empty and Next only answers with a toast.
        bar.findViewById<View>(R.id.ivNext).performClick()
        assertEquals("Ringtones list is empty!", ShadowToast.getTextOfLatestToast())

        val field = search.findViewById<EditText>(R.id.editText)
        // The field is still blank here, so the search is refused before any request.
        search.findViewById<View>(R.id.searchIcon).performClick()
        assertEquals("Please enter some text!", ShadowToast.getTextOfLatestToast())

        field.setText("bell")
        // The IME search action is the second way in, and it must give the same results as the
        // icon.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The answer comes back asynchronously, so the looper is idled every 20 ms, for up to 10
        // s.
        TestSupport.waitFor("results") { list.isNotEmpty() }
        assertEquals(
            listOf("Bell Tower", "Doorbell Chime", "Bicycle Bell", "Brass Bell", "Church Bell"),
            list.map { it.name }
        )

        search.findViewById<View>(R.id.delIcon).performClick()
        assertEquals("", field.text.toString())

        // stopServer also clears TestSupport's reference, so a later startServer brings up a fresh
        // server.
        TestSupport.stopServer()
        field.setText("bell")
        search.findViewById<View>(R.id.searchIcon).performClick()
        val status = search.findViewById<View>(R.id.statusLayout)
        // On failure the status layout is the signal, because the list stays empty.
        TestSupport.waitFor("failure") { status.visibility == View.VISIBLE }
        assertEquals("Cannot fetch Ringtones.\nTry again Later", ShadowToast.getTextOfLatestToast())
        // The five earlier matches are cleared, not kept, after a failed search.
        assertEquals(0, list.size)
    }

    @Test
    fun afterALaterRowPlayedANewSearchPlaysFromItsOwnList() {
        TestSupport.startServer()
        // Without registered media info the shadow MediaPlayer cannot prepare these URLs.
        TestSupport.registerStreams()
        val search = Robolectric.buildActivity(MyAppRigntonesSearchActivity::class.java).setup().get()
        val list = search.listRingtonesRigntonesSearch
        fun find(text: String) {
            search.findViewById<EditText>(R.id.editText).setText(text)
            search.findViewById<View>(R.id.searchIcon).performClick()
            TestSupport.waitFor("results for $text") { list.isNotEmpty() }
        }
        find("o")
        val rows = search.findViewById<RecyclerView>(R.id.recyclerViewData)
        // Laying the list out makes view holders exist, and 1920 px leaves room for position 7.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(7)!!.itemView.findViewById<View>(R.id.ivPlayPause).performClick()
        // The "piano" search replaces the list with a single match, which Previous must play
        // instead of a row next to the old position 7.
        find("piano")
        (search.findViewById<View>(R.id.seekBar).parent as View).findViewById<View>(R.id.ivPrevious).performClick()
        // Gives the player's posted prepare and start steps 20 ms of looper time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        val player = search.javaClass.getDeclaredField("mediaPlayerRigntonesSearch").apply { isAccessible = true }.get(search) as MediaPlayer
        assertTrue(player.isPlaying)
        assertEquals(DataSource.toDataSource(list.single().download), shadowOf(player).dataSource)
    }

    @Test
    fun aSearchWithNoMatchLeavesNoRowsOnScreen() {
        TestSupport.startServer()
        val search = Robolectric.buildActivity(MyAppRigntonesSearchActivity::class.java).setup().get()
        val rows = search.findViewById<RecyclerView>(R.id.recyclerViewData)
        fun find(text: String) {
            search.findViewById<EditText>(R.id.editText).setText(text)
            search.findViewById<View>(R.id.searchIcon).performClick()
            // A search with no match leaves the list empty, so the hidden progress layout shows
            // that the search has ended.
            TestSupport.waitFor("results for $text") { search.findViewById<View>(R.id.progressLayout).visibility == View.GONE }
        }
        find("o")
        assertTrue(rows.childCount > 1)
        find("zzz")
        // Scrolling makes the RecyclerView lay out again, so rows left over from the "o" search
        // would still count as children.
        rows.scrollBy(0, 500)
        assertEquals(0, rows.childCount)
    }
}
