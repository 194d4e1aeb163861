/*
 * Holds the saved gift selection for the invite screen; null means none.
 */
package com.lanvovel.mellevo.ui.invitefriend

class InviteState(

    val selectedGiftId: Long?,

)
