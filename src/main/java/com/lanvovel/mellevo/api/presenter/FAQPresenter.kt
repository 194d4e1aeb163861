/*
 * Loads the FAQ list for a BaseView through NetworkFAQ and keeps the wait indicator up while the
 * request runs. On success, the list, which may be null, goes unchanged to getSuccess.
 */
package com.lanvovel.mellevo.api.presenter

import com.lanvovel.mellevo.api.core.BaseView
import com.lanvovel.mellevo.api.models.FAQ
import com.lanvovel.mellevo.api.networking.NetworkError
import com.lanvovel.mellevo.api.networking.NetworkFAQ
import com.lanvovel.mellevo.api.networking.Service
import rx.Subscription
import ua.mellevo.common.log.logError

class FAQPresenter(service: NetworkFAQ?, view: BaseView<List<FAQ>?>?) : Presenter<NetworkFAQ, List<FAQ>?>(service, view) {

    fun getInfo(auth: String?) {
        view.showWait()

        val subscription = service!!.getFAQ(object : Service.Callback<List<FAQ>?> {
            override fun onSuccess(model: List<FAQ>?) {
                view.removeWait()
                view.getSuccess(model)
            }

            override fun onError(networkError: NetworkError) {
                // This is the only presenter shown that logs before it clears the indicator and
                // reports appErrorMessage.
                logError(networkError) { "Handle network error for view: $view" }
                view.removeWait()
                view.onFailure(networkError.appErrorMessage)
            }
        }, auth)

        subscriptions.add(subscription)

    }

}
