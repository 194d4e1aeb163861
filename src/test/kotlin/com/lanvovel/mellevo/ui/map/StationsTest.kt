/*
 * Exercises the station screens through the app's own entry points: a map link sent to the splash
 * screen, the home screen after sign-in, and the shop's station choice. Screens supplies hand-back
 * of results between activities, list scrolling and direct calls to StandIn's server. markers
 * reads the pins straight off the MapView, so tests count and tap stations without drawing the
 * map. Each test signs in with a different phone number, and Koin is stopped after every test.
 */
package com.lanvovel.mellevo.ui.map

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.lanvovel.mellevo.activity.SplashActivity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.ui.common.selectstationonmap.SelectStationOnMapActivity
import com.lanvovel.mellevo.ui.main.MainActivity
import com.lanvovel.mellevo.ui.map.filter.StationsFilterActivity
import com.lanvovel.mellevo.ui.market.MarketActivity
import com.lanvovel.mellevo.ui.station.feedback.StationFeedbackActivity
import ic.android.ms.maps.MapMarker
import ic.android.ms.maps.MapView
import ic.struct.collection.ext.copy.copyToKotlinMutableList
import ic.util.geo.Location
import ic.util.geo.lastKnownLocation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ua.mellevo.data.stations.remote.source.StationsNetSource

