/*
 * Checks that a chatbot deep link, given to SplashActivity as an ACTION_VIEW intent, ends at
 * ChatbotActivity. It also checks that the activity's WebView loads the bot's own URL with the
 * signed-in customer added.
 */
package com.lanvovel.mellevo.ui.chatbot

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.activity.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A chatbot link opens the bot's page for the signed-in customer. */
@RunWith(RobolectricTestRunner::class)
class ChatbotTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }
    }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun chatbotLinkOpensTheBotForTheCustomer() {
        StandIn.signIn("+380501119001")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Uri.encode keeps the inner URL's ? and = inside the link parameter, so they do not split
        // the outer query.
        val link = "https://qr.testhost.example/section/chatbot?link=" + Uri.encode("https://bot.example/chat?lang=en")
        val bot = StandIn.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link), app, SplashActivity::class.java), 5000) { it is ChatbotActivity }
        assertEquals(ChatbotActivity::class.java, bot.javaClass)
        val url = Uri.parse(shadowOf(bot.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("bot.example", url.host)
        assertEquals("en", url.getQueryParameter("lang"))
        // customerId is the signed-in phone without its plus sign: +380501119001 gives
        // 380501119001.
        assertEquals("380501119001", url.getQueryParameter("customerId"))
    }
}
