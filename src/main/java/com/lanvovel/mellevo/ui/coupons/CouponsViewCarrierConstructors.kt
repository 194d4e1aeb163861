/*
 * Builds a CouponsViewCarrier whose four abstract hooks each forward to the matching lambda.
 */
package com.lanvovel.mellevo.ui.coupons

/**
 * The parameter order differs from the override order, so named arguments keep the callbacks
 * matched.
 */
fun CouponsViewCarrier(
	onNotAuthorized: () -> Unit,
	onNetworkFailure: () -> Unit,
	onServerError: (String) -> Unit,
	goToInviteFriend: () -> Unit,
): CouponsViewCarrier {
	return object: CouponsViewCarrier() {
		override fun onNotAuthorized() = onNotAuthorized.invoke()
		override fun onNetworkFailure() = onNetworkFailure.invoke()
		override fun onServerError(message: String) = onServerError.invoke(message)
		override fun goToInviteFriend() = goToInviteFriend.invoke()
	}
}
