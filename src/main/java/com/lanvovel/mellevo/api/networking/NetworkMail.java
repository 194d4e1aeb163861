/*
 * Sends an order through MailService on a new thread. It reports the emitted EntryPost, or a
 * NetworkError built with the inherited activity, to a Callback on the Android main thread.
 */
package com.lanvovel.mellevo.api.networking;

import android.app.Activity;

import com.lanvovel.mellevo.api.models.core.EntryPost;
import com.lanvovel.mellevo.api.service.MailService;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkMail extends Service<MailService> {

    public NetworkMail(MailService networkService, Activity activity) {
        super(networkService, activity);
    }

    /**
     * The order string goes through the inherited convert helper under the name "order" before it
     * is posted with the token. The returned Subscription lets the caller stop delivery.
     */
    public Subscription send(final Callback<EntryPost> callback,
                                 final String token,
                                 final String order) {
        return networkService.send(token, convert(order, "order"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<EntryPost>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(EntryPost entryPosts) {
                        callback.onSuccess(entryPosts);
                    }
                });
    }

}
