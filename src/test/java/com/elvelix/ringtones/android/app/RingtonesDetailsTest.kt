/*
 * Walks the online details screen from a Home row through play, favourite, download, delete and
 * share. It starts the server and streams, mounts storage, grants storage permissions and empties
 * the favourites table first, so the later single() and isEmpty() checks see only this test's
 * rows. Details is built from the intent Home started, and row() lays out its list and returns a
 * view from position 2, the item tapped on Home, so every action is checked against
 * home.listRingtonesHomeActivity[2]. Favourites are read back through the DAO, downloads through
 * the file on storage and the Downloaded screen's list.
 */
package com.elvelix.ringtones.android.app

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.DownloadingDialog
import cn.pedant.SweetAlert.SweetAlertDialog
import com.elvelix.ringtones.android.app.app_activities.*
import com.elvelix.ringtones.android.app.app_db.MusikAppRoomDatabase
import java.io.File
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/** The online details screen opened from a Home row. */
@RunWith(RobolectricTestRunner::class)
class RingtonesDetailsTest {

    @Test
    fun detailsPlaysFavouritesDownloadsDeletesAndShares() {
        TestSupport.startServer()
        TestSupport.registerStreams()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val dao = MusikAppRoomDatabase.getInstance(app).favRingtonesDao()
        dao.allRingtones.forEach { dao.deleteRingtoneById(it.dbId) }

        val home = Robolectric.buildActivity(MyAppHomeActivity::class.java).setup().get()
        val homeRows = home.findViewById<RecyclerView>(R.id.recyclerViewData)
        // Polls the adapter's count because the rows arrive asynchronously; the ?: 0 covers an
        // adapter not yet set.
        TestSupport.waitFor("Home's ringtones") { (homeRows.adapter?.itemCount ?: 0) > 0 }
        homeRows.measure(0, 0); homeRows.layout(0, 0, 1080, 1920)
        // A tap on the whole row, not its play button, opens details.
        homeRows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val details = Robolectric.buildActivity(MyAppRingtonesDetailsActivity::class.java,
            shadowOf(home).nextStartedActivity).setup().get()

        val list = details.findViewById<RecyclerView>(R.id.recyclerView)
        fun row(id: Int): View {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            list.layout(0, 0, 1080, 1920)
            // Always position 2: details opens on the tapped item, as findFirstVisibleItemPosition
            // shows below.
            return list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(id)
        }
        val model = home.listRingtonesHomeActivity[2]
        assertEquals(model.name, (row(R.id.tvItemName) as TextView).text)
        assertEquals(2, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        row(R.id.ivPlayPause).performClick()
        // 50 ms lets the shadow player prepare and start before isPlaying is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertTrue(details.mediaPlayerRingtonesDetails!!.isPlaying)
        row(R.id.ivPlayPause).performClick()
        assertFalse(details.mediaPlayerRingtonesDetails!!.isPlaying)

        row(R.id.ivFavourite).performClick()
        assertEquals("Added to Favourites.", ShadowToast.getTextOfLatestToast())
        // The favourite is stored with the ringtone id as its dbId, and single() proves only one
        // row was added.
        assertEquals(model.id.toLong(), dao.allRingtones.single().dbId)
        row(R.id.ivFavourite).performClick()
        assertEquals("Removed from Favourites.", ShadowToast.getTextOfLatestToast())
        assertTrue(dao.allRingtones.isEmpty())

        row(R.id.ivDownload).performClick()
        val downloading = ShadowDialog.getLatestDialog()
        assertTrue(downloading is DownloadingDialog && downloading.isShowing)
        // The dialog stays open while the file is fetched; its dismissal marks the end of the
        // download.
        TestSupport.waitFor("download") { !downloading.isShowing }
        assertEquals("Downloaded Successfully.", ShadowToast.getTextOfLatestToast())
        // The file lands under the app's external files directory, named after the model with .mp3
        // added.
        val folder = File(Environment.getExternalStorageDirectory(),
            "Android/data/com.elvelix.ringtones.android.app/files/Musik Ringtones")
        val file = File(folder, model.name + ".mp3")
        assertTrue(file.length() > 0)
        val downloaded = Robolectric.buildActivity(MyAppDownloadedRingtonesActivity::class.java).setup().get()
        // A fresh Downloaded screen lists the new file by name.
        assertTrue(file.name in downloaded.downloadedListRingtones.map { it.ringtoneName })

        // A second download tap on a downloaded item asks to delete instead; confirming removes
        // the file.
        row(R.id.ivDownload).performClick()
        val confirm = ShadowDialog.getLatestDialog() as SweetAlertDialog
        confirm.findViewById<View>(R.id.confirm_button).performClick()
        assertFalse(file.exists())
        assertEquals("Deleted From downloads.", ShadowToast.getTextOfLatestToast())

        row(R.id.ivShare).performClick()
        val chooser = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share text is the model's download URL, wrapped in a chooser.
        assertEquals(model.download, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
