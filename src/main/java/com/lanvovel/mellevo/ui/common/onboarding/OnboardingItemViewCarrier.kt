/*
 * Binds one onboarding item into an inflated page layout, setting the image and main text and
 * showing the secondary text only when it has content.
 */
package com.lanvovel.mellevo.ui.common.onboarding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanvovel.mellevo.R
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import kotlin.Unit

class OnboardingItemViewCarrier : GenerativeViewCarrier.UnitTransition<OnboardingItem>() {

    override fun initSubject() =
        inflateView(R.layout.onboarding_item)

    /**
     * These views are found in the subject on every access rather than cached.
     */
    private val imageView: ImageView
        get() = subject.findViewById(R.id.imageView)

    private val primaryTextView: TextView
        get() = subject.findViewById(R.id.primary_text_view)

    private val secondaryTextView: TextView
        get() = subject.findViewById(R.id.secondary_text_view)

    override fun onUpdateState(subject: View, state: OnboardingItem, transition: Unit?) {
        imageView.setImageBitmap(state.image)
        primaryTextView.setText(state.primaryText)
        // Null and empty strings both hide the view, and GONE also frees its space in the layout.
        if (state.secondaryText.isNullOrEmpty()) {
            secondaryTextView.visibility = View.GONE
        } else {
            secondaryTextView.text = state.secondaryText
            secondaryTextView.visibility = View.VISIBLE
        }
    }
}
