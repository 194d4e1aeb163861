/*
 * Shows the saved payment cards so one can be chosen for the QR order held in order. After
 * injection, init writes a debug log entry when that level is enabled and sets a toolbar with a
 * title and a cancel label. Clicking the toolbar settings action behaves like back and removes the
 * fragment. bindAdapter fills a RecyclerView from the credit card bean without bonus data, and
 * resetAdapter refreshes that list on the UI thread.
 */
package com.lanvovel.mellevo.fragment

import androidx.recyclerview.widget.RecyclerView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.api.models.OrderQr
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

@EFragment(R.layout.fragment_select_card_qr)
open class SelectCardFoQrFragment : GPayFragment() {

    @Bean
    @JvmField
    var providerBeanBonusCard: ProviderBeanBonusCard? = null

    @Bean
    @JvmField
    var providerBeanCreditCard: ProviderBeanCreditCard? = null

    @Bean
    @JvmField
    var provideBeanWayForPay: ProvideBeanWayForPay? = null

    @JvmField
    var order: OrderQr? = null

    @UiThread
    fun resetAdapter() {
        providerBeanCreditCard!!.resetAdapter()
    }

    @Click(R.id.btnAddNewCard)
    fun clickAddNewCard() {
        // This fragment is passed so the payment bean can act on it while adding a card.
        provideBeanWayForPay!!.addCard(this)
    }

    override fun backPressed() {
        navigation.removeFragmentMain(this)
    }

    override fun clickToToolbarSettings() {
        backPressed()
    }

    @AfterViews
    fun init() {
        val logger = Logger.global
        val level: LogLevel = LogLevel.Debug
        if (logger.isLogLevelEnabled(level)) {
            logger.implementLog(level, "SelectCardFoQrFragment", "init")
        }
        MangerMainActivity(baseActivity, this).initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW_SECOND, R.string.select_card, R.string.cancel)
    }

    fun bindAdapter(rv: RecyclerView) {
        // Both bonus arguments are null, so the list is built without a bonus flag or bonus card,
        // unlike the fuel card picker.
        providerBeanCreditCard!!.initCardAdapter(rv, null, null)
    }

}
