/*
 * Shows the ringtones of one category, whose id arrives as the "Model" intent extra, in a
 * one-column RecyclerView, and plays them as previews through a single MediaPlayer. Pages come
 * from Retrofit; a scroll listener asks for the next page when the last row shows. They are
 * appended to the list instance the adapter also holds. Rows, the previous/next/play/repeat
 * buttons and track completion all move one shared index and "last model", whose isClicked flag
 * drives the row icons. A Handler runnable polls the player every 100 ms for the seek bar, and a
 * Room DAO toggles favourites for the current track.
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

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.elvelix.ringtones.android.app.R
import com.elvelix.ringtones.android.app.app_db.MusikAppRoomDatabase

import app.ringtones.adapter.GenericRingtoneAdapter
import com.elvelix.ringtones.android.app.api.ApiClient
import com.elvelix.ringtones.android.app.api.ApiService
import app.ringtones.billing.AdHelper
import app.ringtones.billing.ProgressTimeUtils
import app.ringtones.billing.RingtonesBillingManager
import app.ringtones.billing.RingtoneAppUtils
import app.dialogs.PopUpMenuDialog
import ringtone.listener.OnModelItemListener
import ringtone.listener.OnRemoveAdsListener
import ringtone.model.RingtoneModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

/**
 * The activity is its own click, row, completion and seek bar listener, so every button and the
 * player report back to the methods below, and they share the fields here.
 */
class MyAppLatestRingtonesActivity : AppCompatActivity(), View.OnClickListener   , OnModelItemListener , MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener  {
    private lateinit var recyclerViewDataLatestRingtone: RecyclerView
    private lateinit var progressLayoutLatestRingtone: ConstraintLayout
    private lateinit var statusLayoutLatestRingtone: ConstraintLayout
    private lateinit var myAnimationLatestRingtone: LottieAnimationView
    private lateinit var adapterLatestRingtone: GenericRingtoneAdapter
    private lateinit var layoutManagerLatestRingtone: GridLayoutManager

    // Variables for Determine & Hit API
    private var mContextLatestRingtone: Context? = null
    /**
     * These three are rewritten on each downward scroll from the layout manager and only feed the
     * load-more test and its log line.
     */
    var visibleItemCountLatestRingtone = 0
    var pastVisiblesItemsLatestRingtone = 0
    var totalItemCountLatestRingtone = 0
    private var TAG = "LatestLogger:"

    /**
     * Page number of the next request. It starts at 1, so the first request uses the endpoint
     * without pagination, and it goes up only after a successful response with a non-null body.
     */
    private var pageCountLatestRingtone = 1
    /**
     * Gate for load-more. The scroll listener closes it before fetching, and a non-null successful
     * response or an offline check opens it again. An error, a failure or a null body leaves it
     * closed, so scrolling then asks for no more pages.
     */
    private var loadingLatestRingtone = true


    // Media Player Variables
    private var mediaPlayerLatestRingtone: MediaPlayer? = null
    /**
     * Toggled by the repeat button; onCompletion reads it to replay the current index instead of
     * moving on.
     */
    private var isRepeatLatestRingtone = false
    /**
     * Built with the activity on the main thread, so the progress runnable posted here runs on the
     * UI thread. removeCallbacks on this handler is the only way the polling loop stops.
     */
    private val mHandlerLatestRingtone = Handler()
    /**
     * Index into the ringtone list of the track being played or chosen; -1 means nothing chosen
     * yet, which the play and favourite handlers test for.
     */
    private var currentSongIndexLatestRingtone = -1
    /**
     * The same instance is handed to the adapter in initViewsLatestRingtone, so addAll here plus a
     * notify call is enough to show new rows.
     */
    var listRingtonesLatestRingtone: ArrayList<RingtoneModel> =  ArrayList()
    /**
     * Placeholder only; initViewsLatestRingtone overwrites it from the intent before any request
     * is made.
     */
    private var categoryIdLatestRingtone = "20"
    private var utilsLatestRingtone: ProgressTimeUtils? =
        null  /*************Musik Ringtone Use utils *************/

    /**
     * Set to true by the first play, previous, next or row play action. Until then onCompletion
     * and the progress runnable return at once.
     */
    private var isSomethingPlayedLatestRingtone = false

    private lateinit var songProgressBarLatestRingtone: SeekBar
    private lateinit var ivPreviousLatestRingtone: ImageView
    private lateinit var ivPlayPauseLatestRingtone: ImageView
    private lateinit var ivNextLatestRingtone: ImageView
    private lateinit var ivFavouriteLatestRingtone: ImageView
    private lateinit var ivRepeatLatestRingtone: ImageView

