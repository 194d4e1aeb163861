package com.lanvovel.mellevo.ui.home

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.StandIn
import mellevo.stubs.server.User
import org.robolectric.Shadows.shadowOf

/** The test helpers of the home and content tests: a signed-in main screen, the texts a screen shows, a tap. */

private var users = 0

/**
 * The main screen (home) of a user signed in through the app's own sign-in, whose phone grants
 * location and stands by the Brovary station of the stand-in's seed.
 */
fun signedInMain(phone: String = "+38050111%04d".format(++users)): Activity {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val main = StandIn.signIn(phone)
    shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply { latitude = 50.51; longitude = 30.79 }
    )
    lastPhone = phone
    return StandIn.follow(main, 2000)
}

private var lastPhone = ""

/** The signed-in user on the stand-in, to check what a test changed there. */
fun <T> serverUser(read: (User) -> T): T = synchronized(StandIn.server.db) { read(StandIn.server.db.userByPhone(lastPhone)!!) }

/** The texts a screen shows (views and Compose semantics), in order. */
fun texts(view: View): List<String> = StandIn.texts(view)

fun texts(activity: Activity): List<String> = StandIn.texts(activity)

/** Taps the view showing [text] (or the nearest clickable view holding it), as a finger would. */
fun clickText(activity: Activity, text: String) {
    generateSequence(StandIn.see(listOf(activity.window.decorView), text)) { it.parent as? View }.first(View::hasOnClickListeners).performClick()
}

/**
 * The home's shortcut (a page of the pager under the nearest station) titled [title], swiped to and
 * scrolled into view; its texts [also] in reach.
 */
fun shortcut(main: Activity, title: String, vararg also: String): View {
    val pager = main.findViewById<ViewPager2>(R.id.viewPager)
    val pages = pager.getChildAt(0) as RecyclerView
    for (position in 0 until pager.adapter!!.itemCount) {
        pager.setCurrentItem(position, false)
        StandIn.reach(pager)
        val page = pages.layoutManager!!.findViewByPosition(position) ?: continue
        if (title !in texts(page)) continue
        (listOf(title) + also).forEach { StandIn.see(listOf(page), it) }
        return page
    }
    throw AssertionError("No shortcut \"$title\" on ${main.javaClass.simpleName}: ${texts(main)}")
}
