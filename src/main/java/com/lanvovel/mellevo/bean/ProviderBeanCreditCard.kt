/*
 * Shows the account's payment cards in a RecyclerView. initCardAdapter stores the bonus state,
 * attaches a new CardAdapter and calls resetAdapter, which asks a fresh WayForPayPresenter for all
 * cards with this bean as the view; getSuccess then fills the adapter. If resetAdapter is called
 * before initCardAdapter, its answer is dropped because the adapter is still null.
 */
package com.lanvovel.mellevo.bean

import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanvovel.mellevo.adapter.card.adapter.CardAdapter
import com.lanvovel.mellevo.api.core.BaseView
import com.lanvovel.mellevo.api.models.Card
import com.lanvovel.mellevo.api.models.CardBonus
import com.lanvovel.mellevo.api.models.core.RootHead
import com.lanvovel.mellevo.api.networking.NetworkWayForPay
import com.lanvovel.mellevo.api.presenter.WayForPayPresenter
import com.lanvovel.mellevo.api.service.WayforpayService
import com.lanvovel.mellevo.bean.core.Bean
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogLoading
import com.lanvovel.mellevo.io.account.authorizationHeader
import com.lanvovel.mellevo.junk.GetRetrofit

/**
 * The list of the account's payment cards; when the bonuses cover the sum, the level card comes
 * first with its bonuses.
 */
open class ProviderBeanCreditCard : Bean(), BaseView<RootHead<Card>> {

    @JvmField
    var providerLoading: ProviderBeanDialogLoading? = null

    private var adapter: CardAdapter? = null

    /**
     * Only the value true adds the level card; null and false both leave it out.
     */
    private var isBonusEnough: Boolean? = null

    private var cardBonus: CardBonus? = null

    fun initCardAdapter(recyclerView: RecyclerView, isBonusEnough: Boolean?, cardBonus: CardBonus?) {
        this.isBonusEnough = isBonusEnough
        this.cardBonus = cardBonus
        val adapter = CardAdapter(activity)
        this.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        resetAdapter()
    }

    fun resetAdapter() {
        WayForPayPresenter(
            NetworkWayForPay(GetRetrofit.getRetrofit().create(WayforpayService::class.java), activity),
            this
        ).getAllCard(authorizationHeader.orEmpty())
    }

    override fun getSuccess(cards: RootHead<Card>) {
        // For example, isBonusEnough true with a cardBonus present gives a card of type level
        // carrying the bonus number and available amount, while a null cardBonus or a null
        // isBonusEnough gives none.
        val levelCard = cardBonus?.takeIf { isBonusEnough == true }?.let { bonus ->
            Card().apply {
                cardType = "level"
                cardNum = bonus.number
                amount = bonus.available
            }
        }
        // The level card, if there is one, goes first; a null card list from the server leaves
        // only that card or an empty list.
        adapter?.setItems(listOfNotNull(levelCard) + cards.t.orEmpty())
    }

    override fun showWait() {
        providerLoading?.showDialog(this)
    }

    override fun removeWait() {
        providerLoading?.dismissDialog(this)
    }

    override fun onFailure(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun onNotAuthorized() {}
}
