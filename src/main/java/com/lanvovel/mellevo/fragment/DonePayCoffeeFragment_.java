/*
 * Subclass that adds argument injection, bean lookup, view binding and analytics to
 * DonePayCoffeeFragment. A caller builds it with builder().coffee(c).build(), which stores the
 * Coffee as a Parcelable under COFFEE_ARG. In onCreate, init_ reads it back into coffee and looks
 * up the navigation and order-products beans. After the view exists, onViewChanged binds rv, the
 * toolbar and five summary TextViews, then calls initView before init. onResume records the final
 * coffee-purchase screen on every resume.
 */
package com.lanvovel.mellevo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.api.models.Coffee;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;
import com.lanvovel.mellevo.bean.ProviderBeanOrderProducts_;
import ua.mellevo.platform.analytics.firebase.utils.ScreenName;

import ic.util.analytics.TrackScreenStartKt;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DonePayCoffeeFragment_
    extends DonePayCoffeeFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by the builder's coffee setter and injectFragmentArguments_; both sides
     * must use the same string.
     */
    public final static String COFFEE_ARG = "coffee";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current while init_ registers the listener, then restores
        // the previous notifier so other registrations are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so coffee and both beans are set before the base onCreate
        // executes.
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
            // Fallback layout, inflated only when the base class returned no view; attachToRoot is
            // false because the fragment manager attaches it.
            contentView_ = inflater.inflate(R.layout.fragment_done_pay_coffee, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        toolbar = null;
        toolbarContainer = null;
        // rv is cleared along with the toolbar views so nothing holds the destroyed hierarchy; the
        // next onViewChanged rebinds it.
        rv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are injected first, so coffee is available by the time onViewChanged calls
        // initView.
        injectFragmentArguments_();
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
        providerBeanOrderProducts = ProviderBeanOrderProducts_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        toolbarContainer = hasViews.internalFindViewById(R.id.toolbarContainer);
        rv = ((RecyclerView) hasViews.internalFindViewById(R.id.rv));
        // These TextViews are local and are passed straight to initView, so they are not kept
        // after binding.
        TextView num_order = ((TextView) hasViews.internalFindViewById(R.id.num_order));
        TextView all_price_order = ((TextView) hasViews.internalFindViewById(R.id.all_price_order));
        TextView name_product = ((TextView) hasViews.internalFindViewById(R.id.name_product));
        TextView count_product = ((TextView) hasViews.internalFindViewById(R.id.count_product));
        TextView sum_product = ((TextView) hasViews.internalFindViewById(R.id.sum_product));
        {
            View view = hasViews.internalFindViewById(R.id.root_click_noting);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        DonePayCoffeeFragment_.this.clickNoting();
                    }

                }
                );
            }
        }
        // initView runs before init, so the summary text is filled before the toolbar is set up;
        // it needs coffee, which onCreate injected.
        initView(num_order, all_price_order, name_product, count_product, sum_product);
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // If the key is missing, coffee keeps its existing value, which is null on a fresh
            // instance, and initView would then dereference null.
            if (args_.containsKey(COFFEE_ARG)) {
                coffee = ((Coffee) args_.getParcelable(COFFEE_ARG));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen records it again.
        TrackScreenStartKt.trackScreenStart(ScreenName.BUY_COFFEE_FINAL.getScreenName());
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, DonePayCoffeeFragment>
    {


        @Override
        public DonePayCoffeeFragment build() {
            DonePayCoffeeFragment_ fragment_ = new DonePayCoffeeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the Coffee in the argument bundle; build must come after this call so
         * setArguments receives the filled bundle.
         */
        public DonePayCoffeeFragment_.FragmentBuilder_ coffee(Coffee coffee) {
            args.putParcelable(COFFEE_ARG, coffee);
            return this;
        }
    }

}
