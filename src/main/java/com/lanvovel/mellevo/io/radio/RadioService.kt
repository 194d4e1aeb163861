/*
 * Runs radio playback inside an Android service. onCreate obtains an ExoPlayer from
 * ExoPlayer_.getInstance_, and every control and query method delegates to it. play and stop move
 * the service into and out of the foreground, and onDestroy releases the player.
 */
package com.lanvovel.mellevo.io.radio

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.bean.song.player.ExoPlayer
import com.lanvovel.mellevo.bean.song.player.ExoPlayer_
import ic.android.service.BaseService
import ic.android.service.ext.makeForeground

class RadioService : BaseService() {

	/**
	 * The player is non-null only between onCreate and onDestroy; each method below uses !!, so a
	 * call outside that window throws NullPointerException.
	 */
	private var exoPlayer: ExoPlayer? = null

	override fun onCreate() {
		super.onCreate()
		exoPlayer = ExoPlayer_.getInstance_(this)
	}

	fun getExoPlayerInstance() : ExoPlayer {
		return exoPlayer!!
	}

	fun play() {
		exoPlayer!!.play()
		makeForeground("radio", "MELLEVO FM", notificationId = 356, smallIconResId = R.mipmap.mellevo_push)
	}

	fun stop() {
		exoPlayer!!.stop()
		stopForeground(true)
	}

	fun mute() {
		exoPlayer!!.mute()
	}

	fun unmute() {
		exoPlayer!!.unmute()
	}

	fun getAudioSessionId() : Int {
		return exoPlayer!!.simpleExoPlayer.audioSessionId
	}

	fun isPlaying() : Boolean {
		return exoPlayer!!.isPlaying
	}

	fun isMuted() : Boolean {
		// Reports muted whenever savedVolume holds any value other than -1f.
		return exoPlayer!!.savedVolume != -1f
	}

	override fun onDestroy() {
		super.onDestroy()
		exoPlayer!!.release()
		exoPlayer = null
	}

}
