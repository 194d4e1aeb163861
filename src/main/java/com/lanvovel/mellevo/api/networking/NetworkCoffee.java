/*
 * Sends coffee requests through CoffeeService and reports each outcome to a Callback on the
 * Android main thread. info and check both call the coffee endpoint with the QR code passed
 * through the inherited convert under the key "qr_code", while deleteCoffee sends an int code
 * directly. Every method runs its request on a new thread, maps failures to NetworkError with the
 * inherited activity and returns the Subscription for cancellation.
 */
package com.lanvovel.mellevo.api.networking;

import android.app.Activity;

import com.lanvovel.mellevo.api.models.Coffee;
import com.lanvovel.mellevo.api.service.CoffeeService;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkCoffee extends Service<CoffeeService> {

    public NetworkCoffee(CoffeeService service, Activity activity) {
        super(service, activity);
    }

    public Subscription info(final Callback<Coffee> callback,
                             String token,
                             String qrCode) {
        // The QR code string is passed through convert with the key "qr_code", and the token is
        // passed unchanged.
        return networkService.coffee(token, convert(qrCode, "qr_code"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<Coffee>() {
                    @Override
                    public void onCompleted() {
                        /** No Actions **/
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(Coffee result) {
                        callback.onSuccess(result);
                    }
                });
    }

    public Subscription check(final Callback<Coffee> callback,
                              String token,
                              String qrCode) {
        // Issues the same coffee call with the same arguments as info, so both methods give the
        // callback the same kind of result.
        return networkService.coffee(token, convert(qrCode, "qr_code"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<Coffee>() {
                    @Override
                    public void onCompleted() {
                        /** No Actions **/
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(Coffee result) {
                        callback.onSuccess(result);
                    }
                });
    }


    public Subscription deleteCoffee(final Callback<Coffee> callback,
                                     String token,
                                     int qrCode) {
        // Unlike info and check, the int code goes to deleteCoffee without convert, and the Coffee
        // the service emits goes to onSuccess.
        return networkService.deleteCoffee(token, qrCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<Coffee>() {
                    @Override
                    public void onCompleted() {
                        /** No Actions **/
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(Coffee result) {
                        callback.onSuccess(result);
                    }
                });
    }
}
