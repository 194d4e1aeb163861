/*
 * Wraps the three feedback calls of FeedbackService so that screens get results through a Callback
 * instead of handling Rx streams. Each method takes the Observable from the inherited
 * networkService and runs the request on a fresh thread. It then switches delivery to the Android
 * main thread. A Subscriber passes the emitted value to callback.onSuccess, and passes any
 * failure, wrapped with the inherited activity in a NetworkError, to callback.onError. The
 * returned Subscription is the caller's handle for cancelling, and completion is never reported.
 */
package com.lanvovel.mellevo.api.networking;

import android.app.Activity;

import com.lanvovel.mellevo.api.models.Feedback;
import com.lanvovel.mellevo.api.models.Impression;
import com.lanvovel.mellevo.api.service.FeedbackService;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkFeedback extends Service<FeedbackService> {

    public NetworkFeedback(FeedbackService networkService, Activity activity) {
        super(networkService, activity);
    }

    /**
     * Posts the impression with the token, and whatever Feedback the service emits for it is
     * handed to onSuccess on the main thread.
     */
    public Subscription saveFeedback(final Callback<Feedback> callback,
                                     final String token,
                                     final Impression impression) {
        // Order matters here: subscribeOn moves the request onto a new thread, and observeOn
        // before subscribe makes onNext and onError run on the main thread.
        // onErrorResumeNext(Observable::error) re-emits the same Throwable, so the Subscriber
        // still receives the original failure.
        return networkService.sendFeedback(token, impression)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<Feedback>() {
                    // Completion carries nothing for the caller, so it is ignored and a successful
                    // call reports only through onNext.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure reaching this Subscriber is wrapped together with the
                        // activity before the caller sees it.
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(Feedback feedback) {
                        callback.onSuccess(feedback);
                    }
                });
    }

    /**
     * Same pipeline as saveFeedback, but it targets networkService.putFeedback, so the feedback
     * with the given id is updated rather than created.
     */
    public Subscription putFeedback(final Callback<Feedback> callback,
                                    final String token,
                                    final int id,
                                    final Impression impression) {
        return networkService.putFeedback(token, id, impression)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<Feedback>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(Feedback feedback) {
                        callback.onSuccess(feedback);
                    }
                });
    }

    /**
     * Fetches the feedback for the token, and the whole List arrives as one value in a single
     * onSuccess call.
     */
    public Subscription getFeedback(final Callback<List<Feedback>> callback,
                                    final String token) {
        return networkService.getFeedback(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<List<Feedback>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(List<Feedback> feedback) {
                        callback.onSuccess(feedback);
                    }
                });
    }

}
