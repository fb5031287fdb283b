/*
 * Lists the files of the app's downloaded-ringtone folder in a snapping horizontal list, plays
 * them with one MediaPlayer, and sets the selected one as ringtone, notification, alarm or contact
 * tone. onResume rebuilds two parallel lists that the adapter holds by reference, and adapter
 * callbacks drive play, pause, share and delete. Setting a tone copies the file, media-scans the
 * copy, returns to the UI thread and writes a MediaStore row whose uri goes to RingtoneManager or
 * the contact. currentSongIndexDownloadedDetails picks the item the buttons act on, and
 * ringtoneNameDownloadedDetails must be set before any copy helper runs.
 */
package com.elvelix.ringtones.android.app.app_activities

import android.Manifest
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import cn.pedant.SweetAlert.SweetAlertDialog

import com.elvelix.ringtones.android.app.R
import com.elvelix.ringtones.android.app.app_utils_helpers.MusikCenteredManager

import app.ringtones.adapter.DownloadedRingtoneAdapter
import app.ringtones.billing.AdHelper
import app.ringtones.billing.ProgressTimeUtils
import app.ringtones.billing.RingtoneAppUtils
import ringtone.listener.OnRingtoneActionListener
import ringtone.model.RingtoneInfo

import org.apache.commons.io.FileUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * The activity is itself the click, adapter, completion, error and seek-bar listener, so every one
 * of these callbacks reads and writes the same fields below.
 */
