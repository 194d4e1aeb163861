/*
 * Hosts the sign-in flow by wiring an AuthViewController's navigation callbacks to activity
 * actions and saving its AuthState across recreation. The state goes into the saved bundle as a
 * nested bundle under "state" and comes back from that same key. A successful flow clears the task
 * before opening the main screen.
 */
package com.lanvovel.mellevo.ui.auth

import android.os.Bundle
import com.lanvovel.mellevo.ui.auth.policy.startPolicyActivity
import com.lanvovel.mellevo.ui.auth.state.AuthState
import com.lanvovel.mellevo.ui.auth.state.ext.fromBundle
import com.lanvovel.mellevo.ui.auth.state.ext.toBundle
import com.lanvovel.mellevo.ui.main.startMainActivity
import ic.android.ui.activity.ViewControllerActivity
import ic.android.util.bundle.ext.set
import ic.android.util.intent.goToWebBrowser

open class AuthActivity: ViewControllerActivity() {

    override val viewController: AuthViewController = object : AuthViewController() {
        override fun goBack() = this@AuthActivity.goBack()
        override fun onFlowSuccess() = this@AuthActivity.goToHome()
        override fun goToPrivacyPolicy() = this@AuthActivity.goToPrivacyPolicy()
        override fun goToTerms() = this@AuthActivity.goToTerms()
    }

    override fun readDataFromStateBundle(stateBundle: Bundle) {
        // The "state" entry must be present; if it is missing, the non-null assertion throws, so
        // this key must match the one written below.
        viewController.setState(AuthState.fromBundle(stateBundle.getBundle("state")!!))
    }
    override fun writeDataToStateBundle(stateBundle: Bundle) {
        stateBundle["state"] = viewController.getState().toBundle()
    }

    protected fun goBack() = finish()
    private fun goToHome() {
        // Finishing the affinity first removes this activity and those beneath it, so going back
        // from the main screen does not return to sign-in.
        finishAffinity()
        startMainActivity()
    }
    protected fun goToPrivacyPolicy() = startPolicyActivity()
    protected fun goToTerms() =
        goToWebBrowser("https://fuel-company.example/storage/uploads/terms.pdf")
}
