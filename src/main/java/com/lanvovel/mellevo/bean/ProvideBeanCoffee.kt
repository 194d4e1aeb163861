/*
 * Bean that turns a scanned coffee code into the coffee payment screen. info shows the loading
 * dialog and asks networkCoffee for the Coffee with the stored authorization header. On either
 * outcome it removes the dialog first. On success it stamps the qr field onto the Coffee and moves
 * the main navigator to the coffee pay fragment. On failure it hands the message to the attached
 * QR-type bean.
 */
package com.lanvovel.mellevo.bean

import com.lanvovel.mellevo.api.core.BaseView
import com.lanvovel.mellevo.api.models.Coffee
import com.lanvovel.mellevo.api.networking.NetworkError
import com.lanvovel.mellevo.api.networking.Service
import com.lanvovel.mellevo.bean.core.BeanCoffee
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogLoading
import com.lanvovel.mellevo.io.account.authorizationHeader
import com.lanvovel.mellevo.navigat.NavigatorManager
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager

/**
 * A scanned coffee machine code: the drink it orders opens the coffee payment screen; an unknown
 * code goes back to the scanner, which restarts its camera.
 */
open class ProvideBeanCoffee : BeanCoffee(), BaseView<Coffee> {

    /**
     * Copied onto the Coffee in getSuccess; info's own argument is what goes to the server.
     */
    @JvmField
    var qr: String? = null

    /**
     * Optional: while it is null, showWait and removeWait do nothing.
     */
    @JvmField
    var providerLoading: ProviderBeanDialogLoading? = null

    /**
     * Receives error messages; without it, failures are dropped silently.
     */
    private var qrScanner: ProviderBeanQRType? = null

    /**
     * Injects this bean through deps; the factory subclass calls it during set-up.
     */
    fun initDeps() {
        deps.inject(this)
    }

    fun setQrScanner(qrScanner: ProviderBeanQRType) {
        this.qrScanner = qrScanner
    }

    fun info(qr: String?) {
        showWait()
        // Both callbacks call removeWait before anything else, so the dialog closes on success and
        // on error alike.
        networkCoffee.info(object : Service.Callback<Coffee> {
            override fun onSuccess(coffee: Coffee) {
                removeWait()
                getSuccess(coffee)
            }

            override fun onError(networkError: NetworkError) {
                removeWait()
                onFailure(networkError.appErrorMessage)
            }
        }, authorizationHeader, qr)
    }

    /**
     * Navigation uses baseActivity, which is set only when the bean was created with a
     * BaseActivity context.
     */
    override fun getSuccess(coffee: Coffee) {
        coffee.qr = qr
        NavigatorManager().getManagerMain(baseActivity).moveFragmentTo(ResourceManager.PAY_COFFEE_FRAGMENT, coffee)
    }

    override fun showWait() {
        providerLoading?.showDialog(this)
    }

    override fun removeWait() {
        providerLoading?.dismissDialog(this)
    }

    /**
     * The ?. call skips a null qrScanner, so no message is shown then.
     */
    override fun onFailure(message: String) {
        qrScanner?.onFailure(message)
    }

    /**
     * A not-authorized answer causes no dialog, navigation or message here.
     */
    override fun onNotAuthorized() {}
}
