package com.lanvovel.mellevo.fragment

import android.content.Intent
import android.view.View
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.ui.home.signedInMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** B5: the company's contacts, from the home's menu. */
@RunWith(RobolectricTestRunner::class)
class MenuScreensTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }
    }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    private fun openMenu() = signedInMain().also { main ->
        main.findViewById<View>(R.id.menu).performClick()
        StandIn.follow(main, 500)
    }

    @Test
    fun contactCompany() {
        val main = openMenu()
        main.findViewById<View>(R.id.about_company_button).performClick()
        StandIn.follow(main, 500)

        main.findViewById<View>(R.id.company_phone).performClick()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel", dial.data!!.scheme)

        main.findViewById<View>(R.id.btn_email).performClick()
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single().contains("@"))
    }
}
