/*
 * Camera screen that scans a fuel pump QR code and passes the result to ProvideBeanQR. initView
 * shows the hint text, sets the toolbar and gets the scanner view from the bean. onResume then
 * registers the bean as result handler and starts the camera, and onPause stops the camera.
 */
package com.lanvovel.mellevo.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.bean.ProvideBeanQR;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scanner of a fuel pump's QR code, handed to ProvideBeanQR. Views and beans are set by
 * QRFuelFragment_, which calls initView from onViewCreated, before onResume.
 */
public class QRFuelFragment extends BaseFragment {

    ProvideBeanQR qr;
    TextView qrText;
    ViewGroup contentFrame;
    private ZXingScannerView mScannerView;

    void initView() {
        qrText.setVisibility(View.VISIBLE);
        new MangerMainActivity(getBaseActivity(), this)
                .initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW, R.string.scan);
        // mScannerView is null until this runs, and onResume dereferences it, so initView must
        // come first.
        mScannerView = qr.initQR(contentFrame, this);
    }

    @Override
    public void backPressed() {
        // Removes only this fragment from the main stack.
        navigation.removeFragmentMain(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set again on each resume, before the camera starts, so results after a
        // pause still reach the bean.
        mScannerView.setResultHandler(qr);
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

}
