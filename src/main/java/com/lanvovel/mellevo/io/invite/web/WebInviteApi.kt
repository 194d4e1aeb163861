/*
 * Exposes the web versions of the invite operations through the InviteApi interface as one shared
 * object. Each method forwards its arguments unchanged to the package-level function of the same
 * name and returns its Cancelable.
 */
package com.lanvovel.mellevo.io.invite.web

import com.lanvovel.mellevo.io.invite.InviteApi
import com.lanvovel.mellevo.model.coupons.invite.Gift
import com.lanvovel.mellevo.model.invite.Invitation
import com.lanvovel.mellevo.model.invite.InvitedFriend

import ic.ifaces.cancelable.Cancelable
import ic.struct.list.List
import ic.util.url.Url

object WebInviteApi : InviteApi {

    /**
     * The fully qualified name is needed: an unqualified call inside this object would resolve to
     * the member itself and recurse endlessly; the same holds for the two methods below.
     */
    override fun getInvitedFriends(
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (message: String) -> Unit,
        onSuccess: (List<InvitedFriend>) -> Unit
    ): Cancelable? = com.lanvovel.mellevo.io.invite.web.getInvitedFriends(
        onFinish, onNotAuthorized, onNetworkFailure, onServerError, onSuccess
    )

    override fun getGifts(
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (message: String) -> Unit,
        onSuccess: (List<Gift>) -> Unit
    ): Cancelable? = com.lanvovel.mellevo.io.invite.web.getGifts(
        onFinish, onNotAuthorized, onNetworkFailure, onServerError, onSuccess
    )

    override fun processInvitationDeepLink(
        deepLink: Url,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (message: String) -> Unit,
        onSuccess: (Invitation?) -> Unit
    ): Cancelable? = com.lanvovel.mellevo.io.invite.web.processInvitationDeepLink(
        deepLink, onFinish, onNotAuthorized, onNetworkFailure, onServerError, onSuccess
    )

}
