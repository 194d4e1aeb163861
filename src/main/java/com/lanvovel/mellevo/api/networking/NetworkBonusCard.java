/*
 * Issues the bonus-card requests of BonusService and hands each outcome to a Callback. Each method
 * subscribes to the service Observable on a new thread, delivers on the Android main thread and
 * returns the Subscription so the caller can unsubscribe. Failures reach callback.onError wrapped
 * in a NetworkError that carries the inherited activity. Successes reach callback.onSuccess, and
 * completion is ignored.
 */
package com.lanvovel.mellevo.api.networking;

import android.app.Activity;

import com.lanvovel.mellevo.api.models.CardBonus;
import com.lanvovel.mellevo.api.models.NewCard;
import com.lanvovel.mellevo.api.service.BonusService;
import ua.mellevo.platform.analytics.firebase.utils.Events;

import ic.util.analytics.TrackEventKt;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkBonusCard extends Service<BonusService> {

    public NetworkBonusCard(BonusService service, Activity activity) {
        super(service, activity);
    }

    /**
     * Fetches the card for the given token, and every emitted CardBonus goes to onSuccess as it
     * is.
     */
    public Subscription getBonusCard(final Callback<CardBonus> callback,
                                     String token) {
        return networkService.getBonusCard(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<CardBonus>() {
                    @Override
                    public void onCompleted() {
                        /** No Actions **/
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(CardBonus result) {
                        callback.onSuccess(result);
                    }
                });
    }

    public Subscription addBonusCard(final Callback<CardBonus> callback,
                                     String token,
                                     NewCard newCard) {
        return networkService.addBonusCard(token, newCard)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<CardBonus>() {
                    @Override
                    public void onCompleted() {
                        /** No Actions **/
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(CardBonus result) {
                        // The BONUS_CARD_ADDED event is tracked before onSuccess runs, and only on
                        // success. An exception thrown inside the callback therefore comes after
                        // the event has been recorded.
                        TrackEventKt.trackEvent(Events.BONUS_CARD_ADDED.getEventName());
                        callback.onSuccess(result);
                    }
                });
    }
}
