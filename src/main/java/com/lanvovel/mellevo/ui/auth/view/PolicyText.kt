/*
 * Builds the centred grey legal sentence for the auth screen, in which the loyalty terms and
 * privacy policy titles become tappable blue spans. The sentence is formatted first and each title
 * is then searched for in it, so the span ranges always refer to the final string.
 */
package com.lanvovel.mellevo.ui.auth.view

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.auth.AuthViewController
import com.lanvovel.mellevo.ui.common.mellevoBlue
import com.lanvovel.mellevo.ui.common.fonts.mellevoSansProRegular
import ic.android.app.thisApp
import ic.graphics.color.Color
import ic.graphics.color.ext.fromArgb
import ic.gui.align.center
import ic.gui.scope.ext.activity
import ic.gui.view.padding.PaddingView
import ic.gui.view.text.span.Link
import ic.struct.list.fromarray.ListFromArray

internal fun AuthViewController.PolicyText(
    buttonText: String,
): PaddingView {

    val termsOfLoyaltyTitle = activity.getString(R.string.terms_of_loyalty)
    val privacyPolicyTitle = activity.getString(R.string.privacy_policy)
    // The button label is wrapped in literal quotes and passed as the first format argument, with
    // the two titles after it; where each one lands in the sentence is decided by the string
    // resource.
    val secondPolicyText = activity.getString(
        R.string.privat_police_new,
        "\"$buttonText\"", termsOfLoyaltyTitle, privacyPolicyTitle
    )
    // indexOf returns the first occurrence, so if the quoted button text also contained a title,
    // the span would fall on that copy; a title absent from the sentence gives -1.
    val termsOfLoyaltyStartCharIndex = secondPolicyText.indexOf(termsOfLoyaltyTitle)
    // One past the title's last character, e.g. a 12-character title found at index 40 gives the
    // range 40 to 52.
    val termsOfLoyaltyEndCharIndex = termsOfLoyaltyStartCharIndex + termsOfLoyaltyTitle.length
    val privacyPolicyStartCharIndex = secondPolicyText.indexOf(privacyPolicyTitle)
    val privacyPolicyEndCharIndex = privacyPolicyStartCharIndex + privacyPolicyTitle.length

    val textColor = Color.fromArgb(thisApp.getColor(R.color.text_grey_light_74))
    val textFont = mellevoSansProRegular

    val links = ListFromArray<Link>(
        arrayOf(
            object : Link() {
                override val color = mellevoBlue
                override val startCharIndex get() = termsOfLoyaltyStartCharIndex
                override val endCharIndex get() = termsOfLoyaltyEndCharIndex

                // The keyboard is closed before the controller navigates to the terms screen.
                override fun onClick() {
                    hideKeyboard()
                    goToTerms()
                }
            },
            object : Link() {
                override val color = mellevoBlue
                override val startCharIndex get() = privacyPolicyStartCharIndex
                override val endCharIndex get() = privacyPolicyEndCharIndex

                override fun onClick() {
                    hideKeyboard()
                    goToPrivacyPolicy()
                }
            }
        ),
        true
    )

    // The unlimited line count and disabled ellipsis let the whole sentence wrap onto as many
    // lines as it needs.
    val textView = createTextView().apply {
        widthDp = Float.NEGATIVE_INFINITY
        heightDp = Float.NEGATIVE_INFINITY
        weight = 1f
        horizontalAlign = center
        verticalAlign = center
        textHorizontalAlign = center
        maxLinesCount = Int.MAX_VALUE
        toEllipsize = false
        strikeThrough = false
        lineSpacingExtraDp = 0f
        toUnderscore = false
        sizeSp = 13f
        font = textFont
        value = secondPolicyText
        color = textColor
        opacity = 1f
        spans = links
    }

    // Because the text view wraps in both directions, both checks below resolve to negative
    // infinity, so the padded block wraps as well.
    return createPadding().apply {
        // Fills only in the directions where the child fills, otherwise wraps it
        widthDp = if (textView.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
        heightDp = if (textView.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
        horizontalAlign = center
        verticalAlign = center
        leftPaddingDp = 44f
        rightPaddingDp = 44f
        topPaddingDp = 0f
        bottomPaddingDp = 0f
        child = textView
    }
}
