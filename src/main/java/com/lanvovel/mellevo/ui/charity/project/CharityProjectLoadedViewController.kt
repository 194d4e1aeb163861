/*
 * Renders a loaded CharityProject: its title, cover image and styled HTML description, the
 * collected and wanted sums with a proportional progress bar, and an action button whose look
 * depends on the project mode. Each subject view is looked up by id on every property access, from
 * the inflated charity_project_loaded layout. onOpen wires the scroll-driven elevation and the web
 * view setup, and onSetState fills the views each time a project is set. Subclasses decide how the
 * top container's elevation is applied and where the support action leads.
 */
package com.lanvovel.mellevo.ui.charity.project

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.CharityProject
import com.lanvovel.mellevo.ui.common.web.loadMellevoStyledPage
import com.lanvovel.mellevo.ui.common.web.setupAsMellevoWebView
import ic.android.storage.res.getResString
import ic.android.system.screenDensityFactor
import ic.android.ui.view.setForegroundFromResource
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.graphics.color.Color
import ic.graphics.util.ResizeMode
import ic.util.locale.currentLocale
import ic.util.text.numbers.formatNumber
import java.math.BigDecimal

abstract class CharityProjectLoadedViewController : BaseGenerativeSetStateViewController<CharityProject>() {

	override fun initSubject(): View {
		// Passing false for attachToRoot returns the inflated view unattached, and parentView is
		// used only for its layout params.
		return LayoutInflater.from(environment.context).inflate(R.layout.charity_project_loaded, environment.parentView, false)
	}

	private val scrollView get() = subject.findViewById<ScrollView>(R.id.scrollView)

	private val titleTextView get() = subject.findViewById<TextView>(R.id.titleTextView)

	private val coverImageView get() = subject.findViewById<ImageView>(R.id.coverImageView)

	private val descriptionWebView get() = subject.findViewById<WebView>(R.id.descriptionWebView)

	private val amountBlock get() = subject.findViewById<View>(R.id.amountBlock)

	private val collectedBlock get() = subject.findViewById<View>(R.id.collectedBlock)

	private val collectedTextView get() = subject.findViewById<TextView>(R.id.collectedTextView)

	private val wantedBlock get() = subject.findViewById<View>(R.id.wantedBlock)

	private val wantedTextView get() = subject.findViewById<TextView>(R.id.wantedTextView)

	private val progressBar get() = subject.findViewById<View>(R.id.progressBar)

	private val progressBarCollectedView get() = subject.findViewById<View>(R.id.progressBarCollectedView)

	private val progressBarRemainingView get() = subject.findViewById<View>(R.id.progressBarRemainingView)

	private val applyButton get() = subject.findViewById<View>(R.id.applyButton)

	private val applyButtonIcon get() = subject.findViewById<View>(R.id.applyButtonIcon)

	private val applyButtonTextView get() = subject.findViewById<TextView>(R.id.applyButtonTextView)

