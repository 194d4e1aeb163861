/*
 * Resolves a QR string to a QRType through the network service, showing a wait indicator until the
 * view gets either the result or the error message.
 */
package com.lanvovel.mellevo.api.presenter

import com.lanvovel.mellevo.api.core.BaseView
import com.lanvovel.mellevo.api.models.QRType
import com.lanvovel.mellevo.api.networking.NetworkError
import com.lanvovel.mellevo.api.networking.NetworkQRType
import com.lanvovel.mellevo.api.networking.Service
import rx.Subscription

class QRTypePresenter(
    service: NetworkQRType,
    view: BaseView<QRType>
) : Presenter<NetworkQRType, QRType>(service, view) {

    fun getQRType(token: String?, qr: String) {
        view.showWait()
        // The token may be null and is passed through together with the qr string.
        val getList = service.getQRType(object : Service.Callback<QRType> {
            override fun onSuccess(qrType: QRType) {
                view.removeWait()
                view.getSuccess(qrType)
            }

            override fun onError(networkError: NetworkError) {
                view.removeWait()
                view.onFailure(networkError.appErrorMessage)
            }
        }, token, qr)
        // Tracked in the base presenter's subscriptions.
        subscriptions.add(getList)
    }
}
