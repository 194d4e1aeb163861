/*
 * Inflates the invitation error layout, wires its close button to closeDialog and fills the
 * message text from getErrorMessage. Subclasses supply both of these.
 */
package com.lanvovel.mellevo.ui.invite.invitationdeeplink

import android.view.View
import com.lanvovel.mellevo.R
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import kotlinx.android.synthetic.main.invitation_error.view.*

abstract class InvitationErrorViewCarrier : GenerativeViewCarrier.UnitState() {

    protected abstract fun closeDialog()

    protected abstract fun getErrorMessage(): String?

    override fun initSubject(): View {
        return inflateView(R.layout.invitation_error).apply {
            closeButton.setOnClickListener { closeDialog() }
        }
    }

    override fun onUpdateState(subject: View, state: Unit, transition: Unit?) {
        // A null message is shown as empty text rather than the string "null".
        subject.messageTextView.text = getErrorMessage().orEmpty()
    }
}
