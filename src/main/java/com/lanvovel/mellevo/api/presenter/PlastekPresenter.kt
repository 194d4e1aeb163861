/*
 * Fetches the card level and the bonus history through the network service and hands the results
 * to the view, which must also implement Plastek for the success callbacks. Each request returns a
 * subscription that goes into the base presenter's subscriptions, and onStop unsubscribes them
 * all. Card-level results are posted to the global handler before they reach the view.
 * Bonus-history callbacks call the view directly and are bracketed by showWait and removeWait.
 */
package com.lanvovel.mellevo.api.presenter

import com.lanvovel.mellevo.api.core.BaseView
import com.lanvovel.mellevo.api.core.Plastek
import com.lanvovel.mellevo.api.models.CardLevel
import com.lanvovel.mellevo.api.models.PlastekNumber
import com.lanvovel.mellevo.api.networking.NetworkError
import com.lanvovel.mellevo.api.networking.NetworkPlastek
import com.lanvovel.mellevo.api.networking.Service
import com.lanvovel.mellevo.domain.Bonus
import ic.android.util.handler.getGlobalHandler
import ic.design.task.Task
import rx.Subscription

class PlastekPresenter(
    service: NetworkPlastek?,
    view: BaseView<PlastekNumber>?
) : Presenter<NetworkPlastek, PlastekNumber>(service, view) {

    fun getCardLevel(auth: String?) {
        // The service is force-unwrapped, so a presenter built with a null service throws here.
        val cardLevel = service!!.getCardLevel(object : Service.Callback<CardLevel> {
            override fun onError(networkError: NetworkError) {
                var isCanceled = false
                getGlobalHandler().post {
                    // Only the Task's cancel sets this flag, so the posted action runs unless that
                    // Task is cancelled first.
                    if (!isCanceled) {
                        view.onFailure(networkError.appErrorMessage)
                    }
                }
                // Cancellation handle for the posted action, not kept
                object : Task {
                    override fun cancel() {
                        isCanceled = true
                    }
                }
            }

            override fun onSuccess(head: CardLevel) {
                var isCanceled = false
                getGlobalHandler().post {
                    // The view is cast to Plastek, so a view that does not implement it throws
                    // ClassCastException.
                    if (!isCanceled) {
                        (view as Plastek<PlastekNumber?>).successGetCardLevel(head)
                    }
                }
                // Cancellation handle for the posted action, not kept
                object : Task {
                    override fun cancel() {
                        isCanceled = true
                    }
                }
            }
        }, auth)
        subscriptions.add(cardLevel)
    }

    fun getHistoryBonuses(auth: String?) {
        // Both callbacks call removeWait before reporting, so the indicator clears on success and
        // on error.
        view.showWait()
        val getHistory = service!!.getHistoryBonuses(object : Service.Callback<List<Bonus>> {
            override fun onSuccess(head: List<Bonus>) {
                view.removeWait()
                (view as Plastek<PlastekNumber?>).successGetBonuses(head)
            }

            override fun onError(networkError: NetworkError) {
                view.removeWait()
                view.onFailure(networkError.appErrorMessage)
            }
        }, auth)
        subscriptions.add(getHistory)
    }

    /**
     * Releases the subscriptions added by getCardLevel and getHistoryBonuses.
     */
    fun onStop() {
        subscriptions.unsubscribe()
    }
}
