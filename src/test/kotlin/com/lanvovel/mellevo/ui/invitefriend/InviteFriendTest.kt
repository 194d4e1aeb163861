/*
 * Covers the invite-a-friend flow from both sides. Tests sign in through SharedSteps and read the
 * user's invitation code as holder_id from bonus/balance. They then register friends or open links
 * through SplashActivity with openLink, and check screens, share intents and the server's db. The
 * db is read and changed only inside synchronized(db) blocks.
 */
package com.lanvovel.mellevo.ui.invitefriend

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.activity.SplashActivity
import com.lanvovel.mellevo.ui.SharedSteps
import com.lanvovel.mellevo.ui.invitefriend.invitationdeeplink.InvitationActivity
import com.lanvovel.mellevo.ui.invitefriend.invitationdeeplink.InvitationErrorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InviteFriendTest {

    companion object { @BeforeClass @JvmStatic fun server() = SharedSteps.start() }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    /**
     * openLink sends SplashActivity an ACTION_VIEW intent, as a tapped link would, and returns the
     * screen StandIn.launch yields within 4000 ms.
     */
    private fun openLink(link: String) = StandIn.launch(
        Intent(ApplicationProvider.getApplicationContext(), SplashActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse(link)), 4000)

    @Test
    fun invitedFriendsAndGifts() {
        val main = SharedSteps.signIn("+380501160002")
        // The same holder_id goes into each friend's invite_code below, so all four friends count
        // for this user.
        val code = Regex(""""holder_id":"([^"]+)"""").find(SharedSteps.get("bonus/balance"))!!.groupValues[1]
        // friends sign up with the user's invitation code, more than a phone's screen holds
        listOf("+380501160003", "+380501160007", "+380501160008", "+380501160009").forEach { phone ->
            SharedSteps.post("account/register", """{"phone":"$phone"}""")
            // lastSmsCode reads the code the server sent to that phone, so activation needs no
            // real SMS.
            SharedSteps.post("account/activate", """{"phone":"$phone","code":"${StandIn.server.lastSmsCode(phone)}","invite_code":"$code"}""")
        }
        InviteFriendActivity.start(main)
        val invite = StandIn.follow(main, 3000)
        // the first friend with the steps done (1 of 2: signed up), and the gifts to offer under the friends
        listOf("+380501160003", "1/2", "Gift for a friend").forEach { StandIn.see(invite, it) }
    }

    @Test
    fun aPickedGiftSharesTheUsersLink() {
        val main = SharedSteps.signIn("+380501160004")
        val code = Regex(""""holder_id":"([^"]+)"""").find(SharedSteps.get("bonus/balance"))!!.groupValues[1]
        InviteFriendActivity.start(main)
        val invite = StandIn.follow(main, 3000)
        SharedSteps.tap(invite, "Coffee with a friend")
        StandIn.reach(invite.findViewById(R.id.shareInvitationButton)).performClick()
        // The share goes through a chooser, and the text to share sits in the Intent under
        // EXTRA_INTENT.
        val chooser = shadowOf(invite).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text must end with the user's link carrying the holder_id read above, after a space.
        assertTrue(text, text.startsWith("Coffee on the road") && text.endsWith(" https://qr.testhost.example/i/$code"))
    }

    @Test
    fun theLinkOpenedBeforeSignUpCreditsTheInviter() {
        val db = StandIn.server.db
        val inviter = synchronized(db) { db.createUser("+380501160005").apply { activated = true; firstName = "Inviter" } }
        // Setting the token to the inviter's makes the SharedSteps.get below fetch the inviter's
        // gifts and link.
        SharedSteps.token = synchronized(db) { db.newToken(inviter) }
        // the link of the inviter's text to share, opened on a fresh app, then a new phone signs up
        openLink(Regex("""https://[^\s"]+/i/\w+""").find(SharedSteps.get("referral/gifts"))!!.value)
        StandIn.signIn("+380501160006")
        assertSame(inviter, synchronized(db) { db.userByPhone("+380501160006")!!.referrer })
        // A delta of 0.0 requires the credit to be exactly 50.
        assertEquals(50.0, synchronized(db) { inviter.bonusEarned }, 0.0)
    }

    @Test
    fun invitationLinkAndItsSecondUse() {
        SharedSteps.signIn("+380501160001")
        val invitation = openLink("mellevo://reward?code=WELCOME")
        assertEquals(InvitationActivity::class.java, invitation.javaClass)
        listOf("Welcome gift", "See history").forEach { StandIn.see(invitation, it) }
        // The first use of the WELCOME link credits 25.0 to the balance.
        assertTrue(SharedSteps.get("bonus/balance").contains(""""balance":25.0"""))
        // Opening the same code again must lead to the error screen, not to a second credit.
        val error = openLink("mellevo://reward?code=WELCOME")
        assertEquals(InvitationErrorActivity::class.java, error.javaClass)
        StandIn.see(error, "This link has already been used.")
    }
}
