/*
 * Loads the services of one station by id and shows them alongside a rating fixed at construction.
 * station starts a StationOnePresenter request with this bean as its view. getSuccess then sets
 * the rating bar and hands the services and gridView to providerBeanNearestStationInfo. The views
 * and both providers are force-unwrapped, so each must be assigned before a request.
 */
package com.lanvovel.mellevo.bean.map

import android.widget.GridView
import android.widget.RatingBar
import android.widget.Toast

import com.lanvovel.mellevo.api.core.BaseView
import com.lanvovel.mellevo.api.models.Service
import com.lanvovel.mellevo.api.presenter.StationOnePresenter
import com.lanvovel.mellevo.bean.core.Bean
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogLoading
import com.lanvovel.mellevo.io.account.authorizationHeader

import ua.mellevo.common.log.logDebug

open class ProvideBeanByIdStation(rating: Float) : Bean(), BaseView<Any?> {

    /**
     * The cast checks only that the value is a non-null list. Element types are not checked here.
     */
    override fun getSuccess(value: Any?) {
        getSuccess(value as List<Service>)
    }

    @JvmField
    var gridView: GridView? = null

    @JvmField
    var gridViewServices: GridView? = null

    @JvmField
    var providerBeanNearestStationInfo: ProviderBeanNearestStationInfo? = null

    @JvmField
    var providerLoading: ProviderBeanDialogLoading? = null

    @JvmField
    var ratingBar: RatingBar? = null

    /**
     * Fixed at construction. The same value is applied to the rating bar on every successful load.
     */
    private val rating: Float = rating

    override fun showWait() {
        logDebug()
        providerLoading!!.showDialog(this)
    }

    override fun removeWait() {
        logDebug()
        providerLoading!!.dismissDialog(this)
    }

    override fun onNotAuthorized() {

    }

    /**
     * Failures are shown to the user as a short toast.
     */
    override fun onFailure(appErrorMessage: String) {
        Toast.makeText(activity, appErrorMessage, Toast.LENGTH_SHORT).show()
    }

    open fun getSuccess(services: List<Service>) {
        ratingBar!!.rating = rating
        providerBeanNearestStationInfo!!.init(services, gridView!!)
    }

    fun station(id:Long) {
        StationOnePresenter(this as BaseView<List<Service>>).getServicesById(authorizationHeader,id)
    }
}
