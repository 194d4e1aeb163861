/*
 * Drives a ButaBar screen through two QR-order requests made with NetworkButaBar. Each method
 * shows the wait indicator before the request and removes it on either outcome before it reports.
 * Failures go to onFailure with the error's appErrorMessage. Each Subscription is added to the
 * inherited subscriptions collection.
 */
package com.lanvovel.mellevo.api.presenter

import com.lanvovel.mellevo.api.core.ButaBar
import com.lanvovel.mellevo.api.models.OrderQr
import com.lanvovel.mellevo.api.networking.NetworkButaBar
import com.lanvovel.mellevo.api.networking.NetworkError
import com.lanvovel.mellevo.api.networking.Service
import com.lanvovel.mellevo.bean.butabar.ProviderBeanButaBar
import com.lanvovel.mellevo.domain.ProductsCategory
import rx.Subscription

class ButaBarPresenter(service: NetworkButaBar?, view: ProviderBeanButaBar) : Presenter<NetworkButaBar, List<ProductsCategory>>(service, view) {

    /**
     * Looks up an order from the scanned qr string. The result goes to the same orderQRSuccess
     * handler that getProductsToQR uses, so the view cannot tell which call produced it.
     */
    fun setQROrder(authorization: String?, qr: String?) {
        view.showWait()

        val subscription = service!!.getOrderQR(object : Service.Callback<OrderQr?> {
            override fun onSuccess(orderQr: OrderQr?) {
                // The cast to ButaBar is checked at runtime and throws if the view does not
                // implement that interface.
                view.removeWait()
                (view as ButaBar<List<ProductsCategory?>?>).orderQRSuccess(orderQr)
            }

            override fun onError(networkError: NetworkError) {
                view.removeWait()
                view.onFailure(networkError.appErrorMessage)
            }
        }, authorization, qr)

        subscriptions.add(subscription)
    }

    /**
     * Same flow as setQROrder, but the request is keyed by a numeric id instead of a qr string. A
     * null id is passed straight to the service.
     */
    fun getProductsToQR(authorization: String?, id: Int?) {
        view.showWait()

        val subscription = service!!.getProductsToQR(object : Service.Callback<OrderQr?> {
            override fun onSuccess(orderQr: OrderQr?) {
                view.removeWait()
                (view as ButaBar<List<ProductsCategory?>?>).orderQRSuccess(orderQr)
            }

            override fun onError(networkError: NetworkError) {
                view.removeWait()
                view.onFailure(networkError.appErrorMessage)
            }
        }, authorization, id)

        subscriptions.add(subscription)
    }

}
