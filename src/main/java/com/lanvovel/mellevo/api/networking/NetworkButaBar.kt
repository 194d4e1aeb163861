/*
 * Wraps each ButaBarService call in the same RxJava 1 pipeline and passes the outcome to a
 * Callback. Each request is subscribed on a new thread and its results are observed on the Android
 * main thread. Any error is wrapped in a NetworkError together with the activity before it reaches
 * callback.onError. Every method returns its Subscription, so the caller can unsubscribe and stop
 * further delivery to the callback. The calls fetch categories, goods of a category, QR order
 * contents and all orders, or send a QR code or a basket order.
 */
package com.lanvovel.mellevo.api.networking

import android.app.Activity
import com.lanvovel.mellevo.api.models.ButaBar
import com.lanvovel.mellevo.api.models.Doner
import com.lanvovel.mellevo.api.models.OrderBasket
import com.lanvovel.mellevo.api.models.OrderPayBasket
import com.lanvovel.mellevo.api.models.OrderQr
import com.lanvovel.mellevo.api.service.ButaBarService
import com.lanvovel.mellevo.domain.ProductsCategory
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class NetworkButaBar(
    networkService: ButaBarService?,
    activity: Activity?
) : Service<ButaBarService>(
    networkService, activity
) {
    /**
     * Categories for the given id arrive as a list; a null list is passed to onSuccess as is.
     */
    fun getCategories(
        callback: Callback<List<ProductsCategory>>,
        auth: String?,
        id: Int?
    ): Subscription {
        // networkService!! throws NullPointerException at call time, before any thread switch,
        // when networkService is null.
        return networkService!!.getCategories(auth, id)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { Observable.error(it) }
            .subscribe(object : Subscriber<List<ProductsCategory>>() {
                // Completion is not reported, so a stream that completes without an item leaves
                // the callback uncalled.
                override fun onCompleted() {}
                // The error is wrapped with the activity on the main thread, where observeOn
                // delivers errors as well as items.
                override fun onError(e: Throwable) {
                    callback.onError(
                        NetworkError(e, activity)
                    )
                }

                override fun onNext(butaBar: List<ProductsCategory>?) {
                    callback.onSuccess(butaBar)
                }
            })
    }

    /**
     * idStation and the category id string go to getGoods; the result is a single ButaBar of Doner
     * items.
     */
    fun getGoodsFromCategories(
        callback: Callback<ButaBar<Doner>>,
        auth: String?,
        idStation: Int?,
        id: String?
    ): Subscription {
        return networkService!!.getGoods(auth, idStation, id)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { Observable.error(it) }
            .subscribe(object : Subscriber<ButaBar<Doner>>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    callback.onError(
                        NetworkError(e, activity)
                    )
                }

                override fun onNext(butaBar: ButaBar<Doner>?) {
                    callback.onSuccess(butaBar)
                }
            })
    }

    fun getOrderQR(
        callback: Callback<OrderQr?>,
        auth: String?,
        qr: String?
    ): Subscription {
        // qr is passed through convert under the key "qr_code" before setQROrder sends it.
        return networkService!!.setQROrder(auth, convert(qr,"qr_code"))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { Observable.error(it) }
            .subscribe(object : Subscriber<OrderQr>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    callback.onError(
                        NetworkError(e, activity)
                    )
                }

                // The parameter is non-null here, so a null item fails Kotlin's parameter check
                // instead of reaching onSuccess.
                override fun onNext(orderQr: OrderQr) {
                    callback.onSuccess(orderQr)
                }
            })
    }

    fun getProductsToQR(
        callback: Callback<OrderQr?>,
        auth: String?,
        id: Int?
    ): Subscription {
        // Fetches by id rather than sending a QR code; a null item reaches onSuccess unchanged.
        return networkService!!.getProductsToQR(auth, id)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { Observable.error(it) }
            .subscribe(object : Subscriber<OrderQr?>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    callback.onError(
                        NetworkError(e, activity)
                    )
                }

                override fun onNext(orderQr: OrderQr?) {
                    callback.onSuccess(orderQr)
                }
            })
    }

    fun getOrderBasket(
        callback: Callback<OrderPayBasket?>,
        auth: String?,
        orderBasket: OrderBasket?
    ): Subscription {
        // Sends the basket through setOrder; the OrderPayBasket result, possibly null, goes to
        // onSuccess.
        return networkService!!.setOrder(auth, orderBasket)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { Observable.error(it) }
            .subscribe(object : Subscriber<OrderPayBasket?>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    callback.onError(
                        NetworkError(e, activity)
                    )
                }

                override fun onNext(orderPayBasket: OrderPayBasket?) {
                    callback.onSuccess(orderPayBasket)
                }
            })
    }

    fun getAllOrder(
        callback: Callback<ButaBar<OrderPayBasket>>,
        auth: String?
    ): Subscription {
        // Only the auth value is sent; the orders come back wrapped in a single ButaBar.
        return networkService!!.getOrder(auth)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { Observable.error(it) }
            .subscribe(object : Subscriber<ButaBar<OrderPayBasket>?>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    callback.onError(
                        NetworkError(e, activity)
                    )
                }

                override fun onNext(orderPayBasket: ButaBar<OrderPayBasket>?) {
                    callback.onSuccess(orderPayBasket)
                }
            })
    }
}
