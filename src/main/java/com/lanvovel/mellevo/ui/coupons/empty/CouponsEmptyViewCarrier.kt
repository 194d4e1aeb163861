/*
 * Inflates the coupons_empty layout and hosts an invite button carrier inside its container view.
 * Opening hands the container a nested InviteButtonViewCarrier whose click event is forwarded to
 * this class's abstract goToInviteFriend, and closing closes that container.
 */
package com.lanvovel.mellevo.ui.coupons.empty

import android.view.View
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.coupons.invitebutton.InviteButtonViewCarrier
import ic.android.ui.viewcarrier.CarrierView
import ic.android.ui.viewcarrier.GenerativeViewCarrier

abstract class CouponsEmptyViewCarrier : GenerativeViewCarrier.UnitState() {

    override fun initSubject() = inflateView(R.layout.coupons_empty)

    /**
     * Resolved by findViewById on every access instead of being cached.
     */
    private val inviteButtonContainer inline get() = subject.findViewById<CarrierView>(R.id.inviteButtonContainer)

    private val inviteButtonViewCarrier = object : InviteButtonViewCarrier() {
        override fun goToInviteFriend() = this@CouponsEmptyViewCarrier.goToInviteFriend()
    }

    override fun onOpen(subject: View) {
        inviteButtonContainer.setViewCarrier(inviteButtonViewCarrier)
    }

    override fun onClose() {
        inviteButtonContainer.close()
    }

    /* ----------------------------- Event ----------------------------- */

    protected abstract fun goToInviteFriend()

}
