/*
 * Scans a card barcode with a full-screen ZXing scanner and registers the decoded text as a new
 * bonus card. initQR builds the scanner, adds it to the given container, sets this object as its
 * result handler and starts the camera. handleResult then wraps the text in NewCard and calls
 * addBonus. A failure restarts the camera so that another scan can be made and shows the message,
 * while success opens the wallet screen.
 */
package com.lanvovel.mellevo.bean

import android.view.ViewGroup
import android.widget.Toast
import com.lanvovel.mellevo.api.models.CardBonus
import com.lanvovel.mellevo.api.models.NewCard
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogDoneAddLevelCard
import com.lanvovel.mellevo.ui.wallet.WalletActivity
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView

open class ProvideBeanPDF417Order : ProviderBeanBonusCard(), ZXingScannerView.ResultHandler {

    private var mScannerView: ZXingScannerView? = null

    @JvmField
    var providerBeanDialogDoneAddLevelCard: ProviderBeanDialogDoneAddLevelCard? = null

    override fun handleResult(rawResult: Result) {
        val userCardId = rawResult.text
        addBonus(NewCard(userCardId))
    }

    fun initQR(contentFrame: ViewGroup): ZXingScannerView {
        mScannerView = object : ZXingScannerView(baseActivity) {
        }
        contentFrame.addView(mScannerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mScannerView!!.setResultHandler(this)
        mScannerView!!.startCamera() // Start camera
        return mScannerView!!
    }

    override fun onFailure(appErrorMessage: String) {
        // Restart the scanner so another code can be read
        if (mScannerView != null) {
            mScannerView!!.stopCamera()
            mScannerView!!.setResultHandler(this)
            mScannerView!!.startCamera()
        }

        Toast.makeText(baseActivity, appErrorMessage, Toast.LENGTH_LONG).show()
    }

    override fun getSuccess(cardBonus: CardBonus) {

        WalletActivity.start(activity)
    }
}
