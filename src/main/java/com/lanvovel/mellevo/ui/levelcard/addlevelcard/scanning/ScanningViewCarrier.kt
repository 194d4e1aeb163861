/*
 * Hosts a ZXing camera scanner that reads a card barcode, and leaves manual-entry navigation, the
 * camera permission request and the handling of the scanned number to subclasses. onOpen wires the
 * back and manual-entry buttons, builds a scanner with a transparent viewfinder and adds it to the
 * content frame. onUpdateState then requests permission and installs the result handler.
 * notifyCameraPermissionGranted starts the camera only while the carrier is open. The scanner
 * reference lives from onOpen until onClose, and onPause stops its camera in between.
 */
package com.lanvovel.mellevo.ui.levelcard.addlevelcard.scanning

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.lanvovel.mellevo.R
import ic.android.app.thisApp
import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.BaseActivity
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.ifaces.cancelable.Cancelable
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.core.ViewFinderView
import me.dm7.barcodescanner.zxing.ZXingScannerView
import ua.mellevo.common.log.logDebug

@Suppress("PrivatePropertyName")
abstract class ScanningViewCarrier : GenerativeViewCarrier.UnitState() {

	/**
	 * The cast assumes that the host is always a BaseActivity.
	 */
	override val activity: BaseActivity get() = super.activity as BaseActivity

	override fun initSubject(): View =
		inflateView(R.layout.add_level_card_scanning)

	//___________________________________________________________________________


	private val backButtonView get() = subject.findViewById<View>(R.id.backButton)

	/**
	 * These getters run findViewById again on each access instead of caching the view.
	 */
	private val enterNumCardView get() = subject.findViewById<View>(R.id.enter_num_card)

	private val contentFrameView get() = subject.findViewById<ViewGroup>(R.id.content_frame)


	override fun onOpen(subject: View) {
		backButtonView.setOnClickListener { activity.onBackPressed() }

		enterNumCardView.setOnClickListener {
			goToManualEntering()
		}

		// A fresh scanner is built on each open, so no camera state carries over between opens.
		scannerView = object : ZXingScannerView(activity) {

			// The viewfinder's border and mask are both set to the transparent colour resource.
			override fun createViewFinderView(context: Context): IViewFinder =
				ViewFinderView(context).apply {
					setBorderColor(
						getResColorArgb(R.color.transparent)
					)
					setMaskColor(
						getResColorArgb(R.color.transparent)
					)
				}

		}

		contentFrameView.addView(scannerView)
	}

	protected abstract fun goToManualEntering()


	override fun onUpdateState(subject: View, state: Unit, transition: Unit?) {
		// The permission request comes first, and the camera starts only later through
		// notifyCameraPermissionGranted.
		requestCameraPermission()
		// The handler is installed again on every state update. On failure a toast is shown and
		// updateState(Unit) re-runs this method, so scanning is armed again. The success callback
		// is empty, and the Cancelable that handleCardNumber returns is not kept.
		scannerView!!.setResultHandler { result ->
			handleCardNumber(
				result.text,
				onFinish = {},
				onFailure = { message ->
					logDebug { "text: \"" + message + "\"" }
					val toast = Toast.makeText(thisApp, message, Toast.LENGTH_LONG)
					toast.show()
					updateState(Unit)
				}
			)
		}
	}

	protected abstract fun handleCardNumber(
		cardNumber: String,
		onFinish: () -> Unit,
		onFailure: (String) -> Unit
	): Cancelable?

	protected abstract fun requestCameraPermission()

	//___________________________________________________________________________


	private var scannerView: ZXingScannerView? = null


	/**
	 * A safe call means nothing happens when no scanner exists.
	 */
	fun notifyCameraPermissionGranted() {

		if (isOpen()) {
			scannerView?.startCamera()
		}
	}


	override fun onPause() {
		// Both the camera and its preview are stopped when the host pauses.
		scannerView!!.stopCamera()
		scannerView!!.stopCameraPreview()
	}

	//___________________________________________________________________________


	override fun onClose() {
		// Dropping the reference lets the next onOpen create a new scanner.
		scannerView = null
	}
}
