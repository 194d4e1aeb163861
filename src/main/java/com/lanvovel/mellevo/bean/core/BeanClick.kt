package com.lanvovel.mellevo.bean.core

import com.lanvovel.mellevo.fragment.core.BaseFragment
import com.lanvovel.mellevo.navigat.NavigatorManager

/**
 * Base of the navigation beans: click() is the bean's own action; the others move the host
 * activity to a screen id of ResourceManager or take a fragment off it.
 */
abstract class BeanClick : Bean() {

    abstract fun click()

    fun callMain(id: Int) {
        NavigatorManager().getManagerMain(baseActivity).moveFragmentTo(id)
    }

    /**
     * The registration screens (ids 4, 5, 6, 213, 214) are opened through the same manager.
     */
    fun callAuth(id: Int) {
        NavigatorManager().getManagerMain(baseActivity).moveFragmentTo(id)
    }

    fun removeFragmentMain(fragment: BaseFragment) {
        NavigatorManager().getManagerMain(baseActivity, fragment).removeFragment()
    }

    fun removeFragmentAuth(fragment: BaseFragment) {
        NavigatorManager().getManagerMain(baseActivity, fragment).removeFragment()
    }
}
