/*
 * Sends two fuel requests for a qr code through NetworkFuel and routes the Fuel result to the
 * view. Both methods show the wait indicator, call the service and remove the indicator on either
 * outcome before they report. Failures go to onFailure.
 */
package com.lanvovel.mellevo.api.presenter

import com.lanvovel.mellevo.api.core.BaseView
import com.lanvovel.mellevo.api.models.Fuel
import com.lanvovel.mellevo.api.networking.NetworkError
import com.lanvovel.mellevo.api.networking.NetworkFuel
import com.lanvovel.mellevo.api.networking.Service
import rx.Subscription
import ua.mellevo.common.log.logDebug

class FuelPresenter(service: NetworkFuel?, view: BaseView<Fuel>?) :
    Presenter<NetworkFuel, Fuel>(service, view) {

    /**
     * Passes the result to the generic getSuccess.
     */
    fun checkFuel(auth: String?, qr: String?) {
        view.showWait()

        // The `!!` throws immediately if the presenter was built with a null service.
        val subscription = service!!.checkFuel(object : Service.Callback<Fuel> {
            override fun onSuccess(fuel: Fuel) {
                view.removeWait()
                view.getSuccess(fuel)
            }

            override fun onError(networkError: NetworkError) {
                view.removeWait()
                view.onFailure(networkError.appErrorMessage)
            }
        }, auth, qr)

        subscriptions.add(subscription)
    }

    /**
     * Unlike checkFuel, this logs the result and hands it to a Fuel-specific view method.
     */
    fun info(auth: String?, qr: String?) {
        view.showWait()

        val subscription = service!!.info(object : Service.Callback<Fuel> {
            override fun onSuccess(fuel: Fuel) {
                view.removeWait()
                // The cast throws at runtime unless the view implements the core Fuel interface.
                logDebug { "fetched fuel: $fuel" }
                (view as com.lanvovel.mellevo.api.core.Fuel<Fuel?>).info(fuel)
            }

            override fun onError(networkError: NetworkError) {
                view.removeWait()
                view.onFailure(networkError.appErrorMessage)
            }
        }, auth, qr)

        subscriptions.add(subscription)
    }

}
