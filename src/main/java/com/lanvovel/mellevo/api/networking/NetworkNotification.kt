/*
 * Registers the device's FCM deviceId and registrationId through an AccountNetSource taken from
 * Koin, and reports the result through a Service.Callback. The call runs in runBlocking inside a
 * Single, which is subscribed on a new thread and observed on the Android main thread. Failures
 * reach the callback wrapped in a NetworkError with the activity.
 */
package com.lanvovel.mellevo.api.networking

import android.app.Activity
import kotlinx.coroutines.runBlocking
import org.koin.mp.KoinPlatform
import rx.Observable
import rx.Single
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.mellevo.data.account.remote.model.DeviceFcmNetModel
import ua.mellevo.data.account.remote.source.AccountNetSource

class NetworkNotification(
    private val activity: Activity?,
) {

    fun setToken(
        callback: Service.Callback<DeviceFcmNetModel?>,
        fcmNetModel: DeviceFcmNetModel?,
    ): Subscription {
        // runBlocking holds the new-thread worker until the call ends, so the single signals from
        // that thread.
        return Single.create<DeviceFcmNetModel> { emitter ->
            runBlocking {
                // Failures are passed on to the single as errors
                runCatching {
                    // Looked up on each call; a missing Koin definition throws inside runCatching
                    // and becomes onError.
                    val accountNetSource = KoinPlatform.getKoin().get<AccountNetSource>()
                    // A missing model, deviceId or registrationId throws here and is passed on, so
                    // the callback's onError is called.
                    accountNetSource.deviceFcm(fcmNetModel?.deviceId!!, fcmNetModel.registrationId!!)
                }.onFailure { emitter.onError(it) }.getOrNull()?.let { emitter.onSuccess(it) }
            }
        }.toObservable()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { Observable.error(it) }
            .subscribe(object : Subscriber<DeviceFcmNetModel>() {
                override fun onError(e: Throwable) {
                    callback.onError(
                        NetworkError(e, activity)
                    )
                }

                override fun onCompleted() {}

                // A successful but null result signals neither onSuccess nor onError on the
                // single, so the callback is never called.
                override fun onNext(response: DeviceFcmNetModel?) {
                    callback.onSuccess(response)
                }
            })
    }
}
