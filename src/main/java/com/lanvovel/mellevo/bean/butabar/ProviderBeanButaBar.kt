package com.lanvovel.mellevo.bean.butabar

import com.lanvovel.mellevo.api.presenter.ButaBarPresenter
import com.lanvovel.mellevo.io.account.authorizationHeader

/**
 * Orders at the station shop by a scanned bill code; the order comes back in orderQRSuccess.
 */
open class ProviderBeanButaBar : BeanButaBar() {

    @JvmField
    var qr: String? = null

    fun initDeps() {
        deps!!.inject(this)
    }

    fun setOrder(qr: String?) {
        ButaBarPresenter(networkButaBar, this).setQROrder(authorizationHeader, qr)
    }
}
