package com.lanvovel.mellevo.activity

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.fragment.HomeFragment
import com.lanvovel.mellevo.io.info.infoApi
import com.lanvovel.mellevo.ui.auth.AuthActivity
import com.lanvovel.mellevo.ui.main.MainActivity
import com.lanvovel.mellevo.ui.onboarding.FirstStartOnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start: the launcher's way to the onboarding, the sign-in and the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }
    }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun firstStartShowsTheOnboardingThenTheSignIn() {
        var top = StandIn.launch(millis = 500)
        assertTrue(top is FirstStartOnboardingActivity)
        val next = top.findViewById<TextView>(R.id.nextButton)
        repeat(4) { StandIn.reach(next).performClick() }
        StandIn.follow(top, 100)
        assertEquals(top.getString(R.string.understood), next.text.toString())
        StandIn.reach(next).performClick()
        assertTrue(StandIn.follow(top, 300) is AuthActivity)
        // passed once: the next start without a token goes straight to the sign-in
        assertEquals(AuthActivity::class.java, StandIn.launch(millis = 500).javaClass)
    }

    @Test
    fun aSignedInUserLandsOnTheMainScreenWithHome() {
        StandIn.signIn("+380671000001")
        val top = StandIn.launch(millis = 1500)
        assertTrue(top is MainActivity)
        assertTrue((top as MainActivity).supportFragmentManager.fragments.any { it is HomeFragment })
        // on the way the app loaded its info (GET info) and keeps its html
        assertTrue(infoApi.customLevelCardInfoHtml.contains("loyalty card"))
    }

}
