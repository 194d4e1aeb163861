package com.lanvovel.mellevo.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.bean.ProvideBeanPDF417Order;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.NavigatorManager;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scanner of a loyalty card's PDF417 barcode; the scanned number is added as the user's card by
 * ProvideBeanPDF417Order, and the card number can be typed instead. Views and beans are set by
 * PDF417ScanFragment_, which calls initView from onViewCreated.
 */
public class PDF417ScanFragment extends BaseFragment {

    ProvideBeanPDF417Order qr;
    TextView qrText;
    ViewGroup contentFrame;
    private ZXingScannerView mScannerView;

    void initView() {
        qrText.setVisibility(View.VISIBLE);
        new MangerMainActivity(getBaseActivity(), this)
                .initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW, R.string.scan);
        // initQR sets the result handler and starts the camera itself.
        mScannerView = qr.initQR(contentFrame);
    }

    void clickEnterNumCard() {
        new NavigatorManager().getManagerMain(getBaseActivity()).moveFragmentTo(ResourceManager.ENTER_CARD_NUMBER_FRAGMENT);
    }

    @Override
    public void backPressed() {
        navigation.removeFragmentMain(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(qr);
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

}
