package com.lanvovel.mellevo.api.presenter;

import com.lanvovel.mellevo.api.core.BaseView;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters: S is the Network* wrapper the requests go through, T the type the view
 * receives in getSuccess. Each request's Subscription is added to subscriptions.
 */
public abstract class Presenter<S, T> {

    protected final S service;

    protected final BaseView<T> view;

    protected final CompositeSubscription subscriptions = new CompositeSubscription();

    public Presenter(S service, BaseView<T> view) {
        this.service = service;
        this.view = view;
    }
}
