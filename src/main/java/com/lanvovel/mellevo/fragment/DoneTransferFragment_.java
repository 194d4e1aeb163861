/*
 * Wraps the transfer-completion fragment so its views, click handlers, navigation bean and
 * card-payment argument are in place before its own setup runs. onCreate makes this fragment's
 * view-change notifier current, registers the fragment on it and reads the arguments, then puts
 * the earlier notifier back. Once the view exists, onViewCreated fires onViewChanged, which binds
 * the toolbar and text views, attaches the two click listeners and then calls initUI and init. The
 * builder stores the payment under the same key that injectFragmentArguments_ later reads.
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
import com.lanvovel.mellevo.api.models.PayTwoPay;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DoneTransferFragment_
    extends DoneTransferFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bundle key for the payment object; the builder's cardPay method writes the literal
     * "cardPay", so both must stay equal.
     */
    public final static String CARD_PAY_ARG = "cardPay";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this fragment's notifier the current static one and returns the
        // old one, so registerOnViewChangedListener inside init_ attaches to
        // onViewChangedNotifier_; restoring it afterwards leaves other components' setup
        // undisturbed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // contentView_ is null before onCreateView and after onDestroyView, so lookups in those
        // windows yield null rather than throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to the fixed layout when the superclass supplies no view; attachToRoot is
            // false because the fragment manager adds the returned view to the container.
            contentView_ = inflater.inflate(R.layout.fragment_transfer_card, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references lets the destroyed hierarchy be released while the fragment
        // itself stays alive; they are bound again on the next onViewChanged.
        contentView_ = null;
        toolbar = null;
        toolbarContainer = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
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
        TextView numCardV = ((TextView) hasViews.internalFindViewById(R.id.card_num));
        TextView sumV = ((TextView) hasViews.internalFindViewById(R.id.sum));
        View clickNoting = hasViews.internalFindViewById(R.id.root_click_noting);
        View donePP = hasViews.internalFindViewById(R.id.done_transaction);
        if (clickNoting != null) {
            clickNoting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DoneTransferFragment_.this.clickNoting();
                }
            });
        }
        if (donePP != null) {
            donePP.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DoneTransferFragment_.this.clickToThx();
                }
            });
        }
        // Runs after all fields and listeners are bound, so initUI and init can rely on the
        // toolbar; the two text views are passed in rather than stored in fields.
        initUI(numCardV, sumV);
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(CARD_PAY_ARG)) {
                // If args is null or lacks the key, cardPay keeps whatever value it already had.
                cardPay = args.getParcelable(CARD_PAY_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, DoneTransferFragment>
    {


        @Override
        public DoneTransferFragment build() {
            DoneTransferFragment_ fragment_ = new DoneTransferFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public DoneTransferFragment_.FragmentBuilder_ cardPay(PayTwoPay cardPay) {
            args.putParcelable("cardPay", cardPay);
            return this;
        }
    }

}
