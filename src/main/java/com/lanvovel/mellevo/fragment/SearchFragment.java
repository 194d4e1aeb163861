/*
 * Search screen. When shown it focuses the name input and opens the keyboard, the clear button
 * empties the input and shows the not-found panel, and back hides the keyboard and removes the
 * fragment. Typing is routed to onTextChanged.
 */
package com.lanvovel.mellevo.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.bean.ProviderBeanSearch;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;
import com.lanvovel.mellevo.views.CustomEditText;

import ic.android.storage.res.strings.GetResStringKt;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.search_fragment)
public class SearchFragment extends BaseFragment {

    @ViewById
    CustomEditText nameDoner;

    @ViewById(R.id.non_product)
    public RelativeLayout non;

    @Bean
    ProviderBeanSearch providerBeanSearch;

    @Click(R.id.clear)
    public void clear() {
        // Emptying the text also makes the not-found panel visible, so an empty query shows that
        // state.
        nameDoner.setText("");
        non.setVisibility(View.VISIBLE);
    }

    @TextChange(R.id.name_doner)
    void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @AfterViews
    public void setTextToView(TextView tv_non) {
        // The TextView parameter comes from the view binding, which passes the info_not_element
        // view; it is not a field.
        tv_non.setText(GetResStringKt.getResString(R.string.productsNotFound));
    }


    @AfterViews
    public void init() {
        // Focus is placed on the input before showKeyboard so the keyboard opens for it.
        nameDoner.requestFocus();
        getBaseActivity().showKeyboard();
        new MangerMainActivity(getBaseActivity(), this).initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW, R.string.search);

    }

    @Override
    public void backPressed() {
        // Focus is moved back to the input, then the keyboard is hidden through the root view,
        // then the fragment is removed from the main container.
        nameDoner.requestFocus();

        getBaseActivity().hideKeyboardFrom(getBaseActivity(), getView());
        navigation.removeFragmentMain(this);
    }
}
