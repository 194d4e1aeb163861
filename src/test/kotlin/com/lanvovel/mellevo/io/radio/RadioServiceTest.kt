package com.lanvovel.mellevo.io.radio

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The radio service as its screen binds it: play streams and runs in the foreground with its
 * notification, mute and stop undo it.
 */
@RunWith(RobolectricTestRunner::class)
class RadioServiceTest {

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    private fun radioService(): RadioService {
        // the host's part: the stream the player opens
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("https://radio.fuelstation.example/stream"),
            ShadowMediaPlayer.MediaInfo(Int.MAX_VALUE, 0)
        )
        return Robolectric.buildService(RadioService::class.java).create().get()
    }

    @Test
    fun playMuteStop() {
        val service = radioService()
        service.play()
        ShadowLooper.idleMainLooper()
        assertTrue(service.isPlaying())
        assertEquals("radio", shadowOf(service).lastForegroundNotification.channelId)

        service.mute()
        assertTrue(service.isMuted())
        service.unmute()
        assertTrue(!service.isMuted())

        service.stop()
        assertTrue(!service.isPlaying() && shadowOf(service).isForegroundStopped)
    }

    @Test
    fun aSecondPlayBeforeTheStreamIsReadyPlaysItOnce() {
        val service = radioService()
        // as on a phone: a player call in the wrong state throws
        shadowOf(service.getExoPlayerInstance().simpleExoPlayer).invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE
        service.play()
        service.play()
        ShadowLooper.idleMainLooper()
        assertTrue(service.isPlaying())
    }
}
