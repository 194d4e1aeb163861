/*
 * Gives typed access to the views of the fragment_done_pay_coffee layout. The inflate overloads
 * create the view tree and forward it to bind. bind resolves each required child by id, one after
 * another, and wraps the included toolbar in a ToolbarBinding. It also reuses the root itself as
 * rootClickNoting and only then constructs the binding. A single missing id makes bind throw, so a
 * caller holding an instance can rely on every field being non-null. The root must be a
 * LinearLayout.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseo;
import com.lanvovel.mellevo.views.TextViewMuseoBold;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class FragmentDonePayCoffeeBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; it is the same object as rootClickNoting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewMuseoBold allPriceOrder;

  @NonNull
  public final TextViewMuseoBold countProduct;

  @NonNull
  public final CardView cv;

  /**
   * Wraps the view with id include in a ToolbarBinding instead of exposing that view directly.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final TextViewMuseo nameProduct;

  @NonNull
  public final TextViewMuseoBold numOrder;

  @NonNull
  public final TextViewMuseoBold numOrderTitle;

  @NonNull
  public final TextViewMuseoMiddle orderTitle;

  /**
   * Refers to the root itself rather than a child, so changes made through it apply to the whole
   * layout.
   */
  @NonNull
  public final LinearLayout rootClickNoting;

  @NonNull
  public final TextViewMuseoBold sumProduct;

  /**
   * Private, so every instance comes from bind after all its lookups have passed.
   */
  private FragmentDonePayCoffeeBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewMuseoBold allPriceOrder, @NonNull TextViewMuseoBold countProduct,
      @NonNull CardView cv, @NonNull ToolbarBinding include, @NonNull TextViewMuseo nameProduct,
      @NonNull TextViewMuseoBold numOrder, @NonNull TextViewMuseoBold numOrderTitle,
      @NonNull TextViewMuseoMiddle orderTitle, @NonNull LinearLayout rootClickNoting,
      @NonNull TextViewMuseoBold sumProduct) {
    this.rootView = rootView;
    this.allPriceOrder = allPriceOrder;
    this.countProduct = countProduct;
    this.cv = cv;
    this.include = include;
    this.nameProduct = nameProduct;
    this.numOrder = numOrder;
    this.numOrderTitle = numOrderTitle;
    this.orderTitle = orderTitle;
    this.rootClickNoting = rootClickNoting;
    this.sumProduct = sumProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonePayCoffeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonePayCoffeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_done_pay_coffee, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonePayCoffeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order: all_price_order, count_product, cv, include, name_product,
    // num_order, num_order_title, order_title, sum_product. For example, if only name_product is
    // absent, the exception names it and the last four are never searched.
    missingId: {
      id = R.id.all_price_order;
      // findChildViewById searches the children of rootView and returns null if rootView is not a
      // ViewGroup. A found view of the wrong class throws ClassCastException on assignment.
      TextViewMuseoBold allPriceOrder = ViewBindings.findChildViewById(rootView, id);
      if (allPriceOrder == null) {
        break missingId;
      }

      id = R.id.count_product;
      TextViewMuseoBold countProduct = ViewBindings.findChildViewById(rootView, id);
      if (countProduct == null) {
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
      // Created only after include is confirmed non-null.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.name_product;
      TextViewMuseo nameProduct = ViewBindings.findChildViewById(rootView, id);
      if (nameProduct == null) {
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

      // Assigned between lookups without changing id, so if sum_product is then missing the error
      // still names sum_product. No search is needed because this is the root itself, and a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout rootClickNoting = (LinearLayout) rootView;

      id = R.id.sum_product;
      TextViewMuseoBold sumProduct = ViewBindings.findChildViewById(rootView, id);
      if (sumProduct == null) {
        break missingId;
      }

      // Reached only when all nine child lookups succeed.
      return new FragmentDonePayCoffeeBinding((LinearLayout) rootView, allPriceOrder, countProduct,
          cv, binding_include, nameProduct, numOrder, numOrderTitle, orderTitle, rootClickNoting,
          sumProduct);
    }
    // id still holds the value from the failing lookup, so the message names the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
