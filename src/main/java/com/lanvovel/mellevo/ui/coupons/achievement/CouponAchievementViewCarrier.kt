/*
 * Shows the detail screen for one coupon achievement. The carrier inflates coupons_achievement,
 * sets up the web view and back button in onOpen, and refills every view from the
 * CouponAchievement each time onUpdateState runs. The achievement's colour tints the icon
 * background, counter, progress bar and expiration box. The expiration box appears only when there
 * is an expiration date, and then it shows the days left with a plural word form.
 */
package com.lanvovel.mellevo.ui.coupons.achievement

import ic.util.time.ext.minus
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.coupons.CouponAchievement
import com.lanvovel.mellevo.ui.common.web.loadMellevoStyledPage
import com.lanvovel.mellevo.ui.common.web.setupAsMellevoWebView

import ic.android.storage.res.getResColorArgb
import ic.android.storage.res.getResString
import ic.android.system.screenDensityFactor
import ic.android.ui.view.ext.setBackgroundRoundCorners
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.android.ui.view.progress.roundlinear.RoundLinearProgressBar
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.graphics.color.Color
import ic.graphics.util.ResizeMode
import ic.system.funs.getCurrentEpochTimeMs
import ic.util.time.Time

class CouponAchievementViewCarrier : GenerativeViewCarrier.UnitTransition<CouponAchievement>() {

    override fun initSubject() = inflateView(R.layout.coupons_achievement)

    /**
     * Each getter calls findViewById on every access instead of caching the view, so these work
     * only once subject has been inflated.
     */
    private val backButton: View get() = subject.findViewById(R.id.backButton)
    private val iconView: ImageView get() = subject.findViewById(R.id.iconView)
    private val nameTextView: TextView get() = subject.findViewById(R.id.nameTextView)
    private val shortDescriptionTextView: TextView get() = subject.findViewById(R.id.shortDescriptionTextView)
    private val countTextView: TextView get() = subject.findViewById(R.id.countTextView)
    private val progressBar: RoundLinearProgressBar get() = subject.findViewById(R.id.progressBar)
    private val expirationLayout: View get() = subject.findViewById(R.id.expirationLayout)
    private val expirationLayoutTextView1: TextView get() = subject.findViewById(R.id.expirationLayoutTextView1)
    private val daysTillExpirationTextView: TextView get() = subject.findViewById(R.id.daysTillExpirationTextView)
    private val descriptionWebView: WebView get() = subject.findViewById(R.id.descriptionWebView)

    override fun onOpen(subject: View) {
        descriptionWebView.setupAsMellevoWebView()
        backButton.setOnClickListener {
            activity.onBackPressed()
        }
    }

    override fun onUpdateState(subject: View, state: CouponAchievement, transition: Unit?) {
        iconView.setBackgroundColor(state.color)
        iconView.setImageFromUrl(state.iconUrl, ResizeMode.MaxDimension(256))
        nameTextView.text = state.name
        shortDescriptionTextView.text = state.shortDescription
        countTextView.setTextColor(state.color)
        countTextView.text = "${state.value}/${state.total}"
        progressBar.doneColorArgb = state.color
        // The fraction done, e.g. value 3 of total 10 gives 0.3. A total of 0 gives Infinity, or
        // NaN when value is also 0.
        progressBar.progress = state.value / state.total.toFloat()
        if (state.expirationDate == null) {
            expirationLayout.isGone = true
        } else {
            expirationLayout.isVisible = true
            expirationLayout.setBackgroundRoundCorners(
                getResColorArgb(R.color.transparent),
                64f,
                (2 * screenDensityFactor).toInt(),
                state.color,
            )
            expirationLayoutTextView1.setTextColor(state.color)
            daysTillExpirationTextView.setTextColor(state.color)
            // 86400000 ms in a day
            val days = ((state.expirationDate!! - Time(getCurrentEpochTimeMs())).inMs / 86400000).toInt() + 1
            // Picks the word form from the last digits. Endings 11 to 14 (11, 112) take many;
            // otherwise an ending of 1 takes one (1, 21), and an ending of 2 to 4 takes few (3,
            // 24); the rest take many. Negative counts give negative remainders and so fall to
            // many.
            val pluralName = when {
                days % 100 in 11..14 -> R.string.days_many
                days % 10 == 1 -> R.string.days_one
                days % 10 in 2..4 -> R.string.days_few
                else -> R.string.days_many
            }.getResString()
            daysTillExpirationTextView.text = "$days $pluralName"
        }
        descriptionWebView.loadMellevoStyledPage(state.descriptionHtml, Color.Black)
    }

}
