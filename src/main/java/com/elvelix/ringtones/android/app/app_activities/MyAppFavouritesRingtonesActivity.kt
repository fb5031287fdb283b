/*
 * Streams the ringtones saved as favourites in the local Room database through one MediaPlayer and
 * shows them in a single-column list. It also gives play/pause, previous, next, repeat and
 * favourite controls, plus a seek bar. onCreate loads the list and builds the adapter and player.
 * Taps from the list arrive in onItemPlayPausedMusik and button taps arrive in onClick, and both
 * start tracks through playSongFavourite, which prepares the stream asynchronously.
 * OnPreparedStarter then starts playback and hands off to PreparedSongUiUpdater, which restarts
 * the 100 ms seek-bar loop and clears the loading state. currentSongIndexFavourite,
 * lastModelFavourite and the two boolean flags are shared by every handler, and onCompletion uses
 * them to advance, wrap or repeat.
 */
package com.elvelix.ringtones.android.app.app_activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.elvelix.ringtones.android.app.R
import com.elvelix.ringtones.android.app.app_db.MusikAppRoomDatabase

import androidx.appcompat.app.AppCompatActivity

import app.ringtones.adapter.GenericRingtoneAdapter
import app.dialogs.PopUpMenuDialog
import ringtone.listener.OnRemoveAdsListener
import ringtone.listener.OnModelItemListener
import ringtone.model.RingtoneModel
import app.ringtones.billing.AdHelper
import app.ringtones.billing.RingtonesBillingManager
import app.ringtones.billing.ProgressTimeUtils
import app.ringtones.billing.RingtoneAppUtils

/**
 * The activity is its own click, list-item, completion and seek-bar listener, so every control,
 * the adapter and the player send their callbacks back into this one instance and its shared
 * fields.
 */
