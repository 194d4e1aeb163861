/*
 * Binds one charity project to a row view: title, icon from a URL, description, a two-part
 * progress bar, formatted amounts, and an action button whose look and click action depend on the
 * project's mode. The same carrier can be rebound to another project, so each update first cancels
 * the icon load left over from the previous bind. It then rewrites every view it touches.
 */
package com.lanvovel.mellevo.ui.charity

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.CharityProject
import com.lanvovel.mellevo.ui.charity.enteramount.CharityEnterAmountActivity
import com.lanvovel.mellevo.ui.charity.project.CharityProjectActivity
import com.lanvovel.mellevo.utils.Events
import ic.android.storage.res.getResColorArgb
import ic.android.storage.res.getResString
import ic.android.ui.view.setForegroundFromResource
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.graphics.util.ResizeMode
import ic.ifaces.cancelable.Cancelable
import ic.util.analytics.trackEvent
import ic.util.locale.getCurrentLocale
import ic.util.text.numbers.formatNumber
import java.math.BigDecimal

class CharityItemViewCarrier : GenerativeViewCarrier.UnitTransition<CharityProject>() {

    /**
     * Holds the icon load still in flight, so a rebind can cancel it. The load's completion
     * callback sets it back to null.
     */
    private var iconImageLoadingJob: Cancelable? = null

    override fun initSubject() = inflateView(R.layout.charity_item)

    /**
     * These getters call findViewById on every access; nothing is cached.
     */
    private val View.titleTextView get() = findViewById<TextView>(R.id.titleTextView)
    private val View.iconView get() = findViewById<ImageView>(R.id.iconView)
    private val View.descriptionTextView get() = findViewById<TextView>(R.id.descriptionTextView)
    private val View.progressBar get() = findViewById<View>(R.id.progressBar)
    private val View.progressBarCollectedView get() = findViewById<View>(R.id.progressBarCollectedView)
    private val View.progressBarRemainingView get() = findViewById<View>(R.id.progressBarRemainingView)
    private val View.collectedTextView get() = findViewById<TextView>(R.id.collectedTextView)
    private val View.amountBlock get() = findViewById<View>(R.id.amountBlock)
    private val View.collectedBlock get() = findViewById<View>(R.id.collectedBlock)
    private val View.wantedBlock get() = findViewById<View>(R.id.wantedBlock)
    private val View.wantedTextView get() = findViewById<TextView>(R.id.wantedTextView)
    private val View.applyButton get() = findViewById<View>(R.id.applyButton)
    private val View.applyButtonIcon get() = findViewById<View>(R.id.applyButtonIcon)
    private val View.applyButtonTextView get() = findViewById<TextView>(R.id.applyButtonTextView)
    private val View.detailsButton get() = findViewById<View>(R.id.detailsButton)

    override fun onUpdateState(subject: View, state: CharityProject, transition: Unit?) {
        // Stops a load started by an earlier bind, so only the current project's icon load stays
        // pending.
        iconImageLoadingJob?.cancel()
        subject.apply {
            titleTextView.text = state.title
            iconImageLoadingJob = iconView.setImageFromUrl(state.iconImageUrl, ResizeMode.MaxDimension(256)) {
                iconImageLoadingJob = null
            }
            descriptionTextView.text = state.shortDescription
            // The bar is shown only when both amounts are known. Either one being null hides it
            // completely.
            if (state.collectedUah != null && state.wantedUah != null) {
                progressBar.isVisible = true
                // Both parts have zero width and share the bar by weight. For example, collected
                // 3000 and wanted 10000 give weights 3000 and 7000, so the collected part fills
                // 30%. If collected is 12000, the remainder of −2000 is clamped to 0 and the
                // collected part fills the whole bar.
                progressBarCollectedView.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, state.collectedUah.toFloat())
                val remained = state.wantedUah - state.collectedUah
                progressBarRemainingView.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, remained.coerceIn(0..Integer.MAX_VALUE).toFloat())
            }
            else {
                progressBar.isGone = true
            }
            // Collected text is green for Active projects and black in every other mode.
            collectedTextView.setTextColor(when (state.mode) {
                CharityProject.Mode.Active -> 0xFF1BA864.toInt()
                else -> getResColorArgb(R.color.black)
            })
            // The block disappears only when both amounts are null. When just one is missing, its
            // half is made invisible, not gone, so the other half keeps its position.
            if (state.collectedUah != null || state.wantedUah != null) {
                amountBlock.isVisible = true
                if (state.collectedUah != null) {
                    collectedBlock.isVisible = true
                    // Whole amounts are formatted with the ###,### grouping pattern in the current
                    // locale. Then a space and the R.string.uah text are appended.
                    BigDecimal.valueOf(state.collectedUah.toLong())
                        .let { formatNumber(it, "###,###", getCurrentLocale(), ' ') }
                        .plus(" " + getResString(R.string.uah))
                        .let {
                            collectedTextView.text = it
                        }
                } else {
                    collectedBlock.isInvisible = true
                }
                if (state.wantedUah != null) {
                    wantedBlock.isVisible = true
                    BigDecimal.valueOf(state.wantedUah.toLong())
                        .let { formatNumber(it, "###,###", getCurrentLocale(), ' ') }
                        .plus(" " + getResString(R.string.uah))
                        .let {
                            wantedTextView.text = it
                        }
                } else {
                    wantedBlock.isInvisible = true
                }
            }
            else {
                amountBlock.isGone = true
            }
            when (state.mode) {
                CharityProject.Mode.Info -> {
                    // Info keeps the button's space but hides it.
                    applyButton.isInvisible = true
                }
                CharityProject.Mode.Active -> {
                    applyButton.isVisible = true
                    applyButton.setBackgroundResource(R.drawable.round_corners_8dp_black)
                    applyButton.setForegroundFromResource(R.drawable.round_corners_8dp_ripple_white)
                    applyButton.isClickable = true
                    applyButton.isFocusable = true
                    applyButtonIcon.isVisible = true
                    applyButtonTextView.text = getResString(R.string.charitySupport)
                    // Tracks the event, then opens amount entry for a result. In CharityActivity,
                    // that result leads on to the thank-you screen.
                    applyButton.setOnClickListener {
                        trackEvent(Events.BLAGO_CONFIRM.eventName)
                        CharityEnterAmountActivity.startForResult(activity, state)
                    }
                }
                CharityProject.Mode.Finished -> {
                    applyButton.isVisible = true
                    // The listener is replaced with an empty one and the button is made
                    // non-clickable and non-focusable, so the old support action cannot fire from
                    // a reused view.
                    applyButton.setOnClickListener {}
                    applyButton.setBackgroundResource(R.drawable.round_corners_8dp_40000000)
                    applyButton.isClickable = false
                    applyButton.isFocusable = false
                    applyButtonIcon.isGone = true
                    applyButtonTextView.text = getResString(R.string.charityFinished)
                }
            }
            // Details always opens the project by id, whatever its mode.
            detailsButton.setOnClickListener {
                CharityProjectActivity.start(activity, state.id)
            }
        }
    }
}
