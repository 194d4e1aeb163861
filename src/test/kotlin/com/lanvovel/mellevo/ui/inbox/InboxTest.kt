/*
 * Opens the inbox from the home screen and checks that both seeded messages are unread on screen
 * and on the server. It then opens one message and checks that only that one became viewed in the
 * server's record of the user that signedInMain signed in.
 */
package com.lanvovel.mellevo.ui.inbox

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.ui.home.clickText
import com.lanvovel.mellevo.ui.home.serverUser
import com.lanvovel.mellevo.ui.home.signedInMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The inbox from the home's inbox button, one message read and marked viewed on the server. */
@RunWith(RobolectricTestRunner::class)
class InboxTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }
    }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun readMessage() {
        val main = signedInMain()
        StandIn.reach(main.findViewById(R.id.inbox_btn)).performClick()
        val inbox = StandIn.follow(main, 1500)
        assertEquals(InboxActivity::class.java, inbox.javaClass)
        listOf("Welcome!", "The litre wallet").forEach { StandIn.see(inbox, it) }
        // both are unread: each row carries the New badge
        assertEquals(2, StandIn.texts(inbox).count { it == "New" })
        // A server count of 0 shows that loading the list alone marks nothing as viewed.
        assertEquals(0, serverUser { user -> user.inbox.count { it.viewed } })

        clickText(inbox, "Welcome!")
        val detail = StandIn.follow(inbox, 1500)
        assertEquals(InboxDetailActivity::class.java, detail.javaClass)
        StandIn.see(detail, "Welcome!")
        // Comparing whole lists checks two things: Welcome! is viewed, and the other message stays
        // unviewed.
        assertEquals(listOf("Welcome!"), serverUser { user -> user.inbox.filter { it.viewed }.map { it.title } })
    }
}
