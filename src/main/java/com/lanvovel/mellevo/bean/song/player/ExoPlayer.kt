/*
 * Wraps one MediaPlayer set up for music that plays a single stream address, and tracks the
 * preparing, prepared and muted states around it. play prepares asynchronously on first use and
 * starts once ready. stop and release clear both flags, so the next play prepares again. mute and
 * unmute keep the previous volume in savedVolume.
 */
package com.lanvovel.mellevo.bean.song.player

import android.media.AudioAttributes
import android.media.MediaPlayer

import com.lanvovel.mellevo.bean.core.Bean

/**
 * The radio player. The ExoPlayer engine is not available here; the platform MediaPlayer streams
 * in its place.
 */
open class ExoPlayer : Bean() {

    val simpleExoPlayer = MediaPlayer().apply {
        setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
    }

    /**
     * -1 while the sound is on; the volume to restore while muted.
     */
    var savedVolume = -1f
        private set

    private var volume = 1f

    private var isPrepared = false

    private var isPreparing = false

    /**
     * Reports false until preparation completes, whatever the player itself reports.
     */
    val isPlaying: Boolean get() = isPrepared && simpleExoPlayer.isPlaying

    fun play() {
        if (isPrepared) {
            simpleExoPlayer.start()
            return
        }
        // A second play during preparation returns here, so setDataSource is not called twice on
        // the same player.
        if (isPreparing) return
        isPreparing = true
        simpleExoPlayer.setDataSource(STREAM_URL)
        simpleExoPlayer.setOnPreparedListener {
            isPreparing = false
            isPrepared = true
            it.start()
        }
        simpleExoPlayer.prepareAsync()
    }

    fun stop() {
        simpleExoPlayer.stop()
        // reset returns the player to idle so that the next play can call setDataSource again.
        simpleExoPlayer.reset()
        isPrepared = false
        isPreparing = false
    }

    fun mute() {
        savedVolume = volume
        setVolume(0f)
    }

    fun unmute() {
        // An unmute without a prior mute finds -1 and sets full volume 1.
        setVolume(if (savedVolume == -1f) 1f else savedVolume)
        savedVolume = -1f
    }

    fun release() {
        simpleExoPlayer.release()
        isPrepared = false
        isPreparing = false
    }

    private fun setVolume(value: Float) {
        volume = value
        simpleExoPlayer.setVolume(value, value)
    }

    companion object {
        /**
         * A system property, when present, overrides the built-in stream address.
         */
        private val STREAM_URL = System.getProperty("mellevo.radio") ?: "https://radio.fuelstation.example/stream"
    }
}
