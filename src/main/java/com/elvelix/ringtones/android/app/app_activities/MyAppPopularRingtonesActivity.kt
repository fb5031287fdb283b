/*
 * Shows a list of popular ringtones that is fetched in pages over Retrofit, and plays them one at
 * a time through a single MediaPlayer, with previous, next, repeat, seek and favourite controls.
 * onCreate binds the views, starts the first fetch and builds the player; each successful response
 * appends to the list the adapter shares and raises the page counter, and a scroll listener uses a
 * loading flag to request the next page. The buttons, row taps and track completion each pick an
 * index and call the play routine, which resets and asynchronously prepares the player; the
 * prepared callback starts playback and the progress loop. Playback state lives in the current
 * index, the last chosen model, each model's clicked flag and the something-played flag.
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

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elvelix.ringtones.android.app.api.ApiClient
import com.elvelix.ringtones.android.app.api.ApiService
import app.dialogs.PopUpMenuDialog
import app.ringtones.adapter.GenericRingtoneAdapter
import app.ringtones.billing.AdHelper
import app.ringtones.billing.ProgressTimeUtils
import app.ringtones.billing.RingtoneAppUtils
import app.ringtones.billing.RingtonesBillingManager
import ringtone.listener.OnModelItemListener
import ringtone.listener.OnRemoveAdsListener
import ringtone.model.RingtoneModel

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.elvelix.ringtones.android.app.R
import com.elvelix.ringtones.android.app.app_db.MusikAppRoomDatabase

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyAppPopularRingtonesActivity : AppCompatActivity(), View.OnClickListener, OnModelItemListener,
    MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {
    lateinit var recyclerViewDataLatestRingtone: RecyclerView
    /**
     * Created once in initMediaPlayerLatestRingtone and reused for every track through reset, so a
     * new source is loaded without a new player object.
     */
    var mediaPlayerLatestRingtone: MediaPlayer? = null
    lateinit var progressLayoutLatestRingtone: ConstraintLayout
    lateinit var statusLayoutLatestRingtone: ConstraintLayout
    lateinit var songProgressBarLatestRingtone: SeekBar
    lateinit var ivPlayPauseLatestRingtone: ImageView
    lateinit var ivPreviousLatestRingtone: ImageView
    lateinit var ivNextLatestRingtone: ImageView
    lateinit var ivRepeatLatestRingtone: ImageView
    lateinit var ivFavouriteLatestRingtone: ImageView
    lateinit var myAnimationLatestRingtone: LottieAnimationView
    /**
     * Read in onCompletion: when true, the finished index is played again instead of moving on.
     */
    var isRepeatLatestRingtone = false
    /**
     * Set in initMediaPlayerLatestRingtone; the progress loop and onStopTrackingTouch use it to
     * convert between player time and seek bar progress.
     */
    var utilsLatestRingtone: ProgressTimeUtils? = null
    var TAG = "LatestLogger:"
    /**
     * Set to true by every play action, and both the progress loop and onCompletion do nothing
     * while it is false.
     */
    var isSomethingPlayedLatestRingtone = false
    /**
     * Assigned to this activity at the start of initViewsLatestRingtone, so every use that unwraps
     * it with !! relies on that call having run first.
     */
    var mContextLatestRingtone: Context? = null
    /**
     * Starts as a blank RingtoneModel so the comparison in onItemPlayPausedMusik and the clicked
     * flag writes in onPause have an object before any row is chosen; afterwards it holds the row
     * last played or toggled.
     */
    lateinit var lastModelLatestRingtone: RingtoneModel
    /**
     * Value 1 selects the request without pagination; it rises by one after each successful
     * non-null page, so the second fetch asks for page "2".
     */
    var pageCountLatestRingtone = 1
    lateinit var adapterLatestRingtone: GenericRingtoneAdapter
    /**
     * True lets the scroll listener start a fetch; it is cleared when a fetch starts and set again
     * when a page arrives. A failed request leaves it false, so scrolling asks for no more pages.
     */
    var loadingLatestRingtone = true
    var pastVisiblesItemsLatestRingtone = 0
    var visibleItemCountLatestRingtone = 0
    var totalItemCountLatestRingtone = 0
    /**
     * Built while the activity is being constructed on the main thread, so the progress loop posts
     * to the main looper and may touch views.
     */
    val mHandlerLatestRingtone = Handler()
    /**
     * Index into listRingtonesLatestRingtone of the selected track; -1 means no track has been
     * chosen yet.
     */
    var currentSongIndexLatestRingtone = -1
    /**
     * The adapter holds this same list instance, so appending to it and notifying the adapter
     * shows the new rows.
     */
    var listRingtonesLatestRingtone = arrayListOf<RingtoneModel>()
    /**
     * Span count 1 gives a single column of rows.
     */
    lateinit var layoutManagerLatestRingtone: GridLayoutManager
    /**
     * Progress loop: while something has been played, it updates the bar and posts itself again
     * every 100 ms. It stops only through removeCallbacks (seek drag, track change, onDestroy,
     * reset) or when the flag is false.
     */
    val mUpdateTimeTaskLatestRingtone: Runnable = object : Runnable {
        override fun run() {
            if (isSomethingPlayedLatestRingtone) {
                val totalDuration = mediaPlayerLatestRingtone!!.getDuration().toLong()
                val currentDuration = mediaPlayerLatestRingtone!!.getCurrentPosition().toLong()
                songProgressBarLatestRingtone.progress =
                    utilsLatestRingtone!!.getProgressPercentageMusik(currentDuration, totalDuration)
                mHandlerLatestRingtone.postDelayed(this, 100)
            }
        }
    }


    /**
     * Looks up the ringtone at the current index in the Room favourites table on the calling
     * thread: a null result loads the empty heart icon, any row loads the filled one. With index
     * -1 the icon is left unchanged.
     */
    fun checkForFavUnFavStateLatestRingtone() {
        if (currentSongIndexLatestRingtone != -1) {
            val db = MusikAppRoomDatabase.getInstance(mContextLatestRingtone)
            val favDao = db.favRingtonesDao()
            if (favDao.getRingtoneById(listRingtonesLatestRingtone[currentSongIndexLatestRingtone]
                    .id.toLong()) == null
            ) {
                Glide.with(mContextLatestRingtone!!)
                    .load(R.drawable.ic_unfav_icon)
                    .into(ivFavouriteLatestRingtone)
            } else {
                Glide.with(mContextLatestRingtone!!)
                    .load(R.drawable.ic_fav_icon)
                    .into(ivFavouriteLatestRingtone)
            }
        }
    }

    /**
     * Replaces both the spinner and the list with the status layout; it runs on offline start and
     * on any failed request, so a failed later page also hides rows that are already loaded.
     */
    private fun disableViewsLatestRingtone() {
        progressLayoutLatestRingtone.visibility = View.GONE
        recyclerViewDataLatestRingtone.visibility = View.GONE
        statusLayoutLatestRingtone.visibility = View.VISIBLE
    }

    /**
     * Shows the spinner and enqueues one request. Trace: with pageCount 1 the unpaginated call is
     * sent, and success makes pageCount 2; the next scroll-triggered call sends the paginated
     * request with "2".
     */
    private fun getAllRingtonesFromApiLatestRingtone() {
        progressLayoutLatestRingtone.visibility = View.VISIBLE
        val apiService =
            ApiClient.getRetrofitAppInstanceMusikApp(mContextLatestRingtone).create(ApiService::class.java)
        val call = if (pageCountLatestRingtone < 2) {
            apiService.getMusikPopularRingtonesWithoutPagination()
        } else {
            Log.d(TAG, "Hit # : $pageCountLatestRingtone")
            apiService.getMusikPopularRingtonesWithPagination(pageCountLatestRingtone.toString())
        }
        call.enqueue(object : Callback<ArrayList<RingtoneModel>> {
            override fun onResponse(
                call: Call<ArrayList<RingtoneModel>>,
                response: Response<ArrayList<RingtoneModel>>
            ) {
                // A successful response with a null body changes nothing: the spinner stays
                // visible and the loading flag stays false.
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null) {
                        // Setting the flag again before the list grows lets the scroll listener
                        // fire once more when this new page's end is reached.
                        loadingLatestRingtone = true
                        listRingtonesLatestRingtone.addAll(data)
                        Log.d(TAG, "Page Count: $pageCountLatestRingtone : List Size: ${listRingtonesLatestRingtone.size}")
                        // The adapter is notified before the page counter rises, so the log line
                        // above and the refresh both see the page number that was just loaded.
                        setAdapterLatestRingtone()
                        pageCountLatestRingtone++
                    }
                } else {
                    Log.d(TAG, " unSuccess: " + response.message())
                    Toast.makeText(mContextLatestRingtone, "Cannot get Ringtones.\nTry again Later", Toast.LENGTH_LONG).show()
                    disableViewsLatestRingtone()
                }
            }

            override fun onFailure(call: Call<ArrayList<RingtoneModel>>, t: Throwable) {
                Log.d(TAG, " onFailure: " + t.message)
                Toast.makeText(mContextLatestRingtone, "Cannot get Ringtones.\nTry again Later", Toast.LENGTH_LONG).show()
                disableViewsLatestRingtone()
            }
        })
    }


    private fun initBannerAdLatestRingtone() {
        val bannerLayout = findViewById<LinearLayout>(R.id.bannerBottomLayout)
        AdHelper.loadBannerAdMusik(this, bannerLayout)
    }


    /**
     * Completion is routed to this activity's onCompletion, and the seek bar listener is attached
     * here rather than in initViewsLatestRingtone, so seek callbacks always find a player and
     * utils object.
     */
    private fun initMediaPlayerLatestRingtone() {
        mediaPlayerLatestRingtone = MediaPlayer()
        mediaPlayerLatestRingtone!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
        mediaPlayerLatestRingtone!!.setOnCompletionListener(this)
        utilsLatestRingtone = ProgressTimeUtils()
        songProgressBarLatestRingtone.setOnSeekBarChangeListener(this)
    }

    /**
     * Order matters: the context is set first because every later step unwraps it, the adapter is
     * bound before any fetch can append to the shared list, and lastModel gets its placeholder
     * before a row can be tapped.
     */
    private fun initViewsLatestRingtone() {
        mContextLatestRingtone = this
        recyclerViewDataLatestRingtone = findViewById(R.id.recyclerViewData)
        progressLayoutLatestRingtone = findViewById(R.id.progressLayout)
        statusLayoutLatestRingtone = findViewById(R.id.statusLayout)
        myAnimationLatestRingtone = findViewById(R.id.myAnimation)
        songProgressBarLatestRingtone = findViewById(R.id.seekBar)
        ivPreviousLatestRingtone = findViewById(R.id.ivPrevious)
        ivPlayPauseLatestRingtone = findViewById(R.id.ivPlayPause)
        ivNextLatestRingtone = findViewById(R.id.ivNext)
        ivFavouriteLatestRingtone = findViewById(R.id.ivFavourite)
        val ivBack = findViewById<ImageView>(R.id.ivBack)
        ivBack.setOnClickListener(this)
        val ivPopUp = findViewById<ImageView>(R.id.ivPopUp)
        ivPopUp.setOnClickListener(this)
        ivRepeatLatestRingtone = findViewById(R.id.ivRepeat)
        ivPreviousLatestRingtone.setOnClickListener(this)
        ivPlayPauseLatestRingtone.setOnClickListener(this)
        ivNextLatestRingtone.setOnClickListener(this)
        ivFavouriteLatestRingtone.setOnClickListener(this)
        ivRepeatLatestRingtone.setOnClickListener(this)
        layoutManagerLatestRingtone = GridLayoutManager(mContextLatestRingtone, 1)
        // With no item animator, the many notifyDataSetChanged calls redraw rows without change
        // animations.
        recyclerViewDataLatestRingtone.itemAnimator = null
        recyclerViewDataLatestRingtone.layoutManager = layoutManagerLatestRingtone
        adapterLatestRingtone = GenericRingtoneAdapter(mContextLatestRingtone, listRingtonesLatestRingtone, this)
        recyclerViewDataLatestRingtone.adapter = adapterLatestRingtone
        // Requests the next page once the end of the list is scrolled into view
        recyclerViewDataLatestRingtone.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView, dx: Int, dy: Int
            ) {
                // Upward scrolls (dy <= 0) never request a page.
                if (dy > 0) {
                    visibleItemCountLatestRingtone = layoutManagerLatestRingtone.childCount
                    totalItemCountLatestRingtone = layoutManagerLatestRingtone.itemCount
                    pastVisiblesItemsLatestRingtone = layoutManagerLatestRingtone.findFirstVisibleItemPosition()
                    if (loadingLatestRingtone) {
                        // Trace: 5 rows visible, the first visible at position 15, 20 items total
                        // gives 5 + 15 >= 20, so the last row is on screen and the next page is
                        // requested.
                        if (visibleItemCountLatestRingtone + pastVisiblesItemsLatestRingtone >= totalItemCountLatestRingtone) {
                            // Cleared before the request so the further scroll events that arrive
                            // while it is in flight do not send duplicate requests.
                            loadingLatestRingtone = false
                            Log.d(TAG, " Load $visibleItemCountLatestRingtone : $totalItemCountLatestRingtone : $pastVisiblesItemsLatestRingtone  ")
                            // Offline, no page is requested and the flag is set again, so a later
                            // scroll can still ask for the page.
                            if (RingtoneAppUtils.isConnectionAvailableMusik(mContextLatestRingtone!!)) {
                                getAllRingtonesFromApiLatestRingtone()
                            } else loadingLatestRingtone = true
                        }
                    }
                }
            }
        })
        lastModelLatestRingtone = RingtoneModel()
        if (RingtoneAppUtils.isConnectionAvailableMusik(mContextLatestRingtone!!)) {
            getAllRingtonesFromApiLatestRingtone()
        } else {
            disableViewsLatestRingtone()
            RingtoneAppUtils.showInternetDialogMusik(mContextLatestRingtone!!)
        }
        // The fetch above is asynchronous, so the player exists before any response or row tap can
        // reach code that uses it.
        initMediaPlayerLatestRingtone()
    }

    /**
     * Called with the index to play. It shows the adapter's loading state, swaps the data source
     * on the shared player, and leaves starting, icons, progress and the favourite state to the
     * prepared callback; callers update currentSongIndex and lastModel themselves.
     */
    private fun playSongLatestRingtone(position: Int) {
        if (RingtoneAppUtils.isConnectionAvailableMusik(mContextLatestRingtone!!)) {
            adapterLatestRingtone.setShouldStartLoading(true)
            adapterLatestRingtone.notifyDataSetChanged()
            try {
                Log.d("PlayerSingleCat:", " Index: $position")
                // The completion listener is detached while the source is swapped and is attached
                // again only after start, so onCompletion cannot advance the list for a track that
                // never began.
                mediaPlayerLatestRingtone!!.setOnCompletionListener(null)
                // The progress loop stops too, so no tick asks a preparing player for its length;
                // onPrepared starts it again.
                mHandlerLatestRingtone.removeCallbacks(mUpdateTimeTaskLatestRingtone)
                mediaPlayerLatestRingtone!!.reset()
                // The row's download URL is streamed directly; reset above returns the player to
                // the idle state that setDataSource requires.
                mediaPlayerLatestRingtone!!.setDataSource(listRingtonesLatestRingtone[position].download)
                mediaPlayerLatestRingtone!!.prepareAsync()
                mediaPlayerLatestRingtone!!.setOnPreparedListener {
                    Log.d("PlayerSingleCat:", " onPrepared")
                    mediaPlayerLatestRingtone!!.start()
                    mediaPlayerLatestRingtone!!.setOnCompletionListener(this@MyAppPopularRingtonesActivity)
                    // The context is this activity, so the cast holds; the UI work is wrapped in
                    // runOnUiThread before it touches views.
                    val activity: Activity = (mContextLatestRingtone as Activity)
                    activity.runOnUiThread(object : Runnable {
                        override fun run() {
                            val songName: String = listRingtonesLatestRingtone[position].name
                            Glide.with(mContextLatestRingtone!!)
                                .load(R.drawable.ic_stop_icon)
                                .into(ivPlayPauseLatestRingtone)
                            songProgressBarLatestRingtone.progress = 0
                            // The bar works in a 0–100 range, matching the percentage the progress
                            // loop writes into it.
                            songProgressBarLatestRingtone.max = 100
                            updateProgressBarLatestRingtone()
                            checkForFavUnFavStateLatestRingtone()
                            adapterLatestRingtone.setShouldStartLoading(false)
                            adapterLatestRingtone.notifyDataSetChanged()
                        }
                    })
                }
            } catch (e: Exception) {
                // Any failure while resetting or loading the source, including a bad index, only
                // clears the adapter's loading state; the index and lastModel that the caller set
                // are kept.
                e.printStackTrace()
                adapterLatestRingtone.setShouldStartLoading(false)
                adapterLatestRingtone.notifyDataSetChanged()
            }
        } else {
            RingtoneAppUtils.showInternetDialogMusik(mContextLatestRingtone!!)
        }
    }

    /**
     * Hides the spinner and marks every row from 0 to the current count as changed; e.g. after a
     * second page of 20 rows, items 0–39 are refreshed.
     */
    private fun setAdapterLatestRingtone() {
        progressLayoutLatestRingtone.visibility = View.GONE
        Log.d(TAG, "Adapter item count " + adapterLatestRingtone.itemCount)
        adapterLatestRingtone.notifyItemRangeChanged(0, adapterLatestRingtone.itemCount)
    }

    /**
     * The three RingtoneAppUtils flags are written before the dialog is built; any exception from
     * building or showing it is swallowed, so the menu can fail to appear without an error.
     */
    private fun showDialogPopUpToolsLatestRingtone() {
        RingtoneAppUtils.shouldSkipDownload=false
        RingtoneAppUtils.shouldSkipFavourite=false
        RingtoneAppUtils.shouldSkipPopular=true
        try {
            val dialog = PopUpMenuDialog(this, object : OnRemoveAdsListener {
                override fun onRemoveAds() {
                    // Each remove-ads tap builds a new billing manager for this activity and
                    // starts the purchase from it.
                    RingtonesBillingManager(this@MyAppPopularRingtonesActivity).purchaseAppPremiumVersionMusik()
                }
            })
            dialog.show()
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Each call starts a new loop chain after 100 ms, so callers remove the pending task first
     * (playSong and onStopTrackingTouch do) to keep one chain running.
     */
    fun updateProgressBarLatestRingtone() {
        mHandlerLatestRingtone.postDelayed(mUpdateTimeTaskLatestRingtone, 100)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Steps back with wraparound: at index 0, or -1 before anything was played, it jumps
            // to the last row; e.g. size 5 and index 0 gives 4.
            R.id.ivPrevious -> {
                if (listRingtonesLatestRingtone.size > 0) {
                    if (RingtoneAppUtils.isConnectionAvailableMusik(mContextLatestRingtone!!)) {
                        isSomethingPlayedLatestRingtone = true
                        if (currentSongIndexLatestRingtone > 0) {
                            currentSongIndexLatestRingtone -= 1
                            playSongLatestRingtone(currentSongIndexLatestRingtone)
                        } else {
                            currentSongIndexLatestRingtone = listRingtonesLatestRingtone.size - 1
                            playSongLatestRingtone(currentSongIndexLatestRingtone)
                        }
                        // playSong only started an async prepare, so the row is marked as playing
                        // and the adapter told which model is current before any sound starts.
                        val model: RingtoneModel = listRingtonesLatestRingtone[currentSongIndexLatestRingtone]
                        lastModelLatestRingtone = model
                        model.isClicked = true
                        adapterLatestRingtone.setCurrentModel(lastModelLatestRingtone)
                        adapterLatestRingtone.clearAllViews()
                        adapterLatestRingtone.notifyDataSetChanged()
                        checkForFavUnFavStateLatestRingtone()
                    } else {
                        RingtoneAppUtils.showInternetDialogMusik(mContextLatestRingtone!!)
                    }
                } else {
                    Toast.makeText(mContextLatestRingtone, "Ringtones list is empty!", Toast.LENGTH_SHORT).show()
                }
            }
            // The action follows the player's own isPlaying state, and the icon and lastModel's
            // clicked flag are set to match it.
            R.id.ivPlayPause -> {
                if (listRingtonesLatestRingtone.size > 0) {
                    if (RingtoneAppUtils.isConnectionAvailableMusik(mContextLatestRingtone!!)) {
                        // With nothing chosen yet (-1) the player holds no track to start.
                        if (currentSongIndexLatestRingtone == -1) return
                        isSomethingPlayedLatestRingtone = true
                        if (mediaPlayerLatestRingtone!!.isPlaying) {
                            if (mediaPlayerLatestRingtone != null) {
                                mediaPlayerLatestRingtone!!.pause()
                                Glide.with(mContextLatestRingtone!!)
                                    .load(R.drawable.ic_play_icon)
                                    .into(ivPlayPauseLatestRingtone)
                                lastModelLatestRingtone.isClicked = false
                                adapterLatestRingtone.notifyDataSetChanged()
                            }
                        } else {
                            if (mediaPlayerLatestRingtone != null) {
                                mediaPlayerLatestRingtone!!.start()
                                Glide.with(mContextLatestRingtone!!)
                                    .load(R.drawable.ic_stop_icon)
                                    .into(ivPlayPauseLatestRingtone)
                                lastModelLatestRingtone.isClicked = true
                                adapterLatestRingtone.notifyDataSetChanged()
                            }
                        }
                    } else {
                        RingtoneAppUtils.showInternetDialogMusik(mContextLatestRingtone!!)
                    }
                } else {
                    Toast.makeText(mContextLatestRingtone, "Ringtones data is empty!", Toast.LENGTH_SHORT).show()
                }
            }
            // Steps forward with wraparound: from the last row it goes to 0, and from -1 it also
            // lands on 0 because -1 is less than size - 1.
            R.id.ivNext -> {
                if (listRingtonesLatestRingtone.size > 0) {
                    if (RingtoneAppUtils.isConnectionAvailableMusik(mContextLatestRingtone!!)) {
                        isSomethingPlayedLatestRingtone = true
                        if (currentSongIndexLatestRingtone < listRingtonesLatestRingtone.size - 1) {
                            currentSongIndexLatestRingtone += 1
                            playSongLatestRingtone(currentSongIndexLatestRingtone)
                        } else {
                            currentSongIndexLatestRingtone = 0
                            playSongLatestRingtone(0)
                        }
                        val model: RingtoneModel = listRingtonesLatestRingtone[currentSongIndexLatestRingtone]
                        lastModelLatestRingtone = model
                        model.isClicked = true
                        adapterLatestRingtone.setCurrentModel(lastModelLatestRingtone)
                        adapterLatestRingtone.clearAllViews()
                        adapterLatestRingtone.notifyDataSetChanged()
                        checkForFavUnFavStateLatestRingtone()
                    } else {
                        RingtoneAppUtils.showInternetDialogMusik(mContextLatestRingtone!!)
                    }
                } else {
                    Toast.makeText(mContextLatestRingtone, "Ringtones list is empty!", Toast.LENGTH_SHORT).show()
                }
            }
            // Only the flag and its icon change; the setting takes effect when the current track
            // next completes.
            R.id.ivRepeat -> {
                if (listRingtonesLatestRingtone.size > 0) {
                    if (isRepeatLatestRingtone) {
                        isRepeatLatestRingtone = false
                        Toast.makeText(mContextLatestRingtone!!, "Repeat is OFF", Toast.LENGTH_SHORT).show()
                        Glide.with(mContextLatestRingtone!!)
                            .load(R.drawable.ic_repeat_none_icon)
                            .into(ivRepeatLatestRingtone)
                    } else {
                        isRepeatLatestRingtone = true
                        Toast.makeText(mContextLatestRingtone!!, "Repeat is ON", Toast.LENGTH_SHORT).show()
                        Glide.with(mContextLatestRingtone!!)
                            .load(R.drawable.ic_repeat_icon)
                            .into(ivRepeatLatestRingtone)
                    }
                } else {
                    Toast.makeText(mContextLatestRingtone, "Ringtones list is empty!", Toast.LENGTH_SHORT).show()
                }
            }
            // Toggles the favourite row for lastModel's id; with index -1 it only logs.
            R.id.ivFavourite -> {
                if (listRingtonesLatestRingtone.size > 0) {
                    if (currentSongIndexLatestRingtone == -1) {
                        Log.d("PlayerSingleCat:", "Idle State")
                    } else {
                        Log.d("PlayerSingleCat:", "Playing State")
                        val db = MusikAppRoomDatabase.getInstance(mContextLatestRingtone)
                        val favDao = db.favRingtonesDao()
                        if (favDao.getRingtoneById(lastModelLatestRingtone.id.toLong()) == null) {
                            // The stored row uses the ringtone id as its database id, and is
                            // written with the clicked flag false; afterwards the flag is set to
                            // true whatever it was before.
                            lastModelLatestRingtone.dbId = lastModelLatestRingtone.id.toLong()
                            lastModelLatestRingtone.isClicked = false
                            favDao.insertSingleRingtone(lastModelLatestRingtone)
                            lastModelLatestRingtone.isClicked = true
                            Glide.with(mContextLatestRingtone!!)
                                .load(R.drawable.ic_fav_icon)
                                .into(ivFavouriteLatestRingtone)
                            Toast.makeText(mContextLatestRingtone, "Added to Favourites.", Toast.LENGTH_SHORT).show()
                            Log.d("PlayerSingleCat:", "Added : Size: " + favDao.getAllRingtones().size)
                        } else {
                            favDao.deleteRingtoneById(lastModelLatestRingtone.id.toLong())
                            Glide.with(mContextLatestRingtone!!)
                                .load(R.drawable.ic_unfav_icon)
                                .into(ivFavouriteLatestRingtone)
                            Toast.makeText(mContextLatestRingtone, "Removed from Favourites.", Toast.LENGTH_SHORT).show()
                            Log.d("PlayerSingleCat:", "Removed : Size: " + favDao.getAllRingtones().size)
                        }
                    }
                } else {
                    Toast.makeText(mContextLatestRingtone, "Ringtones list is empty!", Toast.LENGTH_SHORT).show()
                }
            }
            R.id.ivBack -> {
                onBackPressed()
            }
            R.id.ivPopUp -> {
                showDialogPopUpToolsLatestRingtone()
            }
            else -> {
            }
        }
    }


    /**
     * Runs only after a track has actually been started, because playSong attaches this listener
     * in onPrepared. Repeat replays the same index without touching the adapter; otherwise it
     * advances with wraparound, e.g. size 3 and index 2 plays 0 and sets the index to 0. Any
     * exception is swallowed.
     */
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        try {
            Log.d("PlayerSingleCat:", "OnCompleted Media")
            if (isSomethingPlayedLatestRingtone) {
                if (isRepeatLatestRingtone) {
                    playSongLatestRingtone(currentSongIndexLatestRingtone)
                } else {
                    if (currentSongIndexLatestRingtone < listRingtonesLatestRingtone.size - 1) {
                        playSongLatestRingtone(currentSongIndexLatestRingtone + 1)
                        currentSongIndexLatestRingtone += 1
                    } else {
                        playSongLatestRingtone(0)
                        currentSongIndexLatestRingtone = 0
                    }
                    val model: RingtoneModel = listRingtonesLatestRingtone[currentSongIndexLatestRingtone]
                    lastModelLatestRingtone = model
                    model.isClicked = true
                    adapterLatestRingtone.setCurrentModel(lastModelLatestRingtone)
                    adapterLatestRingtone.clearAllViews()
                    adapterLatestRingtone.notifyDataSetChanged()
                    checkForFavUnFavStateLatestRingtone()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Views and the player are set up before the banner ad is loaded into the layout's bottom
     * container.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_latest_ringtones)
        initViewsLatestRingtone()
        initBannerAdLatestRingtone()
    }

    /**
     * The release and the removal of the progress task both run on the main thread in one call, so
     * no loop tick can run between them against the released player.
     */
    override fun onDestroy() {
        Log.d("PlayerSingleCat:", "onDestroy: SingleFragment")
        if (mediaPlayerLatestRingtone != null) {
            mediaPlayerLatestRingtone!!.release()
        }
        mHandlerLatestRingtone.removeCallbacks(mUpdateTimeTaskLatestRingtone)
        super.onDestroy()
    }

    /**
     * Publishes this same list instance through RingtoneAppUtils.listGenericMusik and passes the
     * row position, not the model, under the "Model" extra; the position indexes that shared list.
     * Playback is not stopped here, but onPause pauses it once the new activity covers this one.
     */
    override fun onItemClickedMusik(model: RingtoneModel?, position: Int) {
        RingtoneAppUtils.listGenericMusik =listRingtonesLatestRingtone
      val intent=Intent(mContextLatestRingtone,MyAppRingtonesDetailsActivity::class.java)
        intent.putExtra("Model",position)
        startActivity(intent)
    }

    /**
     * The index is set to the tapped position before branching, so in every branch
     * currentSongIndex points at the tapped row.
     */
    override fun onItemPlayPausedMusik(model: RingtoneModel?, position: Int) {
        if (RingtoneAppUtils.isConnectionAvailableMusik(mContextLatestRingtone!!)) {
            isSomethingPlayedLatestRingtone = true
            currentSongIndexLatestRingtone = position
            // A second tap on the row already held in lastModel toggles start and pause on the
            // prepared player without loading again; a tap on any other row either loads and plays
            // it or, when it was marked as playing, pauses the player, so a second tap can start it.
            if (lastModelLatestRingtone == model) {
                if (!model.isClicked) {
                    Log.d("PlayerSingleCat:", "Repeat Model Played")
                    model.isClicked = true
                    mediaPlayerLatestRingtone!!.start()
                    Glide.with(mContextLatestRingtone!!)
                        .load(R.drawable.ic_stop_icon)
                        .into(ivPlayPauseLatestRingtone)
                } else {
                    Log.d("PlayerSingleCat:", "Repeat Model Paused")
                    model.isClicked = false
                    mediaPlayerLatestRingtone!!.pause()
                    Glide.with(mContextLatestRingtone!!)
                        .load(R.drawable.ic_play_icon)
                        .into(ivPlayPauseLatestRingtone)
                }
                adapterLatestRingtone.notifyDataSetChanged()
            } else {
                // A null model fails here with a NullPointerException; the same-model branch above
                // cannot get a null model, because lastModel is never null.
                if (!model!!.isClicked) {
                    Log.d("PlayerSingleCat:", "New Model Played")
                    model.isClicked = true
                    playSongLatestRingtone(currentSongIndexLatestRingtone)
                } else {
                    Log.d("PlayerSingleCat:", "New Model Paused")
                    model.isClicked = false
                    mediaPlayerLatestRingtone!!.pause()
                }
                adapterLatestRingtone.notifyDataSetChanged()
            }
            // lastModel is updated after the branch, so the comparison above always sees the row
            // chosen before this tap.
            lastModelLatestRingtone = model!!
        } else {
            RingtoneAppUtils.showInternetDialogMusik(mContextLatestRingtone!!)
        }
    }

    /**
     * Pauses playback when the screen is covered and shows the play icon with the row unmarked; a
     * later tap or the play button resumes it. Any exception is swallowed so super.onPause still
     * runs.
     */
    override fun onPause() {
        try {
            Log.d("PlayerSingleCat:", "onPause: SingleFragment")
            if (mediaPlayerLatestRingtone == null) {
                Log.d("PlayerSingleCat:", "Null :")
            } else if (mediaPlayerLatestRingtone!!.isPlaying) {
                mediaPlayerLatestRingtone!!.pause()
                Glide.with(mContextLatestRingtone!!)
                    .load(R.drawable.ic_play_icon)
                    .into(ivPlayPauseLatestRingtone)
                lastModelLatestRingtone.isClicked = false
                adapterLatestRingtone.notifyDataSetChanged()
            }
        } catch (ignored: java.lang.Exception) {
        }
        super.onPause()
    }

    /**
     * Progress changes during a drag are ignored; the player seeks only when the thumb is
     * released.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
    /**
     * Stops the loop so its 100 ms updates do not move the thumb while the user drags it.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        mHandlerLatestRingtone.removeCallbacks(mUpdateTimeTaskLatestRingtone)
    }

    /**
     * The released thumb position is turned into a player time through utilsLatestRingtone, the
     * player seeks there, and a single new loop chain starts, since any pending one was removed
     * first.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        mHandlerLatestRingtone.removeCallbacks(mUpdateTimeTaskLatestRingtone)
        val totalDuration = mediaPlayerLatestRingtone!!.getDuration()
        val currentPosition: Int =
            utilsLatestRingtone!!.progressToTimerMusik(seekBar!!.progress, totalDuration)
        mediaPlayerLatestRingtone!!.seekTo(currentPosition)
        updateProgressBarLatestRingtone()
    }

    /**
     * Releases the player but keeps the reference to it, and returns the screen to its idle state:
     * repeat off, index -1, loop stopped, bar at 0, and play and empty heart icons.
     */
    fun resetMediaPlayerLatestRingtone() {
        if (mediaPlayerLatestRingtone != null) {
            mediaPlayerLatestRingtone!!.release()
            isRepeatLatestRingtone = false
            currentSongIndexLatestRingtone = -1
            mHandlerLatestRingtone.removeCallbacks(mUpdateTimeTaskLatestRingtone)
            songProgressBarLatestRingtone.progress = 0
            Glide.with(mContextLatestRingtone!!)
                .load(R.drawable.ic_play_icon)
                .into(ivPlayPauseLatestRingtone)
            Glide.with(mContextLatestRingtone!!)
                .load(R.drawable.ic_unfav_icon)
                .into(ivFavouriteLatestRingtone)
        } else {
            Log.d("PlayerSingleCat:", "Null :")
        }
    }
}
