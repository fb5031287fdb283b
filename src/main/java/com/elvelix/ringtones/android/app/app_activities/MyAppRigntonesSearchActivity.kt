/*
 * Searches ringtones through a remote API, lists the results in a RecyclerView and plays them one
 * at a time through a single MediaPlayer, with a bottom bar of previous, play-pause, next, repeat
 * and favourite controls. A search runs from the editor action or the search icon, through
 * getResultsFromApiRigntonesSearch, to a Retrofit call whose callback refills the list and shows
 * it. Playback runs through playSongRigntonesSearch, which loads a track asynchronously;
 * onPrepared then starts it and begins a 100 ms poll that moves the seek bar. The adapter, the
 * player controls and the details screen all use the same listRingtonesRigntonesSearch.
 * currentSongIndexRigntonesSearch (-1 when nothing is chosen) and lastModelRigntonesSearch, whose
 * isClicked flag tracks play or pause, decide what each control acts on.
 * initActivityViewsRigntonesSearch must run before anything else, because it assigns the lateinit
 * views, the adapter and the first player.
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
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.elvelix.ringtones.android.app.R
import com.elvelix.ringtones.android.app.app_db.MusikAppRoomDatabase

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import app.ringtones.adapter.GenericRingtoneAdapter
import ringtone.listener.OnModelItemListener
import ringtone.model.RingtoneModel
import app.ringtones.billing.AdHelper
import app.ringtones.billing.ProgressTimeUtils
import app.ringtones.billing.RingtoneAppUtils
import com.elvelix.ringtones.android.app.api.ApiClient
import com.elvelix.ringtones.android.app.api.ApiService

import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

/**
 * The activity is its own listener in five roles: one click handler for the player buttons and
 * search icons, the adapter's row callbacks, MediaPlayer completion to move to the next track, and
 * the seek bar for dragging.
 */
