/*
 * Scans QR codes with a camera view, asks a QR-type lookup what kind of code each scanned text is,
 * and hands the text to the coffee, bill, fuel or certificate handler matching the returned
 * section. The flow is handleResult, then getQRType, then the presenter, which calls back
 * getSuccess or onFailure. The scanned text is kept in qr between the scan and the callback.
 * initDeps must run first, because every injected field is dereferenced with !!. Unknown sections
 * and failures restart the camera and show a format-error toast.
 */
package com.lanvovel.mellevo.bean

import android.content.Context
import android.view.ViewGroup
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.activity.core.OnBackPressedListener
import com.lanvovel.mellevo.api.core.BaseView
import com.lanvovel.mellevo.api.models.QRType
import com.lanvovel.mellevo.api.presenter.QRTypePresenter
import com.lanvovel.mellevo.bean.core.BeanQRType
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogLoading
import com.lanvovel.mellevo.io.account.authorizationHeader
import com.lanvovel.mellevo.io.certs.certificatesApi
import com.lanvovel.mellevo.ui.auth.startAuthActivity
import com.lanvovel.mellevo.ui.certs.finish.ApplyCertificateFinishActivity
import com.lanvovel.mellevo.ui.common.waiting.showWaitingPopup
import com.lanvovel.mellevo.utils.ScreenName
import com.google.zxing.Result
import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.util.handler.globalHandler
import ic.util.analytics.trackScreenStart
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.core.ViewFinderView
import me.dm7.barcodescanner.zxing.ZXingScannerView
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError

open class ProviderBeanQRType : BeanQRType(), BaseView<QRType>,
    ZXingScannerView.ResultHandler {

	@Inject
	@JvmField
	var provideBeanCoffee: ProvideBeanCoffee? = null
	@Inject
	@JvmField
	var qrBill: ProvideBeanQROrder? = null
	@Inject
	@JvmField
	var qrFuel: ProvideBeanQR? = null
	@Inject
	@JvmField
	protected var providerLoading: ProviderBeanDialogLoading? = null

	protected var mScannerView: ZXingScannerView? = null
	/**
	 * Last scanned text, read by getSuccess after the asynchronous lookup returns.
	 */
	private var qr: String? = null


	override fun showWait() {
		this.providerLoading!!.showDialog(this)
	}

	override fun removeWait() {
		providerLoading!!.dismissDialog(this)
	}

	/**
	 * Builds a scanner with a square viewfinder and returns it at once. It is added to
	 * contentFrame only 512 ms later on the global handler. qrBill is set up in non-scan mode
	 * first.
	 */
	fun initQR(
		contentFrame: ViewGroup,
		onBackPressedListener: OnBackPressedListener?
	): ZXingScannerView {
		qrBill!!.initWithNotScan(onBackPressedListener)
		mScannerView = object : ZXingScannerView(baseActivity) {
			override fun createViewFinderView(context: Context): IViewFinder {
				val viewFinderView = ViewFinderView(context)
				viewFinderView.setSquareViewFinder(true)
				return viewFinderView
			}
		}
		// The scanner view is attached to the frame after a short delay
		val isCanceled = Ref.BooleanRef()
		val postDelayedRunnable =
			ProviderBeanQRTypePostDelayedRunnable(isCanceled, contentFrame) { mScannerView }
		globalHandler.postDelayed(postDelayedRunnable, 512)
		val postDelayedTask = ProviderBeanQRTypePostDelayedTask(isCanceled, postDelayedRunnable)
		return mScannerView!!
	}

	override fun handleResult(rawResult: Result) {
		val qr = rawResult.text
		this.qr = qr
		getQRType(qr!!)
	}

	/**
	 * The given message is not shown; a fixed format-error toast is used instead, and any
	 * exception raised while restarting or showing it is logged.
	 */
	override fun onFailure(appErrorMessage: String) {
		try {
			resetCamera()
			Toast.makeText(
				baseActivity,
				baseActivity.getString(R.string.qr_scan_non_format),
				Toast.LENGTH_SHORT
			).show()
		} catch (e: Throwable) {
			logError(e)
		}

	}

	/**
	 * Re-registers this object as the result handler between stop and start, so the next scan is
	 * delivered here again.
	 */
	fun resetCamera() {
		mScannerView!!.stopCamera()
		mScannerView!!.setResultHandler(this)
		mScannerView!!.startCamera()
	}

	/**
	 * Matches the section exactly; any other value, including null, falls through to onFailure.
	 * For example, "fuel" passes the stored qr to qrFuel.info.
	 */
	override fun getSuccess(qrType: QRType) {
		when (qrType.section) {
			"coffee" -> {
				provideBeanCoffee!!.setQrScanner(this)
				provideBeanCoffee!!.qr = this.qr
				provideBeanCoffee!!.info(this.qr)
				return
			}
			"bill" -> {
				trackScreenStart(ScreenName.BILL_ORDER_START.screenName)
				qrBill!!.qr = this.qr
				qrBill!!.setOrder(this.qr)
				return
			}
			"fuel" -> {
				qrFuel!!.qr = this.qr
				qrFuel!!.info(this.qr)
				return
			}
			"certificate" -> {
				// The first callback closes the popup. The others toast a connection failure,
				// restart at the auth screen after finishing the task's activities, toast a
				// returned message, or open the finish screen with the result.
				val activity = this.activity
				val waitPopup = showWaitingPopup(activity!!)
				certificatesApi.applyCertificate(
					qr!!,
					{
						waitPopup.cancel()
					},
					{
						val text = getResString(R.string.connectionFailure)
						logDebug { "text: \"$text\"" }
						Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
					},
					{
						activity.finishAffinity()
						activity!!.startAuthActivity()
					},
					{ message ->
						logDebug { "text: \"$message\"" }
						Toast.makeText(thisApp, message, Toast.LENGTH_LONG).show()
					},
					{
						ApplyCertificateFinishActivity.start(activity!!, it)
					},
				)
				return
			}
		}
		val message = baseActivity.getString(R.string.qr_scan_non_format)
		onFailure(message)
	}

	/**
	 * Injected fields stay null until this runs.
	 */
	fun initDeps() {
		deps.inject(this)
	}

	fun getQRType(qr: String) {
		// Stored here too, so direct callers get the same later dispatch as scans.
		this.qr = qr
		QRTypePresenter(networkQRType, this).getQRType(authorizationHeader, qr)
	}

	/**
	 * A not-authorized reply from the lookup is ignored.
	 */
	override fun onNotAuthorized() {

	}

}
