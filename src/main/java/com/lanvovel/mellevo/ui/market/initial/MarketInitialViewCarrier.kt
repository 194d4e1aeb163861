/*
 * Looks up the station nearest to the last known location and hands it to a subclass through
 * onStationLoaded. Each state update cancels any running lookup, shows a waiting view in the
 * content carrier and starts a new request whose callbacks swap in an error view, call
 * onNotAuthorized or deliver the station. Closing the carrier cancels the lookup, and the back
 * button only forwards to the activity's back handling.
 */
package com.lanvovel.mellevo.ui.market.initial

import android.view.View
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.stations.stationsApi
import com.lanvovel.mellevo.model.Station
import com.lanvovel.mellevo.ui.common.error.ErrorState
import com.lanvovel.mellevo.ui.common.error.ErrorViewCarrier
import com.lanvovel.mellevo.ui.common.waiting.WaitingViewCarrier
import ic.android.ui.activity.BaseActivity
import ic.android.ui.viewcarrier.CarrierView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.ifaces.cancelable.Cancelable
import ic.util.geo.lastKnownLocation

internal abstract class MarketInitialViewCarrier : GenerativeViewCarrier.UnitState() {

	protected abstract fun onNotAuthorized()
	protected abstract fun onStationLoaded(station: Station)

	override val activity get() = super.activity as BaseActivity
	override fun initSubject() = inflateView(R.layout.market_initial)

	private val backButton get() = subject.findViewById<View>(R.id.backButton)
	private val marketInitialContentCarrierView get() = subject.findViewById<CarrierView>(R.id.marketInitialContentCarrierView)

	override fun onOpen(subject: View) {
		backButton.setOnClickListener { activity.onBackPressed() }
	}

	/**
	 * Handle of the running nearest-station request, kept so it can be cancelled; null while no
	 * request is running.
	 */
	private var getNearestStationJob: Cancelable? = null
	private fun cancelAllJobs() {
		getNearestStationJob?.cancel()
		getNearestStationJob = null
	}

	override fun onUpdateState(subject: View, state: Unit, transition: Unit?) {
		// Cancelling first stops an earlier request's callbacks from replacing the views this
		// update sets up.
		cancelAllJobs()
		marketInitialContentCarrierView.setViewCarrier(WaitingViewCarrier())
		getNearestStationJob = stationsApi.getNearestStation(
			lastKnownLocation,
			{
				// Drops the handle once this callback runs, so a later cancelAllJobs does not
				// cancel a finished request.
				getNearestStationJob = null
			},
			::onNotAuthorized,
			{
				// Both error callbacks show the same error carrier and differ only in the
				// ErrorState passed; the server case carries the message it receives.
				marketInitialContentCarrierView.setViewCarrier(ErrorViewCarrier(), ErrorState.NetworkFailure)
			},
			{ message ->
				marketInitialContentCarrierView.setViewCarrier(ErrorViewCarrier(), ErrorState.ServerError(message))
			},
			::onStationLoaded
		)
	}

	override fun onClose() {
		cancelAllJobs()
	}

}
