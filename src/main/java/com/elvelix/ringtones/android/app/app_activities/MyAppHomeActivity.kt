/*
 * The main browsing screen. It fetches the category list first, and the first category seeds
 * categoryIdHomeActivity and starts the first ringtone request. Scrolling near the end of the
 * single-column grid fetches further pages, gated by loadingHomeActivity and numbered by
 * pageCountHomeActivity. All rows stream through one shared MediaPlayer: playSongHomeActivity
 * resets it and calls prepareAsync, and SongPreparedListener starts playback, reattaches
 * completion handling and starts the 100 ms progress ticker. Picking a category clears the list
 * and paging state, then releases the player and creates a new one. Favourites are read and
 * written through the Room DAO straight from click handlers.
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
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ringtones.adapter.CategoryAdapter
import app.ringtones.adapter.GenericRingtoneAdapter
import com.elvelix.ringtones.android.app.api.ApiClient
import com.elvelix.ringtones.android.app.api.ApiService
import ringtone.data.RingtoneDao
import app.dialogs.PopUpMenuDialog
import ringtone.listener.OnModelItemListener
import ringtone.listener.OnRemoveAdsListener
import ringtone.listener.OnRingtoneClickedListener
import ringtone.model.CategoryItem
import ringtone.model.RingtoneModel
import app.ringtones.billing.AdHelper
import app.ringtones.billing.ProgressTimeUtils
import app.ringtones.billing.RingtoneAppUtils
import app.ringtones.billing.RingtonesBillingManager
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.elvelix.ringtones.android.app.R
import com.elvelix.ringtones.android.app.app_db.MusikAppRoomDatabase
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.File

/**
 * This activity is its own listener for clicks, category taps, row taps, track completion and
 * seek-bar drags, so the adapters and the player all call back into this one instance and share
 * its fields.
 */
