/*
 * Reads and adds the account's level card through networkBonusCard from the BeanBonus base;
 * ProviderBeanBonusCard_ runs init and initDeps before returning the bean. getBonus hands the card
 * to the caller's Action1 and shows no wait dialog. addBonus shows the loading dialog, clears it
 * on either answer, and then calls getSuccess or onFailure.
 */
package com.lanvovel.mellevo.bean

import android.widget.Toast

import com.lanvovel.mellevo.api.core.BaseView
import com.lanvovel.mellevo.api.models.CardBonus
import com.lanvovel.mellevo.api.models.NewCard
import com.lanvovel.mellevo.api.networking.NetworkError
import com.lanvovel.mellevo.api.networking.Service
import com.lanvovel.mellevo.bean.core.BeanBonus
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogLoading
import com.lanvovel.mellevo.io.account.authorizationHeader

import rx.functions.Action1

/**
 * The account's level (bonus) card: reads it for the payment screens and adds a new one.
 */
open class ProviderBeanBonusCard : BeanBonus(), BaseView<CardBonus> {

    /**
     * ProviderBeanBonusCard_ sets this; while it is null, the wait calls do nothing.
     */
    @JvmField
    var providerLoading: ProviderBeanDialogLoading? = null

    fun initDeps() {
        deps.inject(this)
    }

    /**
     * On an error the message is shown as a toast and the Action1 is not called, so the caller
     * gets no value on failure.
     */
    fun getBonus(onBonus: Action1<CardBonus>) {
        networkBonusCard.getBonusCard(object : Service.Callback<CardBonus> {
            override fun onSuccess(cardBonus: CardBonus) {
                onBonus.call(cardBonus)
            }

            override fun onError(networkError: NetworkError) {
                onFailure(networkError.appErrorMessage)
            }
        }, authorizationHeader)
    }

    fun addBonus(newCard: NewCard) {
        showWait()
        networkBonusCard.addBonusCard(object : Service.Callback<CardBonus> {
            override fun onSuccess(cardBonus: CardBonus) {
                // The dialog is removed before the result is handled, on both the success path and
                // the error path.
                removeWait()
                getSuccess(cardBonus)
            }

            override fun onError(networkError: NetworkError) {
                removeWait()
                onFailure(networkError.appErrorMessage)
            }
        }, authorizationHeader, newCard)
    }

    /**
     * Empty here, so a successful add ends with the dialog closed and nothing else; a subclass can
     * override it.
     */
    override fun getSuccess(cardBonus: CardBonus) {}

    override fun showWait() {
        providerLoading?.showDialog(this)
    }

    override fun removeWait() {
        providerLoading?.dismissDialog(this)
    }

    override fun onFailure(appErrorMessage: String) {
        Toast.makeText(activity, appErrorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun onNotAuthorized() {}
}
