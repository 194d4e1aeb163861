/*
 * Controller for the policy screen: it builds PolicyView and exposes goBack for that view's title
 * bar.
 */
package com.lanvovel.mellevo.ui.auth.policy

import com.lanvovel.mellevo.ui.auth.policy.view.PolicyView

import ic.gui.control.ViewController

class PolicyViewController(
    internal val goBack: (() -> Unit)
) : ViewController() {

    override fun initView() =
        PolicyView()

}
