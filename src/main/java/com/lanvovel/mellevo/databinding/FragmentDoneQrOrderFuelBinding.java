/*
 * Binds the fragment_done_qr_order_fuel layout to typed fields. Either inflate creates the views
 * and hands the root to bind, or a caller passes an existing root straight to bind. bind looks up
 * each required child by ID in a fixed order and wraps the included toolbar in its own
 * ToolbarBinding. Only when every lookup succeeds does it build the object through the private
 * constructor. All fields are final, so a binding always refers to the one view tree it was built
 * from.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseoBold;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class FragmentDoneQrOrderFuelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewMuseoBold allPriceOrder;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final TextViewMuseoBold numOrder;

  @NonNull
  public final TextViewMuseoBold numOrderTitle;

  @NonNull
  public final TextViewMuseoMiddle orderTitle;

  /**
   * Set from the root view itself rather than from a child lookup, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootClickNoting;

  @NonNull
  public final RecyclerView rv;

  private FragmentDoneQrOrderFuelBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewMuseoBold allPriceOrder, @NonNull CardView cv,
      @NonNull ToolbarBinding include, @NonNull TextViewMuseoBold numOrder,
      @NonNull TextViewMuseoBold numOrderTitle, @NonNull TextViewMuseoMiddle orderTitle,
      @NonNull LinearLayout rootClickNoting, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.allPriceOrder = allPriceOrder;
    this.cv = cv;
    this.include = include;
    this.numOrder = numOrder;
    this.numOrderTitle = numOrderTitle;
    this.orderTitle = orderTitle;
    this.rootClickNoting = rootClickNoting;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoneQrOrderFuelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoneQrOrderFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout params apply to the root. Attaching is left to the check
    // below, which calls addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_done_qr_order_fuel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoneQrOrderFuelBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // A failed lookup breaks straight to the throw, so the message names the first missing ID in
    // this order; if both cv and rv were absent, it would report cv.
    missingId: {
      id = R.id.all_price_order;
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
      // The include field keeps this ToolbarBinding, not the raw include View.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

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

      // Taken directly because findChildViewById searches only the root's children, never the root
      // itself. This cast runs before the rv lookup, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout rootClickNoting = (LinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentDoneQrOrderFuelBinding((LinearLayout) rootView, allPriceOrder, cv,
          binding_include, numOrder, numOrderTitle, orderTitle, rootClickNoting, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
