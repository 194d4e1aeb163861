package com.lanvovel.mellevo

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * An SMS as the system broadcasts it reaches the app's two registered SMS receivers, which show its
 * sender and text.
 */
@RunWith(RobolectricTestRunner::class)
class SmsReceiversTest {

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun smsShown() {
        // a GSM SMS-DELIVER from +31641600986: "How are you?"
        val pdu = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07"
            .chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        ApplicationProvider.getApplicationContext<android.app.Application>().sendBroadcast(
            Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", arrayOf<Any>(pdu)).putExtra("format", "3gpp")
        )
        ShadowLooper.idleMainLooper()
        assertTrue(ShadowToast.showedToast("SMS From: +31641600986\nHow are you?\n"))
        assertTrue(ShadowToast.showedToast("How are you?"))
    }
}
