/*
 * Binds one station into the station layout: address, distance, rating stars, schedules and two
 * grid lists filled by a background load. onOpen fills the static views and starts a
 * LoadServicesThread, and keeps its cancel handle in getServicesTask. The thread posts one
 * UI-thread action, which clears getServicesTask and, on success, fills the lists through the
 * companion extension. onClose cancels any load still pending and closes the list controllers, so
 * it must follow an onOpen. Subclasses supply the station and the authorization navigation.
 */
package com.lanvovel.mellevo.ui.common.station

import android.Manifest
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.adapter.GridItem
import com.lanvovel.mellevo.adapter.GridServicesItem
import com.lanvovel.mellevo.api.models.Service
import com.lanvovel.mellevo.io.analytics.logAnalyticsNearestPetrolStationFeedbackEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsNearestPetrolStationShowDistanceEvent
import com.lanvovel.mellevo.model.Station
import com.lanvovel.mellevo.ui.station.feedback.StationFeedbackActivity
import com.lanvovel.mellevo.utils.FuelTypes
import ic.android.ui.activity.ext.nav.external.goToMapsNavigator
import ic.android.ui.activity.ext.permissions.isPermissionGranted
import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.android.ui.view.control.list.openAsListController
import ic.base.kcollections.ext.copy.copyToList
import ic.base.throwables.NotNeededException
import ic.design.control.list.ListController
import ic.design.task.scope.CloseableTaskScope
import ic.ifaces.cancelable.Cancelable
import ic.util.geo.getDistanceInM
import ic.util.geo.lastKnownLocation
import ic.util.text.distance.formatDistance
import ic.util.text.number.formatNumber
import java.math.BigDecimal
import java.util.Locale

abstract class StationLayoutViewController : BaseGenerativeViewController() {

	protected abstract val station: Station


	override fun initSubject() = LayoutInflater.from(
		environment.context
	).inflate(
		R.layout.station_layout, environment.parentView, false
	)


	/**
	 * Each view property is a getter that runs findViewById on subject at every access, so it only
	 * works once subject is inflated.
	 */
	private val stationAddressTextView get() = subject.findViewById<TextView>(
		R.id.stationAddressTextView
	)

	private val stationCityTextView get() = subject.findViewById<TextView>(
		R.id.stationCityTextView
	)

	private val distanceToStationTextView get() = subject.findViewById<TextView>(
		R.id.distanceToStationTextView
	)

	private val directionsButton get() = subject.findViewById<View>(
		R.id.directionsButton
	)

	private val ratingStar1 get() = subject.findViewById<View>(
		R.id.ratingStar1
	)
	private val ratingStar2 get() = subject.findViewById<View>(
		R.id.ratingStar2
	)
	private val ratingStar3 get() = subject.findViewById<View>(
		R.id.ratingStar3
	)
	private val ratingStar4 get() = subject.findViewById<View>(
		R.id.ratingStar4
	)
	private val ratingStar5 get() = subject.findViewById<View>(
		R.id.ratingStar5
	)

	private val stationRatingTextView get() = subject.findViewById<TextView>(
		R.id.stationRatingTextView
	)

	private val rateButton get() = subject.findViewById<View>(
		R.id.rateButton
	)

	private val servicesListView get() = subject.findViewById<ViewGroup>(
		R.id.servicesListView
	)

	private val fuelTypesListView get() = subject.findViewById<ViewGroup>(
		R.id.fuelTypesListView
	)

	private val is_fuel_on_station get() = subject.findViewById<TextView>(
		R.id.is_fuel_on_station
	)

	private val stationScheduleTextView get() = subject.findViewById<TextView>(
		R.id.stationScheduleTextView
	)

	private val stationScheduleMessageTextView get() = subject.findViewById<TextView>(
		R.id.stationScheduleMessageTextView
	)

	private val kitchenScheduleBlock get() = subject.findViewById<View>(
		R.id.kitchenScheduleBlock
	)