	override fun onOpen() {
		// Raise the top container's elevation as the content scrolls
		scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
			val minScrollDp = 0f
			val maxScrollDp = 48f
			// Worked example: at density factor 3, a scrollY of 72px is 24dp. That gives progress
			// 0.5, an elevation of 4dp and 12px. From 48dp of scroll onward, elevation stays at
			// its 8dp maximum.
			val scrollDp = scrollY / screenDensityFactor
			val scrollProgress = (
				if (maxScrollDp == minScrollDp) 0f
				else (scrollDp - minScrollDp) / (maxScrollDp - minScrollDp)
			).coerceIn(0f, 1f)
			val minElevationDp = 0f
			val maxElevationDp = 8f
			val elevationDp = (maxElevationDp - minElevationDp) * scrollProgress + minElevationDp
			val elevationPx = (elevationDp * screenDensityFactor).toInt()
			setContainerTopElevationPx(elevationPx)
		}
		descriptionWebView.setupAsMellevoWebView()
	}

	override fun onSetState(state: CharityProject) {
		titleTextView.text = state.title
		coverImageView.setImageFromUrl(state.coverImageUrl, ResizeMode.LeaveAsIs)
		descriptionWebView.loadMellevoStyledPage(bodyInnerHtml = state.descriptionHtml, textColor = Color.Black)
		val collected = state.collectedUah
		val wanted = state.wantedUah
		// If neither sum is known, the whole amount block is hidden. If only one is known, the
		// missing half goes INVISIBLE so the other keeps its place in the layout.
		if (collected == null && wanted == null) {
			amountBlock.visibility = View.GONE
		} else {
			amountBlock.visibility = View.VISIBLE
			if (collected != null) {
				collectedBlock.visibility = View.VISIBLE
				// The sum is turned into a BigDecimal and formatted with the "###,###" grouping
				// pattern, the current locale and a space character as the last argument.
				val formattedCollected = formatNumber(BigDecimal.valueOf(collected.toLong()), "###,###", currentLocale, ' ')
				collectedTextView.text = "$formattedCollected ${getResString(R.string.uah)}"
			} else {
				collectedBlock.visibility = View.INVISIBLE
			}
			if (wanted != null) {
				wantedBlock.visibility = View.VISIBLE
				val formattedWanted = formatNumber(BigDecimal.valueOf(wanted.toLong()), "###,###", currentLocale, ' ')
				wantedTextView.text = "$formattedWanted ${getResString(R.string.uah)}"
			} else {
				wantedBlock.visibility = View.INVISIBLE
			}
		}
		// The bar appears only when both sums exist, because its split needs both.
		if (collected != null && wanted != null) {
			progressBar.visibility = View.VISIBLE
			// Zero-width children with weights split the bar proportionally. Collected 30000 of
			// wanted 100000 gives weights 30000 and 70000, so 30% is filled. When collected
			// reaches or exceeds wanted, the remaining weight is clamped to 0 and the bar fills
			// completely.
			progressBarCollectedView.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, collected.toFloat())
			progressBarRemainingView.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (wanted - collected).coerceAtLeast(0).toFloat())
		} else {
			progressBar.visibility = View.GONE
		}
		when (state.mode) {
			CharityProject.Mode.Active -> {
				applyButton.visibility = View.VISIBLE
				applyButton.setBackgroundResource(R.drawable.round_corners_8dp_black)
				applyButton.setForegroundFromResource(R.drawable.round_corners_8dp_ripple_white)
				applyButton.isClickable = true
				applyButton.isFocusable = true
				applyButtonIcon.visibility = View.VISIBLE
				applyButtonTextView.text = getResString(R.string.charitySupport)
				// The listener captures this state, so the project passed on is the one last set.
				applyButton.setOnClickListener { goToEnterAmount(project = state) }
			}
			CharityProject.Mode.Finished -> {
				applyButton.visibility = View.VISIBLE
				// The empty listener replaces any listener left from an earlier Active state. It
				// comes before isClickable = false because View.setOnClickListener makes the view
				// clickable again.
				applyButton.setOnClickListener { }
				applyButton.setBackgroundResource(R.drawable.round_corners_8dp_c0c0c0)
				applyButton.isClickable = false
				applyButton.isFocusable = false
				applyButtonIcon.visibility = View.GONE
				applyButtonTextView.text = getResString(R.string.charityFinished)
			}
			CharityProject.Mode.Info -> {
				// INVISIBLE rather than GONE keeps the button's space in the layout.
				applyButton.visibility = View.INVISIBLE
			}
		}
	}

	/**
	 * Called on every scroll change with the elevation in pixels, from 0 up to 8dp scaled by the
	 * density factor.
	 */
	protected abstract fun setContainerTopElevationPx(elevationPx: Int)

	/**
	 * Invoked when the Active button is tapped, with the project currently shown.
	 */
	protected abstract fun goToEnterAmount(project: CharityProject)

}
