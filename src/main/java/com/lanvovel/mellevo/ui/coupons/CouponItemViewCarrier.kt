/*
 * Binds one Coupon to the coupons_item layout on every state update. Text, image, the new mark and
 * the tap action are all set again from the current state.
 */
package com.lanvovel.mellevo.ui.coupons

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.coupons.Coupon
import com.lanvovel.mellevo.ui.coupons.coupon.CouponActivity

import ic.android.storage.res.getResString
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.graphics.util.ResizeMode
import ic.util.locale.currentLocale
import ic.util.text.time.formatTime

/**
 * One coupon in the list: icon, amount, name, expiration date and the "new" mark. Tapping it opens
 * the coupon.
 */
class CouponItemViewCarrier : GenerativeViewCarrier.UnitTransition<Coupon>() {

    override fun initSubject() = inflateView(R.layout.coupons_item)

    /**
     * These getters look the view up in subject on each access instead of caching it.
     */
    private val iconView: ImageView get() = subject.findViewById(R.id.iconView)
    private val amountTextView: TextView get() = subject.findViewById(R.id.amountTextView)
    private val descriptionTextView: TextView get() = subject.findViewById(R.id.descriptionTextView)
    private val dateTextView: TextView get() = subject.findViewById(R.id.dateTextView)
    private val newIndicator: View get() = subject.findViewById(R.id.newIndicator)

    override fun onUpdateState(subject: View, state: Coupon, transition: Unit?) {
        // The image is loaded from the coupon's URL with its larger side limited to 256.
        iconView.setImageFromUrl(urlString = state.iconUrl, resizeMode = ResizeMode.MaxDimension(256))
        amountTextView.text = state.amountString
        descriptionTextView.text = state.name
        // With no expiration date the line is blank. Otherwise the promotionTill text is followed
        // by the date in dd.MM.yyyy form.
        dateTextView.text =
            if (state.expirationDate == null) {
                ""
            } else {
                "${getResString(R.string.promotionTill)} ${
                    state.expirationDate.formatTime("dd.MM.yyyy", currentLocale, false)
                }"
            }
        newIndicator.isVisible = state.isNew
        // The listener is replaced on each update, so a tap opens the coupon from the latest
        // state.
        subject.setOnClickListener {
            CouponActivity.start(activity, state)
        }
    }

}
