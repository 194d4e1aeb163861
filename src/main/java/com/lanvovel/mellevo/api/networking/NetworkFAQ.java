/*
 * Fetches FAQ entries from FAQService, running the request on a new thread and delivering the list
 * to a Callback on the main thread. The service answers with a RootHead wrapper, and only its
 * getT() list is passed to onSuccess. Failures go to onError as a NetworkError built with the
 * inherited activity.
 */
package com.lanvovel.mellevo.api.networking;

import android.app.Activity;

import com.lanvovel.mellevo.api.models.FAQ;
import com.lanvovel.mellevo.api.models.core.RootHead;
import com.lanvovel.mellevo.api.service.FAQService;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkFAQ extends Service<FAQService> {

    public NetworkFAQ(FAQService service, Activity activity) {
        super(service, activity);
    }

    public Subscription getFAQ(final Callback<List<FAQ>> callback,
                               String token) {
        // The fixed value 1000 is sent as the page argument on every call, and the caller cannot
        // change it.
        int page = 1000;
        return networkService.faq(token, page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<RootHead<FAQ>>() {
                    @Override
                    public void onCompleted() {
                        /** No Actions **/
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(RootHead<FAQ> faqRootHead) {
                        callback.onSuccess(faqRootHead.getT());
                    }
                });
    }
}
