/*
 * Shows the first level card from HomeData: its balance, a PDF417 barcode image and a colour
 * scheme chosen by the card's look. It switches between three layouts. onOpen shows the waiting
 * layout, notifySuccess shows the card and notifyError shows the error. Tapping the card opens a
 * magnified barcode popup, and subclasses are told when it opens and closes.
 */
package com.lanvovel.mellevo.ui.levelcard.block

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.analytics.logAnalyticsHomeLevelCardEvent
import com.lanvovel.mellevo.model.home.HomeData
import com.lanvovel.mellevo.model.loyaltycard.level.LevelCard
import com.lanvovel.mellevo.ui.common.magnifiedbarcode.MagnifiedBarCodePopupViewController
import ic.android.storage.res.getResColorArgb
import ic.android.storage.res.getResString
import ic.android.system.screenDensityFactor
import ic.android.ui.popup.activity.openPopup
import ic.android.ui.view.ext.setBackgroundRoundCorners
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.android.util.barcodes.BarcodeFormat
import ic.android.util.barcodes.encodeStringToBarcodeBitmap
import ic.ifaces.cancelable.Cancelable
import ic.util.text.numbers.formatNumber
import java.util.Locale

abstract class LevelCardBlockViewCarrier : GenerativeViewCarrier.UnitState() {

	override fun initSubject(): View =
		inflateView(R.layout.levelcard_block)

	//___________________________________________________________________________


	private val waitingLayout get() = subject.findViewById<View>(R.id.waitingLayout)

	private val cardView get() = subject.findViewById<View>(R.id.cardView)

	private val levelCardBalanceTextView get() = subject.findViewById<TextView>(R.id.levelCardBalanceTextView)

	private val barCodeImageView get() = subject.findViewById<ImageView>(R.id.barCodeImageView)

	private val topDecoration get() = subject.findViewById<ImageView>(R.id.topDecoration)

	private val levelCardTextView get() = subject.findViewById<TextView>(R.id.levelCardTextView)

	private val levelCardBalanceLabelTextView get() = subject.findViewById<TextView>(R.id.levelCardBalanceLabelTextView)

	private val errorLayout get() = subject.findViewById<View>(R.id.errorLayout)

	private val errorTextView get() = subject.findViewById<TextView>(R.id.errorTextView)


	override fun onOpen(subject: View) {
		// Every open starts in the waiting layout, with the card and error layouts hidden.
		waitingLayout.isVisible = true
		errorLayout.isVisible = false
		cardView.isVisible = false
	}

	//___________________________________________________________________________


	fun notifySuccess(output: HomeData) {
		val levelCards = output.levelCards
		// An empty list returns early and leaves whichever layout was showing unchanged.
		if (levelCards.isEmpty()) return

		waitingLayout.isVisible = false
		errorLayout.isVisible = false
		// Only the first card is shown, even when several are present.
		val levelCard = levelCards.first()
		cardView.isVisible = true
		// The balance is formatted with the "0.00" pattern in the default locale, then a space and
		// the currency string are appended.
		@SuppressLint("SetTextI18n")
		levelCardBalanceTextView.text =
			formatNumber(
				levelCard.balanceUah,
				"0.00",
				Locale.getDefault(),
				' '
			) + " " +
				getResString(R.string.uah)

		//___________________

		val barCodeFormat: BarcodeFormat
		// The format is fixed to PDF417, and the same value goes to the popup so the magnified
		// code matches the small one.
		barCodeFormat = BarcodeFormat.Pdf417

		barCodeImageView.setImageBitmap(
			encodeStringToBarcodeBitmap(levelCard.barCode, barCodeFormat)
		)

		//___________________

		when (levelCard.look) {
			// Each branch sets decoration visibility, background and all three text colours, so a
			// redrawn card keeps nothing from a previous look.
			LevelCard.Look.Normal -> {
				topDecoration.isVisible = false
				cardView.setBackgroundRoundCorners(getResColorArgb(R.color.white), 10F)
				levelCardTextView.setTextColor(0xFF4A4A4A.toInt())
				levelCardBalanceLabelTextView.setTextColor(0xFF4A4A4A.toInt())
				levelCardBalanceTextView.setTextColor(0xFF4A4A4A.toInt())
			}
			// Shows the Captain decoration on a dark background, with white text.
			LevelCard.Look.Captain -> {
				topDecoration.isVisible = true
				topDecoration.setImageResource(R.drawable.levelcard_captain_decoration_top)
				cardView.setBackgroundRoundCorners(0xFF001D2E.toInt(), 10F)
				levelCardTextView.setTextColor(getResColorArgb(R.color.white))
				levelCardBalanceLabelTextView.setTextColor(getResColorArgb(R.color.white))
				levelCardBalanceTextView.setTextColor(getResColorArgb(R.color.white))
			}
			// Same as Captain but with the Metro decoration and its own background colour.
			LevelCard.Look.Metro -> {
				topDecoration.isVisible = true
				topDecoration.setImageResource(R.drawable.levelcard_metro_decoration_top)
				cardView.setBackgroundRoundCorners(0xFF243464.toInt(), 10F)
				levelCardTextView.setTextColor(getResColorArgb(R.color.white))
				levelCardBalanceLabelTextView.setTextColor(getResColorArgb(R.color.white))
				levelCardBalanceTextView.setTextColor(getResColorArgb(R.color.white))
			}
		}

		//___________________

		cardView.setOnClickListener {
			// An analytics event is logged on every tap.
			logAnalyticsHomeLevelCardEvent()
			// The fifth argument converts 64 density-independent units into pixels: at a density
			// factor of 2.0 it becomes 128. onMagnifiedBarcodeClose is passed as the popup's close
			// callback.
			val cancelable: Cancelable = activity.openPopup(
				MagnifiedBarCodePopupViewController(
					levelCard.barCode,
					barCodeFormat,
				),
				Unit,
				true,
				1073741824,
				(64 * screenDensityFactor).toInt(),
				::onMagnifiedBarcodeClose
			)
			// Gives the host a closure that cancels this popup, so code outside the carrier can
			// dismiss it.
			onMagnifiedBarcodeOpen { cancelable.cancel() }
		}
	}

	protected abstract fun onMagnifiedBarcodeOpen(closePopup: () -> Unit)

	protected abstract fun onMagnifiedBarcodeClose()

	/**
	 * Unlike notifySuccess, this has no early return, so it always replaces the waiting or card
	 * layout with the message.
	 */
	fun notifyError(message: String) {
		waitingLayout.isVisible = false
		errorLayout.isVisible = true
		cardView.isVisible = false
		errorTextView.text = message
	}
}
