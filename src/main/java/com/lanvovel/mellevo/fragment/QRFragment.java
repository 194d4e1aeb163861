/*
 * Shows a ZXing camera scanner inside contentFrame, with the qr bean as the result handler; the
 * camera runs only between onResume and onPause.
 */
package com.lanvovel.mellevo.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.bean.ProvideBeanQROrder;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QRFragment extends BaseFragment {

    ProvideBeanQROrder qr;
    TextView qrText;
    ViewGroup contentFrame;
    private ZXingScannerView mScannerView;

    void initView() {
        qrText.setVisibility(View.VISIBLE);
        new MangerMainActivity(getBaseActivity(), this)
                .initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW, R.string.scan);
        // mScannerView must be set here before onResume dereferences it; initView is reached from
        // view creation, which the lifecycle runs before resume.
        mScannerView = qr.initQR(contentFrame, this);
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
        // Stopping in onPause releases the camera whenever the fragment leaves the foreground;
        // onResume restarts it.
        mScannerView.stopCamera();
    }

}
