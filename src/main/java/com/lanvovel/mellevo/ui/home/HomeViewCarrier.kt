/*
 * Builds the home screen. initSubject inflates the layout, opens the banner, level card, nearest
 * station and menu blocks, and connects each menu entry and the profile button to an abstract
 * navigation method that a subclass implements. onResume logs a screen start event, and onClose
 * closes the same four blocks. The state type is HomeState with Unit transitions, and
 * onUpdateState does nothing with the state.
 */
package com.lanvovel.mellevo.ui.home

import android.view.View
import android.widget.ImageView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.home.banners.BannersLayout
import com.lanvovel.mellevo.ui.home.levelcard.HomeLevelCardLayout
import com.lanvovel.mellevo.ui.home.menu.HomeMenuLayout
import com.lanvovel.mellevo.ui.home.neareststation.NearestStationLayout
import ic.android.platformservices.analytics.logAnalyticsScreenStartEvent
import ic.android.ui.viewcarrier.GenerativeViewCarrier

internal abstract class HomeViewCarrier : GenerativeViewCarrier.UnitTransition<HomeState>() {

    /**
     * apply makes the findViewById lookups below search the newly inflated layout before it is
     * returned as the subject.
     */
    override fun initSubject(): View = inflateView(R.layout.home_new).apply {
        findViewById<BannersLayout>(R.id.bannersLayout).open()
        findViewById<HomeLevelCardLayout>(R.id.levelCardLayout).open()
        findViewById<NearestStationLayout>(R.id.nearestStationBlockLayout).open()
        findViewById<HomeMenuLayout>(R.id.menuLayout).open()
        // Bound references to this carrier's methods, so a tap on a menu entry runs the subclass's
        // override.
        findViewById<HomeMenuLayout>(R.id.menuLayout).goToAbout = ::goToAbout
        findViewById<HomeMenuLayout>(R.id.menuLayout).goToCharity = ::goToCharity
        findViewById<HomeMenuLayout>(R.id.menuLayout).goToFaq = ::goToFaq
        findViewById<HomeMenuLayout>(R.id.menuLayout).goToMarket = ::goToMarket
        findViewById<HomeMenuLayout>(R.id.menuLayout).goToPromos = ::goToPromos
        findViewById<HomeMenuLayout>(R.id.menuLayout).goToRadio = ::goToRadio
        findViewById<HomeMenuLayout>(R.id.menuLayout).goToMellevoPay = ::goToMellevoPay
        findViewById<HomeMenuLayout>(R.id.menuLayout).goToStationsMap = ::goToStationsMap
        findViewById<HomeMenuLayout>(R.id.menuLayout).goToWallet = ::goToWallet
        findViewById<ImageView>(R.id.profileButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                goToProfile()
            }
        })
    }

    /**
     * Runs on every resume, so the event is logged each time the screen comes back, not only when
     * it is first built.
     */
    override fun onResume() {
        activity.logAnalyticsScreenStartEvent("home")
    }

    override fun onUpdateState(subject: View, state: HomeState, transition: Unit?) {
    }

    override fun onClose() {
        // Blocks are closed with no transition, in the same order they were opened.
        subject.findViewById<BannersLayout>(R.id.bannersLayout).close()
        subject.findViewById<HomeLevelCardLayout>(R.id.levelCardLayout).close()
        subject.findViewById<NearestStationLayout>(R.id.nearestStationBlockLayout).close()
        subject.findViewById<HomeMenuLayout>(R.id.menuLayout).close()
    }

    /**
     * Each navigation target is left to the subclass; this class only decides which control
     * triggers which method.
     */
    protected abstract fun goToProfile()
    protected abstract fun goToAbout()
    protected abstract fun goToCharity()
    protected abstract fun goToFaq()
    protected abstract fun goToMarket()
    protected abstract fun goToPromos()
    protected abstract fun goToRadio()
    protected abstract fun goToMellevoPay()
    protected abstract fun goToStationsMap()
    protected abstract fun goToWallet()

}
