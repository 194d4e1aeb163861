/*
 * Shows one coupon chance as a list item and opens its detail screen when the item is tapped. On
 * each state update it paints the item's rounded background in the chance's color, loads the icon
 * and fills the count, name and short description. The description may be HTML and has clickable
 * links. The expiration line is either a "dd.MM.yyyy" date in the current locale or empty. The
 * click listener is set up again each time with the current state, so a tap always passes the
 * chance that is currently shown to CouponChanceActivity.start.
 */
package com.lanvovel.mellevo.ui.coupons.chances

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.html.setHtmlOrPlainString
import com.lanvovel.mellevo.model.coupons.CouponChance
import com.lanvovel.mellevo.ui.coupons.chance.CouponChanceActivity

import ic.android.storage.res.getResString
import ic.android.ui.view.ext.setBackgroundRoundCorners
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.graphics.util.ResizeMode
import ic.util.locale.currentLocale
import ic.util.text.time.formatTime

class CouponChanceItemViewCarrier : GenerativeViewCarrier.UnitTransition<CouponChance>() {
    
    override fun initSubject() = inflateView(R.layout.coupons_item_chance)
    
    private val clickableView: View
        get() =
            subject.findViewById(R.id.clickableView)
    
    private val iconView: ImageView
        get() =
            subject.findViewById(R.id.iconView)
    
    private val valueTextView: TextView
        get() =
            subject.findViewById(R.id.valueTextView)
    
    private val nameTextView: TextView
        get() =
            subject.findViewById(R.id.nameTextView)
    
    private val descriptionTextView: TextView
        get() =
            subject.findViewById(R.id.descriptionTextView)
    
    private val expirationDateTextView: TextView
        get() =
            subject.findViewById(R.id.expirationDateTextView)
    
    override fun onUpdateState(subject: View, state: CouponChance, transition: Unit?) {
        
        // The radius is passed as 10F and goes to setBackgroundRoundCorners without any density
        // conversion in this code.
        clickableView.setBackgroundRoundCorners(
            color = state.color,
            cornersRadius = 10F
        )
        iconView.setImageFromUrl(urlString = state.iconUrl, resizeMode = ResizeMode.MaxDimension(256))
        valueTextView.text = "${getResString(R.string.chancesCount)}: ${state.value}"
        nameTextView.text = state.name
        descriptionTextView.setHtmlOrPlainString(value = state.shortDescription)
        // LinkMovementMethod makes links in the HTML description respond to taps instead of being
        // shown as plain styled text.
        descriptionTextView.movementMethod = LinkMovementMethod.getInstance()

        // An empty string is set, rather than leaving the text unchanged, so that no date from an
        // earlier state remains when this view shows a chance with no expiration.
        expirationDateTextView.text =
            if (state.expirationDate == null) {
                ""
            } else {
                "${getResString(R.string.promotionTill)} ${
                    state.expirationDate.formatTime("dd.MM.yyyy", currentLocale, false)
                }"
            }
        
        clickableView.setOnClickListener {
            CouponChanceActivity.start(
                context = activity,
                couponChance = state
            )
        }
    }
    
}
