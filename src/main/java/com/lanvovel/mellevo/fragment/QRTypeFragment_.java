/*
 * Wires the QR type fragment, which, unlike the plain QR variants, receives an integer code
 * argument. onCreate makes its own view-change notifier current, registers on it, copies code from
 * the arguments and binds the navigation bean and ProviderBeanQRType_, restoring the previous
 * notifier afterwards. After the view exists, onViewChanged binds the toolbar, content frame and
 * bottom text, sets the background click handler and calls initView. The builder's code method
 * stores the value under the key that injectFragmentArguments_ reads.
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
import com.lanvovel.mellevo.bean.ProviderBeanQRType_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QRTypeFragment_
    extends QRTypeFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Key for the code argument; the builder writes the literal "code", so the two must match or
     * the value is never read.
     */
    public final static String CODE_ARG = "code";

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
            contentView_ = inflater.inflate(R.layout.fragment_qr_type, container, false);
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
        // Arguments are injected before the parent's onCreate, so code already holds the passed
        // value when that runs.
        injectFragmentArguments_();
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
        qr = ProviderBeanQRType_.getInstance_(getActivity());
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
            // A lambda stands in for the anonymous listener class used in the sibling fragments;
            // the click behaviour is the same.
            clickNoting.setOnClickListener((View value) -> {
                QRTypeFragment_.this.clickNoting();
            });
        }
        initView();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // containsKey is checked because getInt returns 0 for an absent key; with the check, a
            // missing argument leaves code at its current value instead of forcing 0.
            if (args.containsKey(CODE_ARG)) {
                code = args.getInt(CODE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, QRTypeFragment>
    {

        @Override
        public QRTypeFragment build() {
            QRTypeFragment_ fragment_ = new QRTypeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public QRTypeFragment_.FragmentBuilder_ code(int code) {
            // For example, code(3).build() yields a fragment whose code field is 3 once its
            // onCreate has run.
            args.putInt("code", code);
            return this;
        }
    }

}
