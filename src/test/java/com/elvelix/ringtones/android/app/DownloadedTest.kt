/*
 * Tests the Downloaded screen, which lists the files of the app's ringtone folder. It covers the
 * list and playing and opening a row, the status layout when the folder is empty, storage is
 * unmounted or permission is refused, and the list read again on return from deletes on the
 * details screen. The companion's downloads and rows are also used by DownloadedDetailsTest to
 * prepare files and lay out a list.
 */
package com.elvelix.ringtones.android.app

import android.Manifest
import android.media.MediaPlayer
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.elvelix.ringtones.android.app.app_activities.MyAppDownloadedRingtonesActivity
import com.elvelix.ringtones.android.app.app_activities.MyAppDownloadedRingtonesDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.util.DataSource.toDataSource
import java.io.File

/** The Downloaded screen lists the files of the app's ringtone folder. */
@RunWith(RobolectricTestRunner::class)
class DownloadedTest {

    companion object {
        /** Mounts storage, grants the storage permissions and puts [names] into the folder the screens read. */
        fun downloads(vararg names: String): File {
            // Without a mounted state the screens show the status layout instead of the list.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // This folder is where both Downloaded screens look for files.
            val dir = File(
                Environment.getExternalStorageDirectory(),
                "Android/data/com.elvelix.ringtones.android.app/files/Musik Ringtones"
            )
            // mkdirs() returns false if the folder already exists, which is harmless here, so
            // repeated calls stay safe.
            dir.mkdirs()
            for (name in names) {
                // Each file holds "tone " and its name; other tests read this text back through
                // the share uri and the MediaStore copy.
                File(dir, name).writeText("tone $name")
                TestSupport.registerMedia(File(dir, name).absolutePath)
            }
            return dir
        }

        fun rows(rv: RecyclerView): RecyclerView {
            // Until it is measured and laid out, a RecyclerView binds no rows, and
            // findViewHolderForAdapterPosition returns null.
            rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
            return rv
        }
    }

    @Test
    fun listsTheFolderPlaysARowAndOpensItsDetails() {
        downloads("Bell.mp3", "Chime.mp3")
        val screen = Robolectric.buildActivity(MyAppDownloadedRingtonesActivity::class.java).setup().get()
        val list = rows(screen.findViewById(R.id.recyclerViewData))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.statusLayout).visibility)
        // Only the set of names is checked, so the order of the files is not pinned.
        assertEquals(setOf("Bell.mp3", "Chime.mp3"), screen.downloadedListRingtones.map { it.ringtoneName }.toSet())
        assertEquals(2, list.adapter!!.itemCount)

        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        row.findViewById<View>(R.id.ivPlayPause).performClick()
        // The player is a private field, so it is read by reflection.
        val player = MyAppDownloadedRingtonesActivity::class.java.getDeclaredField("downloadedMediaPlayer")
            .apply { isAccessible = true }.get(screen) as MediaPlayer
        assertTrue(player.isPlaying)
        // The player plays the path of list item 1, so row positions and list indices agree.
        assertEquals(toDataSource(screen.downloadedListRingtones[1].ringtonePath), shadowOf(player).dataSource)

        row.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(MyAppDownloadedRingtonesDetailsActivity::class.java.name, next.component!!.className)
        // The details screen gets the tapped position as the int extra Model.
        assertEquals(1, next.getIntExtra("Model", -1))
    }

    @Test
    fun statusLayoutWithoutFilesOrStorageAndTheListOnceStorageIsGranted() {
        // With the folder present but empty, the status layout replaces the list.
        downloads()
        var screen = Robolectric.buildActivity(MyAppDownloadedRingtonesActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.statusLayout).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.recyclerViewData).visibility)

        downloads("Bell.mp3")
        // A file is present, but unmounted storage still shows the status layout.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED)
        screen = Robolectric.buildActivity(MyAppDownloadedRingtonesActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.statusLayout).visibility)

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // With storage mounted but both permissions refused, the status layout shows and a request
        // is made.
        app.denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen = Robolectric.buildActivity(MyAppDownloadedRingtonesActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.statusLayout).visibility)
        val asked = shadowOf(screen).lastRequestedPermission
        app.grantPermissions(*asked.requestedPermissions)
        // Granting both and answering the request fills the list on the same screen, without
        // recreating it.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0, 0))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.statusLayout).visibility)
        assertEquals(1, rows(screen.findViewById(R.id.recyclerViewData)).adapter!!.itemCount)
    }

    @Test
    fun backFromADeleteOnDetailsListsTheFilesLeft() {
        downloads("Bell.mp3", "Chime.mp3", "Gong.mp3", "Harp.mp3")
        val controller = Robolectric.buildActivity(MyAppDownloadedRingtonesActivity::class.java).setup()
        val screen = controller.get()
        // Playing row 3 leaves the screen's current track at index 3, which is past the end once
        // two files are deleted.
        rows(screen.findViewById(R.id.recyclerViewData)).findViewHolderForAdapterPosition(3)!!
            .itemView.findViewById<View>(R.id.ivPlayPause).performClick()
        rows(screen.findViewById(R.id.recyclerViewData)).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Pausing and stopping the list is what leaving it for the details screen does.
        controller.pause().stop()
        val details = Robolectric.buildActivity(
            MyAppDownloadedRingtonesDetailsActivity::class.java, shadowOf(screen).nextStartedActivity
        ).setup().get()
        repeat(2) {
            // Position 0 is deleted twice, so two of the four files are left.
            rows(details.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0)!!
                .itemView.findViewById<View>(R.id.ivDownload).performClick()
            (ShadowDialog.getLatestDialog() as SweetAlertDialog).findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        }
        details.onBackPressed()
        // Coming back must read the folder again, as the list would otherwise still hold four
        // rows.
        controller.restart().start().resume()

        val list = rows(screen.findViewById(R.id.recyclerViewData))
        // Both screens now list the same names in the same order.
        assertEquals(details.listDownloadedDownloadedDetails.map { it.ringtoneName }, screen.downloadedListRingtones.map { it.ringtoneName })
        assertEquals(2, list.adapter!!.itemCount)

        // Previous from the old index 3 must still play one of the files that are left.
        screen.findViewById<View>(R.id.ivPrevious).performClick()
        val player = MyAppDownloadedRingtonesActivity::class.java.getDeclaredField("downloadedMediaPlayer")
            .apply { isAccessible = true }.get(screen) as MediaPlayer
        assertTrue(player.isPlaying)
        assertTrue(shadowOf(player).dataSource in screen.downloadedListRingtones.map { toDataSource(it.ringtonePath) })
    }
}
