/*
 * Builds an AuthViewController from four lambdas, each forwarding one abstract callback, so
 * callers can supply navigation without subclassing.
 */
package com.lanvovel.mellevo.ui.auth

fun AuthViewController(
    goBack: () -> Unit,
    onFlowSuccess: () -> Unit,
    goToPrivacyPolicy: () -> Unit,
    goToTerms: () -> Unit,
) = object : AuthViewController() {
    // The explicit invoke calls the captured parameter, which shares its name with the overriding
    // method.
    override fun goBack() = goBack.invoke()
    override fun onFlowSuccess() = onFlowSuccess.invoke()
    override fun goToPrivacyPolicy() = goToPrivacyPolicy.invoke()
    override fun goToTerms() = goToTerms.invoke()
}
