/*
 * Fills the certificates info popup from its layout: the body text comes from
 * infoApi.certificatesInfoHtml, and the close button closes the popup through the PopupCarrier
 * that was passed into this carrier.
 */
package com.lanvovel.mellevo.ui.certs.info

import android.view.View
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.info.infoApi
import ic.android.ui.popup.PopupCarrier
import ic.android.ui.view.text.TextView
import ic.android.ui.viewcarrier.GenerativeViewCarrier

internal class ShowInfoPopupCarrier(
    private val popupCarrier: PopupCarrier<Unit>
): GenerativeViewCarrier.UnitState() {

    override fun initSubject(): View = inflateView(R.layout.certs_info_popup).apply {
        (findViewById(R.id.bodyTextView) as TextView).setText(infoApi.certificatesInfoHtml)
        (findViewById(R.id.closeButton) as View).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) = popupCarrier.closePopup()
        })
    }

}
