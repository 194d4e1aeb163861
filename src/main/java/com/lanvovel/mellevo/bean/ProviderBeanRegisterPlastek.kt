package com.lanvovel.mellevo.bean

import android.widget.ImageView

import com.lanvovel.mellevo.api.core.Plastek
import com.lanvovel.mellevo.api.models.CardLevel
import com.lanvovel.mellevo.api.models.PlastekNumber
import com.lanvovel.mellevo.api.presenter.PlastekPresenter
import com.lanvovel.mellevo.bean.core.BeanPlastek
import com.lanvovel.mellevo.domain.Bonus
import com.lanvovel.mellevo.io.account.authorizationHeader

import ic.android.util.barcodes.encodeStringToPdf417BarcodeBitmap

import ua.mellevo.common.log.logError

/**
 * The account's level card: its balance and levels from the server, and its number drawn as the
 * PDF417 code the station scans.
 */
open class ProviderBeanRegisterPlastek : BeanPlastek(), Plastek<PlastekNumber> {

    private var onCardLevel: ((CardLevel) -> Unit)? = null

    fun initDeps() {
        deps.inject(this)
    }

    /**
     * The answer goes to onCardLevel; with null the card level is only fetched.
     */
    fun getCardLevel(onCardLevel: ((CardLevel) -> Unit)?) {
        this.onCardLevel = onCardLevel
        PlastekPresenter(networkPlastek, this).getCardLevel(authorizationHeader)
    }

    /**
     * Draws nothing for a missing or empty number, or without a view to draw in.
     */
    fun initPDF417(number: String?, imageView: ImageView?) {
        if (imageView == null || number.isNullOrEmpty()) return
        imageView.setImageBitmap(encodeStringToPdf417BarcodeBitmap(number))
    }

    override fun successGetCardLevel(response: CardLevel) {
        onCardLevel?.invoke(response)
    }

    override fun successGetBonuses(response: List<Bonus>) {}

    override fun successLoginPlastek(response: com.lanvovel.mellevo.api.models.Plastek) {}

    override fun successChangePassPlastek(response: com.lanvovel.mellevo.api.models.Plastek) {}

    override fun errorCard(response: String) {}

    override fun getSuccess(response: PlastekNumber) {}

    override fun showWait() {}

    override fun removeWait() {}

    override fun onFailure(message: String) {
        logError { message }
    }

    override fun onNotAuthorized() {}
}
