package com.lanvovel.mellevo.activity

import android.Manifest
import androidx.test.core.app.ApplicationProvider
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * What the main screen does for itself when it opens: reports the runtime permissions to the
 * server and asks whether this version is to be updated.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityJobsTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }
    }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    private val db get() = StandIn.server.db

    @Test
    fun permissionsReported() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.CAMERA)
        val main = StandIn.signIn("+380503330001")
        StandIn.follow(main, 1000)
        val permissions = synchronized(db) { db.userByPhone("+380503330001")!!.permissions }!!
        assertEquals(true, permissions["camera"])
        assertTrue(permissions["geo"] != true && permissions["notification"] != true)
    }

    @Test
    fun updateDialogWhenServerHasNewerVersion() {
        val main = StandIn.signIn("+380503330002")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        StandIn.see(main, "A new version of the app is out: update it to get the latest features.")
        // a newer version that is not required leaves the screens open
        assertTrue(!com.lanvovel.mellevo.bean.preference.PreferencesBean_.getInstance_(main).needUpdate)
        // "update" opens the store page of this app
        StandIn.reach(dialog.findViewById(R.id.left_btn_text)).performClick()
        assertTrue(shadowOf(main).nextStartedActivity.data.toString().contains(main.packageName))
    }
}
