/*
 * Builds the content view of the coupon help popup. initSubject inflates the layout once and wires
 * the close button to log an analytics event and then call closePopup, which a subclass supplies.
 * Each state update reloads the body text from infoApi's HTML and makes its links tappable. The
 * state is Unit, so there is only one state.
 */
package com.lanvovel.mellevo.ui.coupons.info

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.analytics.logAnalyticsCouponHowItWorksCloseEvent
import com.lanvovel.mellevo.html.setHtmlOrPlainString
import com.lanvovel.mellevo.io.info.infoApi
import ic.android.ui.view.text.TextView
import ic.android.ui.viewcarrier.GenerativeViewCarrier

internal abstract class CouponsInfoPopupViewCarrier : GenerativeViewCarrier.UnitState() {

    override fun initSubject(): View {
        val view: View = inflateView(R.layout.coupons_info_popup)
        view.findViewById<TextView>(R.id.closeButton).setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                logAnalyticsCouponHowItWorksCloseEvent()
                closePopup()
            }
        })
        return view
    }

    protected abstract fun closePopup()

    override fun onUpdateState(subject: View, state: Unit, transition: Unit?) {
        subject.findViewById<AppCompatTextView>(R.id.bodyTextView).setHtmlOrPlainString(infoApi.couponsInfoHtml)
        // Without LinkMovementMethod, link spans in the HTML are drawn but do not respond to taps.
        subject.findViewById<AppCompatTextView>(R.id.bodyTextView).movementMethod = LinkMovementMethod.getInstance()
    }

}
