package com.lanvovel.mellevo.ui.stationsmap_old.stationblock

import android.view.View

import com.lanvovel.mellevo.api.models.Station
import com.lanvovel.mellevo.databinding.StationsMapStationBlockBinding

import ic.android.ui.activity.ext.nav.external.goToMapsNavigator
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.android.ui.viewcarrier.ViewCarrier
import ic.util.geo.Location

/**
 * The block the older stations map lays over the map when a station marker is tapped
 * (bean/map/ProvideBeanAllStation): station number, address, distance, up to four service logos,
 * and a directions button that opens the maps navigator to the station.
 *
 * Opened as `StationBlockViewCarrier().open(ViewCarrier.Environment(activity, null), station)`.
 */
class StationBlockViewCarrier : GenerativeViewCarrier.UnitTransition<Station>() {

	private lateinit var binding: StationsMapStationBlockBinding

	override fun initSubject(): View {
		val environment = environment as ViewCarrier.Environment
		binding = StationsMapStationBlockBinding.inflate(
			environment.activity.layoutInflater, environment.parentView, false
		)
		binding.directions.setOnClickListener {
			val coordinates = state.coordinates ?: return@setOnClickListener
			activity.goToMapsNavigator(
				destination = Location(coordinates.lat ?: 0.0, coordinates.lng ?: 0.0)
			)
		}
		return binding.root
	}

	override fun onUpdateState(subject: View, state: Station, transition: Unit?) {
		binding.kmName.text = state.number ?: ""
		binding.km.text = state.distance ?: ""
		binding.streetsName.text = state.address ?: ""
		val services = state.services ?: emptyList()
		listOf(binding.service1, binding.service2, binding.service3, binding.service4)
			.forEachIndexed { index, imageView ->
				val service = services.getOrNull(index)
				if (service == null) {
					imageView.visibility = View.GONE
				} else {
					imageView.visibility = View.VISIBLE
					imageView.setImageFromUrl(service.logo)
				}
			}
	}

}
