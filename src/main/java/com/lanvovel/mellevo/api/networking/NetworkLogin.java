/*
 * Wraps the LoginService account calls: login and register by phone, then logout, reading and
 * saving the user with a token. Each method converts or forwards its arguments to networkService,
 * runs the request on a new thread and observes on the Android main thread. Unlike the sibling
 * wrappers, every result and error is then handed to PostKt.post as a lambda rather than invoked
 * inline, so the callback runs when that helper runs the lambda. Errors are wrapped with the
 * inherited activity in a NetworkError, and completion is ignored.
 */
package com.lanvovel.mellevo.api.networking;

import android.app.Activity;

import com.lanvovel.mellevo.api.models.User;
import com.lanvovel.mellevo.api.service.LoginService;

import ic.android.util.handler.PostKt;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkLogin extends Service<LoginService> {

    public NetworkLogin(LoginService networkService, Activity activity) {
        super(networkService, activity);
    }

    /**
     * The phone string goes through the inherited convert helper under the name "phone" before it
     * reaches LoginService.login, and no token is needed for this call.
     */
    public Subscription login(final Callback<User> callback,
                              final String phone) {
        return networkService.login(convert(phone, "phone"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The NetworkError is built inside the lambda, at the moment PostKt.post
                        // runs it, not at the moment the error arrives.
                        PostKt.post(() -> callback.onError(new NetworkError(e, activity)));
                    }

                    @Override
                    public void onNext(User user) {
                        PostKt.post(() -> callback.onSuccess(user));
                    }
                });
    }

    /**
     * Same flow as login, but against the register endpoint, with the phone converted under the
     * same "phone" name.
     */
    public Subscription register(final Callback<User> callback,
                                 final String phone) {
        return networkService.register(convert(phone, "phone"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        PostKt.post(() -> callback.onError(new NetworkError(e, activity)));
                    }

                    @Override
                    public void onNext(User user) {
                        PostKt.post(() -> callback.onSuccess(user));
                    }
                });
    }

    /**
     * Sends only the token, and the User emitted by the logout endpoint is passed on unchanged.
     */
    public Subscription logout(final Callback<User> callback,
                               final String token) {
        return networkService.logout(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        PostKt.post(() -> callback.onError(new NetworkError(e, activity)));
                    }

                    @Override
                    public void onNext(User user) {
                        PostKt.post(() -> callback.onSuccess(user));
                    }
                });
    }

    /**
     * Reads the user with the one-argument LoginService.user(token), while saveUser uses the
     * two-argument overload of the same method name.
     */
    public Subscription getUser(final Callback<User> callback,
                                     final String token) {
        return networkService.user(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        PostKt.post(() -> callback.onError(new NetworkError(e, activity)));
                    }

                    @Override
                    public void onNext(User user) {
                        PostKt.post(() -> callback.onSuccess(user));
                    }
                });
    }

    /**
     * The emitted savedUser, not the user argument, is what reaches onSuccess, so the caller sees
     * the values the service returned.
     */
    public Subscription saveUser(final Callback<User> callback,
                                 final String token,
                                 final User user) {
        return networkService.user(token, user)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        PostKt.post(() -> callback.onError(new NetworkError(e, activity)));
                    }

                    @Override
                    public void onNext(User savedUser) {
                        PostKt.post(() -> callback.onSuccess(savedUser));
                    }
                });
    }

}
