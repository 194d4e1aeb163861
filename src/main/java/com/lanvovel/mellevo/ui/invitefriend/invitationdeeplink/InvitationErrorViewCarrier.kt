/*
 * Base view for the invitation error screen: subclasses supply the message and the close action,
 * and this class wires them to the layout.
 */
package com.lanvovel.mellevo.ui.invitefriend.invitationdeeplink

import android.view.View
import android.widget.TextView
import com.lanvovel.mellevo.R
import ic.android.ui.viewcarrier.GenerativeViewCarrier

abstract class InvitationErrorViewCarrier : GenerativeViewCarrier.UnitState() {

    protected abstract val errorMessage: String?
    protected abstract fun closeDialog()

    override fun initSubject() = inflateView(R.layout.invitation_error)

    private val closeButton get() = subject.findViewById<View>(R.id.closeButton)
    private val messageTextView get() = subject.findViewById<TextView>(R.id.messageTextView)

    protected override fun onOpen(subject: View) {
        closeButton.setOnClickListener {
            closeDialog()
        }
    }

    override fun onUpdateState(subject: View, state: Unit, transition: Unit?) {
        // The message is read from the subclass on each update, and a null message is shown as
        // empty text.
        messageTextView.text = errorMessage.orEmpty()
    }
}
