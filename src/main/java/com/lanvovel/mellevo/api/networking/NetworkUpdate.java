/*
 * Sends a version number with a token to UpdateService and returns the server's Version through a
 * Service.Callback. The request is subscribed on a new thread and observed on the Android main
 * thread. Errors are wrapped in NetworkError with the stored Activity.
 */
package com.lanvovel.mellevo.api.networking;

import android.app.Activity;

import com.lanvovel.mellevo.api.models.Version;
import com.lanvovel.mellevo.api.service.UpdateService;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkUpdate extends Service<UpdateService> {

    public NetworkUpdate(UpdateService networkService, Activity activity) {
        super(networkService, activity);
    }

    public Subscription update(final Callback<Version> callback, final String secretToken, final int version) {
        // The int version is turned into a string and wrapped by convert into a JSON object. For
        // example, version 42 becomes {"version":"42"}, with a string value rather than a number.
        return networkService.update(secretToken, convert(String.valueOf(version), "version"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> Observable.error(throwable))
                .subscribe(new Subscriber<Version>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(Version version) {
                        callback.onSuccess(version);
                    }
                });
    }
}
