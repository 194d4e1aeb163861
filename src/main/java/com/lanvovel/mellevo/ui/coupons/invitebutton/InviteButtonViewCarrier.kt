/*
 * Inflates the coupons_invite layout and, each time it is opened, sets a click listener on the
 * invite button that fires the abstract goToInviteFriend event, which subclasses implement.
 */
package com.lanvovel.mellevo.ui.coupons.invitebutton

import android.view.View
import com.lanvovel.mellevo.R
import ic.android.ui.viewcarrier.GenerativeViewCarrier

abstract class InviteButtonViewCarrier : GenerativeViewCarrier.UnitState() {

    override fun initSubject() = inflateView(R.layout.coupons_invite)

    private val inviteButton inline get() = subject.findViewById<View>(R.id.inviteButton)

    override fun onOpen(subject: View) {
        inviteButton.setOnClickListener { goToInviteFriend() }
    }

    /* ----------------------------- Event ----------------------------- */

    protected abstract fun goToInviteFriend()

}
