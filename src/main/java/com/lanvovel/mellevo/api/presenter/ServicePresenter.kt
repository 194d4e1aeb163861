/*
 * Loads the full set of station services through NetworkStation.getAllServices and hands the whole
 * RootHead to the view. The wait indicator is shown before the request and removed in both
 * callbacks, before success or failure is reported.
 */
package com.lanvovel.mellevo.api.presenter

import com.lanvovel.mellevo.api.core.BaseView
import com.lanvovel.mellevo.api.models.Service
import com.lanvovel.mellevo.api.models.core.RootHead
import com.lanvovel.mellevo.api.networking.NetworkError
import com.lanvovel.mellevo.api.networking.NetworkStation

/**
 * All services and fuels a station can have, for the filter lists.
 */
class ServicePresenter(service: NetworkStation?, view: BaseView<RootHead<Service>>?) :
    Presenter<NetworkStation, RootHead<Service>>(service, view) {

    fun getAllService(token: String?) {
        view.showWait()
        val subscription = service!!.getAllServices(object : com.lanvovel.mellevo.api.networking.Service.Callback<RootHead<Service>> {
            override fun onSuccess(head: RootHead<Service>) {
                view.removeWait()
                view.getSuccess(head)
            }

            override fun onError(networkError: NetworkError) {
                view.removeWait()
                view.onFailure(networkError.appErrorMessage)
            }
        }, token)
        // Keeping the Subscription in the shared CompositeSubscription lets it be unsubscribed
        // together with the presenter's other requests.
        subscriptions.add(subscription)
    }
}
