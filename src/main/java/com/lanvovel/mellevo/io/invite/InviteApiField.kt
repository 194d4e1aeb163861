/*
 * Selects WebInviteApi as the InviteApi that callers of inviteApi receive.
 */
package com.lanvovel.mellevo.io.invite

import com.lanvovel.mellevo.io.invite.web.WebInviteApi

val inviteApi: InviteApi get() = WebInviteApi
