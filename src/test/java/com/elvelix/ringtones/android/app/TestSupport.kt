package com.elvelix.ringtones.android.app

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import ringtoneserver.RingtoneServer

/** What the tests share: the stand-in ringtone server and a wait on the main looper. */
object TestSupport {
    const val PORT = 8089
    private var server: RingtoneServer? = null

    /** Starts the stand-in server once (the app's api_base_url names this port). */
    fun startServer() {
        if (server == null) server = RingtoneServer.start(PORT)
    }

    fun stopServer() {
        server?.stop()
        server = null
    }

    /** Registers a 2 s track for each of the stand-in catalogue's audio URLs. */
    fun registerStreams() {
        for (id in 1..45) registerMedia("http://127.0.0.1:$PORT/audio/$id.mp3")
    }

    fun registerMedia(source: String) {
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(source), ShadowMediaPlayer.MediaInfo(2000, 10)
        )
    }

    /** Runs the main looper until [done] holds, letting the server's answers arrive. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
