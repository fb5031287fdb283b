/*
 * Lists the files in the app's ringtone folder on external storage and plays them one at a time
 * through a single shared MediaPlayer. Startup builds the views, asks for storage permission and
 * fills downloadedListRingtones, which SimpleRingtoneAdapter shows as rows. Row taps and the
 * previous, next and completion paths move downloadedCurrentSongIndex and load files through
 * playDownloadedActivitySong, while play/pause toggles the already loaded file.
 * downloadedLastModel marks the row whose isClicked flag drives its icon. A Handler re-posts
 * mDownloadUpdateTimeTask every 100 ms to move the seek bar.
 */
package com.elvelix.ringtones.android.app.app_activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.elvelix.ringtones.android.app.R
import app.ringtones.adapter.SimpleRingtoneAdapter
import app.dialogs.PopUpMenuDialog
import app.ringtones.billing.AdHelper
import app.ringtones.billing.ProgressTimeUtils
import app.ringtones.billing.RingtoneAppUtils
import app.ringtones.billing.RingtonesBillingManager
import ringtone.listener.OnRemoveAdsListener
import ringtone.listener.OnRingtoneItemListener
import ringtone.model.RingtoneInfo

import java.io.File

/**
 * The activity is its own click, completion, seek bar and row listener, so every callback reads
 * and writes the same fields below.
 */
