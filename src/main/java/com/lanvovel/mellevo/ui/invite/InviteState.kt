/*
 * Invite screen state: the selected gift's id, which InviteActivity starts as null.
 */
package com.lanvovel.mellevo.ui.invite

class InviteState(
    val selectedGiftId: Long?,
)
