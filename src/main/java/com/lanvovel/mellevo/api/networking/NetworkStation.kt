/*
 * Fetches gas-station-style Station records and Service records from StationsNetSource and maps
 * the network models into domain objects handed to caller callbacks. The nearest-station lookup
 * runs as a coroutine in a scope on the main dispatcher, backed by a SupervisorJob that clear()
 * cancels. The list fetches wrap the suspending source call in runBlocking inside an RxJava
 * Single. Each is subscribed on a new thread and observed on the Android main thread, and the
 * Subscription is returned so the caller can unsubscribe. Failures on both paths reach the caller
 * as NetworkError built with the activity.
 */
package com.lanvovel.mellevo.api.networking

import android.app.Activity
import com.lanvovel.mellevo.api.models.Coordinates
import com.lanvovel.mellevo.api.models.Service
import com.lanvovel.mellevo.api.models.Station
import com.lanvovel.mellevo.api.models.core.RootHead
import com.lanvovel.mellevo.api.networking.Service.Callback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import rx.Observable
import rx.Single
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError
import ua.mellevo.common.pagination.network.RootHeadNetModel
import ua.mellevo.data.stations.remote.model.ServiceNetModel
import ua.mellevo.data.stations.remote.model.StationNetModel
import ua.mellevo.data.stations.remote.source.StationsNetSource

class NetworkStation(private val activity: Activity) : KoinComponent {

    /**
     * Resolved through Koin lazily, on first access rather than at construction.
     */
    private val stationsNetSource: StationsNetSource by inject()

    /**
     * With a SupervisorJob, one failed launch does not cancel the scope, so later
     * getNearestStation calls still run until clear() is called.
     */
    private val job = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * After this the scope stays cancelled, so coroutines launched later by getNearestStation
     * never run their body and neither callback is invoked; the instance cannot be reused.
     */
    fun clear() {
        job.cancel()
    }

    fun getNearestStation(
        lat: String?,
        lng: String?,
        onSuccess: (List<Station>) -> Unit,
        onError: (String) -> Unit
    ) {
        logDebug { "scope: ${coroutineScope.isActive}" }
        // Catches what escapes the runCatching chain, for example an exception thrown by the
        // caller's onSuccess or onError callback; CancellationException is not delivered to the
        // handler.
        val exceptionHandler = CoroutineExceptionHandler { _, thr ->
            logError(thr) { "Failure to fetch nearest station. params: lat='$lat', lng='$lng'" }
            onError(NetworkError(thr, activity).appErrorMessage)
        }
        coroutineScope.launch(exceptionHandler) {
            logDebug { "launch" }
            // runCatching also catches CancellationException, so a cancellation is rethrown
            // instead of being reported through onError.
            runCatching {
                stationsNetSource.nearestStation(lat!!.toDouble(), lng!!.toDouble()).orEmpty()
                    .map {current ->
                        logDebug { "fetch model $current" }
                        current.toDomain()
                    }
            }
                .onSuccess {
                    logDebug { "Success get nearest station: $it" }
                    onSuccess.invoke(it)
                }
                .onFailure { failure ->
                    if (failure is CancellationException) throw failure
                    logError(failure) { "Failure get nearest station: $failure" }
                    onError.invoke(NetworkError(failure, activity).appErrorMessage)
                }
        }
    }

    fun getAllStation(
        callback: Callback<RootHead<Station>>,
        token: String?
    ): Subscription {
        // runBlocking blocks the thread given by subscribeOn until the source returns, then emits
        // exactly one value or one error.
        return Single.create<RootHeadNetModel<StationNetModel>> { subscriber ->
            runBlocking {
                runCatching { stationsNetSource.stations(1000, LongArray(0)) }
                    .onSuccess(subscriber::onSuccess)
                    .onFailure(subscriber::onError)
            }
        }
            .toObservable()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { e -> Observable.error<RootHeadNetModel<StationNetModel>>(e) }
            .subscribe(object : Subscriber<RootHeadNetModel<StationNetModel>>() {
                override fun onCompleted() = Unit

                override fun onError(e: Throwable) {
                    callback.onError(NetworkError(e, activity))
                }

                override fun onNext(stations: RootHeadNetModel<StationNetModel>) {
                    // A null count throws here; RxJava routes an exception from onNext to onError,
                    // so the caller gets callback.onError instead of a result.
                    val c = stations.count!!
                    val n = stations.next
                    val p = stations.previous
                    // A null results list gives a null t rather than an empty list.
                    val r = stations.results?.map { it?.toDomain() } as List<Station>?

                    callback.onSuccess(
                        RootHead(
                            count = c,
                            next = n,
                            previous = p,
                            t = r
                        )
                    )
                }

            })
    }