/** The stations: the map with its filter, a station's details and feedback, the nearest station. */
@RunWith(RobolectricTestRunner::class)
class StationsTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }
    }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    /**
     * The copy is a snapshot, so markers must be read again after filtering to see the new set.
     */
    private fun markers(activity: Activity): List<MapMarker> =
        activity.findViewById<MapView>(R.id.mapView).markers.copyToKotlinMutableList()

    /** Opens the map through the app's "map" link, from the launcher. */
    private fun openMap(phone: String): Activity {
        StandIn.signIn(phone)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val link = Intent(app, SplashActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://app.fuelstation.example/map"))
        // The link targets SplashActivity rather than MapActivity, so reaching MapActivity proves
        // the app routes the map path itself; the assertion message names the activity actually
        // reached.
        val map = StandIn.launch(link, 4000)
        assertTrue("got $map", map is MapActivity)
        return map
    }

    @Test
    fun mapShowsTheStationsAndTheFilterKeepsThoseWithTheService() {
        val map = openMap("+380501110001")
        assertEquals(5, markers(map).size)

        StandIn.reach(map.findViewById(R.id.filtersButton)).performClick()
        val filter = StandIn.follow(map, 1500)
        assertTrue("got $filter", filter is StationsFilterActivity)
        // Screens.item scrolls the services list until the row shows, so the row's position in the
        // list does not matter.
        val evCharging = Screens.item(filter.findViewById(R.id.recyclerViewService), "EV charging")
        StandIn.reach(evCharging.findViewById(R.id.item_service)).performClick()
        StandIn.reach(filter.findViewById(R.id.btn_filter_next)).performClick()
        // Robolectric does not deliver activity results on its own, so the filter must be
        // finishing before its result is passed to the map by hand.
        assertTrue(filter.isFinishing)
        Screens.returnResult(filter, map)
        StandIn.follow(map, 1500)
        // Stations 2 and 4 have EV charging.
        assertEquals(2, markers(map).size)
    }

    @Test
    fun stationsAskedForWithAServiceAreThoseWithIt() = runBlocking {
        // The data source is taken from Koin and called with no screen involved; the !! below make
        // a null answer or list fail the test.
        val stations = getKoin().get<StationsNetSource>().stations(1000, longArrayOf(13))
        // Stations 2 and 4 have EV charging (service 13).
        assertEquals(listOf(2L, 4L), stations!!.results!!.map { it!!.id })
    }

    @Test
    fun aTappedStationShowsItsFuelPricesAndTakesFeedback() {
        val map = openMap("+380501110002")
        // Stolychne Hwy has no kitchen, so no kitchen schedule
        markers(map).first { it.position.latitude == 50.3641 }.onClick()
        StandIn.follow(map, 1500)
        val sheet = map.findViewById<ViewGroup>(R.id.stationLayoutContainer)
        StandIn.see(map, "Stolychne Hwy")
        // isShown is also false when a parent is hidden, so this holds whether the field or its
        // row is gone.
        assertFalse(sheet.findViewById<View>(R.id.kitchenScheduleTextView).isShown)
        val peremohy = markers(map).first { it.position.latitude == 50.4556 }
        peremohy.onClick()
        StandIn.follow(map, 1500)
        val handle = sheet.findViewById<View>(R.id.handle)
        // The sheet is pulled open first because the lower details are out of reach while it is
        // collapsed.
        pullUp(map, handle)
        // open, the sheet covers the map from the screen's top, as its offsets assume (0 open, a third down collapsed)
        assertEquals(0, IntArray(2).also { handle.getLocationOnScreen(it) }[1])
        // the station, its prices and fuel types (the first and last), services, hours and kitchen hours
        for (text in listOf("Peremohy Ave", "56.99", "A-95", "33.9", "LPG", "Car wash", "ATM", "0:00 - 23:59", "7:00 - 22:00")) StandIn.see(map, text)

        StandIn.reach(sheet.findViewById(R.id.rateButton)).performClick()
        val feedback = StandIn.follow(map, 1500)
        assertTrue("got $feedback", feedback is StationFeedbackActivity)
        // no stars: the server's refusal shows and the screen stays
        StandIn.reach(feedback.findViewById(R.id.feetback_done)).performClick()
        StandIn.follow(feedback, 1500)
        assertEquals("Rate from 1 to 5.", ShadowToast.getTextOfLatestToast())
        assertFalse(feedback.isFinishing)
        StandIn.reach(feedback.findViewById<android.widget.RatingBar>(R.id.ratingBar1)).rating = 4f
        StandIn.reach(feedback.findViewById<TextView>(R.id.review)).text = "Quick and clean"
        StandIn.reach(feedback.findViewById(R.id.feetback_done)).performClick()
        StandIn.follow(feedback, 1500)
        assertTrue(feedback.isFinishing)
        // The feedback is read back from the server, so the rating, text and station are checked
        // as stored.
        val saved = Screens.call("GET", "stations/feedback")
        assertTrue(saved, saved.contains("\"rating\":4") && saved.contains("Quick and clean") && saved.contains("\"station\":1"))
    }

    /**
     * Pulls the station sheet open by its handle, as a finger does: down on the handle, up a little, and off
     * (its drag handler forgets a touch that does not move), through the window at the handle's place.
     */
    private fun pullUp(activity: Activity, handle: View) {
        StandIn.reach(handle)
        // The touch lands on the handle's centre, for example a handle at y 800 and 40 high gets
        // its down at 820 and its move and up at 780.
        val at = IntArray(2).also { handle.getLocationOnScreen(it) }
        val x = at[0] + handle.width / 2f
        val y = at[1] + handle.height / 2f
        val start = SystemClock.uptimeMillis()
        // All events share one down time and are 50 ms apart, and they go through the decor view
        // so the normal dispatch finds the handle.
        listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y - 40, MotionEvent.ACTION_UP to y - 40).forEachIndexed { i, (action, to) ->
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(start, start + 50L * i, action, x, to, 0))
        }
        StandIn.follow(activity, 1000)
    }

    @Test
    fun homeShowsTheStationNearestToThePhone() {
        // The location must be set before sign-in, which brings up the home screen that picks the
        // nearest station.
        lastKnownLocation = Location(50.37, 30.55)
        val main = StandIn.signIn("+380501110003")
        assertTrue("got $main", main is MainActivity)
        val block = main.findViewById<ViewGroup>(R.id.gas_station)
        assertTrue(StandIn.texts(block).toString(), StandIn.texts(block).contains("Kyiv, Stolychne Hwy, 7"))
    }

    @Test
    fun aStationPickedOnTheMapIsTheOneTheShopGets() {
        val main = StandIn.signIn("+380501110004")
        // the home's shop card, then the shop's station choice
        main.findViewById<View>(R.id.go_to_market_card_view).performClick()
        val market = StandIn.follow(main, 3000)
        assertTrue("got $market", market is MarketActivity)
        // Brovary is absent before the pick, so its showing later can only come from the map
        // choice.
        assertFalse(StandIn.texts(market).contains("Brovary, Kyivska St, 250"))
        StandIn.reach(market.findViewById(R.id.selectStationButton)).performClick()
        val select = StandIn.follow(market, 1500)
        StandIn.see(select, "Select a station")
        StandIn.reach(select.findViewById(R.id.selectOnMapButton)).performClick()
        val onMap = StandIn.follow(select, 1500)
        assertTrue("got $onMap", onMap is SelectStationOnMapActivity)
        // no station picked yet: no station block to submit
        assertFalse(onMap.findViewById<View>(R.id.submitButton).isShown)
        markers(onMap).first { it.position.latitude == 50.5112 }.onClick()
        StandIn.follow(onMap, 1500)
        assertEquals("Kyivska St", onMap.findViewById<TextView>(R.id.selectedStationAddressTextView).text.toString())
        StandIn.see(onMap, "Kyivska St")
        StandIn.reach(onMap.findViewById(R.id.submitButton)).performClick()
        // Results are passed back by hand in order: the map to the chooser, which then finishes,
        // and the chooser to the shop.
        assertTrue(onMap.isFinishing)
        Screens.returnResult(onMap, select)
        assertTrue(select.isFinishing)
        Screens.returnResult(select, market)
        StandIn.follow(market, 2000)
        assertTrue(StandIn.texts(market).toString(), StandIn.texts(market).contains("Brovary, Kyivska St, 250"))
    }
}
