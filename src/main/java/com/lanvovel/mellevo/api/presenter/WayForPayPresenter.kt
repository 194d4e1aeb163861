/*
 * Drives the card wallet and payment screens. Each public method shows a wait indicator and issues
 * one NetworkWayForPay request with a callback. On reply, the callback hides the indicator and
 * forwards the result to the view. Most results go to methods of WayForPay, so the view must also
 * implement that interface or the cast throws ClassCastException. Request handles go into the
 * inherited subscriptions collection, and every network callback ends with onStop. That
 * unsubscribes every stored handle, including those of other requests still pending. payDummy
 * skips the network and simulates success after a delay.
 */
package com.lanvovel.mellevo.api.presenter

import com.lanvovel.mellevo.api.core.BaseView
import com.lanvovel.mellevo.api.core.WayForPay
import com.lanvovel.mellevo.api.models.Amount
import com.lanvovel.mellevo.api.models.Card
import com.lanvovel.mellevo.api.models.History
import com.lanvovel.mellevo.api.models.Pay
import com.lanvovel.mellevo.api.models.PayBonus
import com.lanvovel.mellevo.api.models.PayTwoPay
import com.lanvovel.mellevo.api.models.core.RootHead
import com.lanvovel.mellevo.api.networking.NetworkError
import com.lanvovel.mellevo.api.networking.NetworkWayForPay
import com.lanvovel.mellevo.api.networking.Service

import ic.android.platformservices.analytics.logAnalyticsEvent
import ic.android.util.handler.globalHandler

