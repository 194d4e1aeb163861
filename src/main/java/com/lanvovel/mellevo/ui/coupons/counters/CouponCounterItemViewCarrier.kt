/*
 * Shows one coupon counter as a card in a pager page. On each update it colors the tappable area,
 * loads the icon, writes "value/total", the name, the description (HTML or plain text) and an
 * optional expiry line. It then stretches a progress bar by value over total. The subviews are
 * looked up on every update through View extension properties rather than held in fields. Tapping
 * the card opens CouponCounterActivity for the counter that was bound last.
 */
package com.lanvovel.mellevo.ui.coupons.counters

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.html.setHtmlOrPlainString
import com.lanvovel.mellevo.model.coupons.CouponCounter
import com.lanvovel.mellevo.ui.coupons.counter.CouponCounterActivity

import ic.android.storage.res.getResString
import ic.android.ui.view.ext.setBackgroundRoundCorners
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.graphics.util.ResizeMode
import ic.util.locale.getCurrentLocale
import ic.util.text.time.formatTime

class CouponCounterItemViewCarrier : GenerativeViewCarrier.UnitTransition<CouponCounter>() {

    override fun initSubject(): View = inflateView(R.layout.coupons_item_counter)

    private val View.clickableView get() = findViewById<View>(R.id.clickableView)
    private val View.iconView get() = findViewById<ImageView>(R.id.iconView)
    private val View.countTextView get() = findViewById<TextView>(R.id.countTextView)
    private val View.nameTextView get() = findViewById<TextView>(R.id.nameTextView)
    private val View.descriptionTextView get() = findViewById<TextView>(R.id.descriptionTextView)
    private val View.expirationDateTextView get() = findViewById<TextView>(R.id.expirationDateTextView)
    private val View.progressIndicator get() = findViewById<View>(R.id.progressIndicator)

    override fun onUpdateState(
        subject: View,
        state: CouponCounter,
        transition: Unit?
    ) {
        subject.clickableView.setBackgroundRoundCorners(state.color, 10F)
        subject.iconView.setImageFromUrl(state.iconUrl, ResizeMode.MaxDimension(256))
        subject.countTextView.text = "${state.value}/${state.total}"
        subject.nameTextView.text = state.name
        subject.descriptionTextView.setHtmlOrPlainString(state.shortDescription)
        // Without LinkMovementMethod, links inside the HTML description would be drawn but would
        // not react to taps.
        subject.descriptionTextView.movementMethod = LinkMovementMethod.getInstance()

        // When there is no expiration date the text is set to an empty string, so a view bound
        // earlier to another counter does not keep its old date.
        subject.expirationDateTextView.text =
            state.expirationDate?.let {
                "${getResString(R.string.promotionTill)} ${formatTime(it, "dd.MM.yyyy", getCurrentLocale(), false)}"
            } ?: ""

        // Float division of value by total: 3 of 10 gives scaleX 0.3, so the bar shows 30% of its
        // full width. A total of 0 gives Infinity, or NaN when value is also 0.
        subject.progressIndicator.scaleX = (state.value.toFloat() / state.total)

        // The listener is replaced on every update, so each tap opens the counter bound most
        // recently rather than an earlier one.
        subject.clickableView.setOnClickListener {
            CouponCounterActivity.start(activity, state)
        }
    }
}