	private val kitchenScheduleTextView get() = subject.findViewById<TextView>(
		R.id.kitchenScheduleTextView
	)

	/**
	 * Created in onOpen and nulled in onClose; the loaded action reaches them through safe calls.
	 */
	private var fuelTypesListController: ListController<GridItem>? = null
	private var servicesListController: ListController<GridServicesItem>? = null

	/**
	 * Cancel handle of the running services load; the UI-thread actions set it to null when they
	 * run, so onClose does not cancel a load that has already finished.
	 */
	internal var getServicesTask: Cancelable? = null

	protected abstract fun goToAuthorization()

	override fun onOpen() {

		fuelTypesListController = fuelTypesListView.openAsListController {
			FuelTypesItemViewController()
		}

		servicesListController = servicesListView.openAsListController {
			ServicesItemViewController()
		}

		// Cancels a load left over from an earlier open before a new one is started below.
		getServicesTask?.cancel()

		// With no separate in-city address, the full address goes on the first line and the city
		// line is blanked.
		station.addressInCity.let { addressInCity ->
			if (addressInCity == null) {
				stationAddressTextView.text = station.fullAddress
				stationCityTextView.text = ""
			} else {
				stationAddressTextView.text =
					addressInCity
				stationCityTextView.text =
					station.city ?: ""
			}
		}

		// Distance is shown only with coarse location permission; the context is cast to Activity,
		// which throws if it is some other Context.
		if ((environment.context as Activity).isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
			distanceToStationTextView.isVisible = true

			distanceToStationTextView.text = formatDistance(getDistanceInM(
				lastKnownLocation,
				station.location,
			))

		} else {
			distanceToStationTextView.isVisible = false
		}

		directionsButton.setOnClickListener {
			logAnalyticsNearestPetrolStationShowDistanceEvent()

			(environment.context as Activity).goToMapsNavigator(
				station.location
			)
		}

		// Each star is dimmed to half alpha below its midpoint threshold: a rating of 3.2 gives
		// stars 1–3 full and stars 4–5 dimmed, while 4.5 lights all five.
		ratingStar1.alpha = if (station.rating < BigDecimal("0.5")) 0.5F else 1F
		ratingStar2.alpha = if (station.rating < BigDecimal("1.5")) 0.5F else 1F
		ratingStar3.alpha = if (station.rating < BigDecimal("2.5")) 0.5F else 1F
		ratingStar4.alpha = if (station.rating < BigDecimal("3.5")) 0.5F else 1F
		ratingStar5.alpha = if (station.rating < BigDecimal("4.5")) 0.5F else 1F

		// One decimal in the device locale, so 3.2 may read as 3,2 where the locale uses a comma
		// separator.
		stationRatingTextView.text = station.rating.formatNumber(
			pattern = "0.0",
			locale = Locale.getDefault(),
			groupingSeparator = ' ',
		)

		rateButton.setOnClickListener {
			logAnalyticsNearestPetrolStationFeedbackEvent()

			StationFeedbackActivity.start(
				context = environment.context as Activity,
				station = station.legacy
			)
		}

		// A fresh scope for each open; once LoadServicesTask closes it, the actions skip their UI
		// work.
		val taskScope = CloseableTaskScope()
		LoadServicesThread(
			taskScope = taskScope,
			station = station,
			controller = this,
		).let { thread ->
			try {
				// If the thread reports that it needs no start, that is rethrown as a
				// RuntimeException instead of being ignored.
				thread.startBlockingOrThrowNotNeeded()
			} catch (error: NotNeededException) {
				throw RuntimeException("Service is already started")
			}
			// The handle is stored only after the thread has started.
			getServicesTask = LoadServicesTask(
				thread = thread,
				taskScope = taskScope,
			)
		}

		if (
			station.scheduleMessage.isNullOrBlank()
		) {
			stationScheduleMessageTextView.isVisible = false
		} else {
			stationScheduleMessageTextView.isVisible = true
			stationScheduleMessageTextView.text = station.scheduleMessage ?: ""
		}

		// Without a kitchen schedule the whole block is hidden; otherwise it reads as open -
		// close.
		station.kitchenSchedule.let { kitchenSchedule ->
			if (kitchenSchedule == null) {
				kitchenScheduleBlock.isVisible = false
			} else {
				kitchenScheduleBlock.isVisible = true
				kitchenScheduleTextView.text = kitchenSchedule.open + " - " + kitchenSchedule.close
			}
		}

		stationScheduleTextView.text = station.schedule.let {
			it.open + " - " + it.close
		}
	}

