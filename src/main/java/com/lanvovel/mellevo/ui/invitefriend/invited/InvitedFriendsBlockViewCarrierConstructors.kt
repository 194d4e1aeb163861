/*
 * Builds an InvitedFriendsBlockViewCarrier whose onNotAuthorized forwards to the given lambda.
 */
package com.lanvovel.mellevo.ui.invitefriend.invited

fun InvitedFriendsBlockViewCarrier(
    onNotAuthorized: () -> Unit,
) = object : InvitedFriendsBlockViewCarrier() {
    override fun onNotAuthorized() = onNotAuthorized.invoke()
}
