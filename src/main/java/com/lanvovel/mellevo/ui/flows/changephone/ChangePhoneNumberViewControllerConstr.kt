/*
 * Creates a ChangePhoneNumberViewController whose four navigation hooks forward to the given
 * lambdas, so an activity can pass method references.
 */
package com.lanvovel.mellevo.ui.flows.changephone

@Suppress("FunctionName")
fun ChangePhoneNumberViewController(
    goBack: () -> Unit,
    onFlowSuccess: () -> Unit,
    goToPrivacyPolicy: () -> Unit,
    goToTerms: () -> Unit
): ChangePhoneNumberViewController {
    // Unqualified calls inside the object resolve to the parameters above
    return object : ChangePhoneNumberViewController() {

        override fun goBack() = goBack()

        override fun onFlowSuccess() = onFlowSuccess()

        override fun goToPrivacyPolicy() = goToPrivacyPolicy()

        override fun goToTerms() = goToTerms()
    }
}
