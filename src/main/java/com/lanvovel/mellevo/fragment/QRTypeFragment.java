package com.lanvovel.mellevo.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.bean.ProviderBeanQRType;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scanner of the pay-by-QR screen: the scanned code goes to ProviderBeanQRType, which asks the
 * server for its section (fuel, coffee, bill, certificate). Views, beans and code are set by
 * QRTypeFragment_, which calls initView from onViewCreated, before onResume.
 */
public class QRTypeFragment extends BaseFragment {

    public ProviderBeanQRType qr;
    TextView qrText;
    ViewGroup contentFrame;
    /** The "code" argument of the opener: 1 from the home redirect, 0 from the menu map. */
    int code;
    private ZXingScannerView mScannerView;

    void initView() {
        qrText.setVisibility(View.VISIBLE);
        new MangerMainActivity(getBaseActivity(), this)
                .initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW, R.string.scan);
        mScannerView = qr.initQR(contentFrame, this);
    }

    @Override
    public void backPressed() {
        // Back removes this fragment from the main stack instead of closing the activity.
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
