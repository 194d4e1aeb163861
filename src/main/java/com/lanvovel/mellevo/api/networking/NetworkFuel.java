/*
 * Exposes two FuelService lookups keyed by a code string behind the Callback interface. Both pass
 * the raw string through the inherited convert helper under the name "qr_code" before the request
 * and run the request on a new thread. They deliver the Fuel, or a NetworkError wrapped with the
 * activity, on the Android main thread.
 */
package com.lanvovel.mellevo.api.networking;

import android.app.Activity;

import com.lanvovel.mellevo.api.models.Fuel;
import com.lanvovel.mellevo.api.service.FuelService;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkFuel extends Service<FuelService> {

    public NetworkFuel(FuelService networkService, Activity activity) {
        super(networkService, activity);
    }

    /**
     * The pass argument is sent under the same "qr_code" name as info's argument. The two methods
     * differ only in the FuelService endpoint they call.
     */
    public Subscription checkFuel(final Callback<Fuel> callback,
                                  final String token,
                                  final String pass) {
        return networkService.checkFuel(token, convert(pass, "qr_code"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<Fuel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Wrapping with the activity is the only change made to an error before it
                        // reaches the caller.
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(Fuel fuel) {
                        callback.onSuccess(fuel);
                    }
                });
    }

    /**
     * Mirrors checkFuel against networkService.info. Unsubscribing the returned Subscription
     * before the response arrives stops both callbacks.
     */
    public Subscription info(final Callback<Fuel> callback,
                                  final String token,
                                  final String qrCode) {
        return networkService.info(token, convert(qrCode, "qr_code"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<Fuel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(Fuel fuel) {
                        callback.onSuccess(fuel);
                    }
                });
    }

}
