package com.elvelix.ringtones.android.app.app_activities

import android.app.Activity
import android.media.MediaPlayer
import android.util.Log
import app.ringtones.billing.RingtoneAppUtils
import com.elvelix.ringtones.android.app.R
import e.c.a.b

class MyAppHomeActivity {

    fun updateProgressBarHomeActivity() {
        // Posts the progress task once, 100 ms from now.
        seekHandlerHomeActivity.postDelayed(updateTimeTaskHomeActivity, 100)
    }

    fun checkForFavUnFavStateHomeActivity() {
        RingtoneAppUtils.syncMusik<Void?>(Runnable {
            val dbHelper = RingtoneDbHelper(mContextHomeActivity)
            val ringtone = listRingtonesHomeActivity!![currentSongIndexHomeActivity]
            // A ringtone counts as a favourite when the lookup returns at least one row; zero rows
            // means not a favourite.
            val isFev = dbHelper.dbCheckRingtoneFav(ringtone).count != 0
            if (isFev) {
                ivAddFavHomeActivity!!.setImageResource(R.drawable.fav)
            } else {
                ivAddFavHomeActivity!!.setImageResource(R.drawable.not_fav)
            }
            // A new helper is opened for each check, so it is closed once the lookup is done.
            dbHelper.close()
        })
    }

    /**
     * songIndex is fixed when the listener is built; the UI task reads the list at that index, so
     * the list must still hold it.
     */
    class SongPreparedListener(
        val homeActivity: MyAppHomeActivity,
        val songIndex: Int
    ) : MediaPlayer.OnPreparedListener {
        override fun onPrepared(mp: MediaPlayer) {
            Log.d("MediaLogger:", " onPrepared")
            // Playback starts only after preparation; the home activity itself receives the
            // completion callback.
            homeActivity.mediaPlayerHomeActivity!!.start()
            homeActivity.mediaPlayerHomeActivity!!.setOnCompletionListener(this.homeActivity)
            (homeActivity.mContextHomeActivity as Activity).runOnUiThread(UiUpdateTask(this))
        }

        /**
         * Posted through runOnUiThread, which needs mContextHomeActivity to be an Activity or the
         * cast throws.
         */
        class UiUpdateTask(val listener: SongPreparedListener) : Runnable {
            override fun run() {
                val ringtone =
                    this.listener.homeActivity.listRingtonesHomeActivity[this.listener.songIndex]
                val ringtoneName: String = ringtone.name
                b.d(listener.homeActivity.mContextHomeActivity!!)
                    .j(R.drawable.ic_stop_icon)
                    .x(listener.homeActivity.ivPlayPauseHomeActivity)
                // Progress restarts at 0 of 100 for each newly prepared track.
                listener.homeActivity.songProgressBarHomeActivity.setProgress(0)
                listener.homeActivity.songProgressBarHomeActivity.setMax(100)
                listener.homeActivity.updateProgressBarHomeActivity()
                this.listener.homeActivity.checkForFavUnFavStateHomeActivity()
                this.listener.homeActivity.adapterHomeActivity.setShouldStartLoading(false)
                this.listener.homeActivity.adapterHomeActivity.notifyDataSetChanged()
            }
        }
    }
}
