/*
 * Base home controller: initView supplies a HomeView as the root stack view, and subclasses
 * provide logout.
 */
package com.lanvovel.mellevo.ui.home

import com.lanvovel.mellevo.ui.home.view.HomeView

import ic.gui.control.ViewController
import ic.gui.view.group.stack.StackView

abstract class HomeViewController : ViewController() {

    override fun initView(): StackView = HomeView()

    abstract fun logoutAndGoToAuth()
}
