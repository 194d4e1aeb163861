/*
 * Scans an order QR code with a square-viewfinder ZXing scanner and passes the decoded text to
 * setOrder. On orderQRSuccess it first calls the stored listener's backPressed, then opens the
 * order confirmation screen with the result. On failure it restarts this scanner, if one exists,
 * and the camera of a QRTypeFragment found by tag, then shows a format error message.
 */
package com.lanvovel.mellevo.bean

import android.content.Context
import android.view.ViewGroup
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.activity.core.OnBackPressedListener
import com.lanvovel.mellevo.api.models.OrderQr
import com.lanvovel.mellevo.bean.butabar.ProviderBeanButaBar
import com.lanvovel.mellevo.fragment.QRTypeFragment
import com.lanvovel.mellevo.navigat.NavigatorManager
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager
import com.google.zxing.Result
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.core.ViewFinderView
import me.dm7.barcodescanner.zxing.ZXingScannerView

open class ProvideBeanQROrder : ProviderBeanButaBar(), ZXingScannerView.ResultHandler {

    private var mScannerView: ZXingScannerView? = null

    private var onBackPressedListener: OnBackPressedListener? = null

    override fun handleResult(rawResult: Result) {
        qr = rawResult.text
        setOrder(qr)

    }

    /**
     * The scanner is added with default layout params. No result handler is set and the camera is
     * not started here, so handleResult only fires once that has been done elsewhere.
     */
    fun initQR(contentFrame: ViewGroup, onBackPressedListener: OnBackPressedListener?): ZXingScannerView {
        this.onBackPressedListener = onBackPressedListener
        mScannerView = object : ZXingScannerView(baseActivity) {
            override fun createViewFinderView(context: Context): IViewFinder {
                val view = ViewFinderView(context)
                view.setSquareViewFinder(true)
                return view
            }
        }
        contentFrame.addView(mScannerView)
        return mScannerView!!
    }

    /**
     * On the path without scanning only the listener is stored, so mScannerView stays null and
     * onFailure skips the scanner restart.
     */
    fun initWithNotScan(onBackPressedListener: OnBackPressedListener?) {
        this.onBackPressedListener = onBackPressedListener

    }

    override fun orderQRSuccess(orderQr: OrderQr) {
        // This throws unless initQR or initWithNotScan has set the listener first.
        onBackPressedListener!!.backPressed()
        NavigatorManager().getManagerMain(baseActivity).moveFragmentTo(ResourceManager.CONFIRM_ORDER_FRAGMENT, orderQr)
    }

    override fun onFailure(appErrorMessage: String) {
        // Restart the scanner so another code can be read
        if (mScannerView != null) {
            mScannerView!!.stopCamera()
            mScannerView!!.setResultHandler(this)
            mScannerView!!.startCamera()
        }
        // The nullable cast yields null when no fragment has that tag, but it throws
        // ClassCastException if the tag belongs to a fragment of another type.
        val fragment = (baseActivity.supportFragmentManager.findFragmentByTag("QRTypeFragment") as QRTypeFragment?)
        if(fragment != null) {
            if(fragment.qr != null) {
                fragment.qr!!.resetCamera()
            }
        }
        Toast.makeText(baseActivity, baseActivity.getString(R.string.qr_scan_non_format), Toast.LENGTH_SHORT).show()
    }
}
