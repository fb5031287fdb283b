/*
 * Tests the favourite button on the home, Latest, Popular and Search screens, the Favourites
 * screen opened from home's popup menu, and the dao's ids. Every check counts rows of the
 * favourites table through the Room dao. Before each test the server is started, streams are
 * registered and the table is emptied, so each count starts at zero.
 */
package com.elvelix.ringtones.android.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.elvelix.ringtones.android.app.app_activities.*
import com.elvelix.ringtones.android.app.app_db.MusikAppRoomDatabase
import java.time.Duration
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ringtone.model.RingtoneModel

/** The favourite button on the list screens and the Favourites screen. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {
    /**
     * A getter, so every use goes through getInstance with the application at the time of the
     * call.
     */
    private val dao get() = MusikAppRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).favRingtonesDao()

    @Before
    fun setUp() {
        TestSupport.startServer()
        TestSupport.registerStreams()
        // Removing every stored row makes the row counts in tapFav start from zero.
        dao.allRingtones.forEach { dao.deleteRingtoneById(it.dbId) }
    }

    private fun rows(a: Activity): RecyclerView {
        val rv = a.findViewById<RecyclerView>(R.id.recyclerViewData)
        // The rows come from the server's answer, so they are awaited before the list is laid out.
        TestSupport.waitFor("rows of ${a.localClassName}") { (rv.adapter?.itemCount ?: 0) > 0 }
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        return rv
    }

    /**
     * Tapping a row's play button chooses the ringtone that the screen's own favourite button then
     * acts on.
     */
    private fun playRow(a: Activity, pos: Int = 0) =
        rows(a).findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.ivPlayPause).performClick()

    // Glide can't decode the icons in this build (androidx.exifinterface is missing), so the
    // toast and the table show the toggle.
    private fun tapFav(a: Activity, toast: String, rows: Int) {
        a.findViewById<View>(R.id.ivFavourite).performClick()
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
        assertEquals(rows, dao.allRingtones.size)
    }

    @Test
    fun favouriteButtonAddsAndRemovesTheChosenRingtone() {
        val home = Robolectric.buildActivity(MyAppHomeActivity::class.java).setup().get()
        rows(home)
        // After the reset, a null latest toast proves the next tap showed none.
        ShadowToast.reset()
        home.findViewById<View>(R.id.ivFavourite).performClick()
        assertNull(ShadowToast.getLatestToast())
        // With nothing chosen yet, the favourite button neither toasts nor stores a row.
        assertTrue(dao.allRingtones.isEmpty())

        playRow(home)
        val chosen = home.listRingtonesHomeActivity[0]
        tapFav(home, "Added to Favourites.", 1)
        val stored = dao.allRingtones.single()
        // The row's dbId is the model's string id read as a number.
        assertEquals(chosen.id.toLong(), stored.dbId)
        assertEquals("Alarm Clock", stored.name)
        tapFav(home, "Removed from Favourites.", 0)

        // The other screens keep their own copy of the button.
        val search = Robolectric.buildActivity(MyAppRigntonesSearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.editText).setText("bell")
        search.findViewById<View>(R.id.searchIcon).performClick()
        val screens = listOf(
            Robolectric.buildActivity(MyAppLatestRingtonesActivity::class.java, Intent().putExtra("Model", "2")).setup().get(),
            Robolectric.buildActivity(MyAppPopularRingtonesActivity::class.java).setup().get(),
            search
        )
        // Every list is loaded before any plays: a screen left playing keeps animating and playing
        // on, Robolectric moves its clock at every frame, and a later wait's idle() would not end.
        screens.forEach { rows(it) }
        for (screen in screens) {
            playRow(screen, 1)
            // Each screen adds and then removes, leaving the table empty, so the next screen again
            // expects 1 and then 0.
            tapFav(screen, "Added to Favourites.", 1)
            tapFav(screen, "Removed from Favourites.", 0)
        }
    }

    @Test
    fun favouritesScreenFromTheMenuListsAndPlaysTheStoredOnes() {
        val home = Robolectric.buildActivity(MyAppHomeActivity::class.java).setup().get()
        rows(home)
        // The third entry of the popup menu opens the Favourites screen; the started intent is
        // then used to build it.
        fun openFavourites(): MyAppFavouritesRingtonesActivity {
            home.findViewById<View>(R.id.ivPopUp).performClick()
            val menu = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
            menu.measure(0, 0); menu.layout(0, 0, 1080, 1920)
            menu.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            val next = shadowOf(home).nextStartedActivity
            return Robolectric.buildActivity(MyAppFavouritesRingtonesActivity::class.java, next).setup().get()
        }
        val empty = openFavourites()
        // With no favourites yet, the status layout replaces the list.
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.statusLayout).visibility)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.recyclerViewData).visibility)

        // Home's rows 0 and 1 are played and favourited in turn, storing two rows.
        for (i in 0..1) { playRow(home, i); home.findViewById<View>(R.id.ivFavourite).performClick() }
        val favs = openFavourites()
        assertEquals(View.GONE, favs.findViewById<View>(R.id.statusLayout).visibility)
        // The names are sorted first, so the screen's order is not pinned.
        assertEquals(listOf("Alarm Clock", "Doorbell Chime"), favs.listRingtonesFavourite.map { it.name }.sorted())
        // Play with nothing chosen yet has no track to start.
        (favs.findViewById<View>(R.id.seekBar).parent as View).findViewById<View>(R.id.ivPlayPause).performClick()
        // The player exists but is not playing.
        assertFalse(favs.mediaPlayerFavourite!!.isPlaying)
        playRow(favs, 1)
        // Idling 50 ms lets the posted start of playback run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertTrue(favs.mediaPlayerFavourite!!.isPlaying)
        // Its own button removes the playing favourite and adds it back.
        tapFav(favs, "Removed from Favourites.", 1)
        // Removing the playing favourite leaves 1 row; adding it back makes 2 again.
        tapFav(favs, "Added to Favourites.", 2)
    }

    @Test
    fun daoGeneratesIdsAndIgnoresMissingRows() {
        val model = RingtoneModel().apply { id = "7"; name = "Seven" }
        dao.insertSingleRingtone(model)
        // Inserting the same model twice stores two rows, so the model's id is not the key.
        dao.insertSingleRingtone(model)
        val ids = dao.allRingtones.map { it.dbId }
        // Each insert gets its own generated id, and every id is above 0.
        assertEquals(2, ids.toSet().size)
        assertTrue(ids.all { it > 0 })
        // An id one past the largest is absent: the lookup returns null and the delete removes
        // nothing.
        assertNull(dao.getRingtoneById(ids.max() + 1))
        dao.deleteRingtoneById(ids.max() + 1)
        assertEquals(listOf("Seven", "Seven"), dao.allRingtones.map { it.name })
    }
}
