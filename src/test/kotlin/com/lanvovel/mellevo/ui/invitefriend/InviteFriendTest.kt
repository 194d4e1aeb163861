package com.lanvovel.mellevo.ui.invitefriend

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.activity.SplashActivity
import com.lanvovel.mellevo.ui.JobsG
import com.lanvovel.mellevo.ui.invitefriend.invitationdeeplink.InvitationActivity
import com.lanvovel.mellevo.ui.invitefriend.invitationdeeplink.InvitationErrorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InviteFriendTest {

    companion object { @BeforeClass @JvmStatic fun server() = JobsG.start() }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    private fun openLink(link: String) = StandIn.launch(
        Intent(ApplicationProvider.getApplicationContext(), SplashActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse(link)), 4000)

    @Test
    fun invitedFriendsAndGifts() {
        val main = JobsG.signIn("+380501160002")
        val code = Regex(""""holder_id":"([^"]+)"""").find(JobsG.get("bonus/balance"))!!.groupValues[1]
        // a friend signs up with the user's invitation code
        JobsG.post("account/register", """{"phone":"+380501160003"}""")
        JobsG.post("account/activate", """{"phone":"+380501160003","code":"${StandIn.server.lastSmsCode("+380501160003")}","invite_code":"$code"}""")
        InviteFriendActivity.start(main)
        val invite = StandIn.follow(main, 3000)
        // the friend with the steps done (1 of 2: signed up) and the gift for the invitation
        assertTrue(StandIn.texts(invite).toString(), StandIn.texts(invite).containsAll(listOf("+380501160003", "1/2", "Gift for a friend")))
    }

    @Test
    fun invitationLinkAndItsSecondUse() {
        JobsG.signIn("+380501160001")
        val invitation = openLink("mellevo://reward?code=WELCOME")
        assertEquals(InvitationActivity::class.java, invitation.javaClass)
        assertTrue(StandIn.texts(invitation).toString(), StandIn.texts(invitation).containsAll(listOf("Welcome gift", "See history")))
        assertTrue(JobsG.get("bonus/balance").contains(""""balance":25.0"""))
        val error = openLink("mellevo://reward?code=WELCOME")
        assertEquals(InvitationErrorActivity::class.java, error.javaClass)
        assertTrue(StandIn.texts(error).toString(), StandIn.texts(error).contains("This link has already been used."))
    }
}
