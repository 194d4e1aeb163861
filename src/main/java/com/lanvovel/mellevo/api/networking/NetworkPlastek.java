/*
 * Wraps PlatekService calls for card data: a card's level and its bonus history. Each method
 * subscribes to the service's Observable on a new thread, delivers results on the Android main
 * thread, and reports them to a Service.Callback. Any error becomes a NetworkError tied to the
 * stored Activity. The returned Subscription is the caller's handle for unsubscribing from the
 * request.
 */
package com.lanvovel.mellevo.api.networking;

import android.app.Activity;

import com.lanvovel.mellevo.api.models.CardBonus;
import com.lanvovel.mellevo.api.models.CardLevel;
import com.lanvovel.mellevo.api.service.PlatekService;
import com.lanvovel.mellevo.domain.Bonus;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkPlastek extends Service<PlatekService> {

    public NetworkPlastek(PlatekService networkService, Activity activity) {
        super(networkService, activity);
    }

    public Subscription getCardLevel(final Callback<CardLevel> callback, final String cardNumber) {
        // The service emits CardBonus, and onNext copies its number, pin, available, cards and
        // goals, in that order, into a new CardLevel before passing it on.
        return networkService.getCardLevel(cardNumber)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> Observable.error(throwable))
                .subscribe(new Subscriber<CardBonus>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(CardBonus cardBonus) {
                        callback.onSuccess(new CardLevel(cardBonus.getNumber(), cardBonus.getPin(),
                                cardBonus.getAvailable(), cardBonus.getCards(),
                                cardBonus.getGoals()));
                    }
                });
    }

    public Subscription getHistoryBonuses(final Callback<List<Bonus>> callback, final String cardNumber) {
        // The second argument is fixed at 400 for every call; only the card number varies.
        return networkService.getHistoryBonuses(cardNumber, 400)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> Observable.error(throwable))
                .subscribe(new Subscriber<List<Bonus>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(List<Bonus> bonuses) {
                        callback.onSuccess(bonuses);
                    }
                });
    }
}
