/*
 * Gives typed access to the order_fragment layout: a RelativeLayout root with a TextViewMuseo, a
 * nested RelativeLayout and a RecyclerView. Both inflate overloads inflate the layout and pass the
 * root to bind. bind finds the three children by id in a fixed order. It either returns the holder
 * or throws a NullPointerException naming the first missing id.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseo;

public final class OrderFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewMuseo infoNotElement;

  @NonNull
  public final RelativeLayout nonProduct;

  @NonNull
  public final RecyclerView rv;

  private OrderFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMuseo infoNotElement, @NonNull RelativeLayout nonProduct,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.infoNotElement = infoNotElement;
    this.nonProduct = nonProduct;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true and the parent is
    // null, the addView call below fails.
    View root = inflater.inflate(R.layout.order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.info_not_element;
      // The lookup result is cast to the declared type. A view with this id but of another class
      // fails with ClassCastException rather than returning null.
      TextViewMuseo infoNotElement = ViewBindings.findChildViewById(rootView, id);
      if (infoNotElement == null) {
        break missingId;
      }

      id = R.id.non_product;
      RelativeLayout nonProduct = ViewBindings.findChildViewById(rootView, id);
      if (nonProduct == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root itself is not looked up by id. The cast fails if the inflated or given root is
      // not a RelativeLayout.
      return new OrderFragmentBinding((RelativeLayout) rootView, infoNotElement, nonProduct, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
