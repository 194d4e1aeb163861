/*
 * Fetches information about one service at a station, given a station string and an integer
 * service, and delivers it to a Service.Callback. The request runs on a new thread and results are
 * observed on the Android main thread. Any failure reaches the callback as a NetworkError built
 * with the stored Activity.
 */
package com.lanvovel.mellevo.api.networking;

import android.app.Activity;

import com.lanvovel.mellevo.api.service.ServiceInfoService;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkServiceInfo extends Service<ServiceInfoService> {
    public NetworkServiceInfo(ServiceInfoService networkService, Activity activity) {
        super(networkService, activity);
    }

    /**
     * The callback type is the models Service, not this package's Service base class, so it needs
     * the fully qualified name to avoid the clash.
     */
    public Subscription info(final Service.Callback<com.lanvovel.mellevo.api.models.Service> callback, final String station, final int service) {
        return networkService.getInfo(station, service)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> Observable.error(throwable))
                .subscribe(new Subscriber<com.lanvovel.mellevo.api.models.Service>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(com.lanvovel.mellevo.api.models.Service service) {
                        callback.onSuccess(service);
                    }
                });
    }
}
