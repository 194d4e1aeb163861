/*
 * Binds one coupon achievement into a list card and opens its detail screen on tap. Each
 * onUpdateState call redraws the card in the achievement's colour and sets the counter, name and
 * description. It shows progress by horizontally scaling an indicator view, and it replaces the
 * click listener.
 */
package com.lanvovel.mellevo.ui.coupons.achievements

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.coupons.CouponAchievement
import com.lanvovel.mellevo.ui.coupons.achievement.CouponAchievementActivity

import ic.android.storage.res.getResString
import ic.android.ui.view.ext.setBackgroundRoundCorners
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.graphics.util.ResizeMode
import ic.util.locale.getCurrentLocale
import ic.util.text.time.formatTime

class CouponAchievementItemViewCarrier : GenerativeViewCarrier.UnitTransition<CouponAchievement>() {

    override fun initSubject() = inflateView(R.layout.coupons_item_achievement)

    private val clickableView: View get() = subject.findViewById(R.id.clickableView)
    private val iconView: ImageView get() = subject.findViewById(R.id.iconView)
    private val countTextView: TextView get() = subject.findViewById(R.id.countTextView)
    private val nameTextView: TextView get() = subject.findViewById(R.id.nameTextView)
    private val descriptionTextView: TextView get() = subject.findViewById(R.id.descriptionTextView)
    private val progressIndicator: View get() = subject.findViewById(R.id.progressIndicator)
    private val expirationDateTextView: TextView get() = subject.findViewById(R.id.expirationDateTextView)

    override fun onUpdateState(subject: View, state: CouponAchievement, transition: Unit?) {
        clickableView.setBackgroundRoundCorners(
            state.color,
            10f,
        )
        iconView.setImageFromUrl(state.iconUrl, ResizeMode.MaxDimension(256))
        countTextView.text = "${state.value}/${state.total}"
        nameTextView.text = state.name
        descriptionTextView.text = state.shortDescription
        // The done fraction, e.g. 3 of 10 gives 0.3, which shrinks the indicator to 30% of its
        // width. A total of 0 gives Infinity or NaN.
        progressIndicator.scaleX = state.value / state.total.toFloat()
        // With no expiration date the text is set to an empty string, so a rebound card drops an
        // earlier date. Otherwise the promotionTill label is followed by the date in
        // day.month.year form.
        expirationDateTextView.text = if (state.expirationDate == null) "" else {
            R.string.promotionTill.getResString() + " " + state.expirationDate!!.formatTime("dd.MM.yyyy", getCurrentLocale(), false)
        }
        // The listener is set on every update so it captures the current state, and a carrier
        // rebound to another achievement opens that one.
        clickableView.setOnClickListener {
            CouponAchievementActivity.start(activity, state)
        }
    }

}
