/*
 * Tests the profile screen opened by a link through SplashActivity. Each action is checked both on
 * screen and against StandIn's server over raw HTTP with the app's saved token. openProfile leaves
 * PersonalCabinetFragment.instance set and profile reads its binding, so a test must open the
 * profile before it touches profile. serverProfile, register and the logout call reach the server
 * directly, so the test can confirm a result without the UI. The phone-change steps read
 * AuthActivity's view controller by reflection to get its state and button text.
 */
package com.lanvovel.mellevo.ui.profile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.io.account.getSavedAuthorizationToken
import com.lanvovel.mellevo.ui.auth.AuthActivity
import com.lanvovel.mellevo.ui.auth.AuthViewController
import com.lanvovel.mellevo.ui.auth.state.AuthState
import com.lanvovel.mellevo.ui.flows.changephone.ChangePhoneNumberActivity
import com.lanvovel.mellevo.ui.main.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * The profile from the main screen: see and edit the profile, change the phone number, delete
 * the account, sign out, and the way back to the sign-in when the server ends the session.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }
    }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    /** The profile as a user opens it from a link to it (the home redirect "profile"). */
    private fun openProfile(phone: String): MainActivity {
        StandIn.signIn(phone)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://qr.testhost.example/section/profile"))
            .setClass(app, com.lanvovel.mellevo.activity.SplashActivity::class.java)
        val main = StandIn.launch(link, 3000) as MainActivity
        // The fragment's static instance is the only handle on the profile, so the test fails here
        // if the link did not reach it.
        assertTrue(PersonalCabinetFragment.instance != null)
        return main
    }

    /**
     * The getter reads the instance again on each use, so after a second openProfile it gives the
     * new binding; !! fails if no profile is open.
     */
    private val profile get() = PersonalCabinetFragment.instance!!.binding

    /** The server's answer to the app's own token: the account as the server holds it. */
    private fun serverProfile(token: String? = getSavedAuthorizationToken()): Pair<Int, String> {
        val connection = URL("${StandIn.server.baseUrl}/account/profile").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Token $token")
        val code = connection.responseCode
        // The status comes back with the body, read from the error stream for codes of 400 and up.
        return code to (if (code < 400) connection.inputStream else connection.errorStream).bufferedReader().readText()
    }

    /** Another user of the server, signed up there by phone and code. */
    private fun register(phone: String) {
        // The local post returns only the status code; the bodies carry no token.
        fun post(path: String, body: String) = (URL("${StandIn.server.baseUrl}/$path").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            outputStream.use { it.write(body.toByteArray()) }
            responseCode
        }
        post("account/register", """{"phone":"$phone"}""")
        // Activation uses the code the server last sent this phone, and must answer 200.
        assertEquals(200, post("account/activate", """{"phone":"$phone","code":"${StandIn.server.lastSmsCode(phone)}"}"""))
    }

    private fun idle(activity: Activity, millis: Long = 1500) = StandIn.follow(activity, millis)

    @Test
    fun seeAndEditProfile() {
        val main = openProfile("+380501110001")
        // the server's profile shown: the name given at sign-up, the phone in the app's format
        assertEquals("Test", StandIn.reach(profile.userInfoUserName).text.toString())
        // Only the end is compared, so the prefix's format is left unchecked.
        assertTrue(StandIn.reach(profile.phoneText).text.toString().endsWith("050 111 00 01"))

        // This toolbar text switches to edit mode on the first click and saves on later ones.
        StandIn.reach(profile.toolbarTextSecond).performClick()
        assertTrue(profile.userInfoUserName.isEnabled)
        // a name of spaces is refused on the screen, nothing is sent
        profile.userInfoUserName.setText("  ")
        StandIn.reach(profile.toolbarTextSecond).performClick()
        assertEquals(main.getString(R.string.enter_name), ShadowToast.getTextOfLatestToast())
        profile.userInfoUserName.setText("Olena")
        StandIn.reach(profile.toolbarTextSecond).performClick()
        idle(main)
        // A successful save leaves edit mode, which disables the name field.
        assertTrue(!profile.userInfoUserName.isEnabled)
        val (_, account) = serverProfile()
        assertTrue(account, account.contains("\"first_name\":\"Olena\""))
    }

    @Test
    fun changePhoneNumber() {
        val main = openProfile("+380501110002")
        // the phone field opens the change only in edit mode
        StandIn.reach(profile.phoneNumberEditButton).performClick()
        // Outside edit mode the button starts no activity.
        assertEquals(null, shadowOf(main).nextStartedActivity)
        StandIn.reach(profile.toolbarTextSecond).performClick()
        StandIn.reach(profile.phoneNumberEditButton).performClick()
        val change = StandIn.follow(main, 500) as ChangePhoneNumberActivity

        // a number that already has an account: the server's message
        register("+380501110003")
        // The number was registered just before, so the server refuses it.
        enter(change, "+380501110003")
        submit(change)
        idle(change)
        assertEquals("This phone number already has an account.", ShadowToast.getTextOfLatestToast())

        enter(change, "+380501119999")
        submit(change)
        // The test waits until the controller reaches the code step, since entering the code
        // before that would go to the phone field.
        waitFor(change) { change.controller.getState() is AuthState.EnterSmsCode }
        // a wrong code keeps the old number
        enter(change, "0000")
        submit(change)
        idle(change)
        assertEquals("Wrong code.", ShadowToast.getTextOfLatestToast())
        repeat(4) { enter(change, "") } // the code field's backspaces
        // The right code is the one the server last sent to the new number.
        enter(change, StandIn.server.lastSmsCode("+380501119999")!!)
        submit(change)
        waitFor(change) { change.isFinishing }
        // The server must now hold the new number for the same token.
        assertTrue(serverProfile().second.contains("\"phone\":\"+380501119999\""))
    }

    @Test
    fun deleteAccount() {
        val main = openProfile("+380501110004")
        val token = getSavedAuthorizationToken()
        val text = StandIn.reach(profile.deleteAccountTextView).text as Spanned
        // The delete link is a ClickableSpan in the text; single fails unless there is exactly
        // one.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(profile.deleteAccountTextView)
        // cancel keeps the account
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // A 200 answer means the account still exists after cancelling.
        assertEquals(200, serverProfile(token).first)

        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(profile.deleteAccountTextView)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val top = idle(main, 3000)
        assertTrue(top.javaClass.name, top is AuthActivity && main.isFinishing)
        // After deletion the old token gets 403.
        assertEquals(403, serverProfile(token).first)
    }

    @Test
    fun signOut() {
        val main = openProfile("+380501110006")
        StandIn.reach(profile.exitPersonalCabinet).performClick()
        val top = idle(main)
        assertTrue(top.javaClass.name, top is AuthActivity && main.isFinishing)
        // Signing out must also clear the saved token, not only change the screen.
        assertEquals(null, getSavedAuthorizationToken())
        // a new start opens the sign-in; signing in again brings the same account back
        assertTrue(StandIn.launch() is AuthActivity)
        openProfile("+380501110006")
        assertEquals("Test", profile.userInfoUserName.text.toString())
    }

    @Test
    fun sessionEndedGoesToSignIn() {
        StandIn.signIn("+380501110005")
        // the server ends the session (the token no longer signs in), then the user opens the wallet
        val connection = URL("${StandIn.server.baseUrl}/account/logout").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.setRequestProperty("Authorization", "Token ${getSavedAuthorizationToken()}")
        // The logout is made outside the app, so the app still holds the token the server no
        // longer accepts.
        assertEquals(200, connection.responseCode)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://qr.testhost.example/section/wallet"))
            .setClass(app, com.lanvovel.mellevo.activity.SplashActivity::class.java)
        // The wallet link needs the session, so the refused token must bring the sign-in.
        val top = StandIn.launch(link, 5000)
        assertTrue(top.javaClass.name, top is AuthActivity)
    }

    /**
     * getViewController is not public, so it is found and called by reflection.
     */
    private val AuthActivity.controller
        get() = AuthActivity::class.java.getDeclaredMethod("getViewController").also { it.isAccessible = true }.invoke(this) as AuthViewController

    /**
     * Lists the view and all its descendants, parents before children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Types into the first shown EditText, which is the single active field at each step of the
     * change.
     */
    private fun enter(activity: Activity, text: String) =
        views(activity.window.decorView).filterIsInstance<EditText>().first { it.isShown }.setText(text)

    private fun submit(activity: ChangePhoneNumberActivity) {
        // The submit label is found by the controller's current button text, so it matches each
        // step's wording.
        val label = StandIn.reach(views(activity.window.decorView).first { it is TextView && it.isShown && it.text.toString() == activity.controller.buttonText })
        // The label itself may not be clickable, so the search walks up its parents and clicks the
        // first view with a click listener in that parent's subtree.
        generateSequence(label) { it.parent as? View }.firstNotNullOf { views(it).firstOrNull(View::hasOnClickListeners) }.performClick()
        // The main looper is idled so the click's posted work runs before the next check.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(activity: Activity, condition: () -> Boolean) {
        // Polls every 100 ms for up to 10 s, then asserts, so a condition never met fails the
        // test.
        val deadline = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < deadline) StandIn.follow(activity, 100)
        assertTrue(condition())
    }
}
