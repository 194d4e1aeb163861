/*
 * Loads promotions for a user token through the injected PromoService, either the whole list or
 * one entry by id, and reports the outcome through a Callback. Each request is subscribed on a new
 * thread and observed on the Android main thread, so callbacks may touch views. Failures reach the
 * callback wrapped in a NetworkError together with the inherited activity.
 */
package com.lanvovel.mellevo.api.networking;

import android.app.Activity;

import com.lanvovel.mellevo.api.models.core.RootHead;
import com.lanvovel.mellevo.api.service.PromoService;
import com.lanvovel.mellevo.domain.Shares;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkPromo extends Service<PromoService> {

    public NetworkPromo(PromoService promoService, Activity activity) {
        super(promoService, activity);
    }

    /**
     * Returns all promotions as a RootHead of Shares. Keep the Subscription and unsubscribe so
     * that a late result cannot reach a finished screen.
     */
    public Subscription getPromos(final Callback<RootHead<Shares>> callback, String token) {
        return networkService.promos(
                        token
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<RootHead<Shares>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(RootHead<Shares> cards) {
                        callback.onSuccess(cards);
                    }
                });
    }

    /**
     * Fetches a single Shares entry by its string id. As in getPromos, a stream that completes
     * without an item leaves the callback uncalled, because onCompleted is empty.
     */
    public Subscription getPromoById(final Callback<Shares> callback, String token, String idPromo) {
        return networkService.getPromoById(
                        token,
                        idPromo
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<Shares>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(Shares shares) {
                        callback.onSuccess(shares);
                    }
                });
    }
}