class MyAppHomeActivity : AppCompatActivity(), View.OnClickListener, OnModelItemListener,
    OnRingtoneClickedListener, MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Converts between player milliseconds and seek-bar progress. It is created in
     * initMediaPlayerHomeActivity and is force-unwrapped by the ticker and the seek handler.
     */
    var utilsHomeActivity: ProgressTimeUtils? = null
    /**
     * Set to this activity at the start of initViewsHomeActivity. Many calls force-unwrap it, so
     * no such call may run before initViewsHomeActivity.
     */
    var mContextHomeActivity: Context? = null

    //******************************************************* Declare Layouts
    private lateinit var layoutLatestHomeActivity: ConstraintLayout
    private lateinit var progressLayoutHomeActivity: ConstraintLayout
    private lateinit var statusLayoutHomeActivity: ConstraintLayout

    //******************************************************* Declare Recycler Views
    private lateinit var recyclerViewTabsHomeActivity: RecyclerView
    private lateinit var recyclerViewDataHomeActivity: RecyclerView

    //******************************************************* Declare Recycler Views Adapters
    private lateinit var adapterCategoriesHomeActivity: CategoryAdapter
    private lateinit var adapterHomeActivity: GenericRingtoneAdapter

    //******************************************************* Declare Recycler Views Layout Managers
    private lateinit var layoutManagerHomeActivity: GridLayoutManager

    //******************************************************* Declare Lists
    private var listCategoriesHomeActivity = ArrayList<CategoryItem>()

    var TAG = "HomeLogger:"
    /**
     * Page number for the next ringtone request. A value of 1 selects the unpaginated first
     * request. It goes up by one only after a response with a body, so the second request sends
     * "2". A category change sets it back to 1.
     */
    var pageCountHomeActivity = 1
    /**
     * Gate for scroll paging. The scroll listener sets it to false just before a request. It
     * becomes true again when a response body arrives, when the device is offline, or when a
     * category is chosen. After an unsuccessful response or a failure it stays false, so scrolling
     * asks for nothing more.
     */
    private var loadingHomeActivity = true
    /**
     * The three scroll metrics are refreshed only on downward scrolls and are zeroed on a category
     * change.
     */
    var pastVisiblesItemsHomeActivity = 0
    var visibleItemCountHomeActivity = 0
    var totalItemCountHomeActivity = 0
    /**
     * Category used for requests until the category list arrives and its first entry replaces it.
     */
    var categoryIdHomeActivity = "27"

    //******************************************************* Declare TextView
    private lateinit var tvLatestCategoryHomeActivity: TextView

    //******************************************************* Declare ImageView
    private lateinit var myAnimationHomeActivity: LottieAnimationView

    //******************************************************* Interstitial Ads
    private var adCounterHomeActivity = 0
    /**
     * Interstitial created in initViewsHomeActivity. When it is null, category taps switch at once
     * without any ad.
     */
    var mInterstitialAdHomeActivity: InterstitialAd? = null


    /////////////////////////////////////////////////// Media Controls

    private lateinit var tvSongNameHomeActivity: TextView
    private lateinit var ivPreviousHomeActivity: ImageView
    private lateinit var ivPlayPauseHomeActivity: ImageView
    private lateinit var ivRepeatHomeActivity: ImageView
    private lateinit var ivNextHomeActivity: ImageView
    private lateinit var ivFavouriteHomeActivity: ImageView

    private lateinit var songProgressBarHomeActivity: SeekBar

    /**
     * Index into listRingtonesHomeActivity of the current track. A value of -1 means nothing is
     * chosen: play/pause returns early, and favourite and checkForFavUnFavStateHomeActivity do
     * nothing. resetMediaPlayerHomeActivity sets it back to -1.
     */
    var currentSongIndexHomeActivity = -1
    /**
     * One player serves every row and the bottom controls. It is released in onDestroy and in
     * resetMediaPlayerHomeActivity, and replaced by initMediaPlayerHomeActivity.
     */
    var mediaPlayerHomeActivity: MediaPlayer? = null
    /**
     * Created while the activity is constructed, so it posts to the main looper, and the progress
     * ticker runs on the UI thread.
     */
    private val mHandlerHomeActivity = Handler()
    /**
     * Set by every play, previous, next or row tap. onCompletion and the progress ticker do
     * nothing while it is false. No shown code sets it back to false.
     */
    private var isSomethingPlayedHomeActivity = false
    /**
     * When on, onCompletion replays the same index instead of advancing. A reset turns it off.
     */
    private var isRepeatHomeActivity = false
    /**
     * Set once the permissions have been asked for. The request's own dialog pauses and resumes
     * the screen, so without it a refusal would be asked again on every resume.
     */
    private var isPermissionAskedHomeActivity = false

    /**
     * The row last played or toggled. It starts as an empty RingtoneModel so that isClicked writes
     * and the equality check in onItemPlayPausedMusik work before any row is picked.
     */
    lateinit var lastModelHomeActivity: RingtoneModel

    /**
     * The same ArrayList instance is handed to GenericRingtoneAdapter, and it is published to the
     * details screen through RingtoneAppUtils.listGenericMusik. Pages are appended with addAll and
     * a category change clears it in place.
     */
    var listRingtonesHomeActivity = ArrayList<RingtoneModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)

        /**Initializing Views*/
        initViewsHomeActivity()
        // Runs after initViewsHomeActivity, because the banner goes into a layout that
        // setContentView inflated.
        initBannerAdHomeActivity()
    }

    /**
     * The ticker callbacks are removed alongside the release, so no queued tick reaches the
     * released player after the screen is gone.
     */
    override fun onDestroy() {
        Log.d("MediaLogger:", "onDestroy")
        mediaPlayerHomeActivity?.release()
        mHandlerHomeActivity.removeCallbacks(mUpdateTimeTaskHomeActivity)

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. If all four permissions are already held, the ringtone directory
        // is created. Otherwise they are requested, on the first resume only.
        askForPermissionsHomeActivity()
    }

    /**Initializing Media Player*/
    private fun initMediaPlayerHomeActivity() {
        // Runs once from initViewsHomeActivity, and again after every category change once
        // resetMediaPlayerHomeActivity has released the previous player.
        mediaPlayerHomeActivity = MediaPlayer()
        mediaPlayerHomeActivity?.setAudioStreamType(AudioManager.STREAM_MUSIC)
        // Completion starts out handled by this activity. playSongHomeActivity detaches it while a
        // new source prepares, and SongPreparedListener attaches it again.
        mediaPlayerHomeActivity!!.setOnCompletionListener(this)
        utilsHomeActivity = ProgressTimeUtils()
        // Needs songProgressBarHomeActivity assigned, which is why initMediaPlayerHomeActivity is
        // called at the end of initViewsHomeActivity and not before it.
        songProgressBarHomeActivity.setOnSeekBarChangeListener(this)
    }

    /**
     * Initializing Views of XML Components
     */
    private fun initViewsHomeActivity() {

        // Every later use of mContextHomeActivity in this class depends on this assignment
        // happening first.
        this.mContextHomeActivity = this@MyAppHomeActivity
        //AD Initialization
        mInterstitialAdHomeActivity = AdHelper.loadInterstitialAdMusik(this)

        // Initializing Components
        layoutLatestHomeActivity = findViewById(R.id.layoutLatest)
        tvLatestCategoryHomeActivity = findViewById(R.id.tvLatestCategory)

        //Initializing RecyclerViews
        recyclerViewTabsHomeActivity = findViewById(R.id.recyclerViewTabs)
        recyclerViewDataHomeActivity = findViewById(R.id.recyclerViewData)

        //Initializing Layouts
        progressLayoutHomeActivity = findViewById(R.id.progressLayout)
        statusLayoutHomeActivity = findViewById(R.id.statusLayout)

        //Initializing ImageViews
        myAnimationHomeActivity = findViewById(R.id.myAnimation)

        //Initializing Media Player Buttons
        tvSongNameHomeActivity = findViewById(R.id.tvTrending)
        songProgressBarHomeActivity = findViewById(R.id.seekBar)
        ivPreviousHomeActivity = findViewById(R.id.ivPrevious)
        ivPlayPauseHomeActivity = findViewById(R.id.ivPlayPause)
        ivNextHomeActivity = findViewById(R.id.ivNext)
        ivFavouriteHomeActivity = findViewById(R.id.ivFavourite)
        ivRepeatHomeActivity = findViewById(R.id.ivRepeat)


        //Setting Click Listeners
        ivPreviousHomeActivity.setOnClickListener(this)
        ivPlayPauseHomeActivity.setOnClickListener(this)
        ivNextHomeActivity.setOnClickListener(this)
        ivFavouriteHomeActivity.setOnClickListener(this)
        ivRepeatHomeActivity.setOnClickListener(this)

        layoutLatestHomeActivity.setOnClickListener(this)
        findViewById<ImageView>(R.id.ivSearch).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivPopUp).setOnClickListener(this)


        //Setting up RecyclerViews Properties
        recyclerViewTabsHomeActivity.layoutManager =
            LinearLayoutManager(mContextHomeActivity!!, LinearLayoutManager.HORIZONTAL, false)

        //Initializing Tabs Recycler View
        adapterCategoriesHomeActivity =
            CategoryAdapter(mContextHomeActivity!!, listCategoriesHomeActivity, this)
        // The category list is still empty here. getCategoriesFromApiHomeActivity fills it and
        // notifies this adapter.
        recyclerViewTabsHomeActivity.adapter = adapterCategoriesHomeActivity

        //Initializing Center Recycler View
        layoutManagerHomeActivity =
            GridLayoutManager(mContextHomeActivity, 1)

        // With no item animator, the many notifyDataSetChanged calls from playback redraw the rows
        // without change animations.
        recyclerViewDataHomeActivity.itemAnimator = null
        // A grid with one span shows a single column while still offering
        // findFirstVisibleItemPosition for the paging check below.
        recyclerViewDataHomeActivity.layoutManager = layoutManagerHomeActivity
        adapterHomeActivity =
            GenericRingtoneAdapter(mContextHomeActivity, listRingtonesHomeActivity, this)
        recyclerViewDataHomeActivity.adapter = adapterHomeActivity


        // Pages only on downward scrolls, only while the gate is open, and only once the last row
        // is on screen.
        recyclerViewDataHomeActivity.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) //check for scroll down
                {
                    // Example: 10 rows on screen, the first visible at position 30, 40 rows in
                    // total. Since 10 + 30 >= 40, the next page is requested.
                    visibleItemCountHomeActivity = layoutManagerHomeActivity.childCount
                    totalItemCountHomeActivity = layoutManagerHomeActivity.itemCount
                    pastVisiblesItemsHomeActivity =
                        layoutManagerHomeActivity.findFirstVisibleItemPosition()
                    if (loadingHomeActivity) {
                        if ((visibleItemCountHomeActivity + pastVisiblesItemsHomeActivity) >= totalItemCountHomeActivity) {
                            // Closed before the request starts, so further scroll events cannot
                            // start a second request while this one is in flight.
                            loadingHomeActivity = false
                            Log.d(
                                TAG,
                                " Load " + visibleItemCountHomeActivity.toString() + " : " + totalItemCountHomeActivity.toString() + " : " + pastVisiblesItemsHomeActivity.toString() + "  "
                            )
                            // Offline, the gate opens again so a later scroll can still ask.
                            if (RingtoneAppUtils.isConnectionAvailableMusik(mContextHomeActivity!!))
                                getAllRingtonesFromApiHomeActivity()
                            else loadingHomeActivity = true
                        }
                    }
                }
            }
        })

        // Gives lastModelHomeActivity a value before any row is tapped.
        lastModelHomeActivity = RingtoneModel()

        // When offline at start, the lists are hidden, the status layout is shown, and categories
        // are not fetched again by this screen instance.
        if (RingtoneAppUtils.isConnectionAvailableMusik(mContextHomeActivity!!))
            getCategoriesFromApiHomeActivity()
        else {
            /**If No Internet*/
            disableViewsHomeActivity()
            RingtoneAppUtils.showInternetDialogMusik(mContextHomeActivity!!)
        }
        /**Initializing Media Player*/
        initMediaPlayerHomeActivity()

        myAnimationHomeActivity.loop(true)
    }

    /**
     * Replaces both lists and the spinner with the status layout. No shown code makes the lists
     * visible again.
     */
    private fun disableViewsHomeActivity() {
        //Disabling Views
        progressLayoutHomeActivity.visibility = View.GONE
        recyclerViewDataHomeActivity.visibility = View.GONE
        recyclerViewTabsHomeActivity.visibility = View.GONE
        statusLayoutHomeActivity.visibility = View.VISIBLE
    }

    /**
     * Retrofit on Android delivers enqueue callbacks on the main thread, so the callbacks below
     * update views directly.
     */
    private fun getCategoriesFromApiHomeActivity() {
        progressLayoutHomeActivity.visibility = View.VISIBLE

        val client: Retrofit =
            ApiClient.getRetrofitAppInstanceMusikApp(mContextHomeActivity)
        val service: ApiService = client.create(ApiService::class.java)

        service.getMusikAllRingtoneCategories().enqueue(object :
            Callback<ArrayList<CategoryItem>?> {

            override fun onResponse(
                call: Call<ArrayList<CategoryItem>?>,
                response: Response<ArrayList<CategoryItem>?>
            ) {
                if (response.isSuccessful) {
                    // A successful response with a null or empty body leaves the spinner showing
                    // and starts no ringtone request.
                    if (response.body() != null) {
                        if (response.body()!!.size > 0) {
                            // The background shapes are set on the received models themselves, and
                            // those same objects are appended to the category list.
                            listCategoriesHomeActivity.addAll(
                                getShapedListFromApiListHomeActivity(
                                    response.body()!!
                                )
                            )
                            adapterCategoriesHomeActivity.notifyItemRangeChanged(
                                0,
                                adapterCategoriesHomeActivity.itemCount
                            )
                            progressLayoutHomeActivity.visibility = View.GONE
                            // The first category becomes the current one: its id drives requests,
                            // and its name plus " Latest" labels the section here and in
                            // RingtoneAppUtils.categorySelectedMainMusik.
                            categoryIdHomeActivity = listCategoriesHomeActivity[0].id
                            tvLatestCategoryHomeActivity.text =
                                listCategoriesHomeActivity[0].name + " Latest"
                            RingtoneAppUtils.categorySelectedMainMusik = listCategoriesHomeActivity[0].name + " Latest"
                            // The first ringtone page is requested only once categories have
                            // arrived, so it uses a real category id.
                            getAllRingtonesFromApiHomeActivity()
                        }
                    }
                } else {
                    Log.d(TAG, " unSuccess: " + response.raw().message)
                    Toast.makeText(
                        mContextHomeActivity,
                        "Cannot get Category Details.\nTry again Later",
                        Toast.LENGTH_LONG
                    ).show()

                    /**Disabling Views*/
                    disableViewsHomeActivity()
                }
            }

            override fun onFailure(call: Call<ArrayList<CategoryItem>?>, t: Throwable) {
                Log.d(TAG, " onFailure: " + t.message)
                Toast.makeText(
                    mContextHomeActivity,
                    "Cannot get Category Details.\nTry again Later",
                    Toast.LENGTH_LONG
                ).show()

                /**Disabling Views*/
                disableViewsHomeActivity()
            }
        })
    }


    /**
     * Shows the spinner and requests one page for categoryIdHomeActivity. A successful body is
     * appended to the shared list and pageCountHomeActivity moves forward.
     */
    private fun getAllRingtonesFromApiHomeActivity() {

        progressLayoutHomeActivity.visibility = View.VISIBLE

        val client: Retrofit =
            ApiClient.getRetrofitAppInstanceMusikApp(mContextHomeActivity)
        val service: ApiService = client.create(ApiService::class.java)

        val call: Call<ArrayList<RingtoneModel>?>
        // Example: with pageCountHomeActivity at 1, the unpaginated request is used. After it
        // succeeds the count becomes 2, and the next scroll-triggered call sends category id and
        // "2".
        if (pageCountHomeActivity < 2) {
            call =
                service.getMusikLatestByCategoryIdRingtonesWithoutPagination(categoryIdHomeActivity)
        } else {
            Log.d(TAG, "Hit # : " + pageCountHomeActivity.toString())
            call = service.getMusikLatestByCategoryIdRingtonesWithPagination(
                categoryIdHomeActivity, pageCountHomeActivity.toString()
            )
        }

        call.enqueue(object : Callback<ArrayList<RingtoneModel>?> {
            override fun onResponse(
                call: Call<ArrayList<RingtoneModel>?>,
                response: Response<ArrayList<RingtoneModel>?>
            ) {
                if (response.isSuccessful) {
                    if (response.body() != null) {

                        val list: ArrayList<RingtoneModel> =
                            response.body()!!
                        // Only a response with a body reopens the scroll gate.
                        loadingHomeActivity = true
                        // Appends rather than replaces, so pages build up in the order they arrive
                        // until a category change clears the list.
                        listRingtonesHomeActivity.addAll(list)
                        Log.d(
                            TAG,
                            "Page Count: " + pageCountHomeActivity + " : List Size: " + listRingtonesHomeActivity.size
                        )
                        setAdapterHomeActivity()
                        // Increments only after a response with a body. A successful response with
                        // a null body keeps the same page number.
                        pageCountHomeActivity += 1
                    }
                } else {
                    Log.d(TAG, " unSuccess: " + response.raw().message)
                    Toast.makeText(
                        mContextHomeActivity,
                        "Cannot get Ringtones.\nTry again Later",
                        Toast.LENGTH_LONG
                    ).show()

                    /**Disabling Views*/
                    disableViewsHomeActivity()
                }
            }

            override fun onFailure(call: Call<ArrayList<RingtoneModel>?>, t: Throwable) {
                Log.d(TAG, " onFailure: " + t.message)
                Toast.makeText(
                    mContextHomeActivity,
                    "Cannot get Ringtones.\nTry again Later",
                    Toast.LENGTH_LONG
                ).show()
                /**Disabling Views*/
                disableViewsHomeActivity()
            }
        })
    }

    /**
     * Hides the spinner and asks the adapter to rebind every row. Any exception here is swallowed.
     */
    private fun setAdapterHomeActivity() {
        try {
            progressLayoutHomeActivity.visibility = View.GONE

            Log.d(TAG, "Adapter item count " + adapterHomeActivity.itemCount)
            adapterHomeActivity.notifyItemRangeChanged(0, adapterHomeActivity.itemCount)
        } catch (e: Exception) {

        }
    }

    /**
     * Gives each category a background shape by its position and returns a new list holding the
     * same, now modified, objects.
     */
    private fun getShapedListFromApiListHomeActivity(list: ArrayList<CategoryItem>): ArrayList<CategoryItem> {
        val shapedList = ArrayList<CategoryItem>()

        // Cycles through the four background shapes
        var count = 0
        // Example: six categories get blue, red, purple, navy, blue, red.
        for (model in list) {
            when (count) {
                0 -> {
                    model.setBgShape(R.drawable.bg_shape_blue_box)
                }
                1 -> {
                    model.setBgShape(R.drawable.bg_shape_red_box)
                }
                2 -> {
                    model.setBgShape(R.drawable.bg_shape_purple_box)
                }
                3 -> {
                    model.setBgShape(R.drawable.bg_shape_navy_blue_box)
                }
            }

            shapedList.add(model)

            // Wraps the counter from 3 back to 0, so the four shapes repeat in order.
            if (count == 3) {
                count = 0
            } else {
                count++
            }
        }

        return shapedList
    }

    private fun initBannerAdHomeActivity() {
        val bannerBottomLayout: LinearLayout = findViewById(R.id.bannerBottomLayout)
        AdHelper.loadBannerAdMusik(this, bannerBottomLayout)
    }

    /**
     * Opens the details screen for a tapped row. A playing track is paused and unmarked first,
     * because the details screen plays through its own player. Nothing opens while the player is
     * null, and exceptions are swallowed.
     */
    override fun onItemClickedMusik(model: RingtoneModel?, position: Int) {
        try {
            if (mediaPlayerHomeActivity != null) {
                if (mediaPlayerHomeActivity!!.isPlaying) {
                    mediaPlayerHomeActivity?.pause()
                    Glide.with(mContextHomeActivity!!).load(R.drawable.ic_play_icon)
                        .into(ivPlayPauseHomeActivity)
                    lastModelHomeActivity.isClicked = false
                    adapterHomeActivity.notifyDataSetChanged()
                }

                // Passes the list by reference through RingtoneAppUtils. The details screen copies
                // it, but the row models remain shared objects.
                RingtoneAppUtils.listGenericMusik = listRingtonesHomeActivity
                val intent = Intent(mContextHomeActivity, MyAppRingtonesDetailsActivity::class.java)
                // Here the "Model" extra holds the row position as an Int. The layoutLatest branch
                // of onClick puts a category id String under the same key for a different screen.
                intent.putExtra("Model", position)
                startActivity(intent)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Back does not leave the app directly: it opens the exit screen and finishes this one. The
     * exit screen's "no" starts a new home screen.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, MyAppExitActivity::class.java))
        finish()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Passes the current category id so the latest list matches the selected category.
            R.id.layoutLatest -> {
                val intent = Intent(mContextHomeActivity, MyAppLatestRingtonesActivity::class.java)
                intent.putExtra("Model", categoryIdHomeActivity)
                startActivity(intent)
            }
            R.id.ivSearch -> {
                val intent = Intent(mContextHomeActivity, MyAppRigntonesSearchActivity::class.java)
                startActivity(intent)
            }
            // Steps back and wraps. With 5 rows, index 3 goes to 2, and index 0 goes to 4. So does
            // -1, because only an index above 0 is decremented.
            R.id.ivPrevious -> {
                if (listRingtonesHomeActivity.size > 0) {
                    if (RingtoneAppUtils.isConnectionAvailableMusik(mContextHomeActivity!!)) {
                        isSomethingPlayedHomeActivity = true
                        if (currentSongIndexHomeActivity > 0) {
                            currentSongIndexHomeActivity--
                            playSongHomeActivity(currentSongIndexHomeActivity)
                        } else {
                            currentSongIndexHomeActivity = listRingtonesHomeActivity.size - 1
                            playSongHomeActivity(currentSongIndexHomeActivity)
                        }
                        // Marks the new row as current. The adapter highlights it, and the heart
                        // icon is refreshed from the favourites table.
                        lastModelHomeActivity =
                            listRingtonesHomeActivity[currentSongIndexHomeActivity]
                        lastModelHomeActivity.isClicked = true
                        adapterHomeActivity.setCurrentModel(lastModelHomeActivity)
                        adapterHomeActivity.clearAllViews()
                        checkForFavUnFavStateHomeActivity()
                    } else {
                        RingtoneAppUtils.showInternetDialogMusik(mContextHomeActivity!!)
                    }
                } else {
                    Toast.makeText(
                        mContextHomeActivity,
                        "Ringtones list is empty!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Pauses or resumes whatever the player already holds, and swaps the icon and the
            // row's isClicked to match. It does not load a track.
            R.id.ivPlayPause -> {
                if (listRingtonesHomeActivity.size > 0) {
                    if (RingtoneAppUtils.isConnectionAvailableMusik(mContextHomeActivity!!)) {
                        // With nothing chosen yet (-1) the player holds no track to start.
                        if (currentSongIndexHomeActivity == -1) return
                        isSomethingPlayedHomeActivity = true
                        if (mediaPlayerHomeActivity!!.isPlaying) {
                            if (mediaPlayerHomeActivity != null) {
                                mediaPlayerHomeActivity!!.pause()
                                Glide.with(mContextHomeActivity!!).load(R.drawable.ic_play_icon)
                                    .into(ivPlayPauseHomeActivity)
                                lastModelHomeActivity.isClicked = false
                                adapterHomeActivity.notifyDataSetChanged()
                            }

                        } else {
                            if (mediaPlayerHomeActivity != null) {
                                mediaPlayerHomeActivity!!.start()
                                Glide.with(mContextHomeActivity!!).load(R.drawable.ic_stop_icon)
                                    .into(ivPlayPauseHomeActivity)
                                lastModelHomeActivity.isClicked = true
                                adapterHomeActivity.notifyDataSetChanged()
                            }

                        }
                    } else {
                        RingtoneAppUtils.showInternetDialogMusik(mContextHomeActivity!!)
                    }
                } else {
                    Toast.makeText(
                        mContextHomeActivity,
                        "Ringtones list is empty!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Steps forward and wraps. With 5 rows, index 4 goes to 0, and -1 goes to 0.
            R.id.ivNext -> {
                if (listRingtonesHomeActivity.size > 0) {
                    if (RingtoneAppUtils.isConnectionAvailableMusik(mContextHomeActivity!!)) {
                        isSomethingPlayedHomeActivity = true
                        if (currentSongIndexHomeActivity < (listRingtonesHomeActivity.size - 1)) {
                            currentSongIndexHomeActivity++
                            playSongHomeActivity(currentSongIndexHomeActivity)
                        } else {
                            currentSongIndexHomeActivity = 0
                            playSongHomeActivity(currentSongIndexHomeActivity)
                        }
                        lastModelHomeActivity =
                            listRingtonesHomeActivity[currentSongIndexHomeActivity]
                        lastModelHomeActivity.isClicked = true
                        adapterHomeActivity.setCurrentModel(lastModelHomeActivity)
                        adapterHomeActivity.clearAllViews()
                        checkForFavUnFavStateHomeActivity()
                    } else {
                        RingtoneAppUtils.showInternetDialogMusik(mContextHomeActivity!!)
                    }
                } else {
                    Toast.makeText(
                        mContextHomeActivity,
                        "Ringtones list is empty!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Adds lastModelHomeActivity to favourites or removes it. Which one happens depends on
            // whether the DAO finds the row's id.
            R.id.ivFavourite -> {
                if (listRingtonesHomeActivity.size > 0) {
                    if (currentSongIndexHomeActivity == -1) {
                        /*
                Song State = Idle
                */
                        Log.d("MediaLogger:", "Idle State")

                    } else {
                        /*
                        Song State = Playing
                         */
                        Log.d("MediaLogger:", "Playing State")

                        val ringtonesDao: RingtoneDao =
                            MusikAppRoomDatabase.getInstance(mContextHomeActivity).favRingtonesDao()
                        // The id converted to Long is both the lookup key and, on insert, the
                        // stored dbId.
                        val ringtoneId: Long = lastModelHomeActivity.id.toLong()
                        val model: RingtoneModel? = ringtonesDao.getRingtoneById(ringtoneId)
                        if (model == null) {
                            /*
                        Add Ringtone to Favourites
                        */

                            lastModelHomeActivity.dbId = ringtoneId

                            // isClicked is cleared just for the insert so the stored copy is saved
                            // as not playing, and it is then set to true on the live model.
                            lastModelHomeActivity.isClicked = false
                            ringtonesDao.insertSingleRingtone(lastModelHomeActivity)

                            lastModelHomeActivity.isClicked = true

                            Glide.with(mContextHomeActivity!!).load(R.drawable.ic_fav_icon)
                                .into(ivFavouriteHomeActivity)

                            Toast.makeText(
                                mContextHomeActivity,
                                "Added to Favourites.",
                                Toast.LENGTH_SHORT
                            ).show()

                            Log.d("PlayerLogger:", "Added : Size: " + ringtonesDao.getAllRingtones().size)

                        } else {

                            /*
                        Delete Ringtone from Favourites
                        */

                            ringtonesDao.deleteRingtoneById(ringtoneId)

                            // Shows the unfilled heart after removal, so the icon matches the
                            // table again.
                            Glide.with(mContextHomeActivity!!).load(R.drawable.ic_unfav_icon)
                                .into(ivFavouriteHomeActivity)

                            Toast.makeText(
                                mContextHomeActivity,
                                "Removed from Favourites.",
                                Toast.LENGTH_SHORT
                            ).show()

                            Log.d("PlayerLogger:", "Removed : Size: " + ringtonesDao.getAllRingtones().size)
                        }
                    }
                } else {
                    Toast.makeText(
                        mContextHomeActivity,
                        "Ringtones list is empty!",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
            // Repeat only changes which index onCompletion plays next. Its icon and a toast mirror
            // the new state.
            R.id.ivRepeat -> {
                if (listRingtonesHomeActivity.size > 0) {
                    /**
                     * Toggle Repeat State
                     * */
                    if (isRepeatHomeActivity) {
                        isRepeatHomeActivity = false
                        Toast.makeText(mContextHomeActivity!!, "Repeat is OFF", Toast.LENGTH_SHORT)
                            .show()
                        Glide.with(mContextHomeActivity!!).load(R.drawable.ic_repeat_none_icon)
                            .into(ivRepeatHomeActivity)
                    } else {
                        // make repeat to true
                        isRepeatHomeActivity = true
                        Toast.makeText(mContextHomeActivity!!, "Repeat is ON", Toast.LENGTH_SHORT)
                            .show()
                        Glide.with(mContextHomeActivity!!).load(R.drawable.ic_repeat_icon)
                            .into(ivRepeatHomeActivity)
                    }
                } else {
                    Toast.makeText(
                        mContextHomeActivity,
                        "Ringtones list is empty!",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }

            // Opens the tools pop-up. See showDialogPopUpToolsHomeActivity.
            R.id.ivPopUp -> {
                showDialogPopUpToolsHomeActivity()
            }
        }
    }

    /**
     * Switches category. The same reset runs in all three branches. When the interstitial is
     * loaded and the counter is a multiple of 4, the switch waits until the ad is closed. The
     * counter goes up on every tap, even with a null model. Example: with the ad loaded every
     * time, taps one and five show it (counter 0 and 4).
     */
    override fun onItemClickedMusik(model: CategoryItem?) {
        Log.d("CounterRFrag:", "Ringtone Counter: " + adCounterHomeActivity.toString())

        if (mInterstitialAdHomeActivity != null) {
            if (mInterstitialAdHomeActivity!!.isLoaded && adCounterHomeActivity % 4 == 0) {
                mInterstitialAdHomeActivity!!.show()
                // When the ad closes, a new interstitial is requested for a later tap, and only
                // then is the selected category applied.
                mInterstitialAdHomeActivity!!.adListener = object : AdListener() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        mInterstitialAdHomeActivity!!.loadAd(AdRequest.Builder().build())

                        if (model != null) {
                            categoryIdHomeActivity = model.id
                            tvLatestCategoryHomeActivity.text = model.name + " Latest"
                            RingtoneAppUtils.categorySelectedMainMusik = model.name + " Latest"
                            // Reopens the scroll gate and zeroes the scroll metrics and page
                            // count, so the new category starts from the unpaginated first
                            // request.
                            loadingHomeActivity = true
                            pastVisiblesItemsHomeActivity = 0
                            visibleItemCountHomeActivity = 0
                            totalItemCountHomeActivity = 0
                            pageCountHomeActivity = 1

                            if (!listRingtonesHomeActivity.isEmpty())
                                listRingtonesHomeActivity.clear()

                            // Dropping recycled views keeps rows bound for the previous category
                            // from being reused for the new one.
                            recyclerViewDataHomeActivity.recycledViewPool.clear()
                            adapterHomeActivity.notifyDataSetChanged()
                            // The request is asynchronous, so its response arrives after the
                            // player below has been released and recreated, and the index has been
                            // set back to -1.
                            getAllRingtonesFromApiHomeActivity()

                            //Reset the Media Player Here
                            resetMediaPlayerHomeActivity();

                            //Re-init the Media Player Here
                            initMediaPlayerHomeActivity();
                        }
                    }
                }
                // Counted even when an ad is shown, so the next ad needs four more taps.
                adCounterHomeActivity++
            } else {
                if (model != null) {
                    categoryIdHomeActivity = model.id
                    tvLatestCategoryHomeActivity.text = model.name + " Latest"
                    RingtoneAppUtils.categorySelectedMainMusik = model.name + " Latest"
                    loadingHomeActivity = true
                    pastVisiblesItemsHomeActivity = 0
                    visibleItemCountHomeActivity = 0
                    totalItemCountHomeActivity = 0
                    pageCountHomeActivity = 1

                    if (!listRingtonesHomeActivity.isEmpty())
                        listRingtonesHomeActivity.clear()

                    recyclerViewDataHomeActivity.recycledViewPool.clear()
                    adapterHomeActivity.notifyDataSetChanged()
                    getAllRingtonesFromApiHomeActivity()

                    //Reset the Media Player Here
                    resetMediaPlayerHomeActivity();

                    //Re-init the Media Player Here
                    initMediaPlayerHomeActivity();
                }
                adCounterHomeActivity++
            }
        } else {
            if (model != null) {
                categoryIdHomeActivity = model.id
                tvLatestCategoryHomeActivity.text = model.name + " Latest"
                RingtoneAppUtils.categorySelectedMainMusik = model.name + " Latest"
                loadingHomeActivity = true
                pastVisiblesItemsHomeActivity = 0
                visibleItemCountHomeActivity = 0
                totalItemCountHomeActivity = 0
                pageCountHomeActivity = 1

                if (!listRingtonesHomeActivity.isEmpty())
                    listRingtonesHomeActivity.clear()

                recyclerViewDataHomeActivity.recycledViewPool.clear()
                adapterHomeActivity.notifyDataSetChanged()
                getAllRingtonesFromApiHomeActivity()

                //Reset the Media Player Here
                resetMediaPlayerHomeActivity();

                //Re-init the Media Player Here
                initMediaPlayerHomeActivity();
            }
            adCounterHomeActivity++
        }
    }

    /**
     * Runs only after something was played. With repeat on, the same index plays again and the row
     * state stays as it is. Otherwise playback advances and wraps: with 3 rows, index 2 goes to 0.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        Log.d("MediaLogger:", "OnCompleted Media")

        if (isSomethingPlayedHomeActivity) {
            if (isRepeatHomeActivity) {
                playSongHomeActivity(currentSongIndexHomeActivity)
            } else {
                if (currentSongIndexHomeActivity < (listRingtonesHomeActivity.size - 1)) {
                    // playSongHomeActivity takes the target index explicitly, so the field is
                    // incremented after the call and still ends at the new track.
                    playSongHomeActivity(currentSongIndexHomeActivity + 1)
                    currentSongIndexHomeActivity++
                } else {
                    playSongHomeActivity(0)
                    currentSongIndexHomeActivity = 0
                }
                // Marks the track that just started as current, as the previous and next buttons
                // do.
                lastModelHomeActivity =
                    listRingtonesHomeActivity[currentSongIndexHomeActivity]
                lastModelHomeActivity.isClicked = true
                adapterHomeActivity.setCurrentModel(lastModelHomeActivity)
                adapterHomeActivity.clearAllViews()
                checkForFavUnFavStateHomeActivity()
            }
        }
    }

    /**
     * Every 100 ms, turns the player's position and duration into bar progress and posts itself
     * again. The chain stops when nothing has been played, or when an exception skips the repost.
     */
    private val mUpdateTimeTaskHomeActivity: Runnable = object : Runnable {
        override fun run() {
            try {
                if (isSomethingPlayedHomeActivity) {
                    val totalDuration: Long = mediaPlayerHomeActivity!!.duration.toLong()
                    val currentDuration: Long = mediaPlayerHomeActivity!!.currentPosition.toLong()

                    // Updating progress bar
                    val progress: Int =
                        utilsHomeActivity!!.getProgressPercentageMusik(currentDuration, totalDuration)
                    songProgressBarHomeActivity.progress = progress

                    // Running this thread after 100 milliseconds
                    mHandlerHomeActivity.postDelayed(this, 100)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Schedules the first tick 100 ms from now. It is called from the prepared callback and after
     * a seek.
     */
    internal fun updateProgressBarHomeActivity() {
        try {
            mHandlerHomeActivity.postDelayed(mUpdateTimeTaskHomeActivity, 100)
        } catch (e: Exception) {
        }
    }

    /**
     * Left empty: seeking is applied only when the thumb is released, in onStopTrackingTouch.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    /**
     * Stops the ticker while the thumb is held, so the ticker does not keep overwriting the
     * position being dragged.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // remove message Handler from updating progress bar
        mHandlerHomeActivity.removeCallbacks(mUpdateTimeTaskHomeActivity)
    }

    /**
     * Converts the released bar value back to milliseconds of the current track, seeks there, and
     * restarts the ticker.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        mHandlerHomeActivity.removeCallbacks(mUpdateTimeTaskHomeActivity)
        // Force-unwraps the player and the utils, which both exist once
        // initMediaPlayerHomeActivity has run.
        val totalDuration: Int = mediaPlayerHomeActivity!!.duration
        val currentPosition: Int = utilsHomeActivity!!.progressToTimerMusik(seekBar!!.progress, totalDuration)

        // forward or backward to certain seconds
        mediaPlayerHomeActivity!!.seekTo(currentPosition)

        // update timer progress again
        updateProgressBarHomeActivity()
    }

    /**
     * Pauses and releases the player and clears repeat, index, bar and icons. The field still
     * refers to the released player afterwards, so the caller must follow with
     * initMediaPlayerHomeActivity, as the category switch does. Exceptions are swallowed.
     */
    fun resetMediaPlayerHomeActivity() {
        try {
            // Nothing to reset when no player exists.
            if (mediaPlayerHomeActivity == null)
                return

            if (mediaPlayerHomeActivity != null) {
                if (mediaPlayerHomeActivity!!.isPlaying) {
                    mediaPlayerHomeActivity?.pause()
                    Glide.with(mContextHomeActivity!!).load(R.drawable.ic_play_icon)
                        .into(ivPlayPauseHomeActivity)
                    lastModelHomeActivity.isClicked = false
                    adapterHomeActivity.notifyDataSetChanged()
                }

                // After release the old instance cannot be reused.
                mediaPlayerHomeActivity!!.release()

                isRepeatHomeActivity = false
                currentSongIndexHomeActivity = -1

                mHandlerHomeActivity.removeCallbacks(mUpdateTimeTaskHomeActivity)
                songProgressBarHomeActivity.progress = 0
                Glide.with(mContextHomeActivity!!).load(R.drawable.ic_play_icon)
                    .into(ivPlayPauseHomeActivity)
                Glide.with(mContextHomeActivity!!).load(R.drawable.ic_unfav_icon)
                    .into(ivFavouriteHomeActivity)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Loads row index into the player and starts asynchronous preparation, with the adapter's
     * loader showing until SongPreparedListener clears it. When offline, only the internet dialog
     * appears.
     */
    private fun playSongHomeActivity(index: Int) {
        if (RingtoneAppUtils.isConnectionAvailableMusik(mContextHomeActivity!!)) {
            // Turns on the adapter's loading state, which SongPreparedListener's UI task or the
            // catch below turns off again.
            adapterHomeActivity.setShouldStartLoading(true)
            adapterHomeActivity.notifyDataSetChanged()

            try {
                Log.d("MediaLogger:", " Index: $index")

                // Play song
                mediaPlayerHomeActivity!!.setOnCompletionListener(null)
                // The progress updater stops too, so it does not ask a preparing player for its
                // length; the prepared callback starts it again.
                mHandlerHomeActivity.removeCallbacks(mUpdateTimeTaskHomeActivity)
                // Resetting returns the player to idle, which is required before a new data source
                // can be set, even when a track is playing.
                mediaPlayerHomeActivity!!.reset()
                // Streams from the row's download URL.
                mediaPlayerHomeActivity!!.setDataSource(listRingtonesHomeActivity[index].download)
                // Starts playback once the stream is ready; start, UI updates and progress updates
                // all wait for asynchronous preparation to finish.
                mediaPlayerHomeActivity!!.setOnPreparedListener(SongPreparedListener(this, index))
                mediaPlayerHomeActivity!!.prepareAsync()
            } catch (e: Exception) {
                // When the source cannot be set or prepared, the loader is turned off so the row
                // does not stay in its loading state.
                e.printStackTrace()
                adapterHomeActivity.setShouldStartLoading(false)
                adapterHomeActivity.notifyDataSetChanged()
            }
        } else
            RingtoneAppUtils.showInternetDialogMusik(mContextHomeActivity!!)
    }

    /**
     * Refreshes the heart icon for the track at currentSongIndexHomeActivity, not for
     * lastModelHomeActivity. With index -1 it leaves the icon alone.
     */
    internal fun checkForFavUnFavStateHomeActivity() {
        if (currentSongIndexHomeActivity == -1) {
            /*
            Song State = Idle
            */
        } else {
            /*
            Song State = Playing
             */

            val ringtonesDao: RingtoneDao =
                MusikAppRoomDatabase.getInstance(mContextHomeActivity).favRingtonesDao()
            // Looks up the favourites table by the current row's id converted to Long, the same
            // key that favourite toggling uses.
            val ringtoneId: Long = listRingtonesHomeActivity[currentSongIndexHomeActivity].id.toLong()
            val model: RingtoneModel? = ringtonesDao.getRingtoneById(ringtoneId)
            if (model == null) {
                Glide.with(mContextHomeActivity!!).load(R.drawable.ic_unfav_icon)
                    .into(ivFavouriteHomeActivity)
            } else {
                Glide.with(mContextHomeActivity!!).load(R.drawable.ic_fav_icon)
                    .into(ivFavouriteHomeActivity)
            }
        }
    }

    /**
     * Helper Methods
     */
    private fun makeDirectoriesHomeActivity() {
        // Creates "Musik Ringtones/Ringtones/" under the external storage root when that storage
        // is mounted. Otherwise it shows a toast. The result of mkdirs is not checked.
        var mDirectory: File? = null
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            Toast.makeText(this, "Storage Empty", Toast.LENGTH_SHORT).show()
        } else {
            mDirectory = File(
                Environment.getExternalStorageDirectory()
                    .toString() + File.separator + "Musik Ringtones" + File.separator + "Ringtones" + File.separator
            )
        }

        if (mDirectory != null) {
            if (!mDirectory.exists()) {
                mDirectory.mkdirs()
            }
        }
    }

    /**
     * If any of the four permissions is missing, all four are requested together with request code
     * 1, once for this screen.
     */
    private fun askForPermissionsHomeActivity() {
        // Any one missing permission triggers the request. The directory is created here only when
        // all four are already held.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)
            || (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)
            || (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED)
            || (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED)
        ) {

            // Request the missing permissions
            if (isPermissionAskedHomeActivity) return
            // Set before the request so that the resume after the permission dialog closes does
            // not ask again.
            isPermissionAskedHomeActivity = true
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS
                ),
                1
            )
        } else {
            // Permission has already been granted
            makeDirectoriesHomeActivity()
        }
    }

    /**
     * Only the first result is checked, which is READ_EXTERNAL_STORAGE by the order of the request
     * array. If it was granted, the directory is created whatever happened to the other three.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // A cancelled request gives empty arrays and shows nothing.
                    Toast.makeText(this, "Permission is granted!", Toast.LENGTH_SHORT).show()
                    makeDirectoriesHomeActivity()
                }
                return
            }
        }
    }

    /**
     * Handles a play or pause tap on a list row. Tapping the same model again resumes or pauses
     * the prepared player without reloading. A different model is either prepared from scratch or,
     * when it was marked as playing, pauses the player.
     */
    override fun onItemPlayPausedMusik(model: RingtoneModel?, index: Int) {
        // When offline, only the dialog shows and no index, flag or row state changes.
        if (RingtoneAppUtils.isConnectionAvailableMusik(mContextHomeActivity!!)) {
            isSomethingPlayedHomeActivity = true

            /**
             * Assigning index to Other Communicating Variable
             */
            currentSongIndexHomeActivity = index

            // Compares with the model's equals. The initial empty model matches no real row, so
            // the first tap takes the branch that loads a new source.
            if (lastModelHomeActivity == model) {
                /**If both models are equal*/
                if (!model!!.isClicked) {
                    /**If Unclicked*/
                    Log.d("MediaLogger:", "Repeat Model Played")

                    /**Setting isClicked as true so progress bar can be shown*/
                    model.isClicked = true

                    /**Playing Song*/
                    mediaPlayerHomeActivity!!.start()
                    // The bottom play/pause icon follows the row toggle, so both controls show the
                    // same state.
                    Glide.with(mContextHomeActivity!!).load(R.drawable.ic_stop_icon)
                        .into(ivPlayPauseHomeActivity)
                } else {
                    /**If Clicked*/
                    Log.d("MediaLogger:", "Repeat Model Paused")

                    /**Setting isClicked as false so progress bar can be hidden*/
                    model.isClicked = false

                    /**Pausing Song*/
                    mediaPlayerHomeActivity!!.pause()
                    Glide.with(mContextHomeActivity!!).load(R.drawable.ic_play_icon)
                        .into(ivPlayPauseHomeActivity)
                }

                /**Removing Progress Bar and updating adapter with same list*/
                adapterHomeActivity.notifyDataSetChanged()
            } else {
                /**If both models are not equal*/
                /**If Unclicked*/
                if (!model!!.isClicked) {
                    // A row not yet marked gets a fresh source through playSongHomeActivity
                    // instead of a resume.
                    Log.d("MediaLogger:", "New Model Played")

                    /**Setting isClicked as true so progress bar can be shown*/
                    model.isClicked = true

                    /**Playing Song*/
                    playSongHomeActivity(currentSongIndexHomeActivity)
                } else {
                    // Paused, not stopped, so a second tap on this row can start the player again.
                    Log.d("MediaLogger:", "New Model Paused")

                    /**Setting isClicked as false so progress bar can be hidden*/
                    model.isClicked = false

                    /**Pausing Song*/
                    mediaPlayerHomeActivity!!.pause()

                    /**Removing Progress Bar and updating adapter with same list*/
                    adapterHomeActivity.notifyDataSetChanged()
                }
            }

            // Remembered in every branch, so the next tap on this same row takes the resume/pause
            // path.
            this.lastModelHomeActivity = model!!
        } else {
            RingtoneAppUtils.showInternetDialogMusik(mContextHomeActivity!!)
        }
    }

    /**
     * Clears the three RingtoneAppUtils skip flags, then shows the pop-up. Its remove-ads action
     * starts a purchase through a new billing manager, and any exception while showing the dialog
     * is swallowed.
     */
    private fun showDialogPopUpToolsHomeActivity() {
        RingtoneAppUtils.shouldSkipDownload = false
        RingtoneAppUtils.shouldSkipFavourite = false
        RingtoneAppUtils.shouldSkipPopular = false
        try {
            val dialog = PopUpMenuDialog(
                this@MyAppHomeActivity,
                object : OnRemoveAdsListener {
                    override fun onRemoveAds() {
                        RingtonesBillingManager(this@MyAppHomeActivity)
                            .purchaseAppPremiumVersionMusik()
                    }
                })
            dialog.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Pauses playback when the screen leaves the foreground and shows the row and the icon as
     * paused. The player is kept, so a later tap can resume it.
     */
    override fun onPause() {
        try {
            if (mediaPlayerHomeActivity != null) {
                if (mediaPlayerHomeActivity!!.isPlaying) {
                    if (mediaPlayerHomeActivity != null) {
                        mediaPlayerHomeActivity!!.pause()
                        if (mContextHomeActivity != null) {
                            Glide.with(mContextHomeActivity!!).load(R.drawable.ic_play_icon)
                                .into(ivPlayPauseHomeActivity)
                            lastModelHomeActivity.isClicked = false
                            adapterHomeActivity.notifyDataSetChanged()
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {

        }
        super.onPause()
    }

    /**
     * Holds the activity and the index it was prepared for. The UI task reads the title by that
     * index rather than by currentSongIndexHomeActivity.
     */
    class SongPreparedListener(
        val homeActivity: MyAppHomeActivity,
        val songIndex: Int
    ) : MediaPlayer.OnPreparedListener {
        /**
         * Starts playback, restores the completion listener that playSongHomeActivity removed, and
         * posts the view updates to the UI thread.
         */
        override fun onPrepared(mp: MediaPlayer) {
            Log.d("MediaLogger:", " onPrepared")
            homeActivity.mediaPlayerHomeActivity!!.start()
            homeActivity.mediaPlayerHomeActivity!!.setOnCompletionListener(this.homeActivity)
            (homeActivity.mContextHomeActivity as Activity).runOnUiThread(UiUpdateTask(this))
        }

        /**
         * Shows the track name and the stop icon, restarts the bar at 0 with a maximum of 100,
         * starts the ticker, refreshes the heart icon and clears the adapter's loader.
         */
        class UiUpdateTask(val listener: SongPreparedListener) : Runnable {
            override fun run() {
                val ringtone =
                    this.listener.homeActivity.listRingtonesHomeActivity[this.listener.songIndex]
                val ringtoneName: String = ringtone.name
                listener.homeActivity.tvSongNameHomeActivity.text = ringtoneName
                Glide.with(listener.homeActivity.mContextHomeActivity!!)
                    .load(R.drawable.ic_stop_icon)
                    .into(listener.homeActivity.ivPlayPauseHomeActivity)
                listener.homeActivity.songProgressBarHomeActivity.setProgress(0)
                // The bar's scale is 0 to 100, the range the ticker writes the computed progress
                // into.
                listener.homeActivity.songProgressBarHomeActivity.setMax(100)
                listener.homeActivity.updateProgressBarHomeActivity()
                this.listener.homeActivity.checkForFavUnFavStateHomeActivity()
                this.listener.homeActivity.adapterHomeActivity.setShouldStartLoading(false)
                this.listener.homeActivity.adapterHomeActivity.notifyDataSetChanged()
            }
        }
    }
}
