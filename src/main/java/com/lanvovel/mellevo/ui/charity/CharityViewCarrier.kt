/*
 * Builds the charity project list screen by inflating a layout and, on each resume, loading
 * projects from charityApi into the items container. A placeholder stays visible until a load
 * succeeds. A scroll listener collapses the title bar, slides the logo up and raises the bar's
 * elevation as the list scrolls. Each network callback clears loadingJob, and onClose cancels any
 * pending load. Subclasses decide what the close button and an unauthorized response do.
 */
package com.lanvovel.mellevo.ui.charity

import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.charity.charityApi
import com.lanvovel.mellevo.io.info.infoApi
import com.lanvovel.mellevo.ui.common.info.activity.startInfoActivity
import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.system.screenDensityFactor
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.ifaces.cancelable.Cancelable
import ua.mellevo.common.log.logDebug

abstract class CharityViewCarrier : GenerativeViewCarrier.UnitState() {

	/*---------------------------------------------------------------------------------------------
	 region private properties
	---------------------------------------------------------------------------------------------*/

	private var loadingJob: Cancelable? = null


	/*---------------------------------------------------------------------------------------------
	 endregion private properties
	 region private views
	---------------------------------------------------------------------------------------------*/

	private val scrollView: ScrollView get() = subject.findViewById(R.id.scrollView)
	/**
	 * Each view getter calls findViewById on every access, so it only works once subject is
	 * inflated.
	 */
	private val titleBar: View get() = subject.findViewById(R.id.titleBar)
	private val logoView: View get() = subject.findViewById(R.id.logoView)
	private val closeButton: View get() = subject.findViewById(R.id.closeButton)
	private val infoButton: View get() = subject.findViewById(R.id.infoButton)
	private val placeholder: View get() = subject.findViewById(R.id.placeholder)
	private val itemsContainer: CharityItemsContainer get() = subject.findViewById(R.id.itemsContainer)


	/*---------------------------------------------------------------------------------------------
	 endregion private views
	 region initSubject
	---------------------------------------------------------------------------------------------*/

	override fun initSubject(): View {
		return inflateView(R.layout.charity)
	}


	/*---------------------------------------------------------------------------------------------
	 endregion initSubject
	 region open
	---------------------------------------------------------------------------------------------*/

	override fun onOpen(subject: View) {
		// All three effects are computed in dp from the current scroll offset, then converted back
		// to pixels.
		scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
			val titleMaxHeight = 186f
			val titleMinHeight = 48f
			// Example: at density 2, scrollY 100px gives 50dp.
			val scrollYDp = scrollY / screenDensityFactor

			titleBar.layoutParams.apply {
				// At 50dp of scroll the height is 186 - 50 = 136dp, or 272px at density 2. It
				// reaches its 48dp minimum after 138dp of scroll.
				height = (
					(titleMaxHeight - scrollYDp).coerceIn(titleMinHeight, titleMaxHeight) * screenDensityFactor
				).toInt()
				// Assigning layoutParams again makes the view request a new layout, which in-place
				// field changes alone do not.
				titleBar.layoutParams = this
			}

			// Logo moves up from 88dp to 0dp over the first 138dp of scroll
			val logoScrollRange = 138f
			val logoViewTopMarginMax = 88f
			val logoViewTopMarginMin = 0f
			// At 50dp of scroll the phase is about 0.36, giving a top margin of about 56dp. From
			// 138dp on, the phase stays at 1 and the margin is 0.
			val logoPhase = (scrollYDp / logoScrollRange).coerceIn(0f, 1f)
			(logoView.layoutParams as FrameLayout.LayoutParams).apply {
				topMargin = (
					(logoViewTopMarginMax + (logoViewTopMarginMin - logoViewTopMarginMax) * logoPhase) * screenDensityFactor
				).toInt()
				logoView.layoutParams = this
			}

			// Title bar elevation grows from 0dp to 8dp after the logo has moved up
			val elevationPhase = (
				(scrollYDp - logoScrollRange) / (titleMaxHeight - logoScrollRange)
			).coerceIn(0f, 1f)
			// The phase stays 0 until 138dp of scroll and reaches 1 at 186dp. For example, 162dp
			// gives 0.5, or 4dp. toInt truncates the value to whole pixels.
			titleBar.elevation = (8f * elevationPhase * screenDensityFactor).toInt().toFloat()

		}
		closeButton.setOnClickListener {
			onCloseButton()
		}
		infoButton.setOnClickListener {
			activity.startInfoActivity(infoApi.charityInfoHtml)
		}
	}

	/**
	 * Called from the close button's click listener.
	 */
	protected abstract fun onCloseButton()


	/*---------------------------------------------------------------------------------------------
	 endregion open
	 region resume
	---------------------------------------------------------------------------------------------*/

	override fun onResume() {
		// Each resume hides the list behind the placeholder until a fresh load succeeds. On
		// failures the placeholder stays shown.
		scrollView.visibility = View.GONE
		placeholder.visibility = View.VISIBLE
		// Cancels a load still pending from an earlier resume before starting a new one.
		loadingJob?.cancel()
		loadingJob = charityApi.getProjects(
			onNetworkFailure = {
				loadingJob = null
				val text = getResString(R.string.connectionFailure)
				logDebug { "text: \"$text\"" }
				Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
			},
			onNotAuthorized = {
				loadingJob = null
				onNotAuthorized()
			},
			onServerError = {
				loadingJob = null
				val text = getResString(R.string.serverError)
				logDebug { "text: \"$text\"" }
				Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
			},
			onSuccess = {
				loadingJob = null
				scrollView.visibility = View.VISIBLE
				placeholder.visibility = View.GONE
				itemsContainer.setItems(it)
			},
		)
	}

	/**
	 * Called when the projects request reports the user as not authorized.
	 */
	protected abstract fun onNotAuthorized()


	/*---------------------------------------------------------------------------------------------
	 endregion resume
	 region close
	---------------------------------------------------------------------------------------------*/

	override fun onClose() {
		// Clearing the field after cancelling makes a repeated close a no-op.
		loadingJob?.cancel()
		loadingJob = null
	}


	/*---------------------------------------------------------------------------------------------
	 endregion close
	---------------------------------------------------------------------------------------------*/

}