	override fun onClose() {

		// Cancelling stops the thread and closes its scope, so any action already posted skips its
		// UI work.
		getServicesTask?.cancel()
		getServicesTask = null

		// The !! assumes onOpen ran first; closing without a prior open throws
		// NullPointerException.
		fuelTypesListController!!.close()
		fuelTypesListController = null

		servicesListController!!.close()
		servicesListController = null
	}

	companion object {

		// Gives the UI-thread actions access to the protected goToAuthorization
		internal fun goToAuthorization(controller: StationLayoutViewController) {
			controller.goToAuthorization()
		}

		/**
		 * Declared in the companion so it can reach the controller's private list controllers and
		 * fuel label. It reports the UI-thread task finished and, only while the scope is open,
		 * clears the pending load and splits the result by type into the two grids.
		 */
		internal fun ServicesAndFuelTypesLoadedAction.run(
			servicesAndFuelTypes: List<Service>
		) {
			task?.let(taskScope::notifyTaskFinished)
			if (taskScope.isOpen) {
				controller.getServicesTask = null

				// Items of type "service" go to the services grid, with null text fields turned
				// into empty strings.
				servicesAndFuelTypes.filter {
					it.type == "service"
				}.map {
					GridServicesItem(
						id = it.id,
						title = it.name ?: "",
						logo = it.logo ?: "",
						description = it.description ?: ""
					)
				}.let { servicesList ->

					controller.servicesListController?.setState(servicesList.copyToList(), Unit)

				}

				servicesAndFuelTypes.filter {
					// Fuel needs a positive price: a fuel item priced 0 is dropped, and if every
					// fuel item is dropped the list is empty and the no_fuel text is shown.
					it.type == "fuel" && it.price > 0
				}.map {

					// Names missing from the map, and a null name through its null key, both get
					// gas_95.
					val color = FUEL_TEXT_COLOR_MAP[it.name] ?: R.color.gas_95

					GridItem(
						title = it.name ?: "",
						description = it.description ?: "",
						price = it.price,
						textColor = color,
						logo = it.logo,
						limit = it.limit?.toString() ?: "",
						label = it.label ?: "",

					)
				}.let { fuelTypesList ->

					controller.fuelTypesListController?.setState(fuelTypesList.copyToList(), Unit)

					if(fuelTypesList.isEmpty()){
						controller.is_fuel_on_station.setText(R.string.no_fuel)
					}else{
						controller.is_fuel_on_station.setText(R.string.availableFuelTypes)
					}

				}
			}
		}


		/**
		 * Text color for each fuel name, keyed by FuelTypes.fuelName, so a name must equal a key
		 * to get its own color.
		 */
		internal val FUEL_TEXT_COLOR_MAP = mapOf(
			FuelTypes.NANO_DP.fuelName to R.color.nano_dp,
			FuelTypes.A_95.fuelName to R.color.gas_95,
			FuelTypes.A_92.fuelName to R.color.gas_92,
			FuelTypes.NANO_95.fuelName to R.color.nano_95,
			FuelTypes.NANO_98.fuelName to R.color.nano_98,
			FuelTypes.LPG.fuelName to R.color.lpg,
			FuelTypes.AD_BLUE.fuelName to R.color.ad_blue,
			FuelTypes.DIESEL_NANO_EXTRO.fuelName to R.color.diesel,
			null to R.color.gas_95,
		)

	}
}
