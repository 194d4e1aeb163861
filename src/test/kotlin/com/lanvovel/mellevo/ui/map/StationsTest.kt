package com.lanvovel.mellevo.ui.map

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.ui.common.selectstationonmap.SelectStationOnMapActivity
import com.lanvovel.mellevo.ui.main.MainActivity
import com.lanvovel.mellevo.ui.map.filter.StationsFilterActivity
import com.lanvovel.mellevo.ui.market.selectstation.SelectStationActivity
import com.lanvovel.mellevo.ui.station.feedback.StationFeedbackActivity
import ic.android.ms.maps.MapMarker
import ic.android.ms.maps.MapView
import ic.struct.collection.ext.copy.copyToKotlinMutableList
import ic.util.geo.Location
import ic.util.geo.lastKnownLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The stations jobs: the map with its filter, a station's details and feedback, the nearest station. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StationsTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }
    }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    private fun markers(activity: Activity): List<MapMarker> =
        activity.findViewById<MapView>(R.id.mapView).markers.copyToKotlinMutableList()

    private fun openMap(phone: String): Activity {
        Screens.signIn(phone) // TODO-SIGNIN
        return StandIn.follow(Robolectric.buildActivity(MapActivity::class.java).setup().get(), 1500)
    }

    @Test
    fun mapShowsTheStationsAndTheFilterKeepsThoseWithTheService() {
        val map = openMap("+380501110001")
        assertEquals(5, markers(map).size)

        map.findViewById<View>(R.id.filtersButton).performClick()
        val filter = StandIn.follow(map, 1500)
        assertTrue("got $filter", filter is StationsFilterActivity)
        val evCharging = Screens.item(filter.findViewById(R.id.recyclerViewService), "EV charging")
        evCharging.findViewById<View>(R.id.item_service).performClick()
        filter.findViewById<View>(R.id.btn_filter_next).performClick()
        assertTrue(filter.isFinishing)
        Screens.returnResult(filter, map)
        StandIn.follow(map, 1500)
        // Stations 2 and 4 have EV charging.
        assertEquals(2, markers(map).size)
    }

    @Test
    fun aTappedStationShowsItsFuelPricesAndTakesFeedback() {
        val map = openMap("+380501110002")
        val peremohy = markers(map).first { it.position.latitude == 50.4556 }
        peremohy.onClick()
        StandIn.follow(map, 1500)
        val sheet = map.findViewById<ViewGroup>(R.id.stationLayoutContainer)
        val texts = Screens.texts(sheet)
        println("Station sheet: $texts")
        assertTrue(texts.toString(), texts.contains("Peremohy Ave"))
        assertTrue(texts.toString(), texts.any { it.contains("56.99") })
        assertTrue(texts.toString(), texts.contains("Car wash"))

        sheet.findViewById<View>(R.id.rateButton).performClick()
        val feedback = StandIn.follow(map, 1500)
        assertTrue("got $feedback", feedback is StationFeedbackActivity)
        feedback.findViewById<android.widget.RatingBar>(R.id.ratingBar1).rating = 4f
        feedback.findViewById<TextView>(R.id.review).text = "Quick and clean"
        feedback.findViewById<View>(R.id.feetback_done).performClick()
        StandIn.follow(feedback, 1500)
        println("Feedback: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()} ${Screens.call("GET", "stations/feedback")}")
        assertTrue(feedback.isFinishing)
        val saved = Screens.call("GET", "stations/feedback")
        assertTrue(saved, saved.contains("\"rating\":4") && saved.contains("Quick and clean") && saved.contains("\"station\":1"))
    }

    @Test
    fun homeShowsTheStationNearestToThePhone() {
        Screens.signIn("+380501110003") // TODO-SIGNIN
        lastKnownLocation = Location(50.37, 30.55)
        val main = StandIn.launch(millis = 3000)
        assertTrue("got $main", main is MainActivity)
        val block = main.findViewById<ViewGroup>(R.id.gas_station)
        println("Nearest block: ${Screens.texts(block)}")
        assertTrue(Screens.texts(block).toString(), Screens.texts(block).contains("Kyiv, Stolychne Hwy, 7"))
    }

    @Test
    fun aStationPickedOnTheMapIsTheOneTheShopGets() {
        Screens.signIn("+380501110004") // TODO-SIGNIN
        val select = StandIn.follow(Robolectric.buildActivity(SelectStationActivity::class.java).setup().get(), 1500)
        select.findViewById<View>(R.id.selectOnMapButton).performClick()
        val onMap = StandIn.follow(select, 1500)
        assertTrue("got $onMap", onMap is SelectStationOnMapActivity)
        markers(onMap).first { it.position.latitude == 50.5112 }.onClick()
        StandIn.follow(onMap, 1500)
        assertEquals("Kyivska St", onMap.findViewById<TextView>(R.id.selectedStationAddressTextView).text.toString())
        onMap.findViewById<View>(R.id.submitButton).performClick()
        assertTrue(onMap.isFinishing)
        Screens.returnResult(onMap, select)
        assertTrue(select.isFinishing)
        assertEquals(4L, shadowOf(select).resultIntent.extras!!.getLong("stationId"))
    }
}
