/*
 * Lets the user pick a payment card for the fuel purchase held in fuel, with the same toolbar,
 * back and add-card handling as the QR card picker. The difference is bindAdapter. It first
 * fetches the bonus card through a callback and copies the fuel amount into it. Only then does it
 * build the card list, telling the adapter whether the bonus balance covers the purchase. fuel
 * must therefore be set before that callback runs.
 */
package com.lanvovel.mellevo.fragment

import androidx.recyclerview.widget.RecyclerView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.api.models.Fuel
import com.lanvovel.mellevo.bean.ProvideBeanWayForPay
import com.lanvovel.mellevo.bean.ProviderBeanBonusCard
import com.lanvovel.mellevo.bean.ProviderBeanCreditCard
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager

import ic.util.log.LogLevel
import ic.util.log.Logger

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.UiThread

@EFragment(R.layout.fragment_select_card)
open class SelectCardFragment : GPayFragment() {

    @Bean
    @JvmField
    var providerBeanBonusCard: ProviderBeanBonusCard? = null

    @Bean
    @JvmField
    var providerBeanCreditCard: ProviderBeanCreditCard? = null

    @Bean
    @JvmField
    var provideBeanWayForPay: ProvideBeanWayForPay? = null

    /**
     * The purchase being paid for. It is read inside bindAdapter's callback, where a null value
     * would throw.
     */
    @JvmField
    var fuel: Fuel? = null

    @UiThread
    fun resetAdapter() {
        providerBeanCreditCard!!.resetAdapter()
    }

    @Click(R.id.btnAddNewCard)
    fun clickAddNewCard() {
        provideBeanWayForPay!!.addCard(this)
    }

    override fun backPressed() {
        navigation.removeFragmentMain(this)
    }

    /**
     * The toolbar's settings action is treated the same as back, removing this picker.
     */
    override fun clickToToolbarSettings() {
        backPressed()
    }

    @AfterViews
    fun init() {
        val logger = Logger.global
        val level: LogLevel = LogLevel.Debug
        if (logger.isLogLevelEnabled(level)) {
            logger.implementLog(level, "SelectCardFragment", "init")
        }
        MangerMainActivity(baseActivity, this).initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW_SECOND, R.string.select_card, R.string.cancel)
    }

    fun bindAdapter(rv: RecyclerView) {
        providerBeanBonusCard!!.getBonus { cardBonus ->
            cardBonus.amount = fuel!!.amount
            // The flag is true when the bonus balance covers the amount, and equality counts as
            // covered. For example, an amount of 500 against 600 available gives true, while 700
            // against 600 gives false.
            providerBeanCreditCard!!.initCardAdapter(rv, fuel!!.amount <= cardBonus.available, cardBonus)
        }
    }

}
