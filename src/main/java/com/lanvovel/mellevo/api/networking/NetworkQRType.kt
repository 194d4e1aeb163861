/*
 * Asks QrService for the type of a scanned QR code and passes the resulting QRType to a
 * Service.Callback. The request runs on a new thread and its result comes back on the Android main
 * thread. Errors reach the callback wrapped in NetworkError together with the activity. The caller
 * receives the Subscription.
 */
package com.lanvovel.mellevo.api.networking

import android.app.Activity
import com.lanvovel.mellevo.api.models.QRType
import com.lanvovel.mellevo.api.service.QrService
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class NetworkQRType(networkService: QrService, activity: Activity) :
    Service<QrService>(networkService, activity) {
    fun getQRType(
        callback: Callback<QRType>,
        token: String?,
        qr: String,
    ): Subscription {
        // The `!!` throws at once if the service given to the constructor is null. The raw qr
        // string is passed through convert with the "qr_code" key before it is sent.
        return networkService!!.getQRType(token, convert(qr, "qr_code"))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { Observable.error(it) }
            .subscribe(object : Subscriber<QRType>() {
                override fun onError(e: Throwable) {
                    callback.onError(NetworkError(e, activity))
                }

                override fun onNext(qrType: QRType) {
                    callback.onSuccess(qrType)
                }

                // A successful request ends after onNext, so nothing more has to happen when it
                // completes.
                override fun onCompleted() {}
            })
    }
}
