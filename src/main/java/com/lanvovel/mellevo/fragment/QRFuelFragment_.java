/*
 * Wires the fuel QR fragment: onCreate makes its own view-change notifier current, registers the
 * fragment on it and binds the navigation bean and the ProvideBeanQR_ instance from the host
 * activity, then restores the previous notifier after the parent's onCreate. After onViewCreated,
 * onViewChanged looks up the toolbar, content frame and text view, adds the background click
 * handler and ends with initView. onDestroyView clears the bound view fields. The builder takes no
 * arguments.
 */
package com.lanvovel.mellevo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;
import com.lanvovel.mellevo.bean.ProvideBeanQR_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QRFuelFragment_
    extends QRFuelFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without this swap, registerOnViewChangedListener in init_ would attach to whichever
        // notifier was current, and this fragment's onViewChanged would not be called from its own
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Shares fragment_qr with QRFragment_, but the text view below is looked up as text_qr
            // rather than qr_text_bottom; if the layout lacks that id, qrText stays null.
            contentView_ = inflater.inflate(R.layout.fragment_qr, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        toolbar = null;
        toolbarContainer = null;
        contentFrame = null;
        // Cleared so the fragment holds no views from a destroyed hierarchy; onViewChanged binds
        // them again when a new view is created.
        qrText = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
        // Unlike QRFragment_, the scanner bean here is ProvideBeanQR_, obtained for the host
        // activity, which is attached by the time onCreate runs.
        qr = ProvideBeanQR_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        toolbarContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.toolbarContainer));
        contentFrame = ((ViewGroup) hasViews.internalFindViewById(R.id.content_frame));
        qrText = ((TextView) hasViews.internalFindViewById(R.id.text_qr));
        View clickNoting = hasViews.internalFindViewById(R.id.root_click_noting);
        // The handler is added only when root_click_noting is present in the layout.
        if (clickNoting != null) {
            clickNoting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QRFuelFragment_.this.clickNoting();
                }
            });
        }
        initView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, QRFuelFragment>
    {

        @Override
        public QRFuelFragment build() {
            QRFuelFragment_ fragment_ = new QRFuelFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