    /**
     * The model last played or chosen, compared by equality in onItemPlayPausedMusik and used for
     * the favourite toggle. It starts as an empty RingtoneModel, so it is set before any handler
     * reads it.
     */
    private lateinit var lastModelLatestRingtone: RingtoneModel

    /**
     * The layout must be set before initViewsLatestRingtone, because every findViewById there
     * needs it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_latest_ringtones)
        initViewsLatestRingtone()
        initBannerAdLatestRingtone()
    }

    /**
     * Loads a banner ad into the bottom container of the layout through the shared AdHelper.
     */
    private fun initBannerAdLatestRingtone() {
        val adLayout = findViewById<LinearLayout>(R.id.bannerBottomLayout)
        AdHelper.loadBannerAdMusik(this,adLayout)
    }

    /**
     * Shows the progress layout, then enqueues one asynchronous request for the current page. On
     * Android, Retrofit delivers the callbacks on the main thread, so the callbacks below can
     * touch views directly. For example, with pageCount 1 the call without pagination goes out and
     * success makes it 2; the next load-more then sends "2".
     */
    private fun getAllRingtonesFromApiLatestRingtone() {
        progressLayoutLatestRingtone.visibility = View.VISIBLE
        val service = ApiClient.getRetrofitAppInstanceMusikApp(mContextLatestRingtone).create(
            ApiService::class.java
        )

        // Page 1 uses the request without pagination; later pages pass the page number.
        val call: Call<ArrayList<RingtoneModel>?> = if (pageCountLatestRingtone < 2) {
            service.getMusikLatestByCategoryIdRingtonesWithoutPagination(categoryIdLatestRingtone)
        } else {
            Log.d(TAG, "Hit # : " + pageCountLatestRingtone.toString())
            service.getMusikLatestByCategoryIdRingtonesWithPagination(
                categoryIdLatestRingtone, pageCountLatestRingtone.toString()
            )
        }
        call.enqueue(object : Callback<ArrayList<RingtoneModel>?> {
            override fun onResponse(
                call: Call<ArrayList<RingtoneModel>?>,
                response: Response<ArrayList<RingtoneModel>?>
            ) {
                // Only a 2xx with a non-null body appends rows, reopens the load-more gate and
                // advances the page. A null body does nothing, and the progress layout stays
                // visible.
                if (response.isSuccessful) {
                    val list = response.body()
                    if (list != null) {
                        loadingLatestRingtone = true
                        listRingtonesLatestRingtone.addAll(list)
                        setAdapterLatestRingtone()
                        pageCountLatestRingtone += 1
                    }
                } else {
                    // A non-2xx reply hides the list and shows the status layout, even when
                    // earlier pages are already on screen.
                    Log.d(TAG, " unSuccess: " + response.raw().message)
                    Toast.makeText(mContextLatestRingtone, "Cannot get Ringtones.\nTry again Later", Toast.LENGTH_LONG).show()
                    disableViewsLatestRingtone()
                }
            }

            // A transport error, such as a timeout or no route, gets the same toast and status
            // layout as an HTTP error.
            override fun onFailure(call: Call<ArrayList<RingtoneModel>?>, t: Throwable) {
                Log.d(TAG, " onFailure: " + t.message)
                Toast.makeText(mContextLatestRingtone, "Cannot get Ringtones.\nTry again Later", Toast.LENGTH_LONG).show()
                disableViewsLatestRingtone()
            }
        })
    }

    /**
     * Leaves only the status layout visible. It is used for a failed fetch and for starting
     * offline.
     */
    private fun disableViewsLatestRingtone() {
        progressLayoutLatestRingtone.visibility = View.GONE
        recyclerViewDataLatestRingtone.visibility = View.GONE
        statusLayoutLatestRingtone.visibility = View.VISIBLE
    }

    /**
     * Binds views and listeners, wires the adapter and paginating scroll listener, starts the
     * first fetch and then creates the player. Calls to playback handlers are only possible after
     * this has run.
     */
    private fun initViewsLatestRingtone() {

        mContextLatestRingtone = this@MyAppLatestRingtonesActivity


        // Make Category ID Model
        categoryIdLatestRingtone = intent.getStringExtra("Model")!!

        recyclerViewDataLatestRingtone = findViewById(R.id.recyclerViewData)
        progressLayoutLatestRingtone = findViewById(R.id.progressLayout)
        statusLayoutLatestRingtone = findViewById(R.id.statusLayout)
        myAnimationLatestRingtone = findViewById(R.id.myAnimation)


        // Media Controls
        songProgressBarLatestRingtone = findViewById(R.id.seekBar)
        ivPreviousLatestRingtone = findViewById(R.id.ivPrevious)
        ivPlayPauseLatestRingtone = findViewById(R.id.ivPlayPause)
        ivNextLatestRingtone = findViewById(R.id.ivNext)
        ivFavouriteLatestRingtone = findViewById(R.id.ivFavourite)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivPopUp).setOnClickListener(this)
        ivRepeatLatestRingtone = findViewById(R.id.ivRepeat)