class MyAppRigntonesSearchActivity : AppCompatActivity(), View.OnClickListener,
        OnModelItemListener, MediaPlayer.OnCompletionListener,
        SeekBar.OnSeekBarChangeListener {


    /**
     * Set to this in initActivityViewsRigntonesSearch and read with !! in many methods, so none of
     * them may run before onCreate.
     */
    private var mContextRigntonesSearch: Context? = null

    private lateinit var rvDataRigntonesSearch: RecyclerView

    /**
     * Spinner shown while a search request is pending; setAdapterRigntonesSearch or
     * disableViewsRigntonesSearch hides it again.
     */
    private lateinit var progressLayoutRigntonesSearch: ConstraintLayout
    /**
     * Shown in place of the list when a search fails or no connection is found.
     */
    private lateinit var statusLayoutRigntonesSearch: ConstraintLayout
    private lateinit var myAnimationRigntonesSearch: LottieAnimationView
    /**
     * Built over listRingtonesRigntonesSearch itself, so clearing or filling that list changes the
     * rows once the adapter is notified.
     */
    private lateinit var adapterRigntonesSearch: GenericRingtoneAdapter
    private lateinit var layoutManagerRigntonesSearch: GridLayoutManager

    // MediaPlayer
    private lateinit var songProgressBarRigntonesSearch: SeekBar
    /**
     * Replaced by a new instance on every search, because resetMediaPlayerRigntonesSearch releases
     * the old one; onDestroy releases the last one.
     */
    private var mediaPlayerRigntonesSearch: MediaPlayer? = null
    /**
     * Converts between playback milliseconds and the seek bar's progress value in both directions.
     */
    private var utilsRigntonesSearch: ProgressTimeUtils? = null

    var TAG: String = "PremiumLogger:"
    /**
     * Position in listRingtonesRigntonesSearch of the chosen track, or -1 when none is chosen;
     * each new search sets it back to -1.
     */
    private var currentSongIndexRigntonesSearch = -1
    /**
     * Row whose isClicked flag mirrors whether playback is running; onItemPlayPausedMusik compares
     * tapped rows against it with ==.
     */
    private lateinit var lastModelRigntonesSearch: RingtoneModel
    /**
     * When true, onCompletion replays the same index instead of moving on; cleared on each new
     * search.
     */
    private var isRepeatRigntonesSearch = false
    /**
     * Set to true by every play action in this class and never cleared here; both the seek bar
     * poll and onCompletion do nothing until it is true.
     */
    private var isSomethingPlayedRigntonesSearch = false

    private lateinit var ivPreviousRigntonesSearch: ImageView
    private lateinit var ivPlayPauseRigntonesSearch: ImageView
    private lateinit var ivNextRigntonesSearch: ImageView
    private lateinit var ivRepeatRigntonesSearch: ImageView
    private lateinit var ivFavouriteRigntonesSearch: ImageView

    /**
     * The one list shared by the adapter, the player controls and, through
     * RingtoneAppUtils.listGenericMusik, the details screen.
     */
    var listRingtonesRigntonesSearch: ArrayList<RingtoneModel> = ArrayList()


    /**
     * Starts an asynchronous search; the visible list changes twice, first when it is emptied here
     * and again when the callback adds the results.
     */
    private fun getAllRingtonesFromApiRigntonesSearch(searchText: String) {
        // Empties the list that the adapter was built with, so earlier results vanish before the
        // new request returns. On failure the list stays empty. Their track and index go with
        // them: the player is reset and made anew, and nothing is chosen (-1).
        listRingtonesRigntonesSearch.clear()
        adapterRigntonesSearch.notifyDataSetChanged()
        resetMediaPlayerRigntonesSearch()
        initMediaPlayerRigntonesSearch()
        progressLayoutRigntonesSearch.visibility = View.VISIBLE
        // A service is created from the client's Retrofit instance for every search.
        val apiService = ApiClient
                .getRetrofitAppInstanceMusikApp(mContextRigntonesSearch)
                .create(ApiService::class.java)
        // The text is sent as typed. The caller only rejects an empty string, so text made only of
        // spaces is still sent.
        val searchCall = apiService.getMusikBySearchRingtones(searchText)
        searchCall.enqueue(object : Callback<ArrayList<RingtoneModel>> {
            override fun onResponse(
                    call: Call<ArrayList<RingtoneModel>>,
                    response: Response<ArrayList<RingtoneModel>>
            ) {
                // Retrofit counts a 2xx status as successful; other statuses come here, and
                // network or parsing errors go to onFailure.
                if (response.isSuccessful) {
                    val ringtonesList = response.body()
                    if (ringtonesList != null) {
                        // Results are appended to the list object the adapter already holds, so no
                        // new adapter is needed.
                        listRingtonesRigntonesSearch.addAll(ringtonesList)

                        // By now the list already holds the new results.
                        setAdapterRigntonesSearch()
                    }
                } else {
                    // Logs the HTTP reason phrase of the raw response.
                    Log.d(TAG, " unSuccess: ${response.raw().message}")
                    val toast = Toast.makeText(
                            mContextRigntonesSearch,
                            "Cannot get Ringtones.\nTry again Later",
                            Toast.LENGTH_LONG
                    )
                    toast.show()
                    // The list is already empty here, so hiding it only swaps the spinner for the
                    // status layout.
                    disableViewsRigntonesSearch()
                }
            }

            override fun onFailure(call: Call<ArrayList<RingtoneModel>>, t: Throwable) {
                Log.d(TAG, " onFailure: ${t.message}")
                val toast = Toast.makeText(
                        mContextRigntonesSearch,
                        "Cannot fetch Ringtones.\nTry again Later",
                        Toast.LENGTH_LONG
                )
                toast.show()
                disableViewsRigntonesSearch()
            }
        })
    }

    /**
     * Used on failed searches and when there is no connection; setAdapterRigntonesSearch undoes
     * all three changes.
     */
    private fun disableViewsRigntonesSearch() {
        progressLayoutRigntonesSearch.visibility = View.GONE
        rvDataRigntonesSearch.visibility = View.GONE

        statusLayoutRigntonesSearch.visibility = View.VISIBLE
    }

    /**
     * Must run before any other method of the class, since it assigns every lateinit view, the
     * adapter, lastModelRigntonesSearch and the first player.
     */
    private fun initActivityViewsRigntonesSearch() {
        mContextRigntonesSearch = this
        rvDataRigntonesSearch = findViewById(R.id.recyclerViewData)

        progressLayoutRigntonesSearch = findViewById(R.id.progressLayout)
        statusLayoutRigntonesSearch = findViewById(R.id.statusLayout)
        myAnimationRigntonesSearch = findViewById(R.id.myAnimation)

        songProgressBarRigntonesSearch = findViewById(R.id.seekBar)

        ivPreviousRigntonesSearch = findViewById(R.id.ivPrevious)
        ivPlayPauseRigntonesSearch = findViewById(R.id.ivPlayPause)
        ivNextRigntonesSearch = findViewById(R.id.ivNext)
        ivFavouriteRigntonesSearch = findViewById(R.id.ivFavourite)
        ivRepeatRigntonesSearch = findViewById(R.id.ivRepeat)

        // All five buttons share onClick, which chooses what to do by view id.
        ivPreviousRigntonesSearch.setOnClickListener(this)
        ivPlayPauseRigntonesSearch.setOnClickListener(this)
        ivNextRigntonesSearch.setOnClickListener(this)
        ivFavouriteRigntonesSearch.setOnClickListener(this)
        ivRepeatRigntonesSearch.setOnClickListener(this)

        // Search View Views initialization
        findViewById<ImageView>(R.id.searchIcon).setOnClickListener(this)
        findViewById<ImageView>(R.id.delIcon).setOnClickListener(this)

        findViewById<EditText>(R.id.editText)
                .setOnEditorActionListener(object : TextView.OnEditorActionListener {
                    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                        // Every editor action from this field starts a search, whatever its
                        // actionId; of an Enter key, only its down half does.
                        if (event == null || event.action == KeyEvent.ACTION_DOWN) getResultsFromApiRigntonesSearch()
                        // Consumed, so the field sends no Enter key of its own after the action,
                        // which would search a second time.
                        return true
                    }
                })

        // A span count of 1 lays the rows out as a single column.
        layoutManagerRigntonesSearch = GridLayoutManager(mContextRigntonesSearch, 1)

        // With no item animator, the many full notifyDataSetChanged calls redraw rows without
        // change animations.
        rvDataRigntonesSearch.itemAnimator = null
        rvDataRigntonesSearch.layoutManager = layoutManagerRigntonesSearch
        // The activity is passed as the listener and implements onItemClickedMusik and
        // onItemPlayPausedMusik below.
        adapterRigntonesSearch = GenericRingtoneAdapter(
                mContextRigntonesSearch,
                listRingtonesRigntonesSearch,
                this
        )
        rvDataRigntonesSearch.adapter = adapterRigntonesSearch

        // Gives lastModelRigntonesSearch a value before any row is chosen, because the pause paths
        // write its isClicked flag.
        lastModelRigntonesSearch = RingtoneModel()
        // Creates the first player; after this, each search releases it and creates another.
        initMediaPlayerRigntonesSearch()

        // Handling editText
        try {
            // Focuses the search field and opens the keyboard. Any exception is swallowed, so a
            // keyboard problem cannot stop the screen from opening.
            findViewById<EditText>(R.id.editText).requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(
                    findViewById<EditText>(R.id.editText), InputMethodManager.SHOW_IMPLICIT
            )
            // Forces the keyboard to show after the implicit request above.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        } catch (e: Exception) {
        }
    }

    /**
     * Checks the connection before reading the text. When offline it hides the list and spinner,
     * and any earlier results stay in the list unseen.
     */
    private fun getResultsFromApiRigntonesSearch() {
        if (RingtoneAppUtils.isConnectionAvailableMusik(mContextRigntonesSearch!!)) {
            val editText = findViewById<EditText>(R.id.editText)
            val searchText: String = editText.text.toString()
            // With empty text only a toast appears, and the current results and player are left as
            // they are.
            if (searchText.isNotEmpty()) {
                // Calling api
                getAllRingtonesFromApiRigntonesSearch(searchText)
            } else
                Toast.makeText(this, "Please enter some text!", Toast.LENGTH_SHORT).show()
        } else {
            disableViewsRigntonesSearch()
            RingtoneAppUtils.showInternetDialogMusik(mContextRigntonesSearch!!)
        }
    }

    private fun initBannerAdRigntonesSearch() {
        val bannerAdContainerRigntonesSearch =
                findViewById<LinearLayout>(R.id.bannerBottomLayout)
        // The banner is loaded into the bottom container once, from onCreate.
        AdHelper.loadBannerAdMusik(this, bannerAdContainerRigntonesSearch)
    }

    /**
     * Creates a new player each time it is called. Any earlier player must already be released, as
     * resetMediaPlayerRigntonesSearch does on the search path.
     */
    private fun initMediaPlayerRigntonesSearch() {
        // Initialize the constructor
        mediaPlayerRigntonesSearch = MediaPlayer()
        mediaPlayerRigntonesSearch!!.setAudioStreamType(AudioManager.STREAM_MUSIC)

        // Listeners
        mediaPlayerRigntonesSearch!!.setOnCompletionListener(this);

        // Initialize Progress Bar
        utilsRigntonesSearch = ProgressTimeUtils()
        // Setting the seek bar listener again on later calls only replaces it with the same
        // activity.
        songProgressBarRigntonesSearch.setOnSeekBarChangeListener(this)
    }

    /**
     * songIndex must be a valid position in the list. An out-of-range index throws inside the try,
     * and the catch clears the loading flag. Callers may set currentSongIndexRigntonesSearch after
     * this returns, because onPrepared, which reads it, runs later.
     */
    private fun playSongRigntonesSearch(songIndex: Int) {
        if (RingtoneAppUtils.isConnectionAvailableMusik(mContextRigntonesSearch!!)) {
            try {
                if (listRingtonesRigntonesSearch.size > 0) {
                    // Marks the adapter as loading until onPrepared clears the flag at the end of
                    // its UI block. If an exception is thrown before preparation, the catch below
                    // clears it.
                    adapterRigntonesSearch.setShouldStartLoading(true)
                    adapterRigntonesSearch.notifyDataSetChanged()

                    Log.d("MediaLogger:", " Index: $songIndex")
                    // No completion listener is set while the next track loads, so the loading
                    // step cannot trigger onCompletion and skip ahead; onPrepared sets it again.
                    mediaPlayerRigntonesSearch!!.setOnCompletionListener(null)
                    // The poll stops too, so it does not ask a preparing player for its length;
                    // onPrepared starts it again.
                    mHandlerRigntonesSearch.removeCallbacks(mUpdateTimeTaskRigntonesSearch)
                    // Brings a used player back to the idle state, where setDataSource is
                    // accepted.
                    mediaPlayerRigntonesSearch!!.reset()
                    mediaPlayerRigntonesSearch!!
                            .setDataSource(listRingtonesRigntonesSearch[songIndex].download)
                    // Returns at once. The player was created on the main thread, so onPrepared is
                    // delivered there later, after the listener below is set.
                    mediaPlayerRigntonesSearch!!.prepareAsync()
                    mediaPlayerRigntonesSearch!!.setOnPreparedListener(object :
                            MediaPlayer.OnPreparedListener {
                        override fun onPrepared(mediaPlayer: MediaPlayer?) {
                            Log.d("MediaLogger:", " onPrepared")

                            // The completion listener is set again only once the new track is
                            // playing, so the end of this track moves playback on.
                            mediaPlayerRigntonesSearch!!.start()
                            mediaPlayerRigntonesSearch!!.setOnCompletionListener(this@MyAppRigntonesSearchActivity)

                            (mContextRigntonesSearch as Activity)
                                    .runOnUiThread(object : Runnable {
                                        override fun run() {
                                            // Name of the prepared ringtone (currently unused)
                                            val songName: String = listRingtonesRigntonesSearch[songIndex].name

                                            Glide
                                                    .with(mContextRigntonesSearch!!)
                                                    .load(R.drawable.ic_stop_icon).into(ivPlayPauseRigntonesSearch)

                                            // The bar is reset to 0 before the poll first runs 100
                                            // ms later.
                                            songProgressBarRigntonesSearch.progress = 0
                                            songProgressBarRigntonesSearch.max = 100
                                            updateProgressBarRigntonesSearch()

                                            // Reads the index as it is now. For example, after
                                            // ivPrevious at index 0 with 5 rows, the index has
                                            // become 4 by the time this runs.
                                            checkForFavUnFavStateRigntonesSearch()

                                            adapterRigntonesSearch.setShouldStartLoading(false)
                                            adapterRigntonesSearch.notifyDataSetChanged()
                                        }

                                    })
                        }

                    })
                }
            } catch (e: Exception) {
                e.printStackTrace()
                adapterRigntonesSearch.setShouldStartLoading(false)
                adapterRigntonesSearch.notifyDataSetChanged()
            }

        } else {
            RingtoneAppUtils.showInternetDialogMusik(mContextRigntonesSearch!!)
        }
    }

    /**
     * Called only after the list has been filled; shows the list in place of the spinner and
     * status layout.
     */
    private fun setAdapterRigntonesSearch() {
        progressLayoutRigntonesSearch.visibility = View.GONE
        statusLayoutRigntonesSearch.visibility = View.GONE

        rvDataRigntonesSearch.visibility = View.VISIBLE

        Log.d(TAG, "Adapter item count ${adapterRigntonesSearch.itemCount}")
        // The list was replaced in place, so its length may differ: every row is redrawn.
        adapterRigntonesSearch.notifyDataSetChanged()
    }

    /**
     * Created while the activity is being built, so its callbacks run on the main thread together
     * with all the view and player calls.
     */
    val mHandlerRigntonesSearch = Handler()

    /**
     * Each run reads the duration and position, sets the bar, and posts itself again 100 ms later.
     * It keeps running while paused and stops only when removed from the handler.
     */
    val mUpdateTimeTaskRigntonesSearch: Runnable = object : Runnable {
        override fun run() {
            if (isSomethingPlayedRigntonesSearch) {
                val totalDuration = mediaPlayerRigntonesSearch!!.duration.toLong()
                val currentDuration = mediaPlayerRigntonesSearch!!.currentPosition.toLong()

                // Displaying Progress Bar
                songProgressBarRigntonesSearch.progress = (utilsRigntonesSearch!!
                        .getProgressPercentageMusik(currentDuration, totalDuration))
                mHandlerRigntonesSearch.postDelayed(this, 100)
            }
        }

    }

    /**
     * Schedules the first poll. Callers that might already have a poll running remove it first, so
     * only one loop runs at a time.
     */
    fun updateProgressBarRigntonesSearch() {
        mHandlerRigntonesSearch.postDelayed(
                mUpdateTimeTaskRigntonesSearch,
                100
        )
    }

    /**
     * Looks up the current row's id in the favourites table on the calling thread and shows a
     * filled or empty heart. It does nothing while the index is -1 and throws if the row's id is
     * null.
     */
    fun checkForFavUnFavStateRigntonesSearch() {
        if (currentSongIndexRigntonesSearch != -1) {
            val favRingtonesDao =
                    MusikAppRoomDatabase.getInstance(mContextRigntonesSearch).favRingtonesDao()
            val ringtoneId = listRingtonesRigntonesSearch[currentSongIndexRigntonesSearch].id!!
            val entryModel = favRingtonesDao.getRingtoneById(ringtoneId.toLong())
            if (entryModel == null) {
                Glide
                        .with(mContextRigntonesSearch!!)
                        .load(R.drawable.ic_unfav_icon).into(ivFavouriteRigntonesSearch)
            } else {
                Glide
                        .with(mContextRigntonesSearch!!)
                        .load(R.drawable.ic_fav_icon).into(ivFavouriteRigntonesSearch)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Bottom Player Buttons Click Listener
            R.id.ivPrevious -> {
                if (listRingtonesRigntonesSearch.size > 0) {
                    if (RingtoneAppUtils.isConnectionAvailableMusik(mContextRigntonesSearch!!)) {
                        isSomethingPlayedRigntonesSearch = true
                        // Example with 5 rows: at index 3 the prefix decrement plays index 2,
                        // while index 0 or -1 wraps to play index 4 and stores 4.
                        if (currentSongIndexRigntonesSearch > 0) {
                            playSongRigntonesSearch(--currentSongIndexRigntonesSearch)
                        } else {
                            playSongRigntonesSearch(listRingtonesRigntonesSearch.size - 1)
                            currentSongIndexRigntonesSearch = listRingtonesRigntonesSearch.size - 1
                        }

                        // The new row becomes lastModelRigntonesSearch and is marked as playing
                        // before the adapter is told about it.
                        lastModelRigntonesSearch = listRingtonesRigntonesSearch[currentSongIndexRigntonesSearch]
                        lastModelRigntonesSearch.isClicked = true
                        adapterRigntonesSearch.setCurrentModel(
                                lastModelRigntonesSearch
                        )
                        adapterRigntonesSearch.clearAllViews()
                        adapterRigntonesSearch.notifyDataSetChanged()

                        checkForFavUnFavStateRigntonesSearch()
                    } else {
                        RingtoneAppUtils.showInternetDialogMusik(mContextRigntonesSearch!!)
                    }
                } else {
                    Toast.makeText(this, "Ringtones list is empty!", Toast.LENGTH_SHORT).show()
                }
            }
            R.id.ivPlayPause -> {
                if (listRingtonesRigntonesSearch.size > 0) {
                    if (RingtoneAppUtils.isConnectionAvailableMusik(mContextRigntonesSearch!!)) {
                        // With nothing chosen yet (-1) the player holds no track to start.
                        if (currentSongIndexRigntonesSearch == -1) return
                        isSomethingPlayedRigntonesSearch = true
                        if (mediaPlayerRigntonesSearch!!.isPlaying) {
                            if (mediaPlayerRigntonesSearch != null) {
                                mediaPlayerRigntonesSearch?.pause()
                                Glide
                                        .with(mContextRigntonesSearch!!)
                                        .load(R.drawable.ic_play_icon).into(ivPlayPauseRigntonesSearch)
                                // The row flag follows the player, so the redrawn rows show the
                                // paused state.
                                lastModelRigntonesSearch.isClicked = false
                                adapterRigntonesSearch.notifyDataSetChanged()
                            }
                        } else {
                            mediaPlayerRigntonesSearch?.let {
                                mediaPlayerRigntonesSearch?.start()
                                Glide
                                        .with(mContextRigntonesSearch!!)
                                        .load(R.drawable.ic_stop_icon).into(ivPlayPauseRigntonesSearch)
                                lastModelRigntonesSearch.isClicked = true
                                adapterRigntonesSearch.notifyDataSetChanged()
                            }
                        }
                    } else {
                        RingtoneAppUtils.showInternetDialogMusik(mContextRigntonesSearch!!)
                    }
                } else {
                    Toast.makeText(this, "Ringtones list is empty!", Toast.LENGTH_SHORT).show()
                }
            }
            R.id.ivNext -> {
                if (listRingtonesRigntonesSearch.size > 0) {
                    if (RingtoneAppUtils.isConnectionAvailableMusik(mContextRigntonesSearch!!)) {
                        isSomethingPlayedRigntonesSearch = true
                        // Example with 5 rows: index 4 wraps to 0, and index -1 is incremented to
                        // 0, so the first row plays.
                        if (currentSongIndexRigntonesSearch < listRingtonesRigntonesSearch.size - 1) {
                            playSongRigntonesSearch(++currentSongIndexRigntonesSearch)
                        } else {
                            currentSongIndexRigntonesSearch = 0
                            playSongRigntonesSearch(0)
                        }

                        lastModelRigntonesSearch = listRingtonesRigntonesSearch[currentSongIndexRigntonesSearch]
                        lastModelRigntonesSearch.isClicked = true
                        adapterRigntonesSearch.setCurrentModel(
                                lastModelRigntonesSearch
                        )
                        adapterRigntonesSearch.clearAllViews()
                        adapterRigntonesSearch.notifyDataSetChanged()

                        checkForFavUnFavStateRigntonesSearch()
                    } else {
                        RingtoneAppUtils.showInternetDialogMusik(mContextRigntonesSearch!!)
                    }
                } else {
                    Toast.makeText(this, "Ringtones list is empty!", Toast.LENGTH_SHORT).show()
                }
            }
            R.id.ivRepeat -> {
                if (listRingtonesRigntonesSearch.size > 0) {
                    // Only the flag and icon change; the new setting is used at the next
                    // onCompletion.
                    if (isRepeatRigntonesSearch) {
                        isRepeatRigntonesSearch = false
                        Toast.makeText(mContextRigntonesSearch!!, "Repeat is OFF", Toast.LENGTH_SHORT)
                                .show()
                        Glide
                                .with(mContextRigntonesSearch!!)
                                .load(R.drawable.ic_repeat_none_icon).into(ivRepeatRigntonesSearch)
                    } else {
                        isRepeatRigntonesSearch = true
                        Toast.makeText(mContextRigntonesSearch!!, "Repeat is ON", Toast.LENGTH_SHORT)
                                .show()
                        Glide
                                .with(mContextRigntonesSearch!!)
                                .load(R.drawable.ic_repeat_icon).into(ivRepeatRigntonesSearch)
                    }
                } else {
                    Toast.makeText(this, "Ringtones list is empty!", Toast.LENGTH_SHORT).show()
                }
            }
            R.id.ivFavourite -> {
                if (listRingtonesRigntonesSearch.size > 0) {
                    // Acts on lastModelRigntonesSearch rather than on the list entry at the index.
                    // The play paths set both together.
                    if (currentSongIndexRigntonesSearch == -1) {
                        Log.d("MediaLogger:", "Idle State")
                    } else {
                        Log.d("MediaLogger:", "Playing State")
                        val favRingtonesDao =
                                MusikAppRoomDatabase
                                        .getInstance(mContextRigntonesSearch)
                                        .favRingtonesDao()
                        val ringtoneId = lastModelRigntonesSearch.id!!
                        val entryModel = favRingtonesDao.getRingtoneById(ringtoneId.toLong())
                        if (entryModel == null) {
                            // The stored row gets the same id that getRingtoneById and
                            // deleteRingtoneById are later called with.
                            lastModelRigntonesSearch.dbId = ringtoneId.toLong()
                            // The insert is made with isClicked false, and the flag is set to true
                            // again afterwards.
                            lastModelRigntonesSearch.isClicked = false
                            favRingtonesDao.insertSingleRingtone(lastModelRigntonesSearch)
                            lastModelRigntonesSearch.isClicked = true
                            Glide.with(mContextRigntonesSearch!!)
                                    .load(R.drawable.ic_fav_icon).into(ivFavouriteRigntonesSearch)
                            Toast.makeText(
                                    mContextRigntonesSearch, "Added to Favourites.", Toast.LENGTH_SHORT
                            ).show()
                            // Loads every favourite just to log how many there are.
                            Log.d(
                                    "PlayerLogger:",
                                    "Added : Size: ${favRingtonesDao.getAllRingtones().size}"
                            )
                        } else {
                            favRingtonesDao.deleteRingtoneById(ringtoneId.toLong())
                            Glide.with(mContextRigntonesSearch!!)
                                    .load(R.drawable.ic_unfav_icon).into(ivFavouriteRigntonesSearch)
                            Toast.makeText(
                                    mContextRigntonesSearch, "Removed from Favourites.", Toast.LENGTH_SHORT
                            ).show()
                            Log.d(
                                    "PlayerLogger:",
                                    "Removed : Size: ${favRingtonesDao.getAllRingtones().size}"
                            )
                        }
                    }
                } else
                    Toast.makeText(this, "Ringtones list is empty!", Toast.LENGTH_SHORT).show()
            }

            // Search Bar View
            R.id.delIcon -> {
                // Clears only the field; the current results and playback stay.
                findViewById<EditText>(R.id.editText).setText("")
            }
            R.id.searchIcon -> {
                getResultsFromApiRigntonesSearch()
            }
        }
    }

    /**
     * Example with 3 rows and repeat off: index 1 plays 2, and index 2 wraps to 0. Exceptions are
     * swallowed, so a failed move leaves playback stopped.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        Log.d("MediaLogger:", "OnCompleted Media")

        if (isSomethingPlayedRigntonesSearch) {
            try {
                if (isRepeatRigntonesSearch) {
                    playSongRigntonesSearch(currentSongIndexRigntonesSearch)
                } else {
                    if (currentSongIndexRigntonesSearch < listRingtonesRigntonesSearch.size - 1) {
                        playSongRigntonesSearch(currentSongIndexRigntonesSearch + 1)
                        // The index is updated after the call. This still works because onPrepared
                        // reads it later.
                        currentSongIndexRigntonesSearch += 1
                    } else {
                        playSongRigntonesSearch(0)
                        currentSongIndexRigntonesSearch = 0
                    }

                    lastModelRigntonesSearch = listRingtonesRigntonesSearch[currentSongIndexRigntonesSearch]
                    lastModelRigntonesSearch.isClicked = true
                    adapterRigntonesSearch.setCurrentModel(
                            lastModelRigntonesSearch
                    )
                    adapterRigntonesSearch.clearAllViews()
                    adapterRigntonesSearch.notifyDataSetChanged()

                    checkForFavUnFavStateRigntonesSearch()
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initActivityViewsRigntonesSearch looks up its views.
        setContentView(R.layout.activity_app_rigntones_search)

        initActivityViewsRigntonesSearch()
        initBannerAdRigntonesSearch()
    }

    public override fun onDestroy() {
        Log.d("MediaLogger:", "onDestroy")
        // A poll already queued cannot run between these two lines, because both run on the main
        // thread.
        mediaPlayerRigntonesSearch?.release()
        mHandlerRigntonesSearch.removeCallbacks(mUpdateTimeTaskRigntonesSearch)
        super.onDestroy()
    }

    /**
     * Pauses any playback and opens the details screen. The position extra indexes into the list
     * placed in RingtoneAppUtils.listGenericMusik just before.
     */
    override fun onItemClickedMusik(model: RingtoneModel?, position: Int) {
        mediaPlayerRigntonesSearch!!.let {
            if (mediaPlayerRigntonesSearch!!.isPlaying) {
                mediaPlayerRigntonesSearch!!.pause()
                Glide
                        .with(mContextRigntonesSearch!!)
                        .load(R.drawable.ic_play_icon).into(ivPlayPauseRigntonesSearch)
                lastModelRigntonesSearch.isClicked = false
                adapterRigntonesSearch.notifyDataSetChanged()
            }
        }

        RingtoneAppUtils.listGenericMusik = listRingtonesRigntonesSearch
        val intent = Intent(
                mContextRigntonesSearch,
                MyAppRingtonesDetailsActivity::class.java)
        intent.putExtra("Model", position)
        startActivity(intent)
    }

    override fun onItemPlayPausedMusik(model: RingtoneModel?, songIndex: Int) {
        if (RingtoneAppUtils.isConnectionAvailableMusik(mContextRigntonesSearch!!)) {
            isSomethingPlayedRigntonesSearch = true
            // The index is stored before the branch, so even a tap that only pauses changes the
            // current index.
            this.currentSongIndexRigntonesSearch = songIndex
            // If the tapped row is the current model, the prepared player is started or paused.
            // Any other row either loads the new track or, when it was marked, pauses playback.
            if (lastModelRigntonesSearch == model) {
                // On the current row, the isClicked flag alone chooses between starting and
                // pausing the already loaded track, with no reload.
                if (!model!!.isClicked) {
                    Log.d("MediaLogger:", "Repeat Model Played")
                    model.isClicked = true
                    mediaPlayerRigntonesSearch!!.start()
                    Glide
                            .with(mContextRigntonesSearch!!)
                            .load(R.drawable.ic_stop_icon).into(ivPlayPauseRigntonesSearch)
                } else {
                    Log.d("MediaLogger:", "Repeat Model Paused")
                    model.isClicked = false
                    mediaPlayerRigntonesSearch!!.pause()
                    Glide
                            .with(mContextRigntonesSearch!!)
                            .load(R.drawable.ic_play_icon).into(ivPlayPauseRigntonesSearch)
                }
                adapterRigntonesSearch.notifyDataSetChanged()
            } else {
                // An unmarked new row loads its track from the network through
                // playSongRigntonesSearch.
                if (!model!!.isClicked) {
                    Log.d("MediaLogger:", "New Model Played")
                    model.isClicked = true
                    playSongRigntonesSearch(this.currentSongIndexRigntonesSearch)
                } else {
                    Log.d("MediaLogger:", "New Model Paused")
                    model.isClicked = false
                    // Paused, not stopped, so a second tap on this row can start it again.
                    mediaPlayerRigntonesSearch!!.pause()
                }
                adapterRigntonesSearch.notifyDataSetChanged()
            }
            // In every branch the tapped row becomes the one that the bottom buttons and the next
            // tap act on.
            lastModelRigntonesSearch = model!!
        } else {
            RingtoneAppUtils.showInternetDialogMusik(mContextRigntonesSearch!!)
        }
    }

    /**
     * Pausing here also stops playback when the details screen opens. The icon and row flag are
     * updated to match, and any exception is swallowed so super.onPause always runs.
     */
    override fun onPause() {
        try {
            if (mediaPlayerRigntonesSearch != null && mediaPlayerRigntonesSearch!!.isPlaying) {
                mediaPlayerRigntonesSearch?.pause()
                mContextRigntonesSearch?.let {
                    Glide
                            .with(mContextRigntonesSearch!!)
                            .load(R.drawable.ic_play_icon).into(ivPlayPauseRigntonesSearch)
                    lastModelRigntonesSearch.isClicked = false
                    adapterRigntonesSearch.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
        }
        super.onPause()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Stops the poll so it cannot move the thumb while the user drags it.
        mHandlerRigntonesSearch.removeCallbacks(mUpdateTimeTaskRigntonesSearch)
    }

    /**
     * Converts the released bar position into milliseconds, seeks there, then starts one new poll;
     * the removal first makes sure only one poll runs.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        mHandlerRigntonesSearch.removeCallbacks(mUpdateTimeTaskRigntonesSearch)
        val totalDuration = mediaPlayerRigntonesSearch!!.duration
        val currentPosition = utilsRigntonesSearch!!.progressToTimerMusik(seekBar!!.progress, totalDuration)
        mediaPlayerRigntonesSearch!!.seekTo(currentPosition)
        updateProgressBarRigntonesSearch()
    }

    /**
     * Leaves the field holding a released player, so initMediaPlayerRigntonesSearch must follow
     * before any playback, as it does on the search path.
     */
    fun resetMediaPlayerRigntonesSearch() {
        if (mediaPlayerRigntonesSearch != null) {
            mediaPlayerRigntonesSearch!!.release()
            isRepeatRigntonesSearch = false
            currentSongIndexRigntonesSearch = -1
            mHandlerRigntonesSearch.removeCallbacks(mUpdateTimeTaskRigntonesSearch)
            songProgressBarRigntonesSearch.progress = 0
            Glide
                    .with(mContextRigntonesSearch!!)
                    .load(R.drawable.ic_play_icon).into(ivPlayPauseRigntonesSearch)
            Glide
                    .with(mContextRigntonesSearch!!)
                    .load(R.drawable.ic_unfav_icon).into(ivFavouriteRigntonesSearch)
        }
    }
}
