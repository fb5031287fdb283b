/*
 * Drives the Downloaded details screen under Robolectric. Most tests fill the app's folder with
 * DownloadedTest.downloads, tap the last row of the Downloaded list and start the details screen
 * with the intent that tap sent. They then check play, share and delete on the centred page,
 * setting the centred file as ringtone, notification, alarm and contact tone, the Permission
 * Required dialog when write-settings access is refused, and that a refused storage request is not
 * repeated. Scanner makes every scan finish at once with no uri; Media answers MediaStore calls
 * with row id 7, stored in a cache file named 7.
 */
package com.elvelix.ringtones.android.app

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.media.RingtoneManager
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.Process
import android.provider.ContactsContract.Contacts
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.elvelix.ringtones.android.app.DownloadedTest.Companion.downloads
import com.elvelix.ringtones.android.app.DownloadedTest.Companion.rows
import com.elvelix.ringtones.android.app.app_activities.MyAppDownloadedRingtonesActivity
import com.elvelix.ringtones.android.app.app_activities.MyAppDownloadedRingtonesDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource.toDataSource
import java.io.File

/** The Downloaded details screen, opened by a row tap on the Downloaded screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DownloadedDetailsTest.Scanner::class])
class DownloadedDetailsTest {

    /** Robolectric's scanner never answers; this one answers as a scan that indexed nothing (no uri). */
    @Implements(MediaScannerConnection::class)
    class Scanner {
        companion object {
            @JvmStatic
            @Implementation
            fun scanFile(c: Context, paths: Array<String>, types: Array<String>?, done: MediaScannerConnection.OnScanCompletedListener?) {
                // The listener is called at once with the first path and a null uri, so code that
                // waits on a scan goes on as if nothing was indexed.
                done?.onScanCompleted(paths[0], null)
            }
        }
    }

    /**
     * MediaStore as this legacy-storage app meets it. Robolectric's FakeMediaProvider refuses the
     * app's delete by title (it deletes single rows only) and any _data column.
     */
    class Media : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every insert returns id 7, so the uri handed out is always EXTERNAL_CONTENT_URI/7, the
         * one the ringtone test expects as each default.
         */
        override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, 7)
        /**
         * Deletes report no rows and never throw.
         */
        override fun delete(uri: Uri, where: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, where: String?, args: Array<String>?) = 1
        /**
         * Queries return no cursor.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri) = "audio/mpeg"
        /**
         * Whatever is written to the inserted uri lands in cacheDir/7, where the ringtone test
         * reads it back.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, "7"), ParcelFileDescriptor.parseMode(mode))
    }

    /** Opens the details screen as the Downloaded screen does, from a tap on its last row. */
    private fun open(vararg names: String = arrayOf("Bell.mp3", "Chime.mp3")): MyAppDownloadedRingtonesDetailsActivity {
        // With the default two names, the last index is 1, the page that page() later expects to
        // be centred.
        downloads(*names)
        val last = names.size - 1
        val list = Robolectric.buildActivity(MyAppDownloadedRingtonesActivity::class.java).setup().get()
        // The list must be laid out before its row can be found; tapping it starts the details
        // screen.
        rows(list.findViewById(R.id.recyclerViewData)).findViewHolderForAdapterPosition(last)!!.itemView.performClick()
        // The details screen gets exactly the intent the list started, so its Model extra is the
        // tapped position.
        val details = Robolectric.buildActivity(
            MyAppDownloadedRingtonesDetailsActivity::class.java, shadowOf(list).nextStartedActivity
        ).setup().get()
        // Work posted while opening, such as the scroll to the tapped page, runs only when the
        // main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        // Both screens read the same folder, so the tapped row's name must sit at the same index
        // on the details screen.
        assertEquals(list.downloadedListRingtones[last].ringtoneName, details.listDownloadedDownloadedDetails[last].ringtoneName)
        return details
    }

    private fun MyAppDownloadedRingtonesDetailsActivity.page(id: Int): View {
        // Posted work must run first, or the first visible position may not be the tapped page
        // yet.
        shadowOf(Looper.getMainLooper()).idle()
        val rv = findViewById<RecyclerView>(R.id.recyclerView)
        // The buttons are read from the page at position 1, which must be the centred one, so each
        // tap acts on the tapped file.
        assertEquals(1, (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        return rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(id)
    }

    @Test
    fun opensAtTheTappedFilePlaysSharesAndDeletesIt() {
        val details = open()
        // The file behind the centred page is later played, shared and deleted.
        val file = File(details.listDownloadedDownloadedDetails[1].ringtonePath)
        // The fill on resume leaves the unused player idle: a pause there is an error on a device.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(details.mediaPlayerDownloadedDetails).state)

        details.page(R.id.ivPlayPause).performClick()
        val player = details.mediaPlayerDownloadedDetails!!
        // The play button starts the player on the page's file path.
        assertTrue(player.isPlaying)
        assertEquals(toDataSource(file.absolutePath), shadowOf(player).dataSource)

        details.page(R.id.ivShare).performClick()
        // The started activity is a chooser whose EXTRA_INTENT holds the SEND intent.
        val send = shadowOf(details).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared uri belongs to the app's own authority, not a file path.
        assertEquals("com.elvelix.ringtones.android.app", uri.authority)
        // Reading the uri through the resolver gives the text downloads wrote, so the share points
        // at the right file.
        assertEquals("tone ${file.name}", details.contentResolver.openInputStream(uri)!!.reader().readText())

        // On this screen ivDownload deletes, and only after the SweetAlert dialog is confirmed.
        details.page(R.id.ivDownload).performClick()
        val dialog = ShadowDialog.getLatestDialog() as SweetAlertDialog
        dialog.findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        assertFalse(file.exists())
        assertEquals("Deleted From downloads.", ShadowToast.getTextOfLatestToast())
        // Of the two pages, one is left after the delete.
        assertEquals(1, details.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun setsTheCentredFileAsRingtoneNotificationAlarmAndContactTone() {
        // Registering under the authority "media" makes the MediaStore uris the screen writes go
        // to Media.
        Robolectric.setupContentProvider(Media::class.java, "media")
        val details = open()
        val name = details.listDownloadedDownloadedDetails[1].ringtoneName
        // This is the uri Media hands out for every insert.
        val media = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 7)
        for ((button, type, said) in listOf(
            Triple(R.id.layoutRingtone, RingtoneManager.TYPE_RINGTONE, "General Ringtone"),
            Triple(R.id.layoutNotifications, RingtoneManager.TYPE_NOTIFICATION, "Notification Tone"),
            Triple(R.id.layoutAlarmRingtone, RingtoneManager.TYPE_ALARM, "Alarm Tone"),
        )) {
            details.findViewById<View>(button).performClick()
            assertEquals("$said Set Successfully!", ShadowToast.getTextOfLatestToast())
            // Each button must make this uri the system default of its type.
            assertEquals(media, RingtoneManager.getActualDefaultRingtoneUri(details, type))
        }
        // The centred file is copied into this folder under external storage.
        assertTrue(File(Environment.getExternalStorageDirectory(), "Musik Ringtones/Ringtones/$name").exists())
        val resolver = shadowOf(details.contentResolver)
        val row = resolver.insertStatements.last().contentValues
        // The last inserted MediaStore row carries the file's name as title and is marked as a
        // ringtone.
        assertEquals(name, row.getAsString(MediaStore.MediaColumns.TITLE))
        assertTrue(row.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE))
        // The last update sets IS_PENDING to 0, which is how the row is released after its bytes
        // are written.
        assertEquals(0, resolver.updateStatements.last().contentValues.getAsInteger(MediaStore.MediaColumns.IS_PENDING))
        // The cache file holds the ringtone's text, so the bytes went through Media's openFile.
        assertEquals("tone $name", File(details.cacheDir, "7").readText())

        // Reading contacts is not enough: the picked contact's tone is written.
        shadowOf(details.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        details.findViewById<View>(R.id.layoutContactRingtone).performClick()
        val asked = shadowOf(details).lastRequestedPermission
        // The contact button asks with request code 10, and WRITE_CONTACTS is among the
        // permissions asked for.
        assertEquals(10, asked.requestCode)
        assertTrue(Manifest.permission.WRITE_CONTACTS in asked.requestedPermissions)
        // Robolectric shows the permission request as an activity started for a result; reading it
        // here leaves the pick as the next one.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(details).nextStartedActivityForResult.intent.action)
        shadowOf(details.application).grantPermissions(*asked.requestedPermissions)
        // A results array of zeros means every permission was granted, since PERMISSION_GRANTED is
        // 0.
        details.onRequestPermissionsResult(10, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        val pick = shadowOf(details).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val contact = Uri.withAppendedPath(Contacts.CONTENT_URI, "42")
        // The picked contact, id 42, is offered with a phone number.
        resolver.setCursor(contact, RoboCursor().apply {
            setColumnNames(listOf(Contacts._ID, Contacts.HAS_PHONE_NUMBER))
            setResults(arrayOf(arrayOf<Any>("42", 1)))
        })
        // Returning the contact uri is what makes the screen write the tone.
        shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(contact))
        val update = resolver.updateStatements.last()
        assertEquals(contact, update.uri)
        // The contact's CUSTOM_RINGTONE is set to the MediaStore uri of the copied file.
        assertEquals(media.toString(), update.contentValues.getAsString(Contacts.CUSTOM_RINGTONE))
        assertEquals("Contact Tone Set Successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutTheWriteSettingsGrantItAsksForIt() {
        val details = open()
        // An errored WRITE_SETTINGS app-op makes the screen treat system settings as not writable.
        shadowOf(details.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), details.packageName, AppOpsManager.MODE_ERRORED
        )
        val buttons = listOf(R.id.layoutRingtone, R.id.layoutContactRingtone, R.id.layoutNotifications, R.id.layoutAlarmRingtone)
        // All four buttons must give the same answer when settings can't be written.
        buttons.forEachIndexed { shown, button ->
            details.findViewById<View>(button).performClick()
            // Each tap shows exactly one more dialog.
            assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
            val dialog = ShadowDialog.getLatestDialog() as SweetAlertDialog
            assertEquals("Permission Required", dialog.titleText)
            dialog.findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
            val asked = shadowOf(details).nextStartedActivity
            // Confirming opens the write-settings page for this package, through a package: uri.
            assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.action)
            assertEquals("package:${details.packageName}", asked.dataString)
        }
        // After all four taps, no default was set and nothing was inserted into MediaStore.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(details, RingtoneManager.TYPE_RINGTONE))
        assertTrue(shadowOf(details.contentResolver).insertStatements.isEmpty())
    }

    @Test
    fun aRefusedStorageRequestIsNotAskedAgainOnEveryResume() {
        // Storage is mounted and granted here, then both permissions are denied on the next call.
        DownloadedTest.downloads("Bell.mp3")
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // setup() runs onResume, which asks for storage permission.
        val controller = Robolectric.buildActivity(MyAppDownloadedRingtonesDetailsActivity::class.java).setup()
        val details = controller.get()
        val asked = shadowOf(details).lastRequestedPermission
        assertEquals(1, asked.requestCode)
        // The request is answered with a denial of both permissions.
        details.onRequestPermissionsResult(1, asked.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
        // The request's dialog pauses and resumes the screen.
        controller.pause().resume()
        // The same request object is still the last one, so resuming asked no second time.
        assertSame(asked, shadowOf(details).lastRequestedPermission)
        // Without storage, no files are listed.
        assertTrue(details.listDownloadedDownloadedDetails.isEmpty())
    }

    @Test
    fun afterTheLastFileIsDeletedTheToneIsTheFileNowShown() {
        Robolectric.setupContentProvider(Media::class.java, "media")
        // With three files the screen opens at position 2, the last page.
        val details = open("Bell.mp3", "Chime.mp3", "Gong.mp3")
        val rv = details.findViewById<RecyclerView>(R.id.recyclerView)
        // The last page is deleted, so the index it was centred at no longer exists.
        rv.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.ivDownload).performClick()
        (ShadowDialog.getLatestDialog() as SweetAlertDialog).findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        assertEquals(2, rv.adapter!!.itemCount)
        shadowOf(Looper.getMainLooper()).idle()
        // After the looper has run, the list reports which page is now centred.
        val shown = (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        details.findViewById<View>(R.id.layoutRingtone).performClick()
        assertEquals("General Ringtone Set Successfully!", ShadowToast.getTextOfLatestToast())
        val row = shadowOf(details.contentResolver).insertStatements.last().contentValues
        // The tone is set from the page now shown, not from the deleted file or its old index.
        assertEquals(details.listDownloadedDownloadedDetails[shown].ringtoneName, row.getAsString(MediaStore.MediaColumns.TITLE))
    }
}
