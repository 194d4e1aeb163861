/*
 * Connects ResetPassword to the fragment lifecycle. onCreate injects navigation and the register
 * bean and registers for view changes, and onCreateView inflates reset_pass_fragment.
 * onViewCreated fires onViewChanged, which finds the toolbar views, hooks the root_click_noting
 * click and calls initView. onDestroyView clears the view references, and a static builder
 * produces instances with arguments.
 */
package com.lanvovel.mellevo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;
import com.lanvovel.mellevo.bean.ProviderBeanRegisterPlastek_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ResetPassword_
    extends ResetPassword
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is swapped in around init_ so the listener registration there goes
        // to this fragment's notifier. The previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null whenever no content view is held, that is before onCreateView and after
        // onDestroyView.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only when the superclass supplies no view; attachToRoot is false because
            // the container is attached by the fragment manager.
            contentView_ = inflater.inflate(R.layout.reset_pass_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the toolbar views are bound in this fragment, so these are the only view references
        // to clear.
        contentView_ = null;
        toolbar = null;
        toolbarContainer = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
        providerBeanRegisterPlastek = ProviderBeanRegisterPlastek_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires the listener registered in init_, which calls onViewChanged below with this
        // fragment as the view source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ResetPassword_ .FragmentBuilder_ builder() {
        return new ResetPassword_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        toolbarContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.toolbarContainer));
        View view_root_click_noting = hasViews.internalFindViewById(R.id.root_click_noting);
        // The click handler is attached only when the layout has this view.
        if (view_root_click_noting!= null) {
            view_root_click_noting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ResetPassword_ .this.clickNoting();
                }

            });
        }
        // Runs last, after the toolbar fields have been filled.
        initView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ResetPassword_ .FragmentBuilder_, ResetPassword>
    {


        @Override
        public ResetPassword build() {
            // Returns the subclass so that injection and binding happen, and the builder's args
            // bundle becomes the fragment's arguments.
            ResetPassword_ fragment_ = new ResetPassword_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
