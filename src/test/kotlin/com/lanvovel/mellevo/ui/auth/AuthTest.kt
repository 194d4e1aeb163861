/*
 * Moves AuthActivity through its controller's states: EnterPhoneNumber, then EnterSmsCode, then
 * CompleteProfile. It types into the first EditText and taps the controller's current button text.
 * The SMS code is read back with StandIn.server.lastSmsCode, so the tests depend on no fixed code.
 * The user store is checked under its own lock for activation, name and birthday. The server runs
 * for the whole class, so each test uses its own phone number to keep users apart.
 */
package com.lanvovel.mellevo.ui.auth

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.StandIn.controller
import com.lanvovel.mellevo.ui.auth.policy.PolicyActivity
import com.lanvovel.mellevo.ui.auth.state.AuthState
import com.lanvovel.mellevo.ui.main.MainActivity
import com.lanvovel.mellevo.ui.onboarding.FirstStartOnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Sign-in and registration with the SMS code, the profile, the policy and terms. */
@RunWith(RobolectricTestRunner::class)
class AuthTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }
    }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    /**
     * Every read below locks this same object, so each check sees a consistent state of the user
     * store.
     */
    private val db get() = StandIn.server.db

    /** A fresh app's sign-in screen, the onboarding skipped with its close button. */
    private fun signInScreen(): AuthActivity {
        // A fresh launch shows the onboarding first; its close button leads on to AuthActivity.
        val onboarding = StandIn.launch(millis = 500) as FirstStartOnboardingActivity
        StandIn.reach(onboarding.findViewById(R.id.closeButton)).performClick()
        return StandIn.follow(onboarding, 300) as AuthActivity
    }

    /**
     * Each step has one input, so the first EditText is always the field of the current state.
     */
    private fun AuthActivity.type(text: String) = StandIn.views(window.decorView).filterIsInstance<EditText>().first().setText(text)

    /**
     * Waits for the request to finish, so the next assert sees its result rather than the waiting
     * state.
     */
    private fun AuthActivity.submit() {
        StandIn.tap(this, controller.buttonText)
        StandIn.waitFor(this) { !controller.isWaiting }
    }

    @Test
    fun aNewUserSignsUpWithTheSmsCodeAndCompletesTheProfile() {
        assertTrue(StandIn.signIn("+380673000001") is MainActivity)
        val user = synchronized(db) { db.userByPhone("+380673000001")!! }
        assertTrue(user.activated)
        assertEquals("Test", user.firstName)
        assertEquals("1990-05-15", user.birthday)
        // The user must hold an issued token, not only be activated.
        assertTrue(synchronized(db) { user in db.tokens.values })
    }

    @Test
    fun aKnownUserSignsInWithoutTheProfileStep() {
        // The user exists already, activated and named, so the code should lead straight to the
        // main screen.
        synchronized(db) { db.createUser("+380673000002").apply { activated = true; firstName = "Known" } }
        val auth = signInScreen()
        auth.type("+380673000002")
        auth.submit()
        auth.type(StandIn.server.lastSmsCode("+380673000002")!!)
        auth.submit()
        // Checked right after the code is accepted, before the main screen opens.
        assertFalse(auth.controller.getState() is AuthState.CompleteProfile)
        assertTrue(StandIn.follow(auth, 2000) { it is MainActivity } is MainActivity)
        assertEquals("Known", synchronized(db) { db.userByPhone("+380673000002")!!.firstName })
    }

    @Test
    fun aShortPhoneOrAWrongCodeGoesNoFurther() {
        val auth = signInScreen()
        auth.type("+38067300")
        auth.submit()
        assertTrue(auth.controller.getState() is AuthState.EnterPhoneNumber)
        // A null here means the short number never reached the server.
        assertNull(StandIn.server.lastSmsCode("+38067300"))

        auth.type("+380673000003")
        auth.submit()
        assertTrue(auth.controller.getState() is AuthState.EnterSmsCode)
        val code = StandIn.server.lastSmsCode("+380673000003")!!
        // Always differs from the real code: "2222" if the real one is "1111", otherwise "1111".
        auth.type(if (code == "1111") "2222" else "1111")
        auth.submit()
        assertTrue(auth.controller.isCodeError)
        assertTrue(auth.controller.getState() is AuthState.EnterSmsCode)
        // erased to one digit (an empty field is a backspace): refused before any request
        repeat(3) { auth.type("") }
        auth.submit()
        assertEquals(1, (auth.controller.getState() as AuthState.EnterSmsCode).smsCode.length)
        assertTrue(auth.controller.isCodeError)
        // The wrong and short codes must not activate the user.
        assertFalse(synchronized(db) { db.userByPhone("+380673000003")!!.activated })
    }

    @Test
    fun aSlowPressOnTheButtonSendsTheCodeAsATapDoes() {
        val auth = signInScreen()
        auth.type("+380673000005")
        val label = StandIn.see(auth, auth.controller.buttonText)
        // Walks up from the label. At each parent it takes the first view in that subtree with a
        // click listener.
        val button = generateSequence(label) { it.parent as? View }.firstNotNullOf { StandIn.views(it).firstOrNull(View::hasOnClickListeners) }
        val down = SystemClock.uptimeMillis()
        // The press starts here.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // The button is held for 100 ms beyond the long-press timeout before release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        // The release keeps the same down time, so together they form one long press, which must
        // still send the code.
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        StandIn.waitFor(auth) { !auth.controller.isWaiting }
        assertTrue(auth.controller.getState() is AuthState.EnterSmsCode)
    }

    @Test
    fun theProfileAsksForANameAndAnAdultsBirthDate() {
        val auth = signInScreen()
        auth.type("+380673000004")
        auth.submit()
        auth.type(StandIn.server.lastSmsCode("+380673000004")!!)
        auth.submit()
        assertTrue(auth.controller.getState() is AuthState.CompleteProfile)
        // Submitting the empty profile must flag both the name and the date.
        auth.submit()
        assertTrue(auth.controller.isNameError && auth.controller.isDateError)

        auth.type("Young")
        StandIn.tap(auth, "01.01.2001")
        // Months are zero-based, so 0 is January. A 2010 birth date does not belong to an adult.
        StandIn.views(auth.window.decorView).filterIsInstance<DatePicker>().first().updateDate(2010, 0, 1)
        // Taps the last view with the button text, not the first one.
        StandIn.tap(auth, auth.controller.buttonText, last = true)
        auth.submit()
        assertTrue(auth.controller.isDateError)
        // A refused profile saves nothing: the name stays null.
        assertNull(synchronized(db) { db.userByPhone("+380673000004")!!.firstName })
    }

    @Test
    fun thePolicyAndTheTermsOpenFromTheSignIn() {
        val auth = signInScreen()
        val policy = StandIn.views(auth.window.decorView).filterIsInstance<TextView>()
            .first { it.text.contains(auth.getString(R.string.privacy_policy)) }.also { StandIn.reach(it) }
        // Sorted by position in the text, so links[0] is the first link and links[1] the second.
        val links = (policy.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).sortedBy(it::getSpanStart) }
        links[0].onClick(policy)
        // The first link hands the terms PDF to a VIEW intent, which is recorded here rather than
        // shown.
        val terms = shadowOf(auth).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertTrue(terms.dataString!!.endsWith("terms.pdf"))
        links[1].onClick(policy)
        // The second link opens the in-app policy screen instead.
        val screen = StandIn.follow(auth, 500) as PolicyActivity
        val title = screen.getString(R.string.title_data_processing_app_text)
        StandIn.see(screen, title)
    }

}
