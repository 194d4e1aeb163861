/*
 * Connects a barcode scanner to the fuel flow: initQR places a ZXing scanner view in the caller's
 * frame, handleResult hands each decoded text to checkFuel from the inherited fuel bean, and the
 * info override answers with the main navigator's move to the count-selection screen.
 */
package com.lanvovel.mellevo.bean

import android.view.ViewGroup
import com.google.zxing.Result
import com.lanvovel.mellevo.api.models.Fuel
import com.lanvovel.mellevo.navigat.NavigatorManager
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager
import com.lanvovel.mellevo.activity.core.OnBackPressedListener
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * A scanned dispenser code: the fuel it offers opens the screen where the amount is chosen.
 */
open class ProvideBeanQR : ProvideBeanFuel(), ZXingScannerView.ResultHandler {

    fun initQR(contentFrame: ViewGroup, onBackPressedListener: OnBackPressedListener?): ZXingScannerView {
        // The view is built on baseActivity, so that field must already be set, as ProvideBeanQR_
        // does for a BaseActivity context.
        val scannerView = ZXingScannerView(baseActivity)
        contentFrame.addView(scannerView)
        return scannerView
    }

    override fun handleResult(rawResult: Result) {
        checkFuel(rawResult.text)
    }

    override fun info(fuel: Fuel) {
        NavigatorManager().getManagerMain(baseActivity).moveFragmentTo(ResourceManager.SELECT_COUNT_GAS_FRAGMENT, fuel, qr)
    }
}
