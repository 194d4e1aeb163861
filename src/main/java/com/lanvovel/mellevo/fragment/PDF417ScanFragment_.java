/*
 * Wires the PDF417 scan screen: in onCreate it registers itself on its own view-change notifier
 * and fetches the navigation bean and the PDF417 order bean from the host activity before the
 * parent's onCreate runs. Once the view is created, onViewChanged binds the toolbar, content frame
 * and bottom text, attaches two click handlers and finally calls initView. onDestroyView clears
 * every bound view field so none outlives its hierarchy. The builder takes no arguments and only
 * sets its argument bundle on the new instance.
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
import com.lanvovel.mellevo.bean.ProvideBeanPDF417Order_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PDF417ScanFragment_
    extends PDF417ScanFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the static notifier makes the registration in init_ land on
        // onViewChangedNotifier_; the previous notifier is restored right after, so an outer setup
        // still finds its own.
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
        // A view from the superclass wins; otherwise fragment_pdf417 is inflated without
        // attaching, which leaves attachment to the fragment manager.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_pdf417, container, false);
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
        // getActivity is non-null here because onCreate runs after the fragment is attached, so
        // both beans are obtained for the host activity.
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
        qr = ProvideBeanPDF417Order_.getInstance_(getActivity());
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
        View clickNumCard = hasViews.internalFindViewById(R.id.enter_num_card);
        // Each listener is set only if its view exists in the inflated layout; a missing id leaves
        // that action unbound instead of failing.
        if (clickNoting != null) {
            clickNoting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PDF417ScanFragment_.this.clickNoting();
                }
            });
        }
        if (clickNumCard != null) {
            clickNumCard.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    PDF417ScanFragment_.this.clickEnterNumCard();
                }
            });
        }
        // Called last so initView sees contentFrame, qrText and toolbar already bound.
        initView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, PDF417ScanFragment>
    {

        @Override
        public PDF417ScanFragment build() {
            PDF417ScanFragment_ fragment_ = new PDF417ScanFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
