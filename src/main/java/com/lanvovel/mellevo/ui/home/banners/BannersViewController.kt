/*
 * Holds the state of a banner carousel shown in a SwitchView: the banner list, the selected index,
 * a loading flag and the auto-swipe task. Extension functions in the impl package read and change
 * these fields.
 */
package com.lanvovel.mellevo.ui.home.banners

import com.lanvovel.mellevo.ui.home.banners.model.Banner
import com.lanvovel.mellevo.ui.home.banners.view.BannersView
import com.lanvovel.mellevo.ui.home.util.redirect.HomeRedirect

import ic.design.task.Task
import ic.gui.control.ViewController
import ic.gui.view.switch_.SwitchView
import ic.struct.list.List

abstract class BannersViewController : ViewController() {

    protected override fun initView(): SwitchView {
        return BannersView()
    }

    internal var currentBannerIndex = 0L

    internal var banners: List<Banner>? = null

    internal var autoSwipeTask: Task? = null

    /**
     * Cancels auto-swipe so that no later step advances the banners after close.
     */
    protected override fun onClose() {
        autoSwipeTask?.cancel()
        autoSwipeTask = null
    }

    internal var isLoading = false

    abstract fun logoutAndGoToAuth()

    abstract fun goTo(redirect: HomeRedirect)

}
