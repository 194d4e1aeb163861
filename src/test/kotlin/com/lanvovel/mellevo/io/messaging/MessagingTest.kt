package com.lanvovel.mellevo.io.messaging

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.ui.main.MainActivity
import com.lanvovel.mellevo.ui.profile.PersonalCabinetFragment
import ic.android.platformservices.google.messaging.FirebaseMessagingService
import mellevo.stubs.server.Db
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Push messages as the platform delivers them to the app's registered messaging service: a message
 * shown as a notification and its receipt, display and opening reported; a new token registered on
 * the server for this device and the app's topic subscribed through the messaging SDK.
 */
@RunWith(RobolectricTestRunner::class)
class MessagingTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }
    }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    private val db get() = StandIn.server.db

    private fun <T> onServer(read: Db.() -> T): T = db.let { synchronized(it) { it.read() } }

    private fun messagingService() = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()

    /** Delivers a push with these fields while [main] is open; returns the notifications shown. */
    private fun push(main: Activity, vararg fields: Pair<String, String>): List<Notification> {
        messagingService().onMessageReceived(RemoteMessage(Bundle().apply { fields.forEach { (key, value) -> putString(key, value) } }))
        StandIn.follow(main, 2000)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(manager).allNotifications
    }

    @Test
    fun pushShownReportedAndOpened() {
        val main = StandIn.signIn("+380502220001")
        val notification = push(main, "push_id" to "push-1", "title" to "Fuel -10%", "body" to "Today at every station", "section" to "profile")
            .single { it.extras.getString(Notification.EXTRA_TITLE) == "Fuel -10%" }
        assertEquals("Today at every station", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // the two reports go out at once: their order on the server is not fixed
        assertEquals(setOf("received" to "push-1", "displayed" to "push-1"), onServer { userByPhone("+380502220001")!!.pushReceipts.toSet() })

        // the user taps it: the main screen opens where the push points, and the opening is reported
        val top = StandIn.launch(shadowOf(notification.contentIntent).savedIntent, 3000)
        assertTrue(top is MainActivity && PersonalCabinetFragment.instance != null)
        assertEquals("opened" to "push-1", onServer { userByPhone("+380502220001")!!.pushReceipts.last() })
    }

    @Test
    fun promosPushWithoutPromoIdOpensThePromos() {
        val main = StandIn.signIn("+380502220004")
        val notification = push(main, "push_id" to "push-4", "title" to "New promos", "body" to "See this week's offers", "section" to "promos", "promo_id" to "")
            .single { it.extras.getString(Notification.EXTRA_TITLE) == "New promos" }
        // no promo to open: the tap leads to the promos list
        assertEquals("Articles", shadowOf(notification.contentIntent).savedIntent.getBundleExtra("redirect")!!.getString("type"))
    }

    @Test
    fun pushWithoutTitleShowsNothing() {
        val main = StandIn.signIn("+380502220002")
        assertTrue(push(main, "push_id" to "push-2", "body" to "No title").none { it.extras.getString(Notification.EXTRA_TEXT) == "No title" })
        // still counted as received, never as displayed
        assertEquals(listOf("received" to "push-2"), onServer { userByPhone("+380502220002")!!.pushReceipts.toList() })
    }

    @Test
    fun newTokenRegisteredAndTopicSubscribed() {
        // the host's part: the phone's id, and the token the messaging service delivers
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708")
        messagingService().onNewToken("fcm-token-1")
        StandIn.signIn("+380502220003")
        val device = onServer { userByPhone("+380502220003")!!.devices.single() }
        assertEquals("android", device["type"])
        assertEquals("a1b2c3d4e5f60708", device["device_id"])
        assertEquals("fcm-token-1", device["registration_id"])
        // the SDK holds the app's topic subscription (this phone's language is not Russian) until Play
        // services take it
        val messaging = FirebaseMessaging.getInstance()
        val subscriber = (messaging.javaClass.getDeclaredField("topicsSubscriberTask").apply { isAccessible = true }.get(messaging) as Task<*>).result!!
        val pending = subscriber.javaClass.getDeclaredField("pendingOperations").apply { isAccessible = true }.get(subscriber) as Map<*, *>
        assertEquals(setOf("S!mellevo_android_uk"), pending.keys)
    }
}
