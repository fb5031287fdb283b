package com.elvelix.ringtones.android.app.app_activities

import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import cn.pedant.SweetAlert.SweetAlertDialog

import com.elvelix.ringtones.android.app.R
import com.elvelix.ringtones.android.app.app_db.MusikAppRoomDatabase
import com.elvelix.ringtones.android.app.app_utils_helpers.MusikCenteredManager

import app.dialogs.DownloadingDialog
import app.ringtones.adapter.RingtoneDetailAdapter
import app.ringtones.billing.AdHelper
import app.ringtones.billing.ProgressTimeUtils
import app.ringtones.billing.RingtoneAppUtils
import ringtone.listener.OnModelActionListener
import ringtone.model.RingtoneModel

import okhttp3.OkHttpClient
import okhttp3.Request

import java.io.File
import java.io.FileOutputStream

/**
 * Online ringtones of RingtoneAppUtils.listGenericMusik in a snapping horizontal list, opened at
 * the "Model" position. Each row streams, toggles its favourite, shares its link, and downloads
 * into the folder the Downloaded screens list, or deletes it from there once downloaded.
 */
open class MyAppRingtonesDetailsActivity : AppCompatActivity(),
    View.OnClickListener,
    OnModelActionListener,
    MediaPlayer.OnCompletionListener,
    SeekBar.OnSeekBarChangeListener {

    lateinit var songProgressBarRingtonesDetails: SeekBar
    var mediaPlayerRingtonesDetails: MediaPlayer? = null
    val handlerRingtonesDetails = Handler()
    var utilsRingtonesDetails: ProgressTimeUtils? = null
    /**
     * Set once any row is tapped. Until then, track completion does not advance and the progress
     * ticker does not reschedule.
     */
    private var isSomethingPlayedRingtonesDetails: Boolean = false
    var lastModelRingtonesDetails: RingtoneModel? = null

    private var currentSongIndexRingtonesDetails = -1
    /**
     * Decides whether snapping to a new row starts playing it.
     */
    private var isInPlayingStateRingtonesDetails = false

    /**
     * Copy of RingtoneAppUtils.listGenericMusik; the models themselves are shared with the
     * calling screen.
     */
    var listRingtonesDetails = ArrayList<RingtoneModel>()
    /**
     * Names of the files in the download folder with ".mp3" removed. The adapter shows delete
     * for a row whose name is in it, download otherwise.
     */
    var listNamesRingtonesDetails = ArrayList<String>()

    lateinit var ivBackRingtonesDetails: ImageView

    lateinit var recyclerViewRingtonesDetails: RecyclerView
    lateinit var adapterRingtonesDetails: RingtoneDetailAdapter

    var downloadingDialogRingtonesDetails: DownloadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ringtones_details)
        initViewsRingtonesDetails()
        initMediaPlayerRingtonesDetails()
        initBannerAdRingtonesDetails()
    }

    private fun initBannerAdRingtonesDetails() {
        val adContainer = findViewById<LinearLayout>(R.id.bannerBottomLayout)
        AdHelper.loadBannerAdMusik(this, adContainer)
    }

    /**
     * Moves to the next row and wraps after the last: with 3 rows, index 2 goes to 0.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        Log.d("MediaLogger:", "OnCompleted Media")
        if (isSomethingPlayedRingtonesDetails) {
            if (currentSongIndexRingtonesDetails < listRingtonesDetails.size - 1) {
                playSongRingtonesDetails(++currentSongIndexRingtonesDetails)
            } else {
                // play first song
                playSongRingtonesDetails(0)
                currentSongIndexRingtonesDetails = 0
            }
            // Marks the new row as current so the adapter redraws it as loading, then playing,
            // and the list scrolls to it.
            val lastModel = listRingtonesDetails[currentSongIndexRingtonesDetails]
            lastModelRingtonesDetails = lastModel
            lastModel.isClicked = true
            adapterRingtonesDetails.setCurrentModel(lastModel)
            adapterRingtonesDetails.clearAllViews()
            adapterRingtonesDetails.notifyDataSetChanged()
            recyclerViewRingtonesDetails.scrollToPosition(currentSongIndexRingtonesDetails)
        }
    }

    /**
     * Streams the row's download URL. The adapter shows its loader until PlayerPreparedListener
     * starts playback and clears it. Offline, only the internet dialog is shown.
     */
    private fun playSongRingtonesDetails(index: Int) = if (RingtoneAppUtils.isConnectionAvailableMusik(this)) try {
        Log.d("MediaLogger:", " Index: $index")
        adapterRingtonesDetails.setShouldStartLoading(true)
        adapterRingtonesDetails.notifyDataSetChanged()
        mediaPlayerRingtonesDetails!!.apply {
            // Detached while the source changes; PlayerPreparedListener attaches it again. So is
            // the ticker, which must not ask a preparing player for its length.
            setOnCompletionListener(null)
            handlerRingtonesDetails.removeCallbacks(updateTimeTaskRingtonesDetails)
            reset()
            setDataSource(listRingtonesDetails[index].download)
            setOnPreparedListener(PlayerPreparedListener(this@MyAppRingtonesDetailsActivity))
            prepareAsync()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        adapterRingtonesDetails.setShouldStartLoading(false)
        adapterRingtonesDetails.notifyDataSetChanged()
    } else {
        RingtoneAppUtils.showInternetDialogMusik(this)
    }

    /**
     * Must run after initViewsRingtonesDetails, because the seek bar is only assigned there.
     */
    private fun initMediaPlayerRingtonesDetails() {
        mediaPlayerRingtonesDetails = MediaPlayer()
        mediaPlayerRingtonesDetails?.apply {
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            setOnCompletionListener(this@MyAppRingtonesDetailsActivity)
        }

        utilsRingtonesDetails = ProgressTimeUtils()
        songProgressBarRingtonesDetails.setOnSeekBarChangeListener(this)
    }

    /**
     * Reschedules itself every 100 ms while something has been played. onStartTrackingTouch, a
     * track change and onDestroy remove it.
     */
    val updateTimeTaskRingtonesDetails = object : Runnable {
        override fun run() {
            try {
                if (isSomethingPlayedRingtonesDetails) {
                    val totalDuration = mediaPlayerRingtonesDetails!!.duration.toLong()
                    val currentDuration = mediaPlayerRingtonesDetails!!.currentPosition.toLong()

                    // Updating progress bar
                    val progress = utilsRingtonesDetails?.getProgressPercentageMusik(currentDuration, totalDuration)
                    songProgressBarRingtonesDetails.progress = progress!!
                    // Running this thread after 100 milliseconds
                    handlerRingtonesDetails.postDelayed(this, 100)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Stops the ticker during a drag so it does not pull the thumb back to the playback position.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        handlerRingtonesDetails.removeCallbacks(updateTimeTaskRingtonesDetails)
    }

    /**
     * Seeks to the released bar percentage and restarts the ticker. Any failure leaves the ticker
     * stopped.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        try {
            handlerRingtonesDetails.removeCallbacks(updateTimeTaskRingtonesDetails)
            val totalDuration = mediaPlayerRingtonesDetails!!.duration
            val currentPosition = utilsRingtonesDetails?.progressToTimerMusik(seekBar!!.progress, totalDuration)
            mediaPlayerRingtonesDetails!!.seekTo(currentPosition!!)
            updateProgressBarRingtonesDetails()
        } catch (e: Exception) {

        }
    }

    /**
     * Seeking happens only when the drag ends, so intermediate changes are ignored.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    private fun initViewsRingtonesDetails() {
        songProgressBarRingtonesDetails = findViewById(R.id.seekBar)
        ivBackRingtonesDetails = findViewById(R.id.ivBack)

        recyclerViewRingtonesDetails = findViewById(R.id.recyclerView)

        recyclerViewRingtonesDetails.layoutManager = MusikCenteredManager(this, RecyclerView.HORIZONTAL, false)
        recyclerViewRingtonesDetails.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // check if we have scrolled completely
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val cenPos = getCurrentItemRingtonesDetails()
                    Log.d("MediaLogger:", "Current Pos: $cenPos")
                    if (cenPos == RecyclerView.NO_POSITION) {
                        return
                    }
                    currentSongIndexRingtonesDetails = cenPos

                    if (isInPlayingStateRingtonesDetails) {
                        Log.d("MediaLogger:", "State True")
                        playSongRingtonesDetails(currentSongIndexRingtonesDetails)
                        val lastModel = listRingtonesDetails[currentSongIndexRingtonesDetails]
                        lastModelRingtonesDetails = lastModel
                        lastModel.isClicked = true
                        adapterRingtonesDetails.setCurrentModel(lastModel)
                        adapterRingtonesDetails.clearAllViews()
                        adapterRingtonesDetails.notifyDataSetChanged()
                    } else {
                        Log.d("MediaLogger:", "State False")
                    }
                }
            }
        })
        // Snaps one row into the centre after each fling, so the idle position maps to a single
        // row.
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recyclerViewRingtonesDetails)

        ivBackRingtonesDetails.setOnClickListener(this)

        currentSongIndexRingtonesDetails = intent.getIntExtra("Model", 0)

        listRingtonesDetails.addAll(RingtoneAppUtils.listGenericMusik)

        // listNames is still empty here. fillListNamesRingtonesDetails fills it from onResume and
        // then notifies the adapter.
        adapterRingtonesDetails = RingtoneDetailAdapter(this, listRingtonesDetails, listNamesRingtonesDetails, this)
        recyclerViewRingtonesDetails.adapter = adapterRingtonesDetails
        recyclerViewRingtonesDetails.scrollToPosition(currentSongIndexRingtonesDetails)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> {
                onBackPressed()
            }
        }
    }

    /**
     * The folder MyAppDownloadedRingtonesActivity lists:
     * "<external storage root>/Android/data/com.elvelix.ringtones.android.app/files/Musik Ringtones/".
     */
    private fun getFolderRingtonesDetails(): File {
        val path = Environment.getExternalStorageDirectory()
            .absolutePath + "/Android/data/com.elvelix.ringtones.android.app" + "/files/Musik Ringtones" + File.separator
        return File(path)
    }

    /**
     * Rebuilt on every resume, so files added or removed elsewhere show up after returning here.
     */
    override fun onResume() {
        super.onResume()
        fillListNamesRingtonesDetails()
    }

    /**
     * The list is cleared first, so without a readable folder it stays empty.
     */
    private fun fillListNamesRingtonesDetails() {
        listNamesRingtonesDetails.clear()
        try {
            val files = getFolderRingtonesDetails().listFiles()
            if (files != null) {
                for (file in files) {
                    // Stored without ".mp3", as the adapter looks names up.
                    listNamesRingtonesDetails.add(file.name.replace(".mp3", ""))
                }
            }
            Log.d("DOWNLOCHECK:", " Length Names: " + listNamesRingtonesDetails.size)
        } catch (e: Exception) {
        }
        adapterRingtonesDetails.notifyDataSetChanged()
    }

    /**
     * Pauses and unmarks the playing row so the list shows it as paused when the screen returns.
     */
    override fun onPause() {
        try {
            if (mediaPlayerRingtonesDetails!!.isPlaying) {
                mediaPlayerRingtonesDetails!!.pause()
                isInPlayingStateRingtonesDetails = false
                lastModelRingtonesDetails!!.isClicked = false
                adapterRingtonesDetails.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
        super.onPause()
    }

    /**
     * Releases the player and stops the progress ticker.
     */
    override fun onDestroy() {
        Log.d("MediaLogger:", "onDestroy")
        try {
            mediaPlayerRingtonesDetails?.release()
            handlerRingtonesDetails.removeCallbacks(updateTimeTaskRingtonesDetails)
        } catch (e: java.lang.Exception) {

        }
        super.onDestroy()
    }

    private fun getCurrentItemRingtonesDetails(): Int {
        return (recyclerViewRingtonesDetails.layoutManager as MusikCenteredManager).findFirstVisibleItemPosition()
    }

    /**
     * Tapping the same row again toggles start/pause at the current position. A different row is
     * prepared from the beginning via playSongRingtonesDetails, or pauses the player if it was
     * already marked.
     */
    override fun onItemPlayPausedMusik(model: RingtoneModel?, position: Int) {
        if (RingtoneAppUtils.isConnectionAvailableMusik(this)) {
            try {
                isSomethingPlayedRingtonesDetails = true
                currentSongIndexRingtonesDetails = position
                if (lastModelRingtonesDetails == model) {
                    if (!model!!.isClicked) {
                        isInPlayingStateRingtonesDetails = true
                        Log.d("MediaLogger:", "Repeat Model Played")
                        model.isClicked = true
                        mediaPlayerRingtonesDetails!!.start()
                        adapterRingtonesDetails.notifyDataSetChanged()
                    } else {
                        isInPlayingStateRingtonesDetails = false
                        Log.d("MediaLogger:", "Repeat Model Paused")
                        model.isClicked = false
                        mediaPlayerRingtonesDetails!!.pause()
                        adapterRingtonesDetails.notifyDataSetChanged()
                    }
                    lastModelRingtonesDetails = model
                } else if (model != null) {
                    if (!model.isClicked) {
                        isInPlayingStateRingtonesDetails = true
                        Log.d("MediaLogger:", "New Model Played")
                        model.isClicked = true
                        playSongRingtonesDetails(currentSongIndexRingtonesDetails)
                    } else {
                        isInPlayingStateRingtonesDetails = false
                        Log.d("MediaLogger:", "New Model Paused")
                        model.isClicked = false
                        mediaPlayerRingtonesDetails!!.pause()
                        adapterRingtonesDetails.notifyDataSetChanged()
                    }
                    lastModelRingtonesDetails = model
                }
            } catch (e: Exception) {
            }
        } else {
            RingtoneAppUtils.showInternetDialogMusik(this@MyAppRingtonesDetailsActivity)
        }
    }

    /**
     * Shares the ringtone's download link as text.
     */
    override fun onItemSharedMusik(model: RingtoneModel?) {
        if (model != null) {
            try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, model.download)
                startActivity(Intent.createChooser(intent, "Share Ringtone Using"))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Adds the row to the favourites table, keyed by its id stored as dbId, or removes it when
     * already there; the rows are then redrawn so the adapter reads the new state.
     */
    override fun onItemFavUnFavMusik(model: RingtoneModel?) {
        if (model != null) {
            try {
                val ringtonesDao = MusikAppRoomDatabase.getInstance(this).favRingtonesDao()
                val ringtoneId: Long = model.id.toLong()
                if (ringtonesDao.getRingtoneById(ringtoneId) == null) {
                    model.dbId = ringtoneId
                    // The row is stored with isClicked false, so a saved favourite never records
                    // the playing state. The flag is restored right after the insert.
                    val isClicked = model.isClicked
                    model.isClicked = false
                    ringtonesDao.insertSingleRingtone(model)
                    model.isClicked = isClicked
                    Toast.makeText(this, "Added to Favourites.", Toast.LENGTH_SHORT).show()
                } else {
                    ringtonesDao.deleteRingtoneById(ringtoneId)
                    Toast.makeText(this, "Removed from Favourites.", Toast.LENGTH_SHORT).show()
                }
                adapterRingtonesDetails.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A row not yet in the folder is downloaded; one already there is offered for deletion.
     */
    override fun onItemDownloadMusik(model: RingtoneModel?) {
        if (model != null) {
            if (listNamesRingtonesDetails.contains(model.name.replace(".mp3", ""))) {
                deleteRingtoneRingtonesDetails(model)
            } else if (RingtoneAppUtils.isConnectionAvailableMusik(this)) {
                downloadRingtoneRingtonesDetails(model)
            } else {
                RingtoneAppUtils.showInternetDialogMusik(this)
            }
        }
    }

    /**
     * "bell" and "bell.mp3" both give "bell.mp3".
     */
    private fun getFileNameRingtonesDetails(model: RingtoneModel): String {
        val name = model.name
        return if (name.endsWith(".mp3")) name else "$name.mp3"
    }

    /**
     * Fetches the row's download URL on a background thread into the folder while
     * DownloadingDialog shows, then finishes on the UI thread. A failed fetch leaves no file.
     */
    private fun downloadRingtoneRingtonesDetails(model: RingtoneModel) {
        val dialog = DownloadingDialog(this)
        dialog.setCancelable(false)
        downloadingDialogRingtonesDetails = dialog
        dialog.show()

        val folder = getFolderRingtonesDetails()
        val destFile = File(folder, getFileNameRingtonesDetails(model))
        val url = model.download
        Thread {
            var isDownloaded = false
            try {
                folder.mkdirs()
                val request = Request.Builder().url(url).build()
                OkHttpClient().newCall(request).execute().use { response ->
                    val body = response.body
                    if (response.isSuccessful && body != null) {
                        FileOutputStream(destFile).use { output ->
                            body.byteStream().copyTo(output)
                        }
                        isDownloaded = true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!isDownloaded) {
                destFile.delete()
            }
            runOnUiThread {
                finishDownloadRingtonesDetails(isDownloaded)
            }
        }.start()
    }

    private fun finishDownloadRingtonesDetails(isDownloaded: Boolean) {
        fillListNamesRingtonesDetails()
        try {
            downloadingDialogRingtonesDetails?.dismiss()
        } catch (e: Exception) {
        }
        downloadingDialogRingtonesDetails = null
        if (isDownloaded) {
            Toast.makeText(this, "Downloaded Successfully.", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "Download Failed.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Asks before deleting; confirm removes every file in the folder whose name, without ".mp3",
     * is the row's name.
     */
    private fun deleteRingtoneRingtonesDetails(model: RingtoneModel) {
        val sweetDeleteDialog = SweetAlertDialog(this@MyAppRingtonesDetailsActivity, SweetAlertDialog.WARNING_TYPE)
            .setTitleText("Delete")
            .setContentText("Are you sure want to delete this ringtone?")
            .setCancelText("Cancel")
            .setCancelClickListener(CancelClickListener())
            .showCancelButton(true)
            .setConfirmText("OK").setConfirmClickListener { dialog ->
                dialog.dismissWithAnimation()
                val name = model.name.replace(".mp3", "")
                var isDeleted = false
                try {
                    val files = getFolderRingtonesDetails().listFiles()
                    if (files != null) {
                        for (file in files) {
                            if (file.name.replace(".mp3", "") == name) {
                                Log.d("DeleteLoggeR:", "Deleting: ${file.absolutePath}")
                                isDeleted = file.delete()
                            }
                        }
                    }
                } catch (e: Exception) {
                }
                fillListNamesRingtonesDetails()
                if (isDeleted) Toast.makeText(this@MyAppRingtonesDetailsActivity, "Deleted From downloads.", Toast.LENGTH_SHORT).show()
            }
        sweetDeleteDialog.show()
    }

    /**
     * Pauses and unmarks the current row before closing the screen.
     */
    override fun onBackPressed() {
        try {
            if (mediaPlayerRingtonesDetails!!.isPlaying) {
                mediaPlayerRingtonesDetails!!.pause()
                lastModelRingtonesDetails!!.isClicked = false
                adapterRingtonesDetails.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }

        finish()
    }

    fun updateProgressBarRingtonesDetails() {
        handlerRingtonesDetails.postDelayed(updateTimeTaskRingtonesDetails, 100)
    }

    /**
     * Starts playback only once the player is prepared, then hands the view updates to the UI
     * thread.
     */
    class PlayerPreparedListener(val ringtonesDetailsActivity: MyAppRingtonesDetailsActivity) :
        MediaPlayer.OnPreparedListener {
        override fun onPrepared(mp: MediaPlayer) {
            Log.d("MediaLogger:", " onPrepared")
            ringtonesDetailsActivity.mediaPlayerRingtonesDetails!!.start()
            // The details activity itself receives the completion callback.
            ringtonesDetailsActivity.mediaPlayerRingtonesDetails!!.setOnCompletionListener(this.ringtonesDetailsActivity)
            this.ringtonesDetailsActivity.runOnUiThread((UiUpdateTask(this)))
        }

        class UiUpdateTask(val listener: PlayerPreparedListener) : Runnable {
            override fun run() {
                // Progress restarts at 0 of 100 for each newly prepared track.
                this.listener.ringtonesDetailsActivity.songProgressBarRingtonesDetails.setProgress(
                    0
                )
                this.listener.ringtonesDetailsActivity.songProgressBarRingtonesDetails.setMax(100)
                this.listener.ringtonesDetailsActivity.updateProgressBarRingtonesDetails()
                // Loading is switched off and the list redrawn once the track is ready.
                this.listener.ringtonesDetailsActivity.adapterRingtonesDetails.setShouldStartLoading(
                    false
                )
                this.listener.ringtonesDetailsActivity.adapterRingtonesDetails.notifyDataSetChanged()
            }
        }
    }

    /**
     * Cancels the dialog it is given; a null dialog is ignored.
     */
    class CancelClickListener : SweetAlertDialog.OnSweetClickListener {
        override fun onClick(sDialog: SweetAlertDialog?) {
            if (sDialog != null) {
                sDialog.cancel()
            }
        }
    }

    /**
     * Cancels the dialog it is given; a null dialog is ignored.
     */
    class DismissClickListener : SweetAlertDialog.OnSweetClickListener {
        override fun onClick(sDialog: SweetAlertDialog?) {
            if (sDialog != null) {
                sDialog.cancel()
            }
        }
    }
}
