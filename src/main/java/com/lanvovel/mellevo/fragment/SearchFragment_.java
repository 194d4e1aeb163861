/*
 * Hooks SearchFragment into the fragment lifecycle. onCreate injects navigation and the search
 * bean and registers for view changes, onCreateView inflates search_fragment, and onViewCreated
 * triggers onViewChanged. That method binds the input and the not-found panel, attaches click
 * handlers, and passes the info_not_element TextView to setTextToView. It then adds a text watcher
 * forwarding to onTextChanged and finally runs init.
 */
package com.lanvovel.mellevo.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;
import com.lanvovel.mellevo.bean.ProviderBeanSearch_;
import com.lanvovel.mellevo.views.CustomEditText;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchFragment_
    extends SearchFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap ties the registration in init_ to this fragment and restores the
        // previous notifier after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null without a content view, so callers must handle a missing view.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The layout is inflated only when the superclass returns no view.
            contentView_ = inflater.inflate(R.layout.search_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        toolbar = null;
        toolbarContainer = null;
        // Both @ViewById fields are cleared along with the toolbar views and stay null until the
        // next onViewChanged.
        nameDoner = null;
        non = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
        providerBeanSearch = ProviderBeanSearch_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SearchFragment_ .FragmentBuilder_ builder() {
        return new SearchFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        toolbarContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.toolbarContainer));
        nameDoner = ((CustomEditText) hasViews.internalFindViewById(R.id.name_doner));
        non = ((RelativeLayout) hasViews.internalFindViewById(R.id.non_product));
        // Looked up as a local rather than a field, because it is needed only for the
        // setTextToView call below.
        TextView textView_info_not_element = ((TextView) hasViews.internalFindViewById(R.id.info_not_element));
        View view_root_click_noting = hasViews.internalFindViewById(R.id.root_click_noting);
        View view_clear = hasViews.internalFindViewById(R.id.clear);
        if (view_root_click_noting!= null) {
            view_root_click_noting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchFragment_ .this.clickNoting();
                }

            });
        }
        // clear is wired only if the layout has the clear view; otherwise its click does nothing.
        if (view_clear!= null) {
            view_clear.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchFragment_ .this.clear();
                }

            });
        }
        // Called without a null check, so setTextToView depends on info_not_element being present
        // in the layout.
        setTextToView(textView_info_not_element);
        // The same name_doner view is looked up again as a TextView so the watcher can be
        // attached.
        TextView view_name_doner = ((TextView) hasViews.internalFindViewById(R.id.name_doner));
        if (view_name_doner!= null) {
            // Only onTextChanged is forwarded; beforeTextChanged and afterTextChanged are left
            // empty.
            view_name_doner.addTextChangedListener(new TextWatcher() {


                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    SearchFragment_ .this.onTextChanged(charSequence, start, before, count);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

            });
        }
        // init runs last, after nameDoner is bound, because it requests focus on that view.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SearchFragment_ .FragmentBuilder_, SearchFragment>
    {


        @Override
        public SearchFragment build() {
            SearchFragment_ fragment_ = new SearchFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
