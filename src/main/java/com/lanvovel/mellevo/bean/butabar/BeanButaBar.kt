/*
 * Receives ButaBar callbacks that carry product-category lists and QR orders, and gives subclasses
 * a Deps network component built by init. The wait callbacks show and dismiss providerLoading's
 * dialog, while the result and error callbacks do nothing here and are left for subclasses to
 * override.
 */
package com.lanvovel.mellevo.bean.butabar

import android.app.Activity
import com.lanvovel.mellevo.api.core.ButaBar
import com.lanvovel.mellevo.api.deps.DaggerDeps
import com.lanvovel.mellevo.api.deps.Deps
import com.lanvovel.mellevo.api.models.OrderQr
import com.lanvovel.mellevo.api.networking.NetworkButaBar
import com.lanvovel.mellevo.api.networking.NetworkModule
import com.lanvovel.mellevo.bean.core.Bean
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogLoading
import com.lanvovel.mellevo.bean.preference.PreferencesBean
import com.lanvovel.mellevo.domain.ProductsCategory
import com.lanvovel.mellevo.io.impl.socarapi.getMellevoApiBaseUrl
import java.io.File
import javax.inject.Inject

abstract class BeanButaBar : Bean(), ButaBar<List<ProductsCategory>> {

    /**
     * Stays uninitialised until an injector assigns it, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var networkButaBar: NetworkButaBar

    protected var deps: Deps? = null
        private set
    protected var providerLoading: ProviderBeanDialogLoading? = null
    protected lateinit var preference: PreferencesBean

    fun init() {

        // The HTTP cache goes in a responses folder under the activity's cache directory, and a
        // slash is appended to the base URL. deps stays null until this runs.
        val httpCacheDirectory = File(baseActivity.cacheDir, "responses")
        deps = DaggerDeps.builder()
            .networkModule(
                NetworkModule(
                    httpCacheDirectory, getMellevoApiBaseUrl() + "/", baseActivity as Activity
                )
            )
            .build()
    }

    /**
     * providerLoading must be assigned before this is called, or the !! throws a
     * NullPointerException. removeWait has the same precondition.
     */
    override fun showWait() {
        providerLoading!!.showDialog(this)
    }

    override fun removeWait() {
        providerLoading!!.dismissDialog(this)
    }

    override fun onFailure(appErrorMessage: String) {

    }

    override fun onNotAuthorized() {

    }

    override fun getSuccess(butaButaBar: List<ProductsCategory>) {

    }

    override fun orderQRSuccess(orderQr: OrderQr) {

    }
}
