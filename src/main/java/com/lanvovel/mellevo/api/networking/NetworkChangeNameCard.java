/*
 * Renames a card through ChangeNameCardService. The new name is passed through the inherited
 * convert under the key "name" before the request, and the call runs on a new thread. The updated
 * Card or a NetworkError then reaches the callback on the main thread.
 */
package com.lanvovel.mellevo.api.networking;

import android.app.Activity;

import com.lanvovel.mellevo.api.models.Card;
import com.lanvovel.mellevo.api.service.ChangeNameCardService;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkChangeNameCard extends Service<ChangeNameCardService> {

    public NetworkChangeNameCard(ChangeNameCardService service, Activity activity) {
        super(service, activity);
    }

    public Subscription changeNameCard(final Callback<Card> callback,
                                       String token,
                                       int cardId,
                                       String nameCard) {
        // cardId is sent as an int and only nameCard goes through convert. The returned
        // Subscription lets the caller stop delivery, for example when the screen closes.
        return networkService.setCardName(token, cardId, convert(nameCard, "name"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<Card>() {
                    @Override
                    public void onCompleted() {
                        /** No Actions **/
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(Card result) {
                        callback.onSuccess(result);
                    }
                });
    }
}
