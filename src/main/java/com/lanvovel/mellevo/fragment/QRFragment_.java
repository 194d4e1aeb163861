/*
 * Sets up the QR scan fragment: onCreate briefly makes its own view-change notifier current,
 * registers itself and obtains the navigation and QR-order beans from the host activity before the
 * parent's onCreate. When onViewCreated fires, onViewChanged binds the toolbar, content frame and
 * bottom text, attaches the background click handler and calls initView, which builds the scanner.
 * onDestroyView nulls the view fields again. No arguments are read, so the builder only creates
 * the instance and sets its bundle.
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
import com.lanvovel.mellevo.bean.ProvideBeanQROrder_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QRFragment_
    extends QRFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned notifier is kept so it can be put back once init_ and the parent's onCreate
        // have finished with this fragment's notifier active.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no view exists, such as after onDestroyView, so callers must check
        // the result.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The layout must contain qr_text_bottom, since initView calls qrText.setVisibility
            // without a null check.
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
        qrText = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
        // The QR-order bean becomes the scanner's result handler in onResume, so it must be set
        // before the view is built.
        qr = ProvideBeanQROrder_.getInstance_(getActivity());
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
        qrText = ((TextView) hasViews.internalFindViewById(R.id.qr_text_bottom));
        View clickNoting = hasViews.internalFindViewById(R.id.root_click_noting);
        if (clickNoting != null) {
            clickNoting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QRFragment_.this.clickNoting();
                }
            });
        }
        // Runs after the bindings above, so contentFrame and qrText are ready when the scanner is
        // created.
        initView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, QRFragment>
    {

        @Override
        public QRFragment build() {
            QRFragment_ fragment_ = new QRFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
