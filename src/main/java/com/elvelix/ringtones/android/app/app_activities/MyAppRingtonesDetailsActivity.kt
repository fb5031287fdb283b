package com.elvelix.ringtones.android.app.app_activities

import android.media.MediaPlayer
import android.util.Log
import cn.pedant.SweetAlert.SweetAlertDialog

open class MyAppRingtonesDetailsActivity {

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
