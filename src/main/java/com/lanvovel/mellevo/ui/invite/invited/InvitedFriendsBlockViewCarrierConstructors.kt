/*
 * Builds the carrier with onNotAuthorized forwarded to the given lambda.
 */
package com.lanvovel.mellevo.ui.invite.invited

internal fun InvitedFriendsBlockViewCarrier(
    onNotAuthorized: () -> Unit
) = object : InvitedFriendsBlockViewCarrier() {
    override fun onNotAuthorized() = onNotAuthorized.invoke()
}
