/*
 * Declares the invite operations: loading gifts, loading invited friends and resolving an
 * invitation deep link. Each method takes the same set of outcome callbacks and returns a nullable
 * Cancelable, so callers must cope with getting no handle back.
 */
package com.lanvovel.mellevo.io.invite

import com.lanvovel.mellevo.model.coupons.invite.Gift
import com.lanvovel.mellevo.model.invite.Invitation
import com.lanvovel.mellevo.model.invite.InvitedFriend

import ic.ifaces.cancelable.Cancelable
import ic.struct.list.List
import ic.util.url.Url

interface InviteApi {
    /**
     * Implementations may narrow the return type to a non-null Cancelable, as MockInviteApi does
     * for all three methods.
     */
    fun getGifts(
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (errorMessage: String) -> Unit,
        onSuccess: (gifts: List<Gift>) -> Unit
    ): Cancelable?

    fun getInvitedFriends(
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (errorMessage: String) -> Unit,
        onSuccess: (invitedFriends: List<InvitedFriend>) -> Unit
    ): Cancelable?

    fun processInvitationDeepLink(
        deepLink: Url,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (error: String) -> Unit,
        onSuccess: (invitation: Invitation?) -> Unit
    ): Cancelable?
}
