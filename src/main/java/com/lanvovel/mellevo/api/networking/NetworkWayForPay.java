package com.lanvovel.mellevo.api.networking;

import android.app.Activity;
import android.util.Log;

import com.lanvovel.mellevo.api.models.Amount;
import com.lanvovel.mellevo.api.models.Card;
import com.lanvovel.mellevo.api.models.History;
import com.lanvovel.mellevo.api.models.Pay;
import com.lanvovel.mellevo.api.models.PayBonus;
import com.lanvovel.mellevo.api.models.PayTwoPay;
import com.lanvovel.mellevo.api.models.core.RootHead;
import com.lanvovel.mellevo.api.service.WayforpayService;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Wraps each card and payment call of the injected service in the same RxJava pipeline. The
 * request is subscribed on a new thread and observed on the Android main thread, and its result or
 * error is forwarded to the caller's Callback. Errors are wrapped in a NetworkError together with
 * the inherited activity. Every method sends the token as its first request argument and returns
 * the Subscription, which the caller keeps in order to cancel delivery, for example when the
 * activity is destroyed.
 */
public class NetworkWayForPay extends Service<WayforpayService> {

    public NetworkWayForPay(WayforpayService wayforpayService, Activity activity) {
        super(wayforpayService, activity);
    }

    /**
     * Requests all cards for the token, and a RootHead of Card reaches onSuccess on the main
     * thread. Because onCompleted is empty, a stream that ends without an item produces no
     * callback at all.
     */
    public Subscription getAllCards(final Callback<RootHead<Card>> callback, String token) {
        return networkService.getCard(
                        token
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<RootHead<Card>>() {
                    @Override
                    public void onCompleted() {}

                    // With subscribe, RxJava routes an exception thrown inside onNext here as
                    // well. So if callback.onSuccess throws, the same callback then also receives
                    // onError.
                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(RootHead<Card> cards) {
                        callback.onSuccess(cards);
                    }
                });
    }

    /**
     * Fetches history entries for one card, whose id is passed here as a string, unlike
     * deleteCard, which takes an int id.
     */
    public Subscription getHistoryCard(final Callback<RootHead<History>> callback, String token, String id) {
        return networkService.historyCard(
                        token,
                        id
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<RootHead<History>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(RootHead<History> cards) {
                        callback.onSuccess(cards);
                    }
                });
    }

    /**
     * Deletes the card with this numeric id. The response is typed as a RootHead of Card and
     * handed to onSuccess as it is.
     */
    public Subscription deleteCard(final Callback<RootHead<Card>> callback, String token, int id) {
        return networkService
                .deleteCard(
                        token,
                        id
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<RootHead<Card>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(RootHead<Card> rootCard) {
                        callback.onSuccess(rootCard);
                    }
                });
    }

    /**
     * Only the token is sent, and the saved Card is taken from the response.
     */
    public Subscription saveCard(final Callback<Card> callback, String token) {
        return networkService.saveCard(
                token
        )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<Card>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(Card card) {
                        callback.onSuccess(card);
                    }
                });
    }

    /**
     * Before sending, the pin goes through the inherited convert with the field name "pin", and
     * the card id is sent as its decimal string, so 42 becomes "42". The item type is Void, so
     * onNext can only pass null to onSuccess: the call signals success, not data.
     */
    public Subscription setPin(final Callback<Void> callback, String token, int id_card, String pin) {
        return networkService.setPin(
                token,
                convert(pin, "pin"),
                String.valueOf(id_card)
        )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(Void nullable) {
                        callback.onSuccess(nullable);
                    }
                });
    }

    /**
     * Sends a PayTwoPay body. Gson fills the returned Amount's url and param from 3ds_url and
     * 3ds_params when the response contains them.
     */
    public Subscription payToPay(final Callback<Amount> callback, String token, PayTwoPay pay) {
        return networkService.payTwoPay(
                token,
                pay
        )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<Amount>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(Amount amounts) {
                        callback.onSuccess(amounts);
                    }
                });
    }

    public Subscription pay(final Callback<Amount> callback, String token, Pay pay) {
        // pay.toString() runs before the request is built, so a null pay throws
        // NullPointerException on the calling thread and neither callback is invoked.
        Log.d("TAGGGR", pay.toString());
        return networkService.pay(
                token,
                pay
        )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<Amount>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(Amount pays) {
                        callback.onSuccess(pays);
                    }
                });
    }

    /**
     * Java picks this overload at compile time from the static type of the third argument. It
     * sends a PayBonus through the service's pay method and, unlike the Pay overload, does not log
     * its argument.
     */
    public Subscription pay(final Callback<Amount> callback, String token, PayBonus payBonus) {
        return networkService.pay(
                token,
                payBonus
        )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<Amount>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(Amount pays) {
                        callback.onSuccess(pays);
                    }
                });
    }

    /**
     * As with setPin, the item is Void, so onSuccess always receives null and only signals that
     * the check returned without error.
     */
    public Subscription checkCard(final Callback<Void> callback, String token) {
        return networkService.checkCard(
                token
        )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new NetworkError(e, activity));
                    }

                    @Override
                    public void onNext(Void nullable) {
                        callback.onSuccess(nullable);
                    }
                });
    }
}
