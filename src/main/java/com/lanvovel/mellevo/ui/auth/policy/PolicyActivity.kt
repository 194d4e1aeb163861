package com.lanvovel.mellevo.ui.auth.policy

import ic.android.ui.activity.ViewControllerActivity
import ic.struct.value.cached.CachedVal

class PolicyActivity : ViewControllerActivity() {

    /**
     * The title bar's back action only finishes this screen.
     */
    override val viewController by CachedVal {
        PolicyViewController(goBack = ::goBack)
    }

    private fun goBack() {
        finish()
    }

}