class MyAppFavouritesRingtonesActivity : AppCompatActivity(), View.OnClickListener,
    OnModelItemListener, MediaPlayer.OnCompletionListener,
    SeekBar.OnSeekBarChangeListener {
    lateinit var layoutManagerFavourite: GridLayoutManager
    lateinit var progressLayoutFavourite: ConstraintLayout
    lateinit var statusLayoutFavourite: ConstraintLayout
    lateinit var myAnimationFavourite: LottieAnimationView
    lateinit var ivPreviousFavourite: ImageView
    lateinit var ivPlayPauseFavourite: ImageView
    lateinit var ivNextFavourite: ImageView
    lateinit var ivFavouriteFavourite: ImageView
    lateinit var ivRepeatFavourite: ImageView
    /**
     * Holds the model last chosen for playback; it starts as an empty RingtoneModel so setClicked
     * and the comparison in onItemPlayPausedMusik work before anything is picked.
     */
    lateinit var lastModelFavourite: RingtoneModel
    lateinit var recyclerViewDataFavourite: RecyclerView
    /**
     * Assigned only when the favourites list is non-empty; the previous, next and play/pause
     * handlers check the list size before they reach it.
     */
    lateinit var adapterFavourite: GenericRingtoneAdapter
    lateinit var songProgressBarFavourite: SeekBar
    var TAG = "FavouriteLogger:"
    var mContextFavourite: Context? = null
    /**
     * Created in initMediaPlayerFavourite and released by onDestroy or
     * releaseMeidaPlayerFavourite.
     */
    var mediaPlayerFavourite: MediaPlayer? = null
    /**
     * Bound to the looper of the thread that builds the activity, the main thread, so the progress
     * runnable runs where it may touch views.
     */
    private val mHandlerFavourite = Handler()
    /**
     * -1 means no track has been chosen yet; releaseMeidaPlayerFavourite sets it back to -1.
     */
    private var currentSongIndexFavourite = -1
    var listRingtonesFavourite: ArrayList<RingtoneModel> = ArrayList()
    /**
     * Set true by the playback controls; it gates both the seek-bar loop and any advance in
     * onCompletion.
     */
    private var isSomethingPlayedFavourite = false
    /**
     * When true, onCompletion replays the same index instead of moving on.
     */
    private var isRepeatFavourite = false
    /**
     * Converts between the player position and the seek bar's 0 to 100 scale in both directions.
     */
    private var utilsFavourite: ProgressTimeUtils? = null

    /**
     * Must run after setContentView, because every findViewById here needs the inflated layout.
     */
    private fun initActivityViewsFavourite() {
        mContextFavourite = this
        recyclerViewDataFavourite = findViewById(R.id.recyclerViewData)
        progressLayoutFavourite = findViewById(R.id.progressLayout)
        statusLayoutFavourite = findViewById(R.id.statusLayout)
        myAnimationFavourite = findViewById(R.id.myAnimation)
        songProgressBarFavourite = findViewById(R.id.seekBar)
        ivPreviousFavourite = findViewById(R.id.ivPrevious)
        ivPlayPauseFavourite = findViewById(R.id.ivPlayPause)
        ivNextFavourite = findViewById(R.id.ivNext)
        ivFavouriteFavourite = findViewById(R.id.ivFavourite)
        ivRepeatFavourite = findViewById(R.id.ivRepeat)
        val ivPopTools = findViewById<ImageView>(R.id.ivPopUp)
        val ivBack = findViewById<ImageView>(R.id.ivBack)!!
        ivPopTools.setOnClickListener(this)
        ivBack.setOnClickListener(this)
        ivPreviousFavourite.setOnClickListener(this)
        ivPlayPauseFavourite.setOnClickListener(this)
        ivNextFavourite.setOnClickListener(this)
        ivFavouriteFavourite.setOnClickListener(this)
        ivRepeatFavourite.setOnClickListener(this)
        // A span count of 1 makes the grid a plain single-column list.
        layoutManagerFavourite = GridLayoutManager(mContextFavourite, 1)
        // With no item animator, the frequent notifyDataSetChanged calls redraw rows without
        // change animations.
        recyclerViewDataFavourite.setItemAnimator(null)
        recyclerViewDataFavourite.setLayoutManager(layoutManagerFavourite)
        lastModelFavourite = RingtoneModel()
        // Reads every stored favourite through the DAO at once; this list, indexed by
        // currentSongIndexFavourite, is what next, previous and onCompletion walk through.
        val dao = MusikAppRoomDatabase.getInstance(mContextFavourite!!).favRingtonesDao()
        this.listRingtonesFavourite = dao.allRingtones as ArrayList<RingtoneModel>
        // With no favourites, the status layout is shown and no adapter is created.
        if (listRingtonesFavourite.size > 0) {
            recyclerViewDataFavourite.setVisibility(View.VISIBLE)
            statusLayoutFavourite.setVisibility(View.GONE)
            adapterFavourite = GenericRingtoneAdapter(
                mContextFavourite!!,
                listRingtonesFavourite,
                this
            )
            recyclerViewDataFavourite.setAdapter(adapterFavourite)
        } else {
            recyclerViewDataFavourite.setVisibility(View.GONE)
            statusLayoutFavourite.setVisibility(View.VISIBLE)
        }
        // The player is set up in both branches, so it exists even when the list is empty.
        initMediaPlayerFavourite()
    }

    private fun initBannerAdFavourite() {
        val bannerLayout = findViewById<LinearLayout>(R.id.bannerBottomLayout)
        // Loads a banner ad into the bottom layout through AdHelper.
        AdHelper.loadBannerAdMusik(this, bannerLayout)
    }

    private fun initMediaPlayerFavourite() {
        mediaPlayerFavourite = MediaPlayer()
        // Routes playback to the music stream, so the media volume controls it.
        mediaPlayerFavourite!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
        mediaPlayerFavourite!!.setOnCompletionListener(this)
        utilsFavourite = ProgressTimeUtils()
        // The seek bar reports drags to this activity, which pauses and resumes the progress loop
        // around them.
        songProgressBarFavourite.setOnSeekBarChangeListener(this)
    }

    /**
     * Reloads the player with the track at index, and does so only when a connection is available,
     * since the source is the model's download URL. The adapter's loading flag stays on until
     * PreparedSongUiUpdater or the catch below clears it.
     */
    private fun playSongFavourite(index: Int) {
        if (RingtoneAppUtils.isConnectionAvailableMusik(mContextFavourite!!)) {
            adapterFavourite.shouldStartLoading = true
            adapterFavourite.notifyDataSetChanged()
            try {
                Log.d("PlayerSingleCat:", " Index: $index")
                // Detached while the new track loads; OnPreparedStarter attaches it again once
                // playback starts, so onCompletion only follows a track that actually started.
                mediaPlayerFavourite!!.setOnCompletionListener(null)
                // The progress loop stops too, so no tick asks a preparing player for its length;
                // PreparedSongUiUpdater starts it again.
                mHandlerFavourite.removeCallbacks(mUpdateTimeTaskFavourite)
                // reset puts the player back in the idle state, which MediaPlayer requires before
                // setDataSource can be called on a player that already had a source.
                mediaPlayerFavourite!!.reset()
                mediaPlayerFavourite!!.setDataSource(
                    listRingtonesFavourite[index].download
                )
                // Returns at once; playback starts later, in OnPreparedStarter, when the stream is
                // ready.
                mediaPlayerFavourite!!.prepareAsync()
                mediaPlayerFavourite!!.setOnPreparedListener(
                    OnPreparedStarter(
                        this@MyAppFavouritesRingtonesActivity,
                        index
                    )
                )
            } catch (e: java.lang.Exception) {
                // If setting the source or preparing throws, the loading indicator is cleared so
                // the list does not stay in its loading state.
                e.printStackTrace()
                adapterFavourite.shouldStartLoading = false
                adapterFavourite.notifyDataSetChanged()
            }
            return
        }
        // Without a connection, only the internet dialog is shown, and the player and index are
        // left untouched.
        RingtoneAppUtils.showInternetDialogMusik(mContextFavourite!!)
    }

    /**
     * Sets the shared skip flags, with only shouldSkipFavourite true, before showing the menu
     * dialog. A remove-ads choice in the dialog starts the premium purchase through
     * RingtonesBillingManager, and any exception from building or showing the dialog is swallowed.
     */
    private fun showDialogPopUpToolsFavourite() {
        RingtoneAppUtils.shouldSkipDownload = false
        RingtoneAppUtils.shouldSkipFavourite = true
        RingtoneAppUtils.shouldSkipPopular = false
        try {
            PopUpMenuDialog(this, object : OnRemoveAdsListener {
                override fun onRemoveAds() {
                    RingtonesBillingManager(this@MyAppFavouritesRingtonesActivity)
                        .purchaseAppPremiumVersionMusik()
                }
            }).show()
        } catch (ignored: java.lang.Exception) {
        }
    }

    fun updateProgressBarFavourite() {
        // Schedules only the first tick, 100 ms out; after that, the runnable posts itself again.
        mHandlerFavourite.postDelayed(mUpdateTimeTaskFavourite, 100)
    }

    /**
     * Looks up the current track's id in the favourites table and shows the filled or empty heart
     * to match. With no track chosen (-1), the icon is left as it is.
     */
    fun checkForFavUnFavStateFavourite() {
        if (currentSongIndexFavourite != -1) {
            val dao = MusikAppRoomDatabase.getInstance(mContextFavourite!!).favRingtonesDao()
            val favouriteModel =
                dao.getRingtoneById(listRingtonesFavourite[currentSongIndexFavourite].id.toLong())
            if (favouriteModel == null) {
                Glide.with(mContextFavourite!!).load(R.drawable.ic_unfav_icon)
                    .into(ivFavouriteFavourite)
            } else {
                Glide.with(mContextFavourite!!).load(R.drawable.ic_fav_icon)
                    .into(ivFavouriteFavourite)
            }
        }
    }

    // Refreshes the seek bar every 100 ms while something is playing.
    val mUpdateTimeTaskFavourite: Runnable = object : Runnable {
        override fun run() {
            if (isSomethingPlayedFavourite) {
                val totalDuration = mediaPlayerFavourite!!.duration.toLong()
                songProgressBarFavourite.setProgress(
                    utilsFavourite!!.getProgressPercentageMusik(
                        mediaPlayerFavourite!!.currentPosition.toLong(),
                        totalDuration
                    )
                )
                // Reposts itself only while isSomethingPlayedFavourite holds. Dragging the seek
                // bar, a track change, onDestroy and releaseMeidaPlayerFavourite remove it.
                mHandlerFavourite.postDelayed(this, 100)
            }
        }
    }

    /**
     * Routes every button registered in initActivityViewsFavourite; ivPopTools and ivBack need no
     * list, while the other controls first check that the list is not empty.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> {
                super.onBackPressed()
            }
            R.id.ivPopUp -> {
                showDialogPopUpToolsFavourite()
            }
            // Toggles the current track in the favourites table, keyed by lastModelFavourite's id
            // rather than by the index.
            R.id.ivFavourite -> {
                if (listRingtonesFavourite.size > 0) {
                    if (currentSongIndexFavourite == -1) {
                        Log.d("PlayerSubFav", "Idle State")
                    } else {
                        Log.d("PlayerSubFav", "Playing State")
                        val ringAppDao =
                            MusikAppRoomDatabase.getInstance(mContextFavourite!!).favRingtonesDao()
                        val currentId = lastModelFavourite.id.toLong()
                        if (ringAppDao.getRingtoneById(currentId) == null) {
                            // The row is stored with clicked set to false, and the flag is then
                            // set back to true on the in-memory model that is still playing.
                            lastModelFavourite.setDbId(currentId)
                            lastModelFavourite.setClicked(false)
                            ringAppDao.insertSingleRingtone(lastModelFavourite)
                            lastModelFavourite.setClicked(true)
                            Glide.with(mContextFavourite!!).load(R.drawable.ic_fav_icon)
                                .into(ivFavouriteFavourite)
                            Toast.makeText(mContextFavourite, "Added to Favourites.", Toast.LENGTH_SHORT).show()
                            Log.d(
                                "PlayerSubFav",
                                "Added : Size: " + ringAppDao.allRingtones.size
                            )
                        } else {
                            // Deleting the row leaves listRingtonesFavourite and the adapter
                            // unchanged, so the track stays listed until the screen reloads its
                            // data.
                            ringAppDao.deleteRingtoneById(currentId)
                            Glide.with(mContextFavourite!!).load(R.drawable.ic_unfav_icon)
                                .into(ivFavouriteFavourite)
                            Toast.makeText(
                                mContextFavourite,
                                "Removed from Favourites.",
                                Toast.LENGTH_SHORT
                            ).show()
                            Log.d(
                                "PlayerSubFav",
                                "Removed : Size: " + ringAppDao.allRingtones.size
                            )
                        }
                    }
                } else {
                    Toast.makeText(mContextFavourite, "Ringtones list is empty!", Toast.LENGTH_SHORT).show()
                }
            }
            // Moves forward with wrap-around: with 3 items, index 2 goes to 0, and index -1
            // (nothing chosen) goes to 0 as well, since -1 is less than 2.
            R.id.ivNext -> {
                if (listRingtonesFavourite.size > 0) {
                    if (RingtoneAppUtils.isConnectionAvailableMusik(mContextFavourite!!)) {
                        isSomethingPlayedFavourite = true
                        if (currentSongIndexFavourite < listRingtonesFavourite.size - 1) {
                            currentSongIndexFavourite += 1
                            playSongFavourite(currentSongIndexFavourite)
                        } else {
                            currentSongIndexFavourite = 0
                            playSongFavourite(currentSongIndexFavourite)
                        }
                        lastModelFavourite = listRingtonesFavourite[currentSongIndexFavourite]
                        lastModelFavourite.setClicked(true)
                        // The adapter is given the new current model and cleared before the
                        // refresh, so the highlight moves to the new row.
                        adapterFavourite.setCurrentModel(lastModelFavourite)
                        adapterFavourite.clearAllViews()
                        adapterFavourite.notifyDataSetChanged()
                        checkForFavUnFavStateFavourite()
                    } else {
                        RingtoneAppUtils.showInternetDialogMusik(mContextFavourite!!)
                    }
                } else {
                    Toast.makeText(mContextFavourite, "Ringtones list is empty!", Toast.LENGTH_SHORT).show()
                }
            }
            // Moves backward with wrap-around: with 3 items, index 0 or -1 goes to 2, the last
            // item.
            R.id.ivPrevious -> {
                if (listRingtonesFavourite.size > 0) {
                    if (RingtoneAppUtils.isConnectionAvailableMusik(mContextFavourite!!)) {
                        isSomethingPlayedFavourite = true
                        if (currentSongIndexFavourite > 0) {
                            currentSongIndexFavourite -= 1
                            playSongFavourite(currentSongIndexFavourite)
                        } else {
                            currentSongIndexFavourite = listRingtonesFavourite.size - 1
                            playSongFavourite(currentSongIndexFavourite)
                        }
                        lastModelFavourite = listRingtonesFavourite[currentSongIndexFavourite]
                        lastModelFavourite.setClicked(true)
                        adapterFavourite.setCurrentModel(lastModelFavourite)
                        adapterFavourite.clearAllViews()
                        adapterFavourite.notifyDataSetChanged()
                        checkForFavUnFavStateFavourite()
                    } else {
                        RingtoneAppUtils.showInternetDialogMusik(mContextFavourite!!)
                    }
                } else {
                    Toast.makeText(mContextFavourite, "Ringtones list is empty!", Toast.LENGTH_SHORT).show()
                }
            }
            R.id.ivPlayPause -> {
                if (listRingtonesFavourite.size > 0) {
                    if (RingtoneAppUtils.isConnectionAvailableMusik(mContextFavourite!!)) {
                        // With nothing chosen yet (-1) the player holds no track to start.
                        if (currentSongIndexFavourite == -1) return
                        isSomethingPlayedFavourite = true
                        // Pauses if playing; otherwise start resumes the loaded track from where
                        // it stopped, without reloading it.
                        if (mediaPlayerFavourite!!.isPlaying) {
                            mediaPlayerFavourite!!.pause()
                            Glide.with(mContextFavourite!!).load(R.drawable.ic_play_icon)
                                .into(ivPlayPauseFavourite)
                            lastModelFavourite.setClicked(false)
                            adapterFavourite.notifyDataSetChanged()
                            return
                        }
                        mediaPlayerFavourite!!.start()
                        Glide.with(mContextFavourite!!).load(R.drawable.ic_stop_icon)
                            .into(ivPlayPauseFavourite)
                        lastModelFavourite.setClicked(true)
                        adapterFavourite.notifyDataSetChanged()
                    } else {
                        RingtoneAppUtils.showInternetDialogMusik(mContextFavourite!!)
                    }
                } else {
                    Toast.makeText(mContextFavourite, "Ringtones list is empty!", Toast.LENGTH_SHORT).show()
                }
            }
            // Only flips the flag and its icon; the setting takes effect at the next completion.
            R.id.ivRepeat -> {
                if (listRingtonesFavourite.size > 0) {
                    if (isRepeatFavourite) {
                        isRepeatFavourite = false
                        Toast.makeText(mContextFavourite, "Repeat is OFF", Toast.LENGTH_SHORT).show()
                        Glide.with(mContextFavourite!!)
                            .load(R.drawable.ic_repeat_none_icon).into(
                                ivRepeatFavourite
                            )
                        return
                    }
                    isRepeatFavourite = true
                    Toast.makeText(mContextFavourite, "Repeat is ON", Toast.LENGTH_SHORT).show()
                    Glide.with(mContextFavourite!!).load(R.drawable.ic_repeat_icon)
                        .into(ivRepeatFavourite)
                } else {
                    Toast.makeText(mContextFavourite, "Ringtones list is empty!", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Called when a track ends, and attached only while a track is playing. It replays the track,
     * advances to the next one, or wraps to the start, and then moves the list highlight and the
     * favourite icon to match.
     */
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        Log.d("PlayerSubFav", "OnCompleted Media")
        try {
            // Nothing is chained unless a control has marked playback as started.
            if (!isSomethingPlayedFavourite) {
                return
            }
            // Repeat reloads the same index from the start instead of advancing.
            if (isRepeatFavourite) {
                playSongFavourite(currentSongIndexFavourite)
                return
            }
            var nextIndex: Int
            // Advances with wrap: with 4 items, index 3 goes to 0. playSongFavourite receives the
            // index directly, so the field can be updated after the call.
            if (currentSongIndexFavourite < listRingtonesFavourite.size - 1) {
                nextIndex = currentSongIndexFavourite + 1
                playSongFavourite(nextIndex)
                currentSongIndexFavourite = nextIndex
            } else {
                playSongFavourite(0)
                currentSongIndexFavourite = 0
            }
            lastModelFavourite = listRingtonesFavourite[currentSongIndexFavourite]
            lastModelFavourite.setClicked(true)
            adapterFavourite.setCurrentModel(lastModelFavourite)
            adapterFavourite.clearAllViews()
            adapterFavourite.notifyDataSetChanged()
            checkForFavUnFavStateFavourite()
        } catch (ignored: java.lang.Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initActivityViewsFavourite looks up its views.
        setContentView(R.layout.activity_app_favourites_ringtones)
        initActivityViewsFavourite()
        initBannerAdFavourite()
    }

    override fun onDestroy() {
        Log.d("PlayerSubFav", "onDestroy")
        if (mediaPlayerFavourite != null) {
            mediaPlayerFavourite!!.release()
        }
        // Both steps run on the main thread, so no queued tick can run between releasing the
        // player and removing the callback.
        mHandlerFavourite.removeCallbacks(mUpdateTimeTaskFavourite)
        super.onDestroy()
    }

    /**
     * Opens the details screen. The whole list is shared through
     * RingtoneAppUtils.listGenericMusik, and only the position travels as the "Model" extra.
     */
    override fun onItemClickedMusik(ringtoneModel: RingtoneModel?, position: Int) {
        RingtoneAppUtils.listGenericMusik = listRingtonesFavourite
        val intent = Intent(mContextFavourite, MyAppRingtonesDetailsActivity::class.java)
        intent.putExtra("Model", position)
        startActivity(intent)
    }

    /**
     * Handles the play/pause icon on a row; lastModelFavourite, together with the model's clicked
     * flag, decides whether to toggle the loaded track or load a new one.
     */
    override fun onItemPlayPausedMusik(ringtoneModel: RingtoneModel?, position: Int) {
        if (RingtoneAppUtils.isConnectionAvailableMusik(mContextFavourite!!)) {
            isSomethingPlayedFavourite = true
            // The index is set before branching, so playSongFavourite loads the tapped row.
            currentSongIndexFavourite = position
            // Tapping the model already loaded toggles start and pause without reloading it. A
            // different model is loaded through playSongFavourite, or pauses the player if it was
            // marked as playing, so a second tap can start it again.
            if (lastModelFavourite == ringtoneModel) {
                // isClicked records whether this model is marked as playing, so it chooses between
                // resuming and pausing.
                if (!ringtoneModel.isClicked) {
                    Log.d("PlayerSubFav", "Repeat Model Played")
                    ringtoneModel.setClicked(true)
                    mediaPlayerFavourite!!.start()
                    Glide.with(mContextFavourite!!).load(R.drawable.ic_stop_icon)
                        .into(ivPlayPauseFavourite)
                } else {
                    Log.d("PlayerSubFav", "Repeat Model Paused")
                    ringtoneModel.setClicked(false)
                    mediaPlayerFavourite!!.pause()
                    Glide.with(mContextFavourite!!).load(R.drawable.ic_play_icon)
                        .into(ivPlayPauseFavourite)
                }
                adapterFavourite.notifyDataSetChanged()
            } else {
                if (!ringtoneModel!!.isClicked) {
                    Log.d("PlayerSubFav", "New Model Played")
                    ringtoneModel.setClicked(true)
                    playSongFavourite(currentSongIndexFavourite)
                } else {
                    Log.d("PlayerSubFav", "New Model Paused")
                    ringtoneModel.setClicked(false)
                    mediaPlayerFavourite!!.pause()
                }
                adapterFavourite.notifyDataSetChanged()
            }
            // Remembered so that a second tap on the same row takes the toggle branch.
            lastModelFavourite = ringtoneModel!!
        } else {
            RingtoneAppUtils.showInternetDialogMusik(mContextFavourite!!)
        }
    }

    /**
     * Pauses playback when the screen leaves the foreground and marks the model as not playing;
     * nothing restarts it on resume.
     */
    override fun onPause() {
        try {
            if (mediaPlayerFavourite != null && mediaPlayerFavourite!!.isPlaying) {
                mediaPlayerFavourite!!.pause()
                Glide.with(mContextFavourite!!).load(R.drawable.ic_play_icon)
                    .into(ivPlayPauseFavourite)
                lastModelFavourite.setClicked(false)
                adapterFavourite.notifyDataSetChanged()
            }
        } catch (ignored: java.lang.Exception) {
        }
        super.onPause()
    }

    /**
     * Left empty: the position is applied only when the drag ends, in onStopTrackingTouch.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
    /**
     * Stops the loop during a drag, so ticks do not move the thumb under the finger.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        mHandlerFavourite.removeCallbacks(mUpdateTimeTaskFavourite)
    }

    // Starts playback once the data source is ready and updates the player UI.
    private class OnPreparedStarter(
        var activity: MyAppFavouritesRingtonesActivity, internal var songIndex: Int
    ) : MediaPlayer.OnPreparedListener {
        /**
         * Starts the activity's player field and attaches the completion listener again, then runs
         * the UI refresh through runOnUiThread on the activity.
         */
        override fun onPrepared(mediaPlayer: MediaPlayer) {
            Log.d("PlayerSingleCat:", " onPrepared")
            activity.mediaPlayerFavourite!!.start()
            activity.mediaPlayerFavourite!!.setOnCompletionListener(activity)
            (activity.mContextFavourite as Activity).runOnUiThread(PreparedSongUiUpdater(this))
        }
    }

    /**
     * Resets the bar to 0 with a maximum of 100, so progress is a percentage. It then restarts the
     * 100 ms loop, refreshes the favourite icon and clears the adapter's loading flag.
     */
    private class PreparedSongUiUpdater(private val starter: OnPreparedStarter) : Runnable {
        override fun run() {
            val model = starter.activity.listRingtonesFavourite[starter.songIndex]
            Glide.with(starter.activity.mContextFavourite!!).load(R.drawable.ic_stop_icon)
                .into(starter.activity.ivPlayPauseFavourite)
            starter.activity.songProgressBarFavourite.setProgress(0)
            starter.activity.songProgressBarFavourite.max = 100
            starter.activity.updateProgressBarFavourite()
            starter.activity.checkForFavUnFavStateFavourite()
            starter.activity.adapterFavourite.shouldStartLoading = false
            starter.activity.adapterFavourite.notifyDataSetChanged()
        }

    }

    /**
     * Converts the released thumb position into a time with progressToTimerMusik and the track
     * duration, then seeks there.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Removing the callback again before reposting keeps at most one pending tick, so the bar
        // never runs two update chains.
        mHandlerFavourite.removeCallbacks(mUpdateTimeTaskFavourite)
        mediaPlayerFavourite!!.seekTo(
            utilsFavourite!!.progressToTimerMusik(
                seekBar!!.progress,
                mediaPlayerFavourite!!.duration
            )
        )
        updateProgressBarFavourite()
    }

    /**
     * Pauses and updates the icons only when a player exists and is playing; otherwise it only
     * logs or does nothing, and exceptions are swallowed.
     */
    fun pauseMediaPlayerFavourite() {
        try {
            if (mediaPlayerFavourite == null) {
                Log.d("PlayerSubDownload:", "Null :")
            } else if (mediaPlayerFavourite!!.isPlaying) {
                mediaPlayerFavourite!!.pause()
                Glide.with(mContextFavourite!!).load(R.drawable.ic_play_icon)
                    .into(ivPlayPauseFavourite)
                lastModelFavourite.setClicked(false)
                adapterFavourite.notifyDataSetChanged()
            }
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Releases the player and returns the screen to its idle look. Afterwards,
     * currentSongIndexFavourite is -1, so play/pause returns early and the favourite button only
     * logs the idle state.
     */
    fun releaseMeidaPlayerFavourite() {
        Log.d("PlayerSubFav", "release Called")
        if (mediaPlayerFavourite != null) {
            mediaPlayerFavourite!!.release()
            // Repeat, index, progress loop and icons are all reset, so the next next or previous
            // tap starts from the ends of the list.
            isRepeatFavourite = false
            currentSongIndexFavourite = -1
            mHandlerFavourite.removeCallbacks(mUpdateTimeTaskFavourite)
            songProgressBarFavourite.setProgress(0)
            Glide.with(mContextFavourite!!).load(R.drawable.ic_play_icon)
                .into(ivPlayPauseFavourite)
            Glide.with(mContextFavourite!!).load(R.drawable.ic_unfav_icon)
                .into(ivFavouriteFavourite)
            return
        }
        Log.d("PlayerSubFav", "Called is null")
    }
}
