package com.lanvovel.mellevo.api.presenter

import com.lanvovel.mellevo.api.core.BaseView
import com.lanvovel.mellevo.api.models.Service
import com.lanvovel.mellevo.api.models.Station
import com.lanvovel.mellevo.api.models.core.RootHead
import com.lanvovel.mellevo.api.networking.NetworkError
import com.lanvovel.mellevo.api.networking.NetworkStation

/**
 * Station lists for the map: the view's getSuccess receives the list of stations. Each request
 * shows the wait indicator and removes it before the view hears back.
 */
class StationPresenter(service: NetworkStation?, view: BaseView<Any?>?) : Presenter<NetworkStation, Any?>(service, view) {

    fun getNearestStation(token: String?, lat: String?, lng: String?) {
        view.showWait()
        service!!.getNearestStation(
            lat,
            lng,
            onSuccess = { stations ->
                view.removeWait()
                view.getSuccess(stations)
            },
            onError = { message ->
                view.removeWait()
                view.onFailure(message)
            }
        )
    }

    fun getAllStation(token: String?) {
        view.showWait()
        subscriptions.add(service!!.getAllStation(callback(), token))
    }

    /**
     * Only stations with every selected (isCheck) service are asked for; their ids go comma
     * separated.
     */
    fun getAllStation(token: String?, services: List<Service>) {
        view.showWait()
        val ids = services.filter { it.isCheck }.joinToString(",") { it.id.toString() }
        subscriptions.add(service!!.getAllStation(callback(), token, ids))
    }

    private fun callback() = object : com.lanvovel.mellevo.api.networking.Service.Callback<RootHead<Station>> {
        override fun onSuccess(head: RootHead<Station>) {
            view.removeWait()
            view.getSuccess(head.t)
        }

        override fun onError(networkError: NetworkError) {
            view.removeWait()
            view.onFailure(networkError.appErrorMessage)
        }
    }
}