class MyAppDownloadedRingtonesDetailsActivity : AppCompatActivity(),
    View.OnClickListener,
    OnRingtoneActionListener,
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener,
    SeekBar.OnSeekBarChangeListener {


    /**
     * Folder that fillListDownloadedDetails scans. It is assigned only when external storage is
     * mounted, so reading it before then throws, and that exception is caught inside the fill
     * method.
     */
    private lateinit var fileDownloadedDetails: File
    /**
     * Raw result of listFiles on that folder; listFileLengthDownloadedDetails is its size and
     * bounds the loop that builds the entry lists.
     */
    private lateinit var listFileDownloadedDetails: Array<File>
    private var listFileLengthDownloadedDetails = 0


    /**
     * Progress runs from 0 to 100 (max is set in playSongDownloadedDetails) and is converted to
     * and from milliseconds through ProgressTimeUtils.
     */
    lateinit var songProgressBarDownloadedDetails: SeekBar
    /**
     * Created in onCreate, reused for every track through reset(), and released in onDestroy.
     */
    var mediaPlayerDownloadedDetails: MediaPlayer? =null
    /**
     * Built with no looper argument, so it posts to the thread constructing the activity, the main
     * thread, where the progress task may touch the seek bar.
     */
    val mDownloadedDetailsHandler = Handler()
    var utilsDownloadedDetails : ProgressTimeUtils? = null
    /**
     * Gates both auto-advance in onCompletion and the progress task. Only onItemPlayPausedMusik
     * sets it, so nothing auto-advances before the first play tap.
     */
    private var isSomethingPlayedDownloadedDetails: Boolean = false
    /**
     * Item last played or paused through the adapter; its isClicked flag is cleared when onPause
     * or onBackPressed pauses playback.
     */
    var lastModelDownloadedDetails: RingtoneInfo? = null

    /**
     * Index of the item the bottom buttons act on; -1 until initViewsDownloadedDetails assigns it,
     * and onItemFavUnFavMusik logs an idle state for that value.
     */
    private var currentSongIndexDownloadedDetails = -1
    /**
     * Destination folder for copies made before setting a tone; set in initViewsDownloadedDetails
     * under the external storage root.
     */
    private lateinit var fileAppDownloadedDetails: File
    /**
     * Whether a settled scroll should start the item it lands on. Set by play taps, cleared by
     * pause taps and by every list rebuild.
     */
    private var isInPlayingStateDownloadedDetails = false
    /**
     * Set once storage has been asked for. The request's own dialog pauses and resumes the screen,
     * so without it a refusal would be asked again on every resume.
     */
    private var isStorageAskedDownloadedDetails = false
    /**
     * Shared by every action: each sets it from the chosen item before calling a helper, and
     * setRingtoneFirstDownloadedDetails and setForContactDownloadedDetails name their copy from it
     * rather than from their file argument.
     */
    var ringtoneNameDownloadedDetails = "id"

    /**
     * Both lists are handed to the adapter in initViewsDownloadedDetails and only cleared and
     * refilled afterwards, never reassigned, so the adapter always sees the current contents.
     * Index i in one matches index i in the other.
     */
    var listDownloadedDownloadedDetails = ArrayList<RingtoneInfo>()
    var listDownloadedNamesDownloadedDetails = ArrayList<String>()

    lateinit var ivBackDownloadedDetails: ImageView


    lateinit var layoutRingtoneDownloadedDetails: ConstraintLayout
    lateinit var layoutContactRingtoneDownloadedDetails: ConstraintLayout
    lateinit var layoutNotificationsDownloadedDetails: ConstraintLayout
    lateinit var layoutAlarmRingtoneDownloadedDetails: ConstraintLayout

    lateinit var recyclerViewDownloadedDetails: RecyclerView
    lateinit var adapterDownloadedDetails : DownloadedRingtoneAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_downloaded_ringtones_details)
        // Views must come first: initMediaPlayerDownloadedDetails attaches the seek-bar listener
        // to the lateinit bar found here.
        initViewsDownloadedDetails()
        initMediaPlayerDownloadedDetails()
        initBannerAdDownloadedDetails()
    }



    private fun initBannerAdDownloadedDetails() {
        val adContainer = findViewById<LinearLayout>(R.id.bannerBottomLayout)
        AdHelper.loadBannerAdMusik(this, adContainer)
    }
    /**
     * Plays the next item, wrapping to the first. With 3 items, index 1 advances to 2, and index 2
     * fails the 2 < 2 check and restarts at 0. Because onError returns false, MediaPlayer also
     * calls this after a playback error.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        Log.d("MediaLogger:", "OnCompleted Media")
        if (isSomethingPlayedDownloadedDetails) {
            if (currentSongIndexDownloadedDetails < listDownloadedDownloadedDetails.size - 1) {
                playSongDownloadedDetails(++currentSongIndexDownloadedDetails)
            }  else {
                // play first song
                playSongDownloadedDetails(0)
                // playSongDownloadedDetails takes the index as its argument, so setting the field
                // after the call still leaves field and player in step.
                currentSongIndexDownloadedDetails = 0
            }
            // Marks the new item as the playing one and redraws the whole list, then scrolls so
            // the playing item is the page shown.
            val lastModel = listDownloadedDownloadedDetails[currentSongIndexDownloadedDetails]
            lastModelDownloadedDetails = lastModel
            lastModel.isClicked = true
            adapterDownloadedDetails.setCurrentModel(lastModel)
            adapterDownloadedDetails.clearAllViews()
            adapterDownloadedDetails.notifyDataSetChanged()
            recyclerViewDownloadedDetails.scrollToPosition(currentSongIndexDownloadedDetails)

        }
    }

    /**
     * Plays only when RingtoneAppUtils reports a connection; otherwise its internet dialog is
     * shown and the player is left as it was. Data-source, state and I/O failures are printed and
     * swallowed, so the caller's marking of the item still happens.
     */
    private fun playSongDownloadedDetails(index: Int) = if (RingtoneAppUtils.isConnectionAvailableMusik(this)) try {
        Log.d("MediaLogger:", " Index: $index")
        mediaPlayerDownloadedDetails!!.apply {

            // reset returns the reused player to its idle state, which setDataSource requires;
            // without it, a second track would throw IllegalStateException.
            reset()

            setDataSource(listDownloadedDownloadedDetails.get(index).ringtonePath)
            // prepare is synchronous and blocks the calling thread until the file is ready, so
            // start can follow at once.
            prepare()
            setOnPreparedListener(MediaPreparedListener())

            start()

            // The bar restarts at zero for each track; the progress task then moves it every 100
            // ms.
            songProgressBarDownloadedDetails.progress = 0
            songProgressBarDownloadedDetails.max = 100

            updateProgressBarDownloadedDetails()
        }
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    } else {
        RingtoneAppUtils.showInternetDialogMusik(this)
    }


    /**
     * Returning false makes MediaPlayer call onCompletion next, so an error advances to the next
     * item like a finished track.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        Log.d("MediaLogger:", "onError  What: $what\nExtra: $extra")
        return false
    }

    /**
     * Routes completion and errors to this activity and creates the ProgressTimeUtils used by both
     * the progress task and the seek handler.
     */
    private fun initMediaPlayerDownloadedDetails() {
        mediaPlayerDownloadedDetails = MediaPlayer()
        mediaPlayerDownloadedDetails?.apply {
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            setOnCompletionListener(this@MyAppDownloadedRingtonesDetailsActivity)
            setOnErrorListener(this@MyAppDownloadedRingtonesDetailsActivity)
        }

        utilsDownloadedDetails = ProgressTimeUtils()
        songProgressBarDownloadedDetails.setOnSeekBarChangeListener(this)
    }

    /**
     * Reschedules itself every 100 ms only while isSomethingPlayedDownloadedDetails is set,
     * sampling the player's position against its duration to move the bar. onDestroy removes it
     * before the player is gone.
     */
    private val mUpdateTimeTaskDownloadedDetails = object : Runnable {
        override fun run() {
            if (isSomethingPlayedDownloadedDetails)
            {
                val totalDuration = mediaPlayerDownloadedDetails!!.duration.toLong()
                val currentDuration = mediaPlayerDownloadedDetails!!.currentPosition.toLong()

                // Updating progress bar
                val progress = utilsDownloadedDetails?.getProgressPercentageMusik(currentDuration, totalDuration)
                songProgressBarDownloadedDetails.progress = progress!!
                // Running this thread after 100 milliseconds
                mDownloadedDetailsHandler.postDelayed(this, 100)
            }
        }
    }

    /**
     * Schedules the first run; the task keeps itself going from then on.
     */
    private fun updateProgressBarDownloadedDetails() {
        mDownloadedDetailsHandler.postDelayed(mUpdateTimeTaskDownloadedDetails, 100)
    }
    /**
     * Stops the periodic update while the user drags, so the timer does not pull the thumb back
     * under the finger.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        mDownloadedDetailsHandler.removeCallbacks(mUpdateTimeTaskDownloadedDetails)
    }


    /**
     * Converts the released thumb's 0–100 progress into milliseconds of the current duration,
     * seeks there and restarts the timer. Any exception is swallowed after the timer was removed,
     * which leaves the bar frozen until playback restarts it.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        try {
            mDownloadedDetailsHandler.removeCallbacks(mUpdateTimeTaskDownloadedDetails)
            val totalDuration = mediaPlayerDownloadedDetails!!.duration
            val currentPosition = utilsDownloadedDetails?.progressToTimerMusik(seekBar!!.progress, totalDuration)
            mediaPlayerDownloadedDetails!!.seekTo(currentPosition!!)
            updateProgressBarDownloadedDetails()
        } catch (e:Exception){

        }

    }
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }
    private fun initViewsDownloadedDetails() {
        // Copies for setting tones go under "Musik Ringtones/Ringtones" at the external storage
        // root, apart from the scanned download folder.
        fileAppDownloadedDetails = File(Environment.getExternalStorageDirectory().toString() + File.separator + "Musik Ringtones" + File.separator + "Ringtones" + File.separator)
        songProgressBarDownloadedDetails = findViewById(R.id.seekBar)
        // Overwritten by the intent's "Model" extra a few lines below, which defaults to 0, so the
        // extra decides the starting item.
        currentSongIndexDownloadedDetails = RingtoneAppUtils.selectedDownPos
        ivBackDownloadedDetails = findViewById(R.id.ivBack)

        recyclerViewDownloadedDetails = findViewById(R.id.recyclerView)

        recyclerViewDownloadedDetails.layoutManager = MusikCenteredManager(this, RecyclerView.HORIZONTAL, false)
        // Each time a fling or drag settles, the settled item becomes the current one; if the user
        // was playing, it starts at once and is marked as the playing item.
        recyclerViewDownloadedDetails.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // check if we have scrolled completely
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Takes the first visible position; the snap helper below keeps one item
                    // aligned per page.
                    val cenPos = getCurrentItemDownloadedDetails()
                    Log.d("MediaLogger:", "Current Pos: $cenPos")
                    currentSongIndexDownloadedDetails = cenPos

                    if (isInPlayingStateDownloadedDetails) {
                        Log.d("MediaLogger:", "State True")
                        playSongDownloadedDetails(currentSongIndexDownloadedDetails)
                        val lastModel = listDownloadedDownloadedDetails[currentSongIndexDownloadedDetails]
                        lastModelDownloadedDetails = lastModel
                        lastModel.isClicked = true
                        adapterDownloadedDetails.setCurrentModel(lastModel)
                        adapterDownloadedDetails.clearAllViews()
                        adapterDownloadedDetails.notifyDataSetChanged()
                    } else {
                        Log.d("MediaLogger:", "State False")
                    }
                }
            }
        })
        // Makes the list stop with a single item aligned, so the settled position maps to one
        // ringtone.
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recyclerViewDownloadedDetails)



        layoutRingtoneDownloadedDetails = findViewById(R.id.layoutRingtone)
        layoutContactRingtoneDownloadedDetails = findViewById(R.id.layoutContactRingtone)
        layoutNotificationsDownloadedDetails = findViewById(R.id.layoutNotifications)
        layoutAlarmRingtoneDownloadedDetails = findViewById(R.id.layoutAlarmRingtone)



        ivBackDownloadedDetails.setOnClickListener(this)


        layoutRingtoneDownloadedDetails.setOnClickListener(this)
        layoutContactRingtoneDownloadedDetails.setOnClickListener(this)
        layoutNotificationsDownloadedDetails.setOnClickListener(this)
        layoutAlarmRingtoneDownloadedDetails.setOnClickListener(this)


        currentSongIndexDownloadedDetails = intent.getIntExtra("Model", 0)


        // The adapter receives the same two list objects fillListDownloadedDetails refills, and
        // this activity as its action listener; the lists are still empty here until onResume
        // fills them.
        adapterDownloadedDetails = DownloadedRingtoneAdapter(this, listDownloadedDownloadedDetails, listDownloadedNamesDownloadedDetails, this)
        recyclerViewDownloadedDetails.adapter = adapterDownloadedDetails
        recyclerViewDownloadedDetails.scrollToPosition(currentSongIndexDownloadedDetails)
    }

    /**
     * Each tone button on Android 6.0 and above first checks WRITE_SETTINGS and shows the settings
     * prompt when it is missing; older versions skip that check.
     */
    override fun onClick(view: View?) {
        when (view?.id){

            R.id.ivBack ->{
                onBackPressed()
            }

            R.id.layoutRingtone ->{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.System.canWrite(this)) {
                        showPermissionsDialogDownloadedDetails()
                    } else {
                        // Set General Ringtone
                        val model = listDownloadedDownloadedDetails[currentSongIndexDownloadedDetails]
                        if (model != null) {
                            ringtoneNameDownloadedDetails = model.ringtoneName
                            // The stored names have ".mp3" removed, so "bell.mp3" is looked up as
                            // "bell"; a name built from a listed file always matches.
                            if (listDownloadedNamesDownloadedDetails.contains(ringtoneNameDownloadedDetails.replace(
                                    ".mp3",
                                    ""
                                ))) {
                                setGeneralAlreadyDownloadedRingtoneDownloadedDetails(ringtoneNameDownloadedDetails)
                            }
                        } else {
                            Toast.makeText(this, "Model is null.", Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    // Set General Ringtone
                    val model = listDownloadedDownloadedDetails[currentSongIndexDownloadedDetails]
                    if (model != null) {
                        ringtoneNameDownloadedDetails = model.ringtoneName
                        if (listDownloadedNamesDownloadedDetails.contains(ringtoneNameDownloadedDetails.replace(
                                ".mp3",
                                ""
                            ))) {
                            setGeneralAlreadyDownloadedRingtoneDownloadedDetails(ringtoneNameDownloadedDetails)
                        }
                    }
                }
            }

            // Needs WRITE_SETTINGS, and READ_CONTACTS and WRITE_CONTACTS: the picked contact's tone is
            // written. Request code 10 resumes the contact pick in onRequestPermissionsResult.
            R.id.layoutContactRingtone ->{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.System.canWrite(this)) {
                        showPermissionsDialogDownloadedDetails()
                    } else {
                        // Set Contact Ringtone
                        if (ContextCompat.checkSelfPermission(this@MyAppDownloadedRingtonesDetailsActivity, Manifest.permission.READ_CONTACTS)
                            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this@MyAppDownloadedRingtonesDetailsActivity,
                                Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                            callForContactListDownloadedDetails()
                        } else {
                            ActivityCompat.requestPermissions(this@MyAppDownloadedRingtonesDetailsActivity,
                                arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS), 10)
                        }
                    }
                } else {
                    // Set Contact Ringtone
                    callForContactListDownloadedDetails()
                }
            }

            // Same pattern as the ringtone button, passing the notification type.
            R.id.layoutNotifications ->{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.System.canWrite(this)) {
                        showPermissionsDialogDownloadedDetails()
                    } else {
                        // Set Notification Tone
                        val model = listDownloadedDownloadedDetails[currentSongIndexDownloadedDetails]
                        if (model != null) {
                            ringtoneNameDownloadedDetails = model.ringtoneName
                            if (listDownloadedNamesDownloadedDetails.contains(ringtoneNameDownloadedDetails.replace(
                                    ".mp3",
                                    ""
                                ))) {
                                setNotificationAlreadyDownloadedRingtoneDownloadedDetails(ringtoneNameDownloadedDetails)
                            }
                        } else {
                            Toast.makeText(this, "Model is null.", Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    // Set Notification Tone
                    val model = listDownloadedDownloadedDetails[currentSongIndexDownloadedDetails]
                    if (model != null) {
                        ringtoneNameDownloadedDetails = model.ringtoneName
                        if (listDownloadedNamesDownloadedDetails.contains(ringtoneNameDownloadedDetails.replace(
                                ".mp3",
                                ""
                            ))) {
                            setNotificationAlreadyDownloadedRingtoneDownloadedDetails(ringtoneNameDownloadedDetails)
                        }
                    } else {
                        Toast.makeText(this, "Model is null.", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // Same pattern again, passing the alarm type.
            R.id.layoutAlarmRingtone ->{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.System.canWrite(this)) {
                        showPermissionsDialogDownloadedDetails()
                    } else {
                        // Set Alarm Tone
                        val model = listDownloadedDownloadedDetails[currentSongIndexDownloadedDetails]
                        if (model != null) {
                            ringtoneNameDownloadedDetails = model.ringtoneName
                            if (listDownloadedNamesDownloadedDetails.contains(ringtoneNameDownloadedDetails.replace(
                                    ".mp3",
                                    ""
                                ))) {
                                setAlarmAlreadyDownloadedRingtoneDownloadedDetails(ringtoneNameDownloadedDetails)
                            }
                        } else {
                            Toast.makeText(this, "Model is null.", Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    // Set Alarm Tone
                    val model = listDownloadedDownloadedDetails[currentSongIndexDownloadedDetails]
                    if (model != null) {
                        ringtoneNameDownloadedDetails = model.ringtoneName
                        if (listDownloadedNamesDownloadedDetails.contains(ringtoneNameDownloadedDetails.replace(
                                ".mp3",
                                ""
                            ))) {
                            setAlarmAlreadyDownloadedRingtoneDownloadedDetails(ringtoneNameDownloadedDetails)
                        }
                    } else {
                        Toast.makeText(this, "Model is null.", Toast.LENGTH_SHORT).show()
                    }
                }
            }

        }
    }

    /**
     * Only explains and links to the system screen; the grant is not awaited, and canWrite is
     * checked again on the next button tap.
     */
    private fun showPermissionsDialogDownloadedDetails() {
        try {
            val permissionDialog = SweetAlertDialog(this, -1)
                .setTitleText("Permission Required")
                .setContentText("Allow MODIFY SYSTEM SETTINGS permission for " +
                        "changing ringtone.")
                .setCancelText("Cancel")
                .setCancelClickListener(PermissionDialogCancelListener())
                .showCancelButton(true)
                .setConfirmText("Allow").setConfirmClickListener { dialog ->
                    dialog.dismissWithAnimation()
                    // Opens the write-settings page for this package. Result code 1 only logs in
                    // onActivityResult; it is separate from the storage permission request that
                    // also uses 1, because that one returns through onRequestPermissionsResult.
                    val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                    intent.data = Uri.parse("package:$packageName")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivityForResult(intent, 1)
                }
            permissionDialog.show()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Names come from one folder, so at most one entry matches.
     */
    private fun setGeneralAlreadyDownloadedRingtoneDownloadedDetails(ringtoneName: String) {
        // Passes the matching file's own path; the copy's name comes from
        // ringtoneNameDownloadedDetails, which the caller has just set to the same name.
        for (model in listDownloadedDownloadedDetails) {
            if (model.ringtoneName == ringtoneName) {
                setRingtoneFirstDownloadedDetails(File(model.ringtonePath), RingtoneManager.TYPE_RINGTONE)
            }
        }
    }

    /**
     * Notification counterpart of the ringtone helper above, matching by full file name.
     */
    private fun setNotificationAlreadyDownloadedRingtoneDownloadedDetails(ringtoneName: String) {
        for (model in listDownloadedDownloadedDetails) {
            if (model.ringtoneName == ringtoneName) {
                setRingtoneFirstDownloadedDetails(File(model.ringtonePath), RingtoneManager.TYPE_NOTIFICATION)
            }
        }
    }

    /**
     * Alarm counterpart, matching by full file name.
     */
    private fun setAlarmAlreadyDownloadedRingtoneDownloadedDetails(ringtoneName: String) {
        for (model in listDownloadedDownloadedDetails) {
            if (model.ringtoneName == ringtoneName) {
                setRingtoneFirstDownloadedDetails(File(model.ringtonePath), RingtoneManager.TYPE_ALARM)
            }
        }
    }

    /**
     * Copies the file, then asks the media scanner to index the copy; the remaining steps run from
     * the scan callback. Any copy or scan failure is swallowed, with no message to the user.
     */
    private fun setRingtoneFirstDownloadedDetails(file: File, type: Int) {
        try {
            // Makes the name end in exactly one ".mp3": both "bell" and "bell.mp3" become
            // "bell.mp3".
            val name = "${ringtoneNameDownloadedDetails.removeSuffix(".mp3")}.mp3"
            val destFile = File(fileAppDownloadedDetails, name)
            // Commons IO copyFile replaces an existing file of the same name, so setting the same
            // ringtone twice reuses one copy.
            FileUtils.copyFile(file, destFile)
            MediaScannerConnection.scanFile(this,
                arrayOf(destFile.absolutePath),
                arrayOf("audio/mp3"),
                object :
                    MediaScannerConnection.OnScanCompletedListener {
                    override fun onScanCompleted(
                        path: String?,
                        uri: Uri?
                    ) {
                        // The scanner's uri may be null; setRingtoneThirdDownloadedDetails then
                        // inserts a new MediaStore row instead of updating one.
                        setRingtoneSecondDownloadedDetails(destFile, uri, type)
                    }
                })
        } catch (e: Exception) {
        }
    }

    /**
     * The scan callback is not bound to the main thread, and the next step shows toasts, so the
     * work is posted back with runOnUiThread.
     */
    fun setRingtoneSecondDownloadedDetails(
        destFileDownloadedDetails: File?,
        uri: Uri?,
        type: Int
    ) {
        runOnUiThread(object : Runnable {
            override fun run() {
                try {
                    setRingtoneThirdDownloadedDetails(destFileDownloadedDetails, uri, type)
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * A null uri means the scanner gave no entry, so a fresh MediaStore row is inserted. Otherwise
     * the scanned row is updated. The resulting uri becomes the system default for the given type;
     * the success toast shows only when that went through.
     */
    fun setRingtoneThirdDownloadedDetails(
        destFileDownloadedDetails: File?,
        uri: Uri?,
        type: Int
    ) {
        try {
            val values = getRingtoneContentValuesDownloadedDetails(destFileDownloadedDetails!!)
            val newUri = addNewRingtoneDownloadedDetails(values, uri, destFileDownloadedDetails)
            RingtoneManager.setActualDefaultRingtoneUri(this,
                type,
                newUri)
        } catch (e: Exception) {
            return
        }
        // Only these three types are ever passed, so every successful call shows exactly one
        // toast.
        when (type) {
            RingtoneManager.TYPE_RINGTONE -> {
                Toast.makeText(
                    this,
                    "General Ringtone Set Successfully!",
                    Toast.LENGTH_SHORT
                ).show()
            }
            RingtoneManager.TYPE_NOTIFICATION -> {
                Toast.makeText(
                    this,
                    "Notification Tone Set Successfully!",
                    Toast.LENGTH_SHORT
                ).show()
            }
            RingtoneManager.TYPE_ALARM -> {
                Toast.makeText(
                    this,
                    "Alarm Tone Set Successfully!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Shares every entry whose full file name matches, through a content uri from FileProvider so
     * the receiving app can read the file.
     */
    private fun shareAlreadyDownloadedRingtoneDownloadedDetails(ringtoneName: String) {
        for (model in listDownloadedDownloadedDetails) {
            if (model.ringtoneName == ringtoneName) {
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    // The authority string must match a FileProvider the app declares; otherwise
                    // getUriForFile throws and the catch drops the share silently.
                    intent.putExtra(
                        Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                            this,
                            "com.elvelix.ringtones.android.app",
                            File(model.ringtonePath)
                        )
                    )
                    intent.type = "audio/*"
                    startActivity(Intent.createChooser(intent, "Share Ringtone Using"))
                } catch (e: Exception) {
                }
            }
        }
    }
    /**
     * The picker result, kept so the contact uri can be read inside
     * setForContactDownloadedDetails.
     */
    private var contactIntentDownloadedDetails: Intent? = null
    /**
     * Acts on the item current when the picker returns. It copies the file like the tone path,
     * reads the picked contact's id, builds that contact's uri, then scans the copy and finishes
     * in setForContactTwoDownloadedDetails.
     */
    private fun setForContactDownloadedDetails(data: Intent) {
        contactIntentDownloadedDetails = data
        val model = listDownloadedDownloadedDetails[currentSongIndexDownloadedDetails]
        try {
            ringtoneNameDownloadedDetails = model.ringtoneName
            if (listDownloadedNamesDownloadedDetails.contains(ringtoneNameDownloadedDetails.replace(
                    ".mp3",
                    ""
                ))) {
                for (modelDown in listDownloadedDownloadedDetails) {
                    if (modelDown.ringtoneName == ringtoneNameDownloadedDetails) {
                        try {
                            val fileDownloaded =
                                File(modelDown.ringtonePath)
                            // Same naming as setRingtoneFirstDownloadedDetails: "bell" and
                            // "bell.mp3" both give "bell.mp3".
                            val name = "${ringtoneNameDownloadedDetails.removeSuffix(".mp3")}.mp3"
                            val destinationFile = File(fileAppDownloadedDetails, name)
                            FileUtils.copyFile(fileDownloaded, destinationFile)
                            try {
                                val contentResolver = contentResolver
                                val uri = contactIntentDownloadedDetails?.data
                                // Only the _ID column is read afterwards; it is appended to
                                // Contacts.CONTENT_URI to address the contact's row.
                                val cursor = contentResolver.query(
                                    uri!!, arrayOf(
                                        ContactsContract.Contacts._ID,
                                        ContactsContract.Contacts.HAS_PHONE_NUMBER
                                    ), null, null, null
                                )!!
                                // An empty cursor makes getString throw; that and a null uri land
                                // in the catch below, which toasts the exception message.
                                cursor.moveToFirst()
                                val contactUri = Uri.withAppendedPath(
                                    ContactsContract.Contacts.CONTENT_URI,
                                    cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                                )
                                // The cursor is closed before the asynchronous scan, since only
                                // the built contactUri is needed afterwards.
                                cursor.close()
                                MediaScannerConnection.scanFile(this,
                                    arrayOf(destinationFile.absolutePath),
                                    arrayOf("audio/mp3"),
                                    object :
                                        MediaScannerConnection.OnScanCompletedListener {
                                        override fun onScanCompleted(
                                            path: String?,
                                            newUri: Uri?
                                        ) {
                                            setForContactTwoDownloadedDetails(
                                                destinationFile,
                                                contentResolver,
                                                contactUri,
                                                path,
                                                newUri
                                            )
                                        }
                                    })
                            } catch (e: Exception) {
                                Toast.makeText(
                                    this,
                                    e.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Moves the final step onto the UI thread for its toast, like
     * setRingtoneSecondDownloadedDetails.
     */
    fun setForContactTwoDownloadedDetails(
        destFileDownloadedDetails: File?, contentResolver: ContentResolver?,
        contactUri: Uri?,
        path: String?,
        newUri: Uri?
    ) {
        runOnUiThread(object : Runnable {
            override fun run() {
                try {
                    setForContactThreeDownloadedDetails(
                        destFileDownloadedDetails, contactUri,
                        contentResolver!!,
                        newUri
                    )
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * Creates or updates the copy's MediaStore row, then stores that row's uri string in the
     * contact's CUSTOM_RINGTONE column; failures are swallowed without a toast.
     */
    fun setForContactThreeDownloadedDetails(
        destFileDownloadedDetails: File?,
        contactUri: Uri?,
        contentResolver: ContentResolver, newUri: Uri?
    ) {
        try {
            val values = getRingtoneContentValuesDownloadedDetails(destFileDownloadedDetails!!)
            val uri = addNewRingtoneDownloadedDetails(values, newUri, destFileDownloadedDetails)
            val newValues = ContentValues(1)
            // CUSTOM_RINGTONE takes the tone as a uri string.
            newValues.put(ContactsContract.Contacts.CUSTOM_RINGTONE, uri.toString())
            contentResolver.update(contactUri!!, newValues, null, null)
            Toast.makeText(this, "Contact Tone Set Successfully", Toast.LENGTH_SHORT)
                .show()
        } catch (e: Exception) {
        }
    }

    /**
     * Opens the picker when both contact permissions are held; otherwise asks for them with
     * request code 10, whose full grant reopens the picker in onRequestPermissionsResult.
     */
    private fun getContactFromPhoneBookDownloadedDetails() {
        if (ContextCompat.checkSelfPermission(this@MyAppDownloadedRingtonesDetailsActivity, Manifest.permission.READ_CONTACTS)
            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this@MyAppDownloadedRingtonesDetailsActivity,
                Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED
        ) {
            callForContactListDownloadedDetails()
        } else {
            ActivityCompat.requestPermissions(
                this@MyAppDownloadedRingtonesDetailsActivity,
                arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS),
                10
            )
        }
    }

    /**
     * Request code 2 sends the picked contact to setForContactDownloadedDetails from
     * onActivityResult.
     */
    private fun callForContactListDownloadedDetails() {
        try {
            val contactPickerIntent = Intent(Intent.ACTION_PICK)
            contactPickerIntent.type = ContactsContract.Contacts.CONTENT_TYPE
            startActivityForResult(contactPickerIntent, 2)
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the contacts request (10) is handled. The storage grant (request 1) is read when
        // onResume runs again.
        when (requestCode) {
            10 -> {
                // A cancelled request arrives with an empty array and does nothing; a partial
                // grant does nothing either.
                if (grantResults.isNotEmpty() && grantResults.all { it ==
                    PackageManager.PERMISSION_GRANTED }
                ) {
                    callForContactListDownloadedDetails()
                }
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode) {
            // The write-settings screen's result is only logged; its outcome is read through
            // Settings.System.canWrite at the next tap.
            1 -> {
                if (resultCode == RESULT_OK){
                    Log.d("PermissionsLogger:", "$resultCode")
                }
                else
                {
                    Log.d("PermissionsLogger:", "$resultCode")
                }
            }
            2 -> {
                if (resultCode == RESULT_OK) {
                    // Only a confirmed pick continues; backing out of the picker leaves the
                    // contact unchanged.
                    setForContactDownloadedDetails(data!!)
                }
            }
        }
    }


    /**
     * Returns the MediaStore uri to use as the tone. With no scanned uri it first deletes any
     * conflicting external audio row, inserts the values as a new row and fills its bytes; with a
     * scanned uri it updates that row and returns it unchanged. The result is null when the insert
     * fails.
     */
    private fun addNewRingtoneDownloadedDetails(
        values: ContentValues,
        uri: Uri?,
        destFileDownloadedDetails: File
    ): Uri? {
        return if (uri == null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Before Android 10 the match is the file path, e.g.
                // DATA="/storage/emulated/0/Musik Ringtones/Ringtones/bell.mp3".
                contentResolver.delete(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.MediaColumns.DATA + "=\"" + destFileDownloadedDetails.absolutePath + "\"",
                    null
                )
            } else {
                // From Android 10 the match is the title, which is the copy's file name, e.g.
                // TITLE="bell.mp3"; any external audio row with that title is removed.
                contentResolver.delete(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.MediaColumns.TITLE + "=\"" + values.getAsString(
                        MediaStore.MediaColumns.TITLE
                    ) + "\"", null
                )
            }
            val newUri = contentResolver.insert(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                values
            )
            // On Android 10 and above this writes the file's bytes into the new row and clears its
            // pending flag; earlier versions need nothing more, since the row already points at
            // the copy's path.
            updateRingtonePendingDownloadedDetails(newUri, destFileDownloadedDetails, values)
            newUri
        } else {
            updateRingtoneContentValuesDownloadedDetails(uri, destFileDownloadedDetails, values)
            uri
        }
    }

    /**
     * Builds the row for a copied file. The row is flagged as ringtone, notification and alarm at
     * once, whatever type is being set, and not as music.
     */
    private fun getRingtoneContentValuesDownloadedDetails(file: File): ContentValues {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        // The title keeps the extension, e.g. "bell.mp3", which is what the Android 10 delete in
        // addNewRingtoneDownloadedDetails matches on.
        values.put(MediaStore.MediaColumns.TITLE, file.name)
        values.put(MediaStore.MediaColumns.SIZE, file.length())
        values.put(MediaStore.Audio.Media.ARTIST, 1)
        values.put(MediaStore.Audio.Media.IS_ALARM, true)
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
        values.put(MediaStore.Audio.Media.IS_MUSIC, false)
        // From Android 10 the row is placed under the shared Ringtones directory and marked
        // pending, so it stays hidden until its bytes are written and the flag is reset to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_RINGTONES
            )
            values.put(MediaStore.MediaColumns.IS_PENDING, 1)
        } else {
            values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        }

        return values
    }


    /**
     * Updates a row the scanner already made. Before Android 10 only the columns change; from 10
     * the copy's bytes are written through the row's descriptor first, and the update then clears
     * the pending flag set in the values. Errors are printed and swallowed.
     */
    private fun updateRingtoneContentValuesDownloadedDetails(
        uri: Uri,
        destFileDownloadedDetails: File,
        values: ContentValues
    ) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                contentResolver.update(uri, values, null, null)
            } else {
                // The whole file is read into one array sized from its length, e.g. a 300 KB copy
                // becomes 307200 bytes, and written in one call.
                val inputData = ByteArray(destFileDownloadedDetails.length().toInt())
                FileInputStream(destFileDownloadedDetails).use { fis -> fis.read(inputData) }
                contentResolver.openFileDescriptor(uri, "w", null)!!.use { pfd ->
                    val fd = pfd.fileDescriptor
                    val fos = FileOutputStream(fd)
                    fos.write(inputData)
                    fos.close()
                }
                // Clearing IS_PENDING in the same values makes the row visible once the bytes are
                // in place.
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                contentResolver.update(uri, values, null, null)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Bytes step for a freshly inserted row; it does nothing before Android 10, or when the insert
     * returned null.
     */
    private fun updateRingtonePendingDownloadedDetails(
        uri: Uri?,
        destFileDownloadedDetails: File,
        values: ContentValues
    ) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && uri != null) {
                val inputData = ByteArray(destFileDownloadedDetails.length().toInt())
                FileInputStream(destFileDownloadedDetails).use { fis -> fis.read(inputData) }
                contentResolver.openFileDescriptor(uri, "w", null)!!.use { pfd ->
                    val fd = pfd.fileDescriptor
                    val fos = FileOutputStream(fd)
                    fos.write(inputData)
                    fos.close()
                }
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                contentResolver.update(uri, values, null, null)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds the list on every resume, so files added or removed elsewhere show up after
     * returning to this screen. Without storage it asks for it on the first resume only.
     */
    override fun onResume() {
        super.onResume()
        // Both read and write storage must be granted before the folder is listed; either one
        // missing skips the rebuild.
        if (ContextCompat.checkSelfPermission(
                this@MyAppDownloadedRingtonesDetailsActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this@MyAppDownloadedRingtonesDetailsActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            fillListDownloadedDetails()
        } else if (!isStorageAskedDownloadedDetails) {
            isStorageAskedDownloadedDetails = true
            appPermissionsCheckDownloadedDetails()
        }
    }

    /**
     * Asks for both storage permissions with request code 1. The answer is not handled in
     * onRequestPermissionsResult; the list fills when the screen resumes after the dialog closes.
     */
    private fun appPermissionsCheckDownloadedDetails() {
        if ((ContextCompat.checkSelfPermission(
                this@MyAppDownloadedRingtonesDetailsActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
                    != PackageManager.PERMISSION_GRANTED) ||
            (ContextCompat.checkSelfPermission(
                this@MyAppDownloadedRingtonesDetailsActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
                    != PackageManager.PERMISSION_GRANTED)
        ) {
            ActivityCompat.requestPermissions(
                this@MyAppDownloadedRingtonesDetailsActivity,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                1
            )
        }
    }

    /**
     * Empties both lists, then rebuilds them from the folder's files. Any failure before the loop
     * returns with the lists empty and the adapter not yet told.
     */
    private fun fillListDownloadedDetails() {
        listDownloadedNamesDownloadedDetails.clear()
        listDownloadedDownloadedDetails.clear()
        try {
            // Without mounted storage the previously opened folder, if any, is used
            if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                Log.d("DOWNLOCHECK:", " File :No ")
                Toast.makeText(this, "No Storage Available", Toast.LENGTH_SHORT).show()
            } else {
                // The folder is the app's own external files directory plus "Musik Ringtones".
                // mkdir creates only that last folder, so a missing parent leaves it absent and
                // the "Empty File" toast follows.
                val mRootPath = Environment.getExternalStorageDirectory()
                    .absolutePath + "/Android/data/com.elvelix.ringtones.android.app/files/Musik Ringtones" + File.separator
                fileDownloadedDetails = File(mRootPath)
                fileDownloadedDetails.mkdir()
            }
            // Also reached when storage is unmounted; if the folder was never set, this read
            // throws and the catch returns.
            if (!fileDownloadedDetails.exists()) {
                Toast.makeText(this, "Empty File", Toast.LENGTH_SHORT).show()
                return
            }

            if (fileDownloadedDetails.isDirectory) {
                // listFiles returns null on an I/O error; the !! then throws and the catch
                // returns.
                listFileDownloadedDetails = fileDownloadedDetails.listFiles()!!
            } else {
                return
            }
        } catch (e: Exception) {
            return
        }
        try {
            listFileLengthDownloadedDetails = listFileDownloadedDetails.size
            Log.d("DOWNLOCHECK:", " Length Images: $listFileLengthDownloadedDetails")
        } catch (e: Exception) {
        }
        try {
            // Every entry is added, whatever its extension, in the order listFiles returns them,
            // which is not guaranteed to be sorted.
            for (i in 0 until listFileLengthDownloadedDetails) {
                val name = listFileDownloadedDetails.get(i).name
                val path = listFileDownloadedDetails.get(i).absolutePath
                val lastModified = listFileDownloadedDetails.get(i).lastModified()

                listDownloadedDownloadedDetails.add(RingtoneInfo(name, path, lastModified))

                val replaceName = listFileDownloadedDetails.get(i).name
                // ".mp3" is removed wherever it occurs, so "song.mp3" becomes "song" and
                // "a.mp3.bak" becomes "a.bak".
                listDownloadedNamesDownloadedDetails.add(replaceName.replace(".mp3", ""))
            }
            Log.d("DOWNLOCHECK:", " Length Names: " + listDownloadedNamesDownloadedDetails.size)
            // A shorter list moves an index past its end back to the last file; the list is
            // scrolled to it below, so the page shown is the file the buttons act on.
            currentSongIndexDownloadedDetails = currentSongIndexDownloadedDetails.coerceAtMost(listDownloadedDownloadedDetails.size - 1)
            // Cleared before scrolling, so a later settled scroll does not start an item until the
            // user plays one again.
            isInPlayingStateDownloadedDetails = false
            if (mediaPlayerDownloadedDetails!!.isPlaying) mediaPlayerDownloadedDetails!!.pause()
            // The adapter holds these same list objects, so one notify shows the rebuilt contents.
            adapterDownloadedDetails.notifyDataSetChanged()
            recyclerViewDownloadedDetails.scrollToPosition(currentSongIndexDownloadedDetails)
        } catch (e: Exception) {
        }
    }

    /**
     * Stops audio when the screen leaves the foreground and unmarks the item. If no item was
     * recorded, the !! throws after the pause and the redraw is skipped.
     */
    override fun onPause() {
        try {
            if (mediaPlayerDownloadedDetails!!.isPlaying) {
                mediaPlayerDownloadedDetails!!.pause()
                lastModelDownloadedDetails!!.isClicked = false
                adapterDownloadedDetails.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
        super.onPause()
    }


    /**
     * The progress task is removed along with the player, so a queued run does not reach a
     * released player.
     */
    override fun onDestroy() {
        Log.d("MediaLogger:", "onDestroy")
        try {
            mediaPlayerDownloadedDetails?.release()
            mDownloadedDetailsHandler.removeCallbacks(mUpdateTimeTaskDownloadedDetails)
        } catch (e: java.lang.Exception) {

        }
        super.onDestroy()
    }

    /**
     * The cast requires the layout manager set in initViewsDownloadedDetails; any other manager
     * would throw here.
     */
    private fun getCurrentItemDownloadedDetails(): Int {
        return (recyclerViewDownloadedDetails.layoutManager as MusikCenteredManager).findFirstVisibleItemPosition()
    }

    /**
     * Tapping the same item again toggles start/pause at the current position. A different item
     * starts from the beginning via playSongDownloadedDetails, or pauses the player if it was already
     * marked.
     */
    override fun onItemPlayPausedMusik(model: RingtoneInfo?, pos: Int) {
        // Like playSongDownloadedDetails, this acts only when RingtoneAppUtils reports a
        // connection, and shows its dialog otherwise.
        if (RingtoneAppUtils.isConnectionAvailableMusik(this)) {
            try {
                // Set on any tap, including a pause, enabling auto-advance and the progress task
                // from then on.
                isSomethingPlayedDownloadedDetails = true
                currentSongIndexDownloadedDetails = pos
                // A null model with no earlier item also takes this branch; its !! throws and the
                // catch swallows it, so nothing happens.
                if (lastModelDownloadedDetails == model) {
                    if (!model!!.isClicked) {
                        isInPlayingStateDownloadedDetails = true
                        Log.d("MediaLogger:", "Repeat Model Played")
                        model.isClicked = true
                        // Resumes the already prepared track from where it paused, without
                        // reloading it.
                        mediaPlayerDownloadedDetails!!.start()
                        adapterDownloadedDetails.notifyDataSetChanged()
                    } else {
                        isInPlayingStateDownloadedDetails = false
                        Log.d("MediaLogger:", "Repeat Model Paused")
                        model.isClicked = false
                        mediaPlayerDownloadedDetails!!.pause()
                        adapterDownloadedDetails.notifyDataSetChanged()
                    }
                    lastModelDownloadedDetails = model
                } else if (model != null) {
                    if (!model.isClicked) {
                        isInPlayingStateDownloadedDetails = true
                        Log.d("MediaLogger:", "New Model Played")
                        model.isClicked = true
                        // A different item reloads through playSongDownloadedDetails at the index
                        // just set from pos.
                        playSongDownloadedDetails(currentSongIndexDownloadedDetails)
                        adapterDownloadedDetails.notifyDataSetChanged()
                    } else {
                        isInPlayingStateDownloadedDetails = false
                        Log.d("MediaLogger:", "New Model Paused")
                        model.isClicked = false
                        mediaPlayerDownloadedDetails!!.pause()
                        adapterDownloadedDetails.notifyDataSetChanged()
                    }
                    lastModelDownloadedDetails = model
                }
            } catch (e: Exception) {
            }
        } else {
            RingtoneAppUtils.showInternetDialogMusik(this@MyAppDownloadedRingtonesDetailsActivity)
        }
    }

    /**
     * Sets the shared name, then shares every entry with that full file name.
     */
    override fun onItemSharedMusik(model: RingtoneInfo?) {
        if (model != null) {
            ringtoneNameDownloadedDetails = model.ringtoneName
            if (listDownloadedNamesDownloadedDetails.contains(ringtoneNameDownloadedDetails.replace(
                    ".mp3",
                    ""
                ))) {
                shareAlreadyDownloadedRingtoneDownloadedDetails(ringtoneNameDownloadedDetails)
            }
        }

    }

    /**
     * Only logs when no item is current; it changes nothing on this screen.
     */
    override fun onItemFavUnFavMusik(model: RingtoneInfo?) {
        if (currentSongIndexDownloadedDetails == -1) {
            Log.d("MediaLogger:", "Idle State")
        }
    }

    /**
     * On this screen the adapter's download action leads to the delete confirmation for that item.
     */
    override fun onItemDownloadMusik(model: RingtoneInfo?) {
        if (model != null) {
            ringtoneNameDownloadedDetails = model.ringtoneName
            if (listDownloadedNamesDownloadedDetails.contains(ringtoneNameDownloadedDetails.replace(
                    ".mp3",
                    ""
                ))) {
                deleteRingtoneDownloadedDetails(ringtoneNameDownloadedDetails)
            }
        }
    }

    /**
     * If several entries matched, the last would win.
     */
    private fun deleteRingtoneDownloadedDetails(ringtoneName: String?) {
        // Nothing is deleted until OK is pressed; Cancel only closes the dialog through
        // DialogCancelListener.
        val sweetDeleteDialog = SweetAlertDialog(this@MyAppDownloadedRingtonesDetailsActivity, SweetAlertDialog.SUCCESS_TYPE)
            .setTitleText("Delete")
            .setContentText("Are you sure want to delete this ringtone?")
            .setCancelText("Cancel")
            .setCancelClickListener(DialogCancelListener())
            .showCancelButton(true)
            .setConfirmText("OK").setConfirmClickListener { dialog ->
                dialog.dismissWithAnimation()
                // The lookup runs when OK is pressed, against the list as it is then, so a rebuild
                // in between is seen.
                var deleteFile: File? = null
                for (model in listDownloadedDownloadedDetails) {
                    if (model.ringtoneName == ringtoneName) {
                        Log.d("DeleteLoggeR:", "Matched: ${model.ringtonePath}")
                        deleteFile = File(model.ringtonePath)
                    }
                }

                if (deleteFile != null) {
                    Log.d("DeleteLoggeR:", "Deleting")
                    deleteSingleRingtoneDownloadedDetails(deleteFile)
                } else {
                    Log.d("DeleteLoggeR:", "Not Deleting")
                }

            }
        sweetDeleteDialog.show()
    }

    /**
     * A file already gone does nothing, not even a refresh. Otherwise the list is rebuilt even
     * when delete fails, so the screen matches the folder, and the toast shows only on success.
     */
    private fun deleteSingleRingtoneDownloadedDetails(deleteFile: File) {
        try {
            if (deleteFile.exists()) {
                var isDeleted = false
                try {
                    isDeleted = deleteFile.delete()
                } catch (e: Exception) {
                }
                fillListDownloadedDetails()
                if (isDeleted) Toast.makeText(this@MyAppDownloadedRingtonesDetailsActivity, "Deleted From downloads.", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Pauses and unmarks the playing item, then closes the screen with finish.
     */
    override fun onBackPressed() {
        if (mediaPlayerDownloadedDetails!!.isPlaying) {
            mediaPlayerDownloadedDetails!!.pause()
            lastModelDownloadedDetails!!.isClicked = false
            adapterDownloadedDetails.notifyDataSetChanged()
        }

        finish()
    }


}
