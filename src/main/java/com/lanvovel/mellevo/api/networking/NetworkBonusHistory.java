/*
 * Loads the bonus history list for a card from BonusHistoryService. The request runs on a new
 * thread and the result is delivered on the main thread. The list goes to callback.onSuccess as
 * received, and any failure goes to callback.onError as a NetworkError built with the inherited
 * activity. The returned Subscription lets the caller cancel delivery.
 */
package com.lanvovel.mellevo.api.networking;

import android.app.Activity;

import com.lanvovel.mellevo.api.models.BonusHistoryItem;
import com.lanvovel.mellevo.api.service.BonusHistoryService;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkBonusHistory extends Service<BonusHistoryService> {

    public NetworkBonusHistory(BonusHistoryService service, Activity activity) {
        super(service, activity);
    }

    /**
     * token and cardId are passed to the service unchanged, and whatever list the service emits,
     * empty or not, reaches onSuccess as it is.
     */
    public Subscription getBonusInfo(final Callback<List<BonusHistoryItem>> callback,
                                     String token,
                                     String cardId) {
        return networkService.getBonusInfo(token, cardId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<List<BonusHistoryItem>>() {
                    @Override
                    public void onCompleted() {
                        /** No Actions **/
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(List<BonusHistoryItem> result) {
                        callback.onSuccess(result);
                    }
                });
    }
}
