/*
 * Supplies the policy screen through a PolicyViewController held in Cached, whose back action
 * finishes this activity.
 */
package com.lanvovel.mellevo.ui.auth.policy

import ic.android.ui.activity.ViewControllerActivity
import ic.struct.value.cached.Cached

class PolicyActivity : ViewControllerActivity() {

    override val viewController by Cached {
        PolicyViewController(goBack = ::goBack)
    }

    private fun goBack() {
        finish()
    }

}
