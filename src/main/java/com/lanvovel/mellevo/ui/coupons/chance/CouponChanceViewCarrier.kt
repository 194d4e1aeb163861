/*
 * Fills the coupon chance detail layout from a CouponChance and wires the back button to the
 * activity's back handling. onOpen sets up the click listener once. onUpdateState sets the icon,
 * texts and colors from the state, shows or hides the expiration block, and loads the HTML
 * description into a WebView. Each view property looks its view up in subject again every time it
 * is read, so it should only be used after the subject has been inflated.
 */
package com.lanvovel.mellevo.ui.coupons.chance

import ic.util.time.duration.ext.div
import ic.util.time.duration.ext.days
import ic.util.time.ext.minus
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.coupons.CouponChance
import com.lanvovel.mellevo.ui.common.web.loadMellevoStyledPage
import com.lanvovel.mellevo.ui.common.web.setupAsMellevoWebView

import ic.android.storage.res.getResColorArgb
import ic.android.storage.res.getResString
import ic.android.system.getScreenDensityFactor
import ic.android.ui.view.ext.setBackgroundRoundCorners
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.graphics.color.Color
import ic.graphics.util.ResizeMode
import ic.system.funs.getCurrentEpochTimeMs
import ic.util.time.Time
import ic.util.time.duration.Duration

class CouponChanceViewCarrier : GenerativeViewCarrier.UnitTransition<CouponChance>() {
    
    override fun initSubject() = inflateView(R.layout.coupons_chance)
    
    private val backButton: View
        get() =
            subject.findViewById(R.id.backButton)
    
    private val iconView: ImageView
        get() =
            subject.findViewById(R.id.iconView)
    
    private val nameTextView: TextView
        get() =
            subject.findViewById(R.id.nameTextView)
    
    private val shortDescriptionTextView: TextView
        get() =
            subject.findViewById(R.id.shortDescriptionTextView)
    
    private val chancesCountTextView: TextView
        get() =
            subject.findViewById(R.id.chancesCountTextView)
    
    private val expirationLayout: View
        get() =
            subject.findViewById(R.id.expirationLayout)
    
    private val expirationLayoutTextView1: TextView
        get() =
            subject.findViewById(R.id.expirationLayoutTextView1)
    
    private val daysTillExpirationTextView: TextView
        get() =
            subject.findViewById(R.id.daysTillExpirationTextView)
    
    private val descriptionTextView: WebView
        get() =
            subject.findViewById(R.id.descriptionTextView)
    
    override fun onOpen(subject: View) {
        backButton.setOnClickListener {
            activity.onBackPressed()
        }
    }
    
    /**
     * Most colors here come from state.color, so the icon background, the chance count and the
     * expiration outline and texts all share the chance's color.
     */
    override fun onUpdateState(subject: View, state: CouponChance, transition: Unit?) {
        iconView.setBackgroundColor(state.color)
        iconView.setImageFromUrl(urlString = state.iconUrl, resizeMode = ResizeMode.MaxDimension(256))
        
        nameTextView.text = state.name
        shortDescriptionTextView.text = state.shortDescription
        
        chancesCountTextView.setTextColor(state.color)
        chancesCountTextView.text = "${getResString(R.string.chancesCount)}: ${state.value}"
        
        // With no expiration date the whole block is hidden, and the day count is never computed.
        if (state.expirationDate == null) {
            expirationLayout.visibility = View.GONE
        }
        else {
            expirationLayout.visibility = View.VISIBLE
            
            // The stroke is 2 dp converted to pixels, so at a density factor of 2.75 it comes to
            // 5.5, truncated to 5 px.
            expirationLayout.setBackgroundRoundCorners(
                color = getResColorArgb(R.color.transparent),
                cornersRadius = 64F,
                strokeWidth = (2 * getScreenDensityFactor()).toInt(),
                strokeColorArgb = state.color
            )
            expirationLayoutTextView1.setTextColor(state.color)
            daysTillExpirationTextView.setTextColor(state.color)
            
            // The time left is divided by one day, truncated toward zero, and then one is added.
            // With 2.5 days left this gives 2 + 1 = 3. With 0.3 days left it gives 0 + 1 = 1, and
            // half a day past expiry also truncates to 0 and shows 1.
            val daysTillExpiration =
                (((state.expirationDate - Time(getCurrentEpochTimeMs())) / 1.days).toInt()) + 1
            
            val daysText = run {
                // The word form follows the last digit: 1, then 2–4, then everything else, except
                // that 11 to 14 take the "many" form. A negative count leaves a negative remainder
                // and falls to the "many" form.
                when {
                    // The % 100 check comes before the % 10 checks, so 11 takes the "many" form
                    // and not "one", while 21 (21 % 100 = 21) falls through to "one".
                    daysTillExpiration % 100 in 11..14 -> getResString(R.string.days_many)
                    daysTillExpiration % 10 == 1 -> getResString(R.string.days_one)
                    daysTillExpiration % 10 in 2..4 -> getResString(R.string.days_few)
                    else -> getResString(R.string.days_many)
                }
            }
            
            daysTillExpirationTextView.text = "$daysTillExpiration $daysText"
        }
        
        
        // The WebView is set up again on every state update, before its page is loaded.
        descriptionTextView.setupAsMellevoWebView()
        descriptionTextView.loadMellevoStyledPage(bodyInnerHtml = state.descriptionHtml, textColor = Color.Black)
    }
    
}
