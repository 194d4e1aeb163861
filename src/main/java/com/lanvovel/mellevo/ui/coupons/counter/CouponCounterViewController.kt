/*
 * Builds and fills the coupon counter screen from a CouponCounter state. initSubject inflates the
 * layout, and onOpen makes the back button act as the host activity's back. onSetState pushes the
 * state into the views: the tinted icon and count, the progress fraction, an optional expiration
 * badge with a pluralised days label, and an HTML description in a web view. Each view property
 * calls findViewById on the inflated subject every time it is read.
 */
package com.lanvovel.mellevo.ui.coupons.counter

import ic.util.time.ext.minus
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.webkit.WebView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.coupons.CouponCounter
import com.lanvovel.mellevo.ui.common.web.loadMellevoStyledPage
import com.lanvovel.mellevo.ui.common.web.setupAsMellevoWebView
import ic.android.storage.res.getResColorArgb
import ic.android.storage.res.getResString
import ic.android.system.screenDensityFactor
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.android.ui.view.ext.setBackgroundRoundCorners
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.android.ui.view.progress.roundlinear.RoundLinearProgressBar
import ic.graphics.color.Color
import ic.graphics.util.ResizeMode
import ic.system.funs.getCurrentEpochTimeMs
import ic.util.time.Time

class CouponCounterViewController : BaseGenerativeSetStateViewController<CouponCounter>() {

    /**
     * Passing the parent with attachToRoot false gives the root its layout params without adding
     * it to the parent.
     */
    override fun initSubject(): View = LayoutInflater.from(environment.context)
        .inflate(R.layout.coupons_counter, environment.parentView, false)

    /**
     * These are getters, not cached fields, so each read searches subject again. They only work
     * once initSubject has produced the layout.
     */
    private val backButton: View get() = subject.findViewById(R.id.backButton)
    private val iconView: ImageView get() = subject.findViewById(R.id.iconView)
    private val nameTextView: TextView get() = subject.findViewById(R.id.nameTextView)
    private val shortDescriptionTextView: TextView get() = subject.findViewById(R.id.shortDescriptionTextView)
    private val descriptionWebView: WebView get() = subject.findViewById(R.id.descriptionWebView)

    private val countTextView: TextView get() = subject.findViewById(R.id.countTextView)
    private val progressBar: RoundLinearProgressBar get() = subject.findViewById(R.id.progressBar)

    private val expirationLayout: View get() = subject.findViewById(R.id.expirationLayout)
    private val expirationLayoutTextView1: TextView get() = subject.findViewById(R.id.expirationLayoutTextView1)
    private val daysTillExpirationTextView: TextView get() = subject.findViewById(R.id.daysTillExpirationTextView)

    override fun onOpen() {
        // The cast assumes the controller is hosted by an Activity. Any other context throws
        // ClassCastException on click.
        backButton.setOnClickListener {
            (environment.context as Activity).onBackPressed()
        }
    }

    override fun onSetState(state: CouponCounter) {
        iconView.setBackgroundColor(state.color)
        iconView.setImageFromUrl(state.iconUrl, ResizeMode.MaxDimension(256L))
        nameTextView.text = state.name
        shortDescriptionTextView.text = state.shortDescription
        countTextView.setTextColor(state.color)
        // For example, value 3 and total 10 show "3/10" in the coupon colour.
        countTextView.text = "${state.value}/${state.total}"

        progressBar.doneColorArgb = state.color
        // Converting value to Float first avoids integer division: 3 and 10 give 0.3 rather than
        // 0.
        progressBar.progress = state.value.toFloat() / state.total

        // Inside else, expirationDate is known to be non-null, which lets the subtraction below
        // compile.
        if (state.expirationDate == null) {
            expirationLayout.visibility = View.GONE
        } else {
            expirationLayout.visibility = View.VISIBLE
            val density = screenDensityFactor
            // (2 * density).toInt() turns 2 dp into whole pixels. A density of 2.75 gives 5.5,
            // truncated to 5 px.
            expirationLayout.setBackgroundRoundCorners(
                getResColorArgb(R.color.transparent),
                64F,
                (2 * density).toInt(),
                state.color,
            )
            expirationLayoutTextView1.setTextColor(state.color)
            daysTillExpirationTextView.setTextColor(state.color)
            // Whole days left (86 400 000 ms per day), counting the current day
            val daysTillExpiration = (
                (state.expirationDate - Time(getCurrentEpochTimeMs())).inMs / 86400000
            ).toInt() + 1
            // Example: 36 h left gives 1 + 1 = 2. Less than a day past expiry still gives 1,
            // because the quotient truncates toward zero. The plural form uses the last digit,
            // except that 11 to 14 take days_many: 1 or 21 take days_one, 3 or 24 take days_few,
            // and 5, 10 or 12 take days_many. A
            // negative count has a negative remainder and falls to days_many.
            val daysString = getResString(
                when {
                    // This check must come before the last-digit checks, or 11 would take days_one
                    // and 12 would take days_few.
                    daysTillExpiration % 100 in 11..14 -> R.string.days_many
                    daysTillExpiration % 10 == 1 -> R.string.days_one
                    daysTillExpiration % 10 in 2..4 -> R.string.days_few
                    else -> R.string.days_many
                }
            )
            // For example, 2 days left shows "2" followed by the days_few string.
            daysTillExpirationTextView.text = "$daysTillExpiration $daysString"
        }

        // The web view is set up again on every state change, before the page loads, so the styled
        // page always gets a configured view.
        descriptionWebView.setupAsMellevoWebView()
        descriptionWebView.loadMellevoStyledPage(
            state.descriptionHtml,
            Color.Black,
        )
    }

}
