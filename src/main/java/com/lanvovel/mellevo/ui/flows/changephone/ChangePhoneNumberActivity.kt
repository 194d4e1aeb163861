/*
 * Activity that hosts the phone-change flow; the controller's back, success and legal-page actions
 * call this activity, and success finishes it.
 */
package com.lanvovel.mellevo.ui.flows.changephone

import com.lanvovel.mellevo.ui.auth.AuthActivity

class ChangePhoneNumberActivity : AuthActivity() {

    override val viewController = ChangePhoneNumberViewController(
        goBack = this::goBack,
        onFlowSuccess = this::finish,
        goToPrivacyPolicy = this::goToPrivacyPolicy,
        goToTerms = this::goToTerms
    )
}
