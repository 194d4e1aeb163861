/*
 * Fills a TextView from a string resource whose $(linkStart) and $(linkEnd) markers delimit links.
 * It strips the markers and gives each marked range a click span and a color span. The n-th range
 * calls the n-th callback, and ranges beyond the callback count stay plain text.
 */
package ic.android.ui.view.text.ext

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import ic.android.storage.res.strings.getResString
import ic.base.strings.ext.copyReplaceAllSubstrings

fun TextView.setValueFromResource (

	resId: Int,
	linkColorArgb: Int,
	vararg onLinksClick: () -> Unit

) {

	val resString = getResString(resId)

	val withReplacedLinks = resString.copyReplaceAllSubstrings(
		"$(linkStart)" to "",
		"$(linkEnd)" to ""
	)

	val spannableString = SpannableString.valueOf(withReplacedLinks)

	// Holds the read position in the raw resource string.
	var currentResStringPosition = 0
	// Counts marker characters removed so far, which turns raw indices into indices in the
	// stripped text.
	var currentSpannablePosition = 0
	var currentLinkIndex = 0

	then@ while (currentLinkIndex < onLinksClick.size) {

		val startIndexOfLinkInResString = resString.indexOf(
			"$(linkStart)", currentResStringPosition
		)
		if (startIndexOfLinkInResString < 0) break@then
		// In "a$(linkStart)b$(linkEnd)c", start is 1 in both texts; the end marker sits at raw 14,
		// and 14 minus 12 removed characters gives 2, so the span covers "b".
		val startIndexOfLinkInSpannableString =
			startIndexOfLinkInResString - currentSpannablePosition

		currentResStringPosition = startIndexOfLinkInResString
		currentSpannablePosition += "\$(linkStart)".length

		val endIndexOfLinkInResString = resString.indexOf(
			"$(linkEnd)",
			currentResStringPosition + "\$(linkStart)".length
		)
		val endIndexOfLinkInSpannableString =
			endIndexOfLinkInResString - currentSpannablePosition

		currentResStringPosition = endIndexOfLinkInResString + "\$(linkEnd)".length

		currentSpannablePosition += "\$(linkEnd)".length

		val clickableSpan = object : ClickableSpan() {

			// The index is copied here because currentLinkIndex keeps changing after the span is
			// built.
			val linkIndex = currentLinkIndex

			override fun onClick (widget: View) {

				val onLinkClick = onLinksClick[linkIndex]

				onLinkClick()
			}

			override fun updateDrawState (drawState: TextPaint) {

				// Drops the default link underline; the link color comes from the separate
				// ForegroundColorSpan.
				drawState.isUnderlineText = false
			}
		}

		spannableString.setSpan(
			clickableSpan,
			startIndexOfLinkInSpannableString,
			endIndexOfLinkInSpannableString,
			Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		)

		spannableString.setSpan(
			ForegroundColorSpan(linkColorArgb),
			startIndexOfLinkInSpannableString,
			endIndexOfLinkInSpannableString,
			Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		)

		currentLinkIndex++

	} // while (currentLinkIndex < onLinksClick.size)

	text = spannableString
	// Without this movement method, the clickable spans would not receive taps.
	movementMethod = LinkMovementMethod.getInstance()
}
