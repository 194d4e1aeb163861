/*
 * Popup view whose state is the message text: onUpdateState writes it into the primary text view,
 * and the okay button calls closePopup, which a subclass must implement.
 */
package com.lanvovel.mellevo.ui.common.messagepopup1

import android.view.View
import android.widget.TextView
import com.lanvovel.mellevo.R
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import kotlin.Unit

abstract class MessagePopup1ViewCarrier : GenerativeViewCarrier.UnitTransition<String>() {

    override fun initSubject() = inflateView(R.layout.message_popup_1)

    override fun onOpen(subject: View) {
        subject.findViewById<View>(R.id.okayButton).setOnClickListener { closePopup() }
    }

    override fun onUpdateState(subject: View, state: String, transition: Unit?) {
        subject.findViewById<TextView>(R.id.primary_text_view).setText(state)
    }

    abstract fun closePopup()
}
