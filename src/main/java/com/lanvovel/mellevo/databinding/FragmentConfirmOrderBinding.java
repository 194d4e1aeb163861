/*
 * Holds typed references to the views of the fragment_confirm_order layout, so callers don't
 * repeat id lookups. Both inflate overloads build the view tree and pass it to bind. bind can also
 * be called directly on a tree inflated elsewhere. It finds each required child by id in a fixed
 * order, wraps the included toolbar in a ToolbarBinding and builds the instance. Every reference
 * is set once in the private constructor, and bind throws rather than return a partly filled
 * binding.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.MellevoButton;
import com.lanvovel.mellevo.views.TextViewMuseoBold;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class FragmentConfirmOrderBinding implements ViewBinding {
  /**
   * The layout's top-level view, handed back by getRoot; bind casts it, so it has to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewMuseoBold allPriceOrder;

  @NonNull
  public final CardView cv;

  /**
   * Holds the ToolbarBinding built from the view with id include, not that view itself.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextViewMuseoBold numOrder;

  @NonNull
  public final TextViewMuseoBold numOrderTitle;

  @NonNull
  public final TextViewMuseoMiddle orderTitle;

  @NonNull
  public final MellevoButton payOrder;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentConfirmOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMuseoBold allPriceOrder, @NonNull CardView cv,
      @NonNull ToolbarBinding include, @NonNull LinearLayout ll, @NonNull TextViewMuseoBold numOrder,
      @NonNull TextViewMuseoBold numOrderTitle, @NonNull TextViewMuseoMiddle orderTitle,
      @NonNull MellevoButton payOrder, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.allPriceOrder = allPriceOrder;
    this.cv = cv;
    this.include = include;
    this.ll = ll;
    this.numOrder = numOrder;
    this.numOrderTitle = numOrderTitle;
    this.orderTitle = orderTitle;
    this.payOrder = payOrder;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies matching layout params,
    // and attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_confirm_order, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it still holds the id that failed. For example,
    // if all_price_order is found but cv is not, the exception names the cv resource and the later
    // lookups never run.
    missingId: {
      id = R.id.all_price_order;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // rootView is not a ViewGroup, which fails this first lookup. The result is cast to the
      // declared type on assignment, so a view of another class throws ClassCastException instead
      // of taking the break.
      TextViewMuseoBold allPriceOrder = ViewBindings.findChildViewById(rootView, id);
      if (allPriceOrder == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only once the include view is known to exist, and before the remaining lookups.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.num_order;
      TextViewMuseoBold numOrder = ViewBindings.findChildViewById(rootView, id);
      if (numOrder == null) {
        break missingId;
      }

      id = R.id.num_order_title;
      TextViewMuseoBold numOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (numOrderTitle == null) {
        break missingId;
      }

      id = R.id.order_title;
      TextViewMuseoMiddle orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.pay_order;
      MellevoButton payOrder = ViewBindings.findChildViewById(rootView, id);
      if (payOrder == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentConfirmOrderBinding((RelativeLayout) rootView, allPriceOrder, cv,
          binding_include, ll, numOrder, numOrderTitle, orderTitle, payOrder, rv);
    }
    // getResourceName returns the full package:type/entry name, so the message points at the exact
    // id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
