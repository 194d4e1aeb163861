/*
 * Activity that shows the home screen; its controller's logout action calls logoutAndGoToAuth on
 * this activity.
 */
package com.lanvovel.mellevo.ui.home

import com.lanvovel.mellevo.ui.common.nav.logoutAndGoToAuth

import ic.android.ui.activity.ViewControllerActivity

class HomeActivity : ViewControllerActivity() {

    override val viewController = HomeViewController(
        goToAuth = this::logoutAndGoToAuth
    )
}