    fun getAllStation(
        callback: Callback<RootHead<Station>>,
        token: String?,
        service: String?
    ): Subscription {
        // empty entries (an empty string or a trailing comma) carry no id
        val serviceIdLong = service?.split(",").orEmpty().filter { it.isNotEmpty() }.map { it.toLong() }

        return Single.create<RootHeadNetModel<StationNetModel>> { subscriber ->
            runBlocking {
                runCatching { stationsNetSource.stations(1000, serviceIdLong.toLongArray()) }
                    .onSuccess(subscriber::onSuccess)
                    .onFailure(subscriber::onError)
            }
        }
            .toObservable()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { e -> Observable.error<RootHeadNetModel<StationNetModel>>(e) }
            .subscribe(
                {
                    // Unlike the other overloads, a missing count becomes 0 instead of failing.
                    val c = it.count ?: 0
                    val n = it.next
                    val p = it.previous
                    val r = it.results?.map { it?.toDomain() } as List<Station>?

                    callback.onSuccess(
                        RootHead(
                            count = c,
                            next = n,
                            previous = p,
                            t = r
                        )
                    )
                },
                {
                    // Receives source failures and also any exception thrown while building the
                    // result in the success lambda.
                    callback.onError(NetworkError(it, activity))
                }
            )
    }

    fun getAllServices(callback: Callback<RootHead<Service>>,
                       token: String?
    ): Subscription {
        return Single.create<RootHeadNetModel<ServiceNetModel>> { subscriber ->
            runBlocking {
                // Same threading and error path as the station fetches, but with no id filter.
                runCatching { stationsNetSource.services(1000) }
                    .onSuccess(subscriber::onSuccess)
                    .onFailure(subscriber::onError)
            }
        }
            .toObservable()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { e -> Observable.error<RootHeadNetModel<ServiceNetModel>>(e) }
            .subscribe(object : Subscriber<RootHeadNetModel<ServiceNetModel>>() {
                override fun onCompleted() = Unit

                override fun onError(e: Throwable) {
                    callback.onError(NetworkError(e, activity))
                }

                override fun onNext(services: RootHeadNetModel<ServiceNetModel>) {
                    // As in the station overload, a null count fails the emission and the caller
                    // receives callback.onError.
                    val c = services.count!!
                    val n = services.next
                    val p = services.previous
                    val r = services.results?.map { it?.toDomain() } as List<Service>?

                    callback.onSuccess(
                        RootHead(
                            count = c,
                            next = n,
                            previous = p,
                            t = r
                        )
                    )
                }

            })
    }

    // region
    // util

    private fun StationNetModel.toDomain(): Station = Station(
        id = id?.toInt() ?: throw IllegalArgumentException("Required value was null."),
        services = this.services?.filterNotNull()?.map { it.toDomain() } ?: emptyList(),
        distance = distance,
        number = number,
        address = address,
        coordinates = coordinates?.let { Coordinates(it.lng, it.lat) },
        notification = notification,
        phone = phone,
        image = image,
        supervisorName = supervisorName,
        supervisorPhone = supervisorPhone,
        review_count = reviewCount ?: 0,
        rating = rating ?: 0.0
    )

    /**
     * A null id throws IllegalArgumentException, which fails the whole services emission. The
     * unnamed 0.0 and false are passed positionally, so their order must match the Service
     * constructor.
     */
    private fun ServiceNetModel.toDomain(): Service = Service(
        id = id ?: throw IllegalArgumentException("Required value was null."),
        name = name,
        type = type,
        logo = logo,
        0.0,
        description = description,
        limit = limit,
        label = label,
        false
    )


    // endregion
}
