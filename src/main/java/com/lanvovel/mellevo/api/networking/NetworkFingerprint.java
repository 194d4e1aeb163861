/*
 * Turns FingerprintService.getFingerprint into a callback call. The request runs on a new thread,
 * and the result, or a NetworkError built with the inherited activity, is delivered on the Android
 * main thread. The returned Subscription lets the caller cancel.
 */
package com.lanvovel.mellevo.api.networking;

import android.app.Activity;

import com.lanvovel.mellevo.api.models.Fingerprint;
import com.lanvovel.mellevo.api.service.FingerprintService;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkFingerprint extends Service<FingerprintService> {

    public NetworkFingerprint(FingerprintService networkService, Activity activity) {
        super(networkService, activity);
    }

    /**
     * Completion is ignored, so the caller hears only through onSuccess with the Fingerprint or
     * through onError.
     */
    public Subscription getFingerprint(final Callback<Fingerprint> callback,
                                       final String token) {
        return networkService.getFingerprint(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<Fingerprint>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(Fingerprint fingerprint) {
                        callback.onSuccess(fingerprint);
                    }
                });
    }

}
