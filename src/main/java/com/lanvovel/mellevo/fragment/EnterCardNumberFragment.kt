/*
 * Screen for entering a card number. Once the views are bound, initView sets the back/cancel
 * toolbar. The toolbar settings button opens WalletActivity, and back removes this fragment. Both
 * first hide the keyboard that cardEditText holds.
 */
package com.lanvovel.mellevo.fragment

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.bean.ProviderBeanEnterCardNum
import com.lanvovel.mellevo.fragment.core.BaseFragment
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager
import com.lanvovel.mellevo.ui.wallet.WalletActivity
import com.lanvovel.mellevo.views.CardEditText

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.ViewById

@EFragment(R.layout.fragment_enter_card_num)
open class EnterCardNumberFragment : BaseFragment() {

    @ViewById
    @JvmField
    var cardEditText: CardEditText? = null

    @Bean
    @JvmField
    var beanEnterCardNum: ProviderBeanEnterCardNum? = null

    /**
     * Runs after the views are bound, so the toolbar views already exist.
     */
    @AfterViews
    fun initView() {
        val manger = MangerMainActivity(baseActivity, this@EnterCardNumberFragment)
        manger.initToolbar(ResourceManager.ToolBarId.SIMPLE_BACK_CANCEL_ADD_CARD)
    }

    /**
     * The keyboard is hidden first so it does not stay open over the wallet screen.
     */
    override fun clickToToolbarSettings() {
        baseActivity.hideKeyboardFrom(baseActivity, cardEditText)
        WalletActivity.start(requireActivity())
    }

    override fun backPressed() {
        baseActivity.hideKeyboardFrom(baseActivity, cardEditText)
        // Removes only this fragment; nothing happens if navigation is null.
        navigation?.removeFragmentMain(this)
    }
}
