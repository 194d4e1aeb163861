/*
 * Fetches GPay data for a token and a request date through the injected service and passes the
 * result or the failure to a Callback. The request is subscribed on a new thread and observed on
 * the Android main thread, so the callback runs on the UI thread. Errors are wrapped in a
 * NetworkError together with the inherited activity.
 */
package com.lanvovel.mellevo.api.networking;

import android.app.Activity;

import com.lanvovel.mellevo.api.models.GPayData;
import com.lanvovel.mellevo.api.service.GPayService;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkGpay extends Service<GPayService> {

    public NetworkGpay(GPayService networkService, Activity activity) {
        super(networkService, activity);
    }

    /**
     * Returns the Subscription so the caller can unsubscribe when the screen goes away. After
     * that, neither callback method fires. Success is reported only through onNext, because
     * onCompleted is empty.
     */
    public Subscription getDataGPay(final Callback<GPayData> callback, String gToken, String dateRequest) {
        return networkService
                .getDataGPay(
                        gToken,
                        dateRequest
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<GPayData>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(GPayData card) {
                        callback.onSuccess(card);
                    }
                });
    }
}
