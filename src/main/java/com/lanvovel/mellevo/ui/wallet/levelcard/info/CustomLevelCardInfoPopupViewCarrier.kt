/*
 * Renders the level card info popup with body text from infoApi.customLevelCardInfoHtml, shown as
 * HTML or as plain text. The close button calls closePopup, which a subclass implements to dismiss
 * the popup that hosts this carrier.
 */
package com.lanvovel.mellevo.ui.wallet.levelcard.info

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.html.setHtmlOrPlainString
import com.lanvovel.mellevo.io.info.infoApi

import ic.android.ui.viewcarrier.GenerativeViewCarrier

internal abstract class CustomLevelCardInfoPopupViewCarrier : GenerativeViewCarrier.UnitState() {

    override fun initSubject(): View = inflateView(R.layout.levelcard_info_popup)

    override fun onUpdateState(subject: View, state: Unit, transition: Unit?) {

        subject.findViewById<TextView>(R.id.bodyTextView).setHtmlOrPlainString(infoApi.customLevelCardInfoHtml)
        // Without this movement method, links in the rendered HTML would not respond to taps.
        subject.findViewById<TextView>(R.id.bodyTextView).movementMethod = LinkMovementMethod.getInstance()

        subject.findViewById<ic.android.ui.view.text.TextView>(R.id.closeButton).setOnClickListener {
            closePopup()
        }
    }

    protected abstract fun closePopup()

}