class WayForPayPresenter(
    service: NetworkWayForPay,
    view: BaseView<RootHead<Card>>
) : Presenter<NetworkWayForPay, RootHead<Card>>(service, view) {

    fun getAllCard(auth: String) {
        view.showWait()
        // With ?. a null service means no request is made and no callback runs. This is the only
        // request whose handle is not added to subscriptions.
        service?.getAllCards(object : Service.Callback<RootHead<Card>> {
            override fun onSuccess(cardRootHead: RootHead<Card>) {
                view.removeWait()
                view.getSuccess(cardRootHead)
                onStop()
            }

            // Failures show networkError.appErrorMessage through onFailure; every request below
            // follows this pattern except checkCard.
            override fun onError(networkError: NetworkError) {
                view.removeWait()
                view.onFailure(networkError.appErrorMessage)
                onStop()

            }
        }, auth)
    }

    fun getHistoryCard(auth: String, card: String) {
        view.showWait()
        // From here on service!! throws NullPointerException when service is null, after showWait
        // has already run.
        service!!.getHistoryCard(object : Service.Callback<RootHead<History>> {
            override fun onSuccess(historyRootHead: RootHead<History>) {
                view.removeWait()

                // Drop history entries that have no order type
                var i = 0
                // Gson reads the results as an ArrayList, so they can be changed in place.
                val items = historyRootHead.t as MutableList<History>
                // The index is stepped back after each removal so the next item, now shifted into
                // slot i, is not skipped. For example, with [A with null typeOrder, B]: A is
                // removed at i=0, i becomes -1 and then 0 again, so B is checked at index 0.
                while (i < items.size) {
                    val history = items[i]
                    if (history.historyOrder.typeOrder == null) {
                        items.removeAt(i)
                        i--
                    }
                    i++
                }

                (view as WayForPay<RootHead<Card?>?>).historyCardSuccess(historyRootHead)
                // The filtered list is handed to the view before the subscriptions are cleared.
                onStop()
            }

            override fun onError(networkError: NetworkError) {
                view.removeWait()
                view.onFailure(networkError.appErrorMessage)
                onStop()
            }
        }, auth, card)
    }

    fun saveCard(auth: String) {
        view.showWait()
        // The analytics event fires only on a successful save, not when the request is made.
        val subscription = service!!.saveCard(object : Service.Callback<Card> {
            override fun onSuccess(wayForPayCard: Card) {
                logAnalyticsEvent("card_added_to_wallet")
                view.removeWait()
                (view as WayForPay<RootHead<Card?>?>).saveSuccess(wayForPayCard)
                onStop()
            }

            override fun onError(networkError: NetworkError) {
                view.removeWait()
                view.onFailure(networkError.appErrorMessage)
                onStop()
            }
        }, auth)
        subscriptions.add(subscription)
    }

    fun setPin(auth: String, id: Int, pin: String) {
        view.showWait()
        // The response has no body, so success carries only the fact that the pin was set.
        val subscription = service!!.setPin(object : Service.Callback<Void> {
            override fun onSuccess(aVoid: Void?) {
                if (view != null) {
                    view.removeWait()
                    (view as WayForPay<RootHead<Card?>?>).setPinSuccess()
                }
                onStop()
            }

            override fun onError(networkError: NetworkError) {
                view.removeWait()
                view.onFailure(networkError.appErrorMessage)
                onStop()
            }
        }, auth, id, pin)
        subscriptions.add(subscription)
    }

    fun daleteCard(auth: String, id: Int) {
        view.showWait()
        val subscription = service!!.deleteCard(object : Service.Callback<RootHead<Card>> {
            // The returned RootHead is ignored; the view is told only that deletion succeeded.
            override fun onSuccess(cardRootHead: RootHead<Card>?) {
                view.removeWait()
                (view as WayForPay<RootHead<Card?>?>).deleteSuccess()
                onStop()
            }

            override fun onError(networkError: NetworkError) {
                view.removeWait()
                view.onFailure(networkError.appErrorMessage)
                onStop()
            }
        }, auth, id)
        subscriptions.add(subscription)
    }

    fun payToPay(auth: String, payTwoPay: PayTwoPay) {
        view.showWait()
        // The returned Amount goes to payToPaySuccess, separate from the pay flows below.
        val subscription = service!!.payToPay(object : Service.Callback<Amount> {
            override fun onSuccess(amount: Amount) {
                view.removeWait()
                (view as WayForPay<RootHead<Card?>?>).payToPaySuccess(amount)
                onStop()
            }

            override fun onError(networkError: NetworkError) {
                view.removeWait()
                view.onFailure(networkError.appErrorMessage)
                onStop()
            }
        }, auth, payTwoPay)
        subscriptions.add(subscription)
    }


    /**
     * This overload and pay with PayBonus both report through paySuccess; they differ only in the
     * request body sent to service.pay.
     */
    fun pay(auth: String, pay: Pay) {
        view.showWait()
        val subscription = service!!.pay(object : Service.Callback<Amount> {
            override fun onSuccess(amount: Amount) {
                view.removeWait()
                (view as WayForPay<RootHead<Card?>?>).paySuccess(amount)
                onStop()
            }

            override fun onError(networkError: NetworkError) {
                view.removeWait()
                view.onFailure(networkError.appErrorMessage)
                onStop()
            }
        }, auth, pay)
        subscriptions.add(subscription)
    }

    fun payDummy() {
        view.showWait()

        // This callback does not call onStop and checks no cancel flag, so once posted it runs
        // unless removed from the handler.
        val runnable: Runnable = object : Runnable {
            override fun run() {
                view.removeWait()
                (view as WayForPay<RootHead<Card?>?>).dummyPaySuccess()
            }
        }

        // The simulated reply arrives after 1024 ms on the global handler.
        globalHandler.postDelayed(runnable, 1024)

        // The task wraps this same runnable instance, which removeCallbacks needs in order to
        // match it.
        PayDummyRemoveTask(runnable)
    }


    fun pay(auth: String, bonus: PayBonus) {
        view.showWait()
        val subscription = service!!.pay(object : Service.Callback<Amount> {
            override fun onSuccess(amount: Amount) {
                view.removeWait()
                (view as WayForPay<RootHead<Card?>?>).paySuccess(amount)
                onStop()
            }

            override fun onError(networkError: NetworkError) {
                view.removeWait()
                view.onFailure(networkError.appErrorMessage)
                onStop()
            }
        }, auth, bonus)
        subscriptions.add(subscription)
    }

    /**
     * Same request as pay, but the Amount is routed to payCoffeeSuccess so the coffee screen can
     * react on its own.
     */
    fun payCoffee(auth: String, pay: Pay) {
        view.showWait()
        val subscription = service!!.pay(object : Service.Callback<Amount> {
            override fun onSuccess(amount: Amount) {
                view.removeWait()
                (view as WayForPay<RootHead<Card?>?>).payCoffeeSuccess(amount)
                onStop()
            }

            override fun onError(networkError: NetworkError) {
                view.removeWait()
                view.onFailure(networkError.appErrorMessage)
                onStop()
            }
        },auth, pay)
        subscriptions.add(subscription)
    }

    /**
     * Coffee payment funded by a PayBonus body, also routed to payCoffeeSuccess.
     */
    fun payCoffee(auth: String, bonus: PayBonus) {
        view.showWait()
        val subscription = service!!.pay(object : Service.Callback<Amount> {

            override fun onSuccess(amount: Amount) {
                view.removeWait()
                (view as WayForPay<RootHead<Card?>?>).payCoffeeSuccess(amount)
                onStop()
            }

            override fun onError(networkError: NetworkError) {
                view.removeWait()
                view.onFailure(networkError.appErrorMessage)
                onStop()
            }
        },auth, bonus)
        subscriptions.add(subscription)
    }

    /**
     * Order payments use the same service.pay call and differ only in reporting through
     * payOrderSuccess.
     */
    fun payOrder(auth: String, pay: Pay) {
        view.showWait()
        val subscription = service!!.pay(object : Service.Callback<Amount> {

            override fun onSuccess(amount: Amount) {
                view.removeWait()
                (view as WayForPay<RootHead<Card?>?>).payOrderSuccess(amount)
                onStop()
            }

            override fun onError(networkError: NetworkError) {
                view.removeWait()
                view.onFailure(networkError.appErrorMessage)
                onStop()
            }
        },auth, pay)
        subscriptions.add(subscription)
    }

    /**
     * Order payment with a PayBonus body, reported through payOrderSuccess.
     */
    fun payOrder(auth: String, bonus: PayBonus) {
        view.showWait()
        val subscription = service!!.pay(object : Service.Callback<Amount> {

            override fun onSuccess(amount: Amount) {
                view.removeWait()
                (view as WayForPay<RootHead<Card?>?>).payOrderSuccess(amount)
                onStop()
            }

            override fun onError(networkError: NetworkError) {
                view.removeWait()
                view.onFailure(networkError.appErrorMessage)
                onStop()
            }
        }, auth,bonus)
        subscriptions.add(subscription)
    }

    fun checkCard(auth:String) {
        view.showWait()
        val subscription = service!!.checkCard(object: Service.Callback<Void>{
            override fun onSuccess(aVoid: Void?) {
                view.removeWait()
                (view as WayForPay<RootHead<Card?>?>).checkSuccess()
                onStop()
            }

            // A failed check calls failSuccess instead of onFailure, so the network error message
            // is not passed to the view.
            override fun onError(networkError: NetworkError) {
                view.removeWait()
                (view as WayForPay<RootHead<Card?>?>).failSuccess()
                onStop()
            }

        }, auth)
        subscriptions.add(subscription)
    }

    /**
     * This is called at the end of every network callback and can also be called by the screen. It
     * unsubscribes everything held in subscriptions at that moment.
     */
    fun onStop() {
        subscriptions.unsubscribe()
    }
}
