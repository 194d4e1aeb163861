/*
 * Handles navigation clicks from the menu and home screens: opening menu entries, returning home,
 * bonus history, the hotline dialer and the authorization flow. Menu navigation is blocked while
 * preferencesBean reports needUpdate, so preferencesBean must be set before backToMenu or
 * clickMenu runs.
 */
package com.lanvovel.mellevo.bean

import android.app.Activity
import android.view.View
import com.lanvovel.mellevo.bean.core.BeanClick
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogExit
import com.lanvovel.mellevo.bean.preference.PreferencesBean
import com.lanvovel.mellevo.fragment.HomeFragment
import com.lanvovel.mellevo.io.analytics.logAnalyticsHomeOpenMenuEvent
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager
import com.lanvovel.mellevo.ui.bonushistory.BonusHistoryTab
import com.lanvovel.mellevo.ui.bonushistory.startBonusHistoryActivity
import ic.android.ui.activity.ext.nav.external.openPhoneDialer

open class ProvideBeanNavigation : BeanClick() {

    @JvmField
    var preferencesBean: PreferencesBean? = null

    @JvmField
    var getProvideBeanDialog: ProviderBeanDialogExit? = null

    @JvmField
    var provideBeanDialog: ProviderBeanDialogExit? = null

    @JvmField
    var homeFragment: HomeFragment? = null

    fun clickToBonusesHistory() {
        baseActivity.startBonusHistoryActivity(BonusHistoryTab.Transactions)
    }

    fun backToMenu() {
        logAnalyticsHomeOpenMenuEvent()
        // The analytics event is logged even when navigation is then skipped.
        if (preferencesBean!!.needUpdate) return
        callMain(ResourceManager.MENU_FRAGMENT)
    }

    fun backToHome() {
        callMain(ResourceManager.Menu.HOME_FRAGMENT)
    }

    /**
     * For a tag of "5" this opens screen id 5. A non-numeric tag makes parseInt throw
     * NumberFormatException.
     */
    fun clickMenu(clickedView: View) {

        if (preferencesBean!!.needUpdate) return
        // The view's tag holds the id of the screen to open
        callMain(Integer.parseInt(clickedView.tag.toString()))

    }

    override fun click() {
    }

    fun hotCall() {
        (baseActivity as Activity).openPhoneDialer("0 800 00 00 00")
    }

    fun clickToAuth() {
        callAuth(ResourceManager.REGIST_NUMBER_FRAGMENT)
    }

}
