/*
 * Uses the same wiring as the ButaBar base, but for lists of FAQ entries. baseInit builds the Deps
 * network component, and the wait callbacks show and dismiss providerLoading's dialog. The
 * nullable result and error callbacks are empty, so subclasses of this open class override them.
 */
package com.lanvovel.mellevo.bean.core

import android.app.Activity
import com.lanvovel.mellevo.api.core.BaseView
import com.lanvovel.mellevo.api.deps.DaggerDeps
import com.lanvovel.mellevo.api.deps.Deps
import com.lanvovel.mellevo.api.models.FAQ
import com.lanvovel.mellevo.api.networking.NetworkFAQ
import com.lanvovel.mellevo.api.networking.NetworkModule
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogLoading
import com.lanvovel.mellevo.bean.preference.PreferencesBean
import com.lanvovel.mellevo.io.impl.socarapi.getMellevoApiBaseUrl
import java.io.File
import javax.inject.Inject

open class BeanFAQ: Bean(), BaseView<List<FAQ>> {

    @Inject
    lateinit var networkFAQ: NetworkFAQ
    protected var deps: Deps? = null
        private set
    protected var providerLoading: ProviderBeanDialogLoading? = null
    protected lateinit var preferencesBean: PreferencesBean

    /**
     * Builds the cache path under the activity cache and a base URL with an appended slash. deps
     * is null until this runs, and only this class can assign it.
     */
    fun baseInit() {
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
     * Throws a NullPointerException if providerLoading has not been assigned.
     */
    override fun showWait() {
        providerLoading!!.showDialog(this)
    }

    override fun removeWait() {
        providerLoading!!.dismissDialog(this)
    }

    override fun onFailure(appErrorMessage: String?) {

    }

    override fun onNotAuthorized() {

    }

    override fun getSuccess(faqs: List<FAQ>?) {

    }
}
