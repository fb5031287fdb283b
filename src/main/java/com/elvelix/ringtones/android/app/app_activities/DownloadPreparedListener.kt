/*
 * Writes a log line when the MediaPlayer it is registered on reports that preparation has
 * finished.
 */
package com.elvelix.ringtones.android.app.app_activities

import android.media.MediaPlayer
import android.util.Log

class DownloadPreparedListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        Log.d("PlayerSubDownload:", " onPrepared")
    }
}
