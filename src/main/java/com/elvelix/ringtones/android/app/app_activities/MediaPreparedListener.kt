/*
 * Only logs that a MediaPlayer reports it is prepared; it changes no playback state or field.
 */
package com.elvelix.ringtones.android.app.app_activities

import android.media.MediaPlayer
import android.util.Log

class MediaPreparedListener: MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        Log.d("MediaLogger:", " onPrepared")
    }
}