class MyAppDownloadedRingtonesActivity : AppCompatActivity(), View.OnClickListener, OnRingtoneItemListener,
    MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    //Layout View
    private lateinit var downloadedRecyclerViewData: RecyclerView
    private lateinit var downloadedProgressLayout: ConstraintLayout
    private lateinit var downloadedStatusLayout: ConstraintLayout
    private lateinit var downloadedMyAnimation: LottieAnimationView
    private lateinit var downloadedSongProgressBar: SeekBar
    private lateinit var downloadedIvPrevious: ImageView
    private lateinit var downloadedIvPlayPause: ImageView
    private lateinit var downloadedIvNext: ImageView
    private lateinit var downloadedIvRepeat: ImageView
    private lateinit var downloadedIvFavourite: ImageView


    private lateinit var downloadedContext: Context
    private lateinit var downloadedLayoutManager: GridLayoutManager

    /**
     * Stays null until storage is seen as mounted; while null, loading leaves the list empty.
     */
    private var downloadedFileApps: File? = null
    /**
     * Set only by callForDownloadedActivityLoadingData; as a lateinit it throws if read before
     * that.
     */
    private lateinit var downloadedListFileApps: Array<File>
    private lateinit var downloadedAdapter: SimpleRingtoneAdapter

    //Lists
    var downloadedListRingtones = ArrayList<RingtoneInfo>()

    //Non-Graphics
    private var downloadedMediaPlayer: MediaPlayer? = null
    /**
     * Entry count of the last folder listing; it bounds the loop that builds
     * downloadedListRingtones.
     */
    var downloadedListFileLengthApps = 0
    /**
     * Handler() with no argument binds to the Looper of the constructing thread, here the main
     * thread, so posted updates run beside the click callbacks.
     */
    private val downloadedHandler = Handler()
    private var downloadedUtils: ProgressTimeUtils? = null
    /**
     * -1 means nothing chosen yet; otherwise an index into downloadedListRingtones.
     */
    private var downloadedCurrentSongIndex = -1
    /**
     * Set by the first user play action; onCompletion and the progress task do nothing until it is
     * true.
     */
    private var downloadedIsSomethingPlayed = false
    /**
     * When true, onCompletion reloads the same index instead of advancing.
     */
    private var downloadedIsRepeat = false
    /**
     * Row last played or paused, compared with tapped rows to tell a toggle from a new file.
     */
    private lateinit var downloadedLastModel: RingtoneInfo
    private var TAG: String = "DownloadLogger:"

    /**
     * If either storage permission is missing, both are requested together with request code 1;
     * only when both are already held is the folder read at once. In the request case the list
     * stays empty here, so showDownloadedList first shows the status layout and
     * onRequestPermissionsResult fills it later.
     */
    private fun askForPermissionsDownloadedActivity() {
        val permissions: Array<String> =
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (ContextCompat.checkSelfPermission(downloadedContext, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                downloadedContext as Activity,
                arrayOf(permissions[0], permissions[1]), 1
            )
        } else if (ContextCompat.checkSelfPermission(
                downloadedContext,
                permissions[1]
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                downloadedContext as Activity,
                arrayOf(permissions[0], permissions[1]), 1
            )
        } else {
            callForDownloadedActivityLoadingData()
        }
    }


    /**
     * Rebuilds downloadedListRingtones with one RingtoneInfo per folder entry (name, absolute
     * path, last-modified time), in whatever order listFiles returns. The list is cleared first,
     * so unmounted storage or a missing folder leaves it empty, and any exception is swallowed,
     * keeping only the entries added before it.
     */
    private fun callForDownloadedActivityLoadingData() {
        downloadedListRingtones.clear()

        try {
            // Only a mounted state assigns downloadedFileApps; otherwise it keeps its earlier
            // value, which is null on the first call.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val storage: File = Environment.getExternalStorageDirectory()
                // Resolves to "<external storage
                // root>/Android/data/com.elvelix.ringtones.android.app/files/Musik Ringtones/".
                val path: String = (storage.absolutePath + "/Android/data/com.elvelix.ringtones.android.app"
                        + "/files/Musik Ringtones" + File.separator)
                downloadedFileApps = File(path)
            }
            downloadedFileApps?.let {
                var nameString: String
                var pathString: String
                var dateModified: Long

                // A missing path or a plain file ends the block with the list still empty.
                if (!(it.exists() && it.isDirectory)) {
                    return@let
                }
                // If listFiles returns null, the !! throws and the outer catch leaves the list
                // empty.
                downloadedListFileApps = it.listFiles()!!
                downloadedListFileLengthApps = downloadedListFileApps.size

                try {
                    // Every entry is added, subdirectories included; nothing filters by file type.
                    for (i in 0 until downloadedListFileLengthApps) {
                        nameString = downloadedListFileApps[i].name
                        pathString = downloadedListFileApps[i].absolutePath
                        dateModified = downloadedListFileApps[i].lastModified()
                        downloadedListRingtones.add(
                            RingtoneInfo(
                                nameString,
                                pathString,
                                dateModified
                            )
                        )
                    }
                } catch (e: Exception) {

                }
            }

        } catch (e: Exception) {

        }

    }

    /**
     * Order matters: downloadedContext must be set before the permission check uses it, and the
     * folder is read (when permission is already held) before showDownloadedList chooses between
     * rows and the status layout. The player is created last because it attaches the seek bar
     * listener to the view found above.
     */
    private fun initActivityViews() {
        downloadedContext = this
        askForPermissionsDownloadedActivity()
        downloadedRecyclerViewData = findViewById(R.id.recyclerViewData)
        downloadedProgressLayout = findViewById(R.id.progressLayout)
        downloadedStatusLayout = findViewById(R.id.statusLayout)
        downloadedMyAnimation = findViewById(R.id.myAnimation)
        downloadedSongProgressBar = findViewById(R.id.seekBar)
        downloadedIvPrevious = findViewById(R.id.ivPrevious)
        downloadedIvPlayPause = findViewById(R.id.ivPlayPause)
        downloadedIvNext = findViewById(R.id.ivNext)
        downloadedIvRepeat = findViewById(R.id.ivRepeat)
        downloadedIvFavourite = findViewById(R.id.ivFavourite)

        downloadedIvPrevious.setOnClickListener(this)
        downloadedIvPlayPause.setOnClickListener(this)
        downloadedIvNext.setOnClickListener(this)
        downloadedIvRepeat.setOnClickListener(this)
        downloadedIvFavourite.setOnClickListener(this)

        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivPopUp).setOnClickListener(this)

        // A span count of 1 makes the grid a single column of rows.
        downloadedLayoutManager = GridLayoutManager(downloadedContext, 1)
        // Without an item animator, the frequent notifyDataSetChanged calls redraw rows without
        // change animations.
        downloadedRecyclerViewData.itemAnimator = null
        downloadedRecyclerViewData.layoutManager = downloadedLayoutManager

        // Placeholder model so downloadedLastModel is set before any tap or pause reads it.
        downloadedLastModel = RingtoneInfo()
        showDownloadedList()

        initDownloadedMediaPlayer()
    }

    /**
     * Each call with a non-empty list builds a new adapter instead of notifying the old one; an
     * empty list hides the RecyclerView and shows the status layout. downloadedAdapter stays
     * unassigned until the list is non-empty for the first time.
     */
    private fun showDownloadedList() {
        //Here Adapter SET
        if (downloadedListRingtones.size > 0) {
            downloadedRecyclerViewData.visibility = View.VISIBLE
            downloadedStatusLayout.visibility = View.GONE
            downloadedAdapter = SimpleRingtoneAdapter(
                downloadedContext, downloadedListRingtones,
                this

            )

            downloadedRecyclerViewData.adapter = downloadedAdapter

        } else {
            downloadedRecyclerViewData.visibility = View.GONE
            downloadedStatusLayout.visibility = View.VISIBLE
        }
    }

    private fun initBannerAd() {
        val layout = findViewById<LinearLayout>(R.id.bannerBottomLayout)
        AdHelper.loadBannerAdMusik(this, layout)
    }

    /**
     * One MediaPlayer serves the whole activity; each play resets and reloads it rather than
     * creating a new one. STREAM_MUSIC plays through the media volume.
     */
    private fun initDownloadedMediaPlayer() {
        downloadedMediaPlayer = MediaPlayer()
        downloadedMediaPlayer?.let {
            it.setAudioStreamType(AudioManager.STREAM_MUSIC)
            it.setOnCompletionListener(this)
            downloadedUtils = ProgressTimeUtils()
            downloadedSongProgressBar.setOnSeekBarChangeListener(this)
        }

    }

    //Media Player Methods
    private fun playDownloadedActivitySong(index: Int) {
        //Here We need to check internet connection
        if (RingtoneAppUtils.isConnectionAvailableMusik(downloadedContext)) {
            // Loads the file at index synchronously: prepare blocks until the file is ready, then
            // start plays it and the seek bar restarts at 0. An out-of-range index or an
            // unreadable file throws and is only printed, leaving the player idle. This method
            // does not change downloadedCurrentSongIndex, downloadedLastModel or the adapter; each
            // caller does that itself.
            try {
                Log.d("PlayerSubDownload:", " Index: $index")

                downloadedMediaPlayer?.let { player ->
                    player.reset()
                    val model = downloadedListRingtones[index]
                    // setDataSource is allowed only in the Idle state, which the reset just above
                    // provides even while another file is playing.
                    player.setDataSource(model.ringtonePath)
                    player.prepare()
                    player.setOnPreparedListener(DownloadPreparedListener())
                    player.start()
                    Glide.with(downloadedContext).load(R.drawable.ic_stop_icon).into(downloadedIvPlayPause)
                    downloadedSongProgressBar.progress = 0
                    // With max 100, the value the progress task gets from
                    // getProgressPercentageMusik is shown on a 0 to 100 scale.
                    downloadedSongProgressBar.max = 100
                    updateDownloadedActivityProgressBar()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Without a connection nothing is loaded and the dialog is shown instead.
            RingtoneAppUtils.showInternetDialogMusik(downloadedContext)
        }
    }

    /**
     * Leaves shouldSkipDownload as the only true skip flag before the dialog opens; the flags are
     * shared on RingtoneAppUtils and stay set after it closes. Errors while building or showing
     * the dialog are swallowed.
     */
    private fun showDialogPopUpToolsDownloadedActivity() {
        //Here we will handle remove ads

        RingtoneAppUtils.shouldSkipDownload = true
        RingtoneAppUtils.shouldSkipFavourite = false
        RingtoneAppUtils.shouldSkipPopular = false

        try {
            val popUpMenuDialog = PopUpMenuDialog(
                this@MyAppDownloadedRingtonesActivity,
                object : OnRemoveAdsListener {
                    override fun onRemoveAds() {
                        // Each remove-ads choice builds a new RingtonesBillingManager bound to
                        // this activity to start the purchase.
                        RingtonesBillingManager(this@MyAppDownloadedRingtonesActivity).purchaseAppPremiumVersionMusik()
                    }

                })

            popUpMenuDialog.show()
        } catch (e: Exception) {
        }
    }

    private fun updateDownloadedActivityProgressBar() {
        // Each call starts one more self-posting chain of the task; removeCallbacks clears all
        // pending posts of it at once.
        downloadedHandler.postDelayed(mDownloadUpdateTimeTask, 100)
    }

    //Main Override Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be in place before initActivityViews looks up its views.
        setContentView(R.layout.activity_app_downloaded_ringtones)
        initActivityViews()
        initBannerAd()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Code 1 matches askForPermissionsDownloadedActivity. Only the first result, the read
        // permission, is checked before the folder is scanned and shown again.
        if (requestCode == 1) {
            // A denial does nothing, so the status layout shown at startup stays visible.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(downloadedContext, "Permission is granted!", Toast.LENGTH_SHORT).show()
                callForDownloadedActivityLoadingData()
                showDownloadedList()
            }
        }
    }

    /**
     * Back in front (for example after a delete on the details screen), the folder is read again,
     * and an index past the end of a shorter list moves back to its last file.
     */
    override fun onRestart() {
        super.onRestart()
        callForDownloadedActivityLoadingData()
        // For example, index 4 with a list now holding 3 files becomes 2; an empty list gives -1,
        // the no-selection value, and -1 stays -1.
        downloadedCurrentSongIndex = downloadedCurrentSongIndex.coerceAtMost(downloadedListRingtones.size - 1)
        showDownloadedList()
    }

    /**
     * Pauses only a playing player and resets the last row to its play state; the progress task
     * keeps posting, but the bar stays put because the position does not move. A null player or an
     * unassigned adapter throws inside the try and is swallowed, and super.onPause still runs.
     */
    override fun onPause() {
        try {
            val player = downloadedMediaPlayer
            if (player!!.isPlaying) {
                if (downloadedMediaPlayer != null) {
                    downloadedMediaPlayer?.pause()
                    Glide.with(downloadedContext).load(R.drawable.ic_play_icon).into(downloadedIvPlayPause)
                    downloadedLastModel.isClicked = false
                    downloadedAdapter.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
        }
        super.onPause()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Stops updates while the thumb is dragged so the task cannot overwrite the user's
        // position.
        downloadedHandler.removeCallbacks(mDownloadUpdateTimeTask)
    }

    /**
     * Removes the task again first, since a file change during the drag (from onCompletion) can
     * post it anew. The dropped progress is turned into a position in the file using the full
     * duration, the player seeks there, and updates resume.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        downloadedHandler.removeCallbacks(mDownloadUpdateTimeTask)

        val totalDuration = downloadedMediaPlayer!!.duration
        val currentPosition = downloadedUtils!!.progressToTimerMusik(seekBar!!.progress, totalDuration)

        downloadedMediaPlayer!!.seekTo(currentPosition)
        updateDownloadedActivityProgressBar()
    }

    /**
     * Left empty: the value only matters when the drag ends.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    override fun onClick(v: View?) {
        // The playback buttons reject an empty list with a toast; previous, play/pause and next
        // also require the connection check to pass.
        when (v?.id) {
            R.id.ivBack -> {
                onBackPressed()
            }
            R.id.ivPopUp -> {
                showDialogPopUpToolsDownloadedActivity()
            }
            R.id.ivPrevious -> {
                if (downloadedListRingtones.size > 0) {
                    if (RingtoneAppUtils.isConnectionAvailableMusik(downloadedContext)) {
                        downloadedIsSomethingPlayed = true

                        // Previous wraps: from index 0, or from -1 before anything is chosen, it
                        // jumps to the last file. With 3 files: 2 becomes 1, 1 becomes 0, 0
                        // becomes 2.
                        if (downloadedCurrentSongIndex > 0) {
                            downloadedCurrentSongIndex -= 1
                            playDownloadedActivitySong(downloadedCurrentSongIndex)
                        } else {
                            downloadedCurrentSongIndex = downloadedListRingtones.size - 1
                            playDownloadedActivitySong(downloadedCurrentSongIndex)
                        }
                        // downloadedLastModel must follow the index so that a later tap on this
                        // row toggles it instead of reloading.
                        downloadedLastModel = downloadedListRingtones[downloadedCurrentSongIndex]
                        downloadedLastModel.let {
                            it.isClicked = true
                            downloadedAdapter.setCurrentModel(downloadedLastModel)
                            downloadedAdapter.clearAllViews()
                            downloadedAdapter.notifyDataSetChanged()
                        }

                    } else {
                        RingtoneAppUtils.showInternetDialogMusik(downloadedContext)
                    }

                } else {
                    Toast.makeText(
                        downloadedContext,
                        "Ringtones list is empty!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            R.id.ivPlayPause -> {
                if (downloadedListRingtones.size > 0) {
                    if (RingtoneAppUtils.isConnectionAvailableMusik(downloadedContext)) {
                        // With nothing chosen yet (-1) the player holds no source to start.
                        if (downloadedCurrentSongIndex == -1) return
                        downloadedIsSomethingPlayed = true

                        // Toggles the loaded file in place rather than reloading it, and mirrors
                        // the state into the last row's isClicked flag for the adapter.
                        downloadedMediaPlayer?.let { player ->
                            if (player.isPlaying) {
                                player.pause()
                                Glide.with(downloadedContext).load(R.drawable.ic_play_icon).into(downloadedIvPlayPause)
                                downloadedLastModel.isClicked = false
                                downloadedAdapter.notifyDataSetChanged()
                            } else {
                                //Here we can resume our player
                                player.start()
                                Glide.with(downloadedContext).load(R.drawable.ic_stop_icon).into(downloadedIvPlayPause)
                                downloadedLastModel.isClicked = true
                                downloadedAdapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        RingtoneAppUtils.showInternetDialogMusik(downloadedContext)
                    }
                } else {
                    Toast.makeText(
                        downloadedContext,
                        "Ringtones list is empty!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            R.id.ivNext -> {
                if (downloadedListRingtones.size > 0) {
                    if (RingtoneAppUtils.isConnectionAvailableMusik(downloadedContext)) {
                        downloadedIsSomethingPlayed = true
                        // Next wraps too: the last index goes to 0, and -1 also goes to 0 because
                        // -1 is below size - 1. With 3 files: 0 becomes 1, 1 becomes 2, 2 becomes
                        // 0.
                        if (downloadedCurrentSongIndex < (downloadedListRingtones.size - 1)) {
                            playDownloadedActivitySong(downloadedCurrentSongIndex + 1)
                            downloadedCurrentSongIndex++
                        } else {
                            playDownloadedActivitySong(0)
                            downloadedCurrentSongIndex = 0
                        }
                        downloadedLastModel = downloadedListRingtones[downloadedCurrentSongIndex]
                        downloadedLastModel.let {
                            it.isClicked = true
                            downloadedAdapter.setCurrentModel(downloadedLastModel)
                            downloadedAdapter.clearAllViews()
                            downloadedAdapter.notifyDataSetChanged()
                        }

                    } else {
                        RingtoneAppUtils.showInternetDialogMusik(downloadedContext)
                    }

                } else {
                    Toast.makeText(
                        downloadedContext,
                        "Ringtones list is empty!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            R.id.ivRepeat -> {
                if (downloadedListRingtones.size > 0) {
                    // Only the flag and icon change here; onCompletion reads the flag when the
                    // current file ends.
                    if (downloadedIsRepeat) {
                        downloadedIsRepeat = false
                        Toast.makeText(
                            downloadedContext,
                            "Repeat is OFF",
                            Toast.LENGTH_SHORT
                        ).show()
                        Glide.with(downloadedContext).load(R.drawable.ic_repeat_none_icon).into(downloadedIvRepeat)
                    } else {
                        downloadedIsRepeat = true
                        Toast.makeText(
                            downloadedContext,
                            "Repeat is ON",
                            Toast.LENGTH_SHORT
                        ).show()
                        Glide.with(downloadedContext).load(R.drawable.ic_repeat_icon).into(downloadedIvRepeat)
                    }

                } else {
                    Toast.makeText(
                        downloadedContext,
                        "Ringtones list is empty!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            R.id.ivFavourite -> {
                if (downloadedListRingtones.size > 0) {
                    // Only the -1 (nothing chosen) case is matched, and it only logs; any other
                    // index does nothing.
                    when (downloadedCurrentSongIndex) {
                        -1 -> {
                            Log.d("PlayerSubFav", "Idle State")

                        }
                    }
                } else {
                    Toast.makeText(
                        downloadedContext,
                        "Ringtones list is empty!",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
        }
    }

    /**
     * With repeat on, the same index is loaded from the start and the marked row stays as it is;
     * otherwise it advances with the same wrap as the next button (last file to 0). Nothing
     * happens until some play action has set downloadedIsSomethingPlayed.
     */
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        //Here we will check repeat
        Log.d("PlayerSubDownload:", "OnCompleted Media")
        if (downloadedIsSomethingPlayed) {
            if (downloadedIsRepeat) {
                //Now Here we will play song on current index
                playDownloadedActivitySong(downloadedCurrentSongIndex)
            } else {
                if (downloadedCurrentSongIndex < (downloadedListRingtones.size - 1)) {
                    playDownloadedActivitySong(downloadedCurrentSongIndex + 1)
                    downloadedCurrentSongIndex++
                } else {
                    playDownloadedActivitySong(0)
                    downloadedCurrentSongIndex = 0
                }
                downloadedLastModel = downloadedListRingtones[downloadedCurrentSongIndex]
                downloadedLastModel.let {
                    it.isClicked = true
                    downloadedAdapter.setCurrentModel(downloadedLastModel)
                    downloadedAdapter.clearAllViews()
                    downloadedAdapter.notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * Releasing the player and removing pending updates together keeps the progress task from
     * reading the released player.
     */
    override fun onDestroy() {
        Log.d("PlayerSubDownload:", "onDestroy")
        downloadedMediaPlayer?.release()
        downloadedHandler.removeCallbacks(mDownloadUpdateTimeTask)
        super.onDestroy()
    }


    /**
     * The tapped position goes both to RingtoneAppUtils.selectedDownPos and to the "Model" extra.
     * onPause pauses playback while the details screen covers this one, and onRestart reloads the
     * folder on return.
     */
    override fun onItemClickedMusik(model: RingtoneInfo?, position: Int) {

        RingtoneAppUtils.selectedDownPos = position
        val detailsIntent = Intent(
            downloadedContext,
            MyAppDownloadedRingtonesDetailsActivity::class.java
        )
        detailsIntent.putExtra("Model", position)
        startActivity(detailsIntent)

    }

    override fun onItemPlayPausedMusik(model: RingtoneInfo?, position: Int) {

        if (RingtoneAppUtils.isConnectionAvailableMusik(downloadedContext)) {
            downloadedIsSomethingPlayed = true
            // The tapped position becomes the current index before either branch, so next,
            // previous and onCompletion continue from this row.
            downloadedCurrentSongIndex = position
            // Uses ==, that is equals(). The same model toggles start or pause on the already
            // prepared player. A different model is loaded fresh through
            // playDownloadedActivitySong, or pauses the player if it was already marked.
            if (downloadedLastModel == model) {
                // On the same row, isClicked gives the direction: false means it was paused, so
                // start resumes from the paused position.
                if (!model.isClicked) {
                    Log.d("PlayerSubDownload:", "Repeat Model Played")
                    model.isClicked = true

                    downloadedMediaPlayer?.let {
                        it.start()
                    }

                    Glide.with(downloadedContext).load(R.drawable.ic_stop_icon).into(downloadedIvPlayPause)
                } else {
                    Log.d("PlayerSubDownload:", "Repeat Model Paused")
                    model.isClicked = false
                    downloadedMediaPlayer?.let {
                        it.pause()
                    }
                    Glide.with(downloadedContext).load(R.drawable.ic_play_icon).into(downloadedIvPlayPause)
                }

                downloadedAdapter.notifyDataSetChanged()

            } else {
                if (!model!!.isClicked) {
                    Log.d("PlayerSubDownload:", "New Model Played")
                    model.isClicked = true
                    playDownloadedActivitySong(downloadedCurrentSongIndex)

                } else {
                    Log.d("PlayerSubDownload:", "New Model Paused")
                    model.isClicked = false
                    downloadedMediaPlayer?.let {
                        // Paused, not stopped: a second tap on this row starts the player again,
                        // which a stopped player could not do without being prepared anew.
                        it.pause()
                    }

                }
                downloadedAdapter.notifyDataSetChanged()
            }
            // Inside the connected branch the tapped model is always remembered, so the next tap
            // on it takes the toggle branch.
            downloadedLastModel = model!!

        } else {
            RingtoneAppUtils.showInternetDialogMusik(downloadedContext)
        }
    }

    /**
     * Releases the player and returns the screen to its no-selection state: repeat off, index -1,
     * progress updates stopped, seek bar at 0, and the play and unfavourite icons shown.
     */
    fun releaseDownloadedMeidaPlayer() {
        Log.d("PlayerSubDownload", "release Called")
        if (downloadedMediaPlayer != null) {
            downloadedMediaPlayer?.let {
                it.release()
                downloadedIsRepeat = false
                downloadedCurrentSongIndex = -1

                downloadedHandler.removeCallbacks(mDownloadUpdateTimeTask)
                downloadedSongProgressBar.progress = 0

                Glide.with(downloadedContext).load(R.drawable.ic_play_icon).into(downloadedIvPlayPause)
                Glide.with(downloadedContext).load(R.drawable.ic_unfav_icon).into(downloadedIvFavourite)
            }
        }

    }

    /**
     * Pauses the same way onPause does, but leaves the activity's lifecycle alone; a null player
     * only logs, and any exception, such as an unassigned adapter, is swallowed.
     */
    fun pauseMediaPlayer() {
        try {
            val player = downloadedMediaPlayer
            if (player == null) {
                Log.d("PlayerSubDownload:", "Null :")
            } else {
                if (player.isPlaying) {
                    downloadedMediaPlayer?.let {
                        it.pause()
                        Glide.with(downloadedContext).load(R.drawable.ic_play_icon).into(downloadedIvPlayPause)
                        downloadedLastModel.isClicked = false
                        downloadedAdapter.notifyDataSetChanged()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    //Progress RunTime Update
    private val mDownloadUpdateTimeTask: Runnable = object : Runnable {
        // Every 100 ms it reads the player's position and duration as Long values, sets the seek
        // bar from getProgressPercentageMusik and posts itself again. It stops only through
        // removeCallbacks or while downloadedIsSomethingPlayed is false, and it keeps running
        // while the player is paused.
        override fun run() {
            if (downloadedIsSomethingPlayed) {
                downloadedMediaPlayer?.let {
                    val totalDuration = it.duration.toLong()
                    val currentDuration = it.currentPosition.toLong()

                    downloadedSongProgressBar.progress =
                        downloadedUtils!!.getProgressPercentageMusik(currentDuration, totalDuration)
                    //Now Here wait for some time
                    downloadedHandler.postDelayed(this, 100)
                }
            }
        }

    }
}