        ivPreviousLatestRingtone.setOnClickListener(this)
        ivPlayPauseLatestRingtone.setOnClickListener(this)
        ivNextLatestRingtone.setOnClickListener(this)
        ivFavouriteLatestRingtone.setOnClickListener(this)
        ivRepeatLatestRingtone.setOnClickListener(this)

        // A span count of 1 makes the grid a single-column list. GridLayoutManager still gives
        // findFirstVisibleItemPosition for the load-more test.
        layoutManagerLatestRingtone =
            GridLayoutManager(mContextLatestRingtone, 1)
        // With no item animator, the frequent notifyDataSetChanged calls redraw rows without
        // change animations.
        recyclerViewDataLatestRingtone.setItemAnimator(null);
        recyclerViewDataLatestRingtone.layoutManager = layoutManagerLatestRingtone
        adapterLatestRingtone =
            GenericRingtoneAdapter(
                mContextLatestRingtone,
                listRingtonesLatestRingtone,
                this
            )
        recyclerViewDataLatestRingtone.adapter = adapterLatestRingtone
        // Load-more fires when visible + first visible >= total. For example, 6 visible rows
        // starting at position 14 of 20 gives 20 >= 20, so the next page is requested once and the
        // gate stays closed until it returns.
        recyclerViewDataLatestRingtone.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls (dy > 0) are checked, so scrolling up or the initial
                // layout pass never triggers a page request.
                if (dy > 0) {
                    visibleItemCountLatestRingtone =
                        layoutManagerLatestRingtone.childCount
                    totalItemCountLatestRingtone =
                        layoutManagerLatestRingtone.itemCount
                    pastVisiblesItemsLatestRingtone =
                        layoutManagerLatestRingtone.findFirstVisibleItemPosition()
                    if (loadingLatestRingtone) {
                        if (visibleItemCountLatestRingtone + pastVisiblesItemsLatestRingtone >= totalItemCountLatestRingtone) {
                            loadingLatestRingtone = false
                            Log.d(
                                TAG,
                                " Load " + visibleItemCountLatestRingtone.toString() + " : " +
                                        totalItemCountLatestRingtone.toString() + " : " + pastVisiblesItemsLatestRingtone.toString() + "  "
                            )

                            // Do pagination.. i.e. fetch new data
                            /************Check Available Connection start here *****************/
                            // Offline, the gate opens again so a later scroll can still ask.
                            if (RingtoneAppUtils.isConnectionAvailableMusik(
                                    mContextLatestRingtone!!
                                )
                            ) {
                                getAllRingtonesFromApiLatestRingtone()
                            } else loadingLatestRingtone = true
                            /************Check Available Connection end here *****************/
                        }
                    }
                }
            }
        })


        // Initialize last item reference
        lastModelLatestRingtone = RingtoneModel()


        // Call Api to Get Ringtones Here
        if (RingtoneAppUtils.isConnectionAvailableMusik(mContextLatestRingtone!!)) {
            getAllRingtonesFromApiLatestRingtone()
        } else {
            //if connection not available then enable and setup your UI according to  internet is not available!
            disableViewsLatestRingtone()
            RingtoneAppUtils.showInternetDialogMusik(mContextLatestRingtone!!)
        }

        // Init Media Player Here
        initMediaPlayerLatestRingtone()
    }

    /**
     * Creates the one MediaPlayer that all tracks reuse, routes it to the music stream and
     * registers this activity for completion and seek bar events.
     */
    private fun initMediaPlayerLatestRingtone() {
        mediaPlayerLatestRingtone = MediaPlayer()
        mediaPlayerLatestRingtone!!.setAudioStreamType(AudioManager.STREAM_MUSIC)

        // Register onCompletion Here
        mediaPlayerLatestRingtone!!.setOnCompletionListener(this )

        // Get Utilities Here
        utilsLatestRingtone = ProgressTimeUtils()


        // SeekBar data Here
        songProgressBarLatestRingtone.setOnSeekBarChangeListener(this)
    }

    /**
     * Plays list[position] by resetting the shared player, setting the ringtone's download URL as
     * data source and preparing it asynchronously. Playback and UI updates happen in onPrepared.
     * The adapter shows its loading state from here until onPrepared or an exception clears it.
     * Offline, only the internet dialog is shown.
     */
    private fun playSongLatestRingtone(position: Int) {
        //when play song call this to set data of the song
        if (RingtoneAppUtils.isConnectionAvailableMusik(mContextLatestRingtone!!)) {

            // Start Loading Here
            adapterLatestRingtone.shouldStartLoading = true
            // shouldStartLoading only takes effect on rows once the adapter is notified, so both
            // the start and the stop of loading are followed by notifyDataSetChanged.
            adapterLatestRingtone.notifyDataSetChanged()

            try {
                Log.d("PlayerSingleCat:", " Index: " + position.toString())
                // The completion listener is detached while the track is switched and re-attached
                // in onPrepared, so onCompletion only acts on a track that actually started.
                mediaPlayerLatestRingtone!!.setOnCompletionListener(null)
                // The poller stops too, so no poll asks a preparing player for its length;
                // onPrepared starts it again.
                mHandlerLatestRingtone.removeCallbacks(mUpdateTimeTaskLatestRingtone)
                // reset returns the player to its idle state, the only state in which
                // setDataSource is accepted, whatever the previous track was doing.
                mediaPlayerLatestRingtone!!.reset()
                mediaPlayerLatestRingtone!!.setDataSource(listRingtonesLatestRingtone[position].download)
                mediaPlayerLatestRingtone!!.prepareAsync()
                mediaPlayerLatestRingtone!!.setOnPreparedListener(object :
                    MediaPlayer.OnPreparedListener{
                    override fun onPrepared(mp: MediaPlayer?) {
                        Log.d("PlayerSingleCat:", " onPrepared")

                        // Start, then re-register completion, so auto-advance applies to this
                        // track from its start.
                        mediaPlayerLatestRingtone!!.start()

                        // Register onCompletion Here
                        mediaPlayerLatestRingtone!!.setOnCompletionListener(this@MyAppLatestRingtonesActivity )

                        (mContextLatestRingtone as Activity).runOnUiThread(object : Runnable{
                            override fun run() {
                                listRingtonesLatestRingtone[position].name
                                Glide.with(mContextLatestRingtone!!).load(R.drawable.ic_stop_icon)
                                    .into(ivPlayPauseLatestRingtone)

                                // Set Progress bar values
                                songProgressBarLatestRingtone.progress = 0
                                // A max of 100 makes seek bar progress a percentage, matching
                                // getProgressPercentageMusik in the poller and
                                // progressToTimerMusik on a drag.
                                songProgressBarLatestRingtone.max = 100
                                // Updating progress bar
                                updateProgressBarLatestRingtone()

                                // Check For Fav Model Here
                                checkForFavUnFavStateLatestRingtone()

                                // Stop Loading Here
                                adapterLatestRingtone.shouldStartLoading = false
                                adapterLatestRingtone.notifyDataSetChanged()
                            }
                        })
                    }

                })

            } catch (e: Exception ) {
                e.printStackTrace()
                // Stop Loading Here
                adapterLatestRingtone.shouldStartLoading = false
                adapterLatestRingtone.notifyDataSetChanged()
            }
        } else {
            //if connection not available then enable and setup your UI according to  internet is not available!
            RingtoneAppUtils.showInternetDialogMusik(mContextLatestRingtone!!)
        }
    }

    /**
     * Called after a page is appended: hides the progress layout and notifies the adapter over
     * positions 0 to itemCount.
     */
    private fun setAdapterLatestRingtone() {
        progressLayoutLatestRingtone.visibility = View.GONE
        Log.d(TAG, "Adapter item count " + adapterLatestRingtone.itemCount)
        adapterLatestRingtone.notifyItemRangeChanged(0, adapterLatestRingtone.itemCount)
    }

    /**
     * Clears the three RingtoneAppUtils skip flags before opening the shared pop-up menu. Its
     * remove-ads action starts the premium purchase through RingtonesBillingManager. Any exception
     * from building or showing the dialog is swallowed.
     */
    private fun showDialogPopUpToolsLatestRingtone() {
        // Set False Here
        RingtoneAppUtils.shouldSkipDownload = false
        RingtoneAppUtils.shouldSkipFavourite = false
        RingtoneAppUtils.shouldSkipPopular = false

        try {
            val dialog = PopUpMenuDialog(this, object : OnRemoveAdsListener {
                override fun onRemoveAds() {
                    //when user press remove ads then onRemoveAds will be call
                        RingtonesBillingManager(this@MyAppLatestRingtonesActivity ).purchaseAppPremiumVersionMusik()

                }

            })
            dialog.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Each playback button first refuses an empty list with a toast. Previous, play/pause and next
     * also need a connection and otherwise show the internet dialog.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Steps back with wrap-around. With 10 items, index 4 plays 3, while index 0 or the
            // initial -1 plays 9.
            R.id.ivPrevious -> {
                // Pick Previous Model
                if (listRingtonesLatestRingtone.size > 0) {
                    if (RingtoneAppUtils.isConnectionAvailableMusik(mContextLatestRingtone!!)) {

                        // Set Played State Here
                        isSomethingPlayedLatestRingtone = true

                        if (currentSongIndexLatestRingtone > 0) {
                            playSongLatestRingtone(--currentSongIndexLatestRingtone)
                        } else {
                            // play last song, Use Last if need here
                            currentSongIndexLatestRingtone = listRingtonesLatestRingtone.size - 1
                            playSongLatestRingtone(currentSongIndexLatestRingtone)
                        }
                        // Primary Selected Model
                        lastModelLatestRingtone = listRingtonesLatestRingtone[currentSongIndexLatestRingtone]
                        lastModelLatestRingtone.isClicked = true
                        adapterLatestRingtone.setCurrentModel(lastModelLatestRingtone)
                        adapterLatestRingtone.clearAllViews()
                        adapterLatestRingtone.notifyDataSetChanged()

                        // Check For Fav Button Here
                        checkForFavUnFavStateLatestRingtone()
                    } else {
                        //if connection not available then enable and setup your UI according to  internet is not available!
                        RingtoneAppUtils.showInternetDialogMusik(mContextLatestRingtone!!)
                    }
                } else {
                    Toast.makeText(
                        mContextLatestRingtone,
                        "Ringtones list is empty!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Toggles the already prepared player and keeps the button icon and the last model's
            // isClicked in step with it.
            R.id.ivPlayPause -> {
                // Play / Pause Model
                if (listRingtonesLatestRingtone.size > 0) {
                    if (RingtoneAppUtils.isConnectionAvailableMusik(mContextLatestRingtone!!)) {

                        // With nothing chosen yet (-1) the player holds no track to start.
                        if (currentSongIndexLatestRingtone == -1) return

                        // Set Played State Here
                        isSomethingPlayedLatestRingtone = true

                        // isPlaying is read on the current player; pause and start do not
                        // re-prepare, so this only resumes or halts the track
                        // playSongLatestRingtone last loaded.
                        if (mediaPlayerLatestRingtone!!.isPlaying) {
                            if (mediaPlayerLatestRingtone != null) {
                                mediaPlayerLatestRingtone!!.pause()
                                Glide.with(mContextLatestRingtone!!).load(R.drawable.ic_play_icon)
                                    .into(ivPlayPauseLatestRingtone)

                                // Pause State of Model
                                lastModelLatestRingtone.isClicked = false
                                adapterLatestRingtone.notifyDataSetChanged()
                            }

                        } else {
                            if (mediaPlayerLatestRingtone != null) {
                                mediaPlayerLatestRingtone!!.start()
                                Glide.with(mContextLatestRingtone!!).load(R.drawable.ic_stop_icon)
                                    .into(ivPlayPauseLatestRingtone)

                                // Play State of Model
                                lastModelLatestRingtone.isClicked = true
                                adapterLatestRingtone.notifyDataSetChanged()
                            }

                        }
                    } else {
                        //if connection not available then enable and setup your UI according to  internet is not available!
                        RingtoneAppUtils.showInternetDialogMusik(mContextLatestRingtone!!)
                    }
                } else {
                    Toast.makeText(
                        mContextLatestRingtone,
                        "Ringtones data is empty!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Steps forward with wrap-around. With 10 items, index 3 plays 4, the initial -1 plays
            // 0, and index 9 plays 0.
            R.id.ivNext -> {
                // Pick Next Model
                if (listRingtonesLatestRingtone.size > 0) {
                    if (RingtoneAppUtils.isConnectionAvailableMusik(mContextLatestRingtone!!)) {

                        // Set Played State Here
                        isSomethingPlayedLatestRingtone = true

                        if (currentSongIndexLatestRingtone < listRingtonesLatestRingtone.size - 1) {
                            playSongLatestRingtone(++currentSongIndexLatestRingtone)
                        } else {
                            // play first song
                            currentSongIndexLatestRingtone = 0
                            playSongLatestRingtone(currentSongIndexLatestRingtone)
                        }
                        // Primary Selected Model
                        lastModelLatestRingtone = listRingtonesLatestRingtone[currentSongIndexLatestRingtone]
                        lastModelLatestRingtone.isClicked = true
                        adapterLatestRingtone.setCurrentModel(lastModelLatestRingtone)
                        adapterLatestRingtone.clearAllViews()
                        adapterLatestRingtone.notifyDataSetChanged()

                        // Check For Fav Button Here
                        checkForFavUnFavStateLatestRingtone()
                    } else {
                        //if connection not available then enable and setup your UI according to  internet is not available!
                        RingtoneAppUtils.showInternetDialogMusik(mContextLatestRingtone!!)
                    }
                } else {
                    Toast.makeText(
                        mContextLatestRingtone,
                        "Ringtones list is empty!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Only flips the flag and icon; the new value is read the next time a track completes.
            R.id.ivRepeat -> {
                // Enable / Disable Repeat Here
                if (listRingtonesLatestRingtone.size > 0) {
                    if (isRepeatLatestRingtone) {
                        isRepeatLatestRingtone = false
                        Toast.makeText(mContextLatestRingtone!!, "Repeat is OFF", Toast.LENGTH_SHORT)
                            .show()
                        Glide.with(mContextLatestRingtone!!).load(R.drawable.ic_repeat_none_icon)
                            .into(ivRepeatLatestRingtone)
                    } else {
                        // make repeat to true
                        isRepeatLatestRingtone = true
                        Toast.makeText(mContextLatestRingtone!!, "Repeat is ON", Toast.LENGTH_SHORT)
                            .show()
                        // make the button enabled
                        Glide.with(mContextLatestRingtone!!).load(R.drawable.ic_repeat_icon)
                            .into(ivRepeatLatestRingtone)
                    }
                } else {
                    Toast.makeText(mContextLatestRingtone, "Ringtones list is empty!", Toast.LENGTH_SHORT).show()
                }
            }
            // Inserts the last model into the favourites table if no row has its id, otherwise
            // deletes that row, and sets the icon to match. It does nothing before any track is
            // chosen (index -1).
            R.id.ivFavourite -> {
                // Make Favourite Here
                if (listRingtonesLatestRingtone.size > 0) {
                    if (currentSongIndexLatestRingtone == -1) {
                        Log.d("PlayerSingleCat:", "Idle State")
                    } else {
                        Log.d("PlayerSingleCat:", "Playing State")
                        // Check if Exist
                        val dao = MusikAppRoomDatabase.getInstance(mContextLatestRingtone).favRingtonesDao()
                        // The ringtone's id serves both as the lookup key and, through dbId, as
                        // the stored row's key.
                        val id : Long = lastModelLatestRingtone.id.toLong()
                        // The DAO is called directly on the main thread in the click handler.
                        if(dao.getRingtoneById(id) == null)  {
                            // Not exist insert now
                            // Set DB Id
                            lastModelLatestRingtone.dbId = id
                            // Being Sure This Will Not Play
                            lastModelLatestRingtone.isClicked = false
                            // Insert Here
                            dao.insertSingleRingtone(lastModelLatestRingtone)
                            // Set True to update UI
                            lastModelLatestRingtone.isClicked = true
                            // Fav Case is ON
                            Glide.with(mContextLatestRingtone!!).load(R.drawable.ic_fav_icon)
                                .into(ivFavouriteLatestRingtone)
                            Toast.makeText(mContextLatestRingtone, "Added to Favourites.", Toast.LENGTH_SHORT).show()
                            // Reads the whole table only to log its size after the insert.
                            Log.d("PlayerSingleCat:", "Added : Size: " + dao.getAllRingtones().size)
                        }else{
                            // Model already exist, delete now
                            // Delete
                            dao.deleteRingtoneById(id)
                            // Fav Case is OFF
                            Glide.with(mContextLatestRingtone!!).load(R.drawable.ic_unfav_icon)
                                .into(ivFavouriteLatestRingtone)
                            Toast.makeText(mContextLatestRingtone, "Removed from Favourites.", Toast.LENGTH_SHORT).show()
                            Log.d("PlayerSingleCat:", "Removed : Size: " + dao.getAllRingtones().size)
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
        }
    }

    /**
     * Auto-advance. It is ignored until something was played; with repeat on it replays the same
     * index, otherwise it plays the next one with wrap-around. For example, with 5 items index 4
     * moves to 0. Exceptions are swallowed so a bad state cannot crash the callback.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        try {
            Log.d("PlayerSingleCat:", "OnCompleted Media")
            if(!isSomethingPlayedLatestRingtone){
                return
            }

            if (isRepeatLatestRingtone) {
                // repeat is on play same song again
                playSongLatestRingtone(currentSongIndexLatestRingtone)
                return
            } else {
                // no repeat is off play next song
                if (currentSongIndexLatestRingtone < listRingtonesLatestRingtone.size - 1) {
                    // play next song
                    // Play Song
                    playSongLatestRingtone(currentSongIndexLatestRingtone + 1)
                    // Increase Currently Playing Index by One
                    currentSongIndexLatestRingtone++
                } else {
                    // play first song, use last if need
                    // Play Song
                    playSongLatestRingtone(0)
                    // Set Current Index to First
                    currentSongIndexLatestRingtone = 0
                }
            }
            // Primary Selected Model
            lastModelLatestRingtone = listRingtonesLatestRingtone[currentSongIndexLatestRingtone]
            // As in the previous and next buttons, the new current model is marked playing and
            // pushed to the adapter, and the favourite icon is re-read.
            lastModelLatestRingtone.isClicked = true
            adapterLatestRingtone.setCurrentModel(lastModelLatestRingtone)
            adapterLatestRingtone.clearAllViews()
            adapterLatestRingtone.notifyDataSetChanged()

            // Check For Fav Button Here
            checkForFavUnFavStateLatestRingtone()
        }catch (e: Exception){
        }
    }

    /**
     * Schedules one run of the poller 100 ms from now; the runnable then reschedules itself.
     */
    fun updateProgressBarLatestRingtone() {
        mHandlerLatestRingtone.postDelayed(mUpdateTimeTaskLatestRingtone, 100)
    }


    /**
     * SeekBar change listeners
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    /**
     * Stops polling while the thumb is dragged, so the poller does not move it back under the
     * finger.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        mHandlerLatestRingtone.removeCallbacks(mUpdateTimeTaskLatestRingtone)
    }

    /**
     * When the drag ends, the percentage is turned into a position in milliseconds through
     * progressToTimerMusik and the player duration, the player seeks there and polling starts
     * again.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        mHandlerLatestRingtone.removeCallbacks(mUpdateTimeTaskLatestRingtone)
        val totalDuration = mediaPlayerLatestRingtone!!.duration
        val currentPosition: Int = utilsLatestRingtone!!.progressToTimerMusik(
                seekBar!!.progress,
                totalDuration
            )

        // forward or backward to certain seconds
        mediaPlayerLatestRingtone!!.seekTo(currentPosition)

        // update timer progress again
        updateProgressBarLatestRingtone()
    }

    /**
     * Every 100 ms, sets the seek bar to current position as a percentage of duration and reposts
     * itself. It stops only through removeCallbacks, or at its first run when nothing was played
     * yet.
     */
    private val mUpdateTimeTaskLatestRingtone: Runnable = object : Runnable {
        override fun run() {
            if(!isSomethingPlayedLatestRingtone) return
            val totalDuration = mediaPlayerLatestRingtone!!.duration
            val currentDuration = mediaPlayerLatestRingtone!!.currentPosition
            songProgressBarLatestRingtone.progress = utilsLatestRingtone!!.getProgressPercentageMusik(
                    currentDuration.toLong(),
                    totalDuration.toLong()
                )
            // Running this thread after 100 milliseconds
            mHandlerLatestRingtone.postDelayed(this, 100)
        }
    }

    /**
     * Releases the player and removes the poller. Both run on the main thread, so no poll can run
     * between the two steps.
     */
    override fun onDestroy() {
        Log.d("PlayerSingleCat:", "onDestroy: SingleFragment")

        // Media Player Here
        mediaPlayerLatestRingtone?.release()

        // remove message Handler from updating progress bar
        mHandlerLatestRingtone.removeCallbacks(mUpdateTimeTaskLatestRingtone)
        super.onDestroy()
    }

    /**
     * Sets the favourite icon from the database for the track at the current index. It reads the
     * list entry, not the last model, and does nothing at index -1.
     */
    fun checkForFavUnFavStateLatestRingtone() {

        if(currentSongIndexLatestRingtone != -1){
            // Check if Exist
            val dao = MusikAppRoomDatabase.getInstance(mContextLatestRingtone).favRingtonesDao()
            val id : Long = listRingtonesLatestRingtone[currentSongIndexLatestRingtone].id.toLong()
            if(dao.getRingtoneById(id) == null)  {
                // Fav Case is OFF
                Glide.with(mContextLatestRingtone!!).load(R.drawable.ic_unfav_icon)
                    .into(ivFavouriteLatestRingtone)
            }else{
                // Fav Case is ON
                Glide.with(mContextLatestRingtone!!).load(R.drawable.ic_fav_icon)
                    .into(ivFavouriteLatestRingtone)
            }
        }

    }

    /**
     * Pauses a playing track when the activity leaves the foreground and shows it as paused. The
     * poller keeps running, and any exception is ignored.
     */
    override fun onPause() {
        //App is PAUSED HERE, then pause our sound here
        try {
            Log.d("PlayerSingleCat:", "onPause: SingleFragment")
            if (mediaPlayerLatestRingtone == null) {
                Log.d("PlayerSingleCat:", "Null :")
            } else {
                if (mediaPlayerLatestRingtone!!.isPlaying){
                    // Pause Sounds Here
                    mediaPlayerLatestRingtone!!.pause()
                    Glide.with(mContextLatestRingtone!!).load(R.drawable.ic_play_icon)
                        .into(ivPlayPauseLatestRingtone)

                    // Pause State of Model
                    lastModelLatestRingtone.isClicked = false
                    adapterLatestRingtone.notifyDataSetChanged()
                }
            }

        } catch (e: Exception) {
        }
        super.onPause()
    }

    /**
     * Releases the player and returns the screen to the no-track state: index -1, repeat off,
     * progress 0, play and unfavourite icons. No new MediaPlayer is created here.
     */
    fun resetMediaPlayerLatestRingtone() {
        if (mediaPlayerLatestRingtone != null) {
            mediaPlayerLatestRingtone!!.release()

            isRepeatLatestRingtone = false
            currentSongIndexLatestRingtone = -1

            // remove message Handler from updating progress bar
            mHandlerLatestRingtone.removeCallbacks(mUpdateTimeTaskLatestRingtone)

            // Set progress to 0
            songProgressBarLatestRingtone.progress = 0
            // Show play icon
            Glide.with(mContextLatestRingtone!!).load(R.drawable.ic_play_icon)
                .into(ivPlayPauseLatestRingtone)
            // Fav Case is OFF
            Glide.with(mContextLatestRingtone!!).load(R.drawable.ic_unfav_icon)
                .into(ivFavouriteLatestRingtone)
        } else {
            Log.d("PlayerSingleCat:", "Null :")
        }
    }

    /**
     * The details screen gets the whole list through the static RingtoneAppUtils.listGenericMusik
     * and the tapped position as an Int "Model" extra, which differs from the String category id
     * this activity reads under the same key.
     */
    override fun onItemClickedMusik(model: RingtoneModel?, position: Int) {
        // Set Latest Model List Here
        RingtoneAppUtils.listGenericMusik = listRingtonesLatestRingtone
        val intent = Intent(mContextLatestRingtone, MyAppRingtonesDetailsActivity::class.java)
        intent.putExtra("Model", position)
        startActivity(intent)
    }

    /**
     * A row's play button. If the tapped model equals the last model, the prepared player is just
     * resumed or paused by its isClicked flag. A different model is played from scratch with
     * playSongLatestRingtone, or paused if already marked playing. The index is taken from the row
     * first, and the tapped model becomes the last model at the end.
     */
    override fun onItemPlayPausedMusik(newModel: RingtoneModel?, index: Int) {
        // Check if Internet available or not
        if (RingtoneAppUtils.isConnectionAvailableMusik(mContextLatestRingtone!!)) {

            // Update State Here
            isSomethingPlayedLatestRingtone = true

            this.currentSongIndexLatestRingtone = index

            // The == test calls equals on RingtoneModel, so a match means the model is equal to
            // the last one, not necessarily the same instance.
            if (lastModelLatestRingtone == newModel) {
                // Model is same
                if (!newModel.isClicked) {
                    // Model Not Played already, play it again
                    Log.d("PlayerSingleCat:", "Repeat Model Played")
                    newModel.isClicked = true

                    mediaPlayerLatestRingtone!!.start()
                    Glide.with(mContextLatestRingtone!!).load(R.drawable.ic_stop_icon)
                        .into(ivPlayPauseLatestRingtone)
                } else {
                    // Model is Played already, Pause it
                    Log.d("PlayerSingleCat:", "Repeat Model Paused")
                    newModel.isClicked = false

                    mediaPlayerLatestRingtone!!.pause()
                    Glide.with(mContextLatestRingtone!!).load(R.drawable.ic_play_icon)
                        .into(ivPlayPauseLatestRingtone)
                }
                adapterLatestRingtone.notifyDataSetChanged()

            } else {
                // Model is New

                if (!newModel!!.isClicked) {
                    // Model is not played, Play it

                    Log.d("PlayerSingleCat:", "New Model Played")
                    // isClicked is set before preparation finishes, so the row already shows the
                    // playing state while the adapter shows its loading state.
                    newModel.isClicked = true

                    // Play New Here
                    playSongLatestRingtone(currentSongIndexLatestRingtone)

                } else {
                    // Model is Played already, Pause it
                    Log.d("PlayerSingleCat:", "New Model Paused")
                    newModel.isClicked = false

                    // Pause New Here
                    mediaPlayerLatestRingtone!!.pause()
                }
                adapterLatestRingtone.notifyDataSetChanged()
            }
            // Recorded in both branches, so the next tap on this row takes the same-model path
            // above.
            lastModelLatestRingtone = newModel!!
        } else {
            //if connection not available then enable and setup your UI according to  internet is not available!
            RingtoneAppUtils.showInternetDialogMusik(mContextLatestRingtone!!)
        }
    }

}
