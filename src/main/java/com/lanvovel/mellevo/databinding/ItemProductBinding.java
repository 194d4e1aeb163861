/*
 * Holds the count_product, name_product and sum_product text views of the item_product layout,
 * with a LinearLayout root returned by getRoot(). The inflate overloads build the layout and pass
 * it on. bind resolves the three ids in that order and returns a binding only when all three are
 * found.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseo;
import com.lanvovel.mellevo.views.TextViewMuseoBold;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * In bind, the view under count_product must be a TextViewMuseoBold, while name_product must be
   * a TextViewMuseo; another view class throws ClassCastException at the assignment.
   */
  @NonNull
  public final TextViewMuseoBold countProduct;

  @NonNull
  public final TextViewMuseo nameProduct;

  @NonNull
  public final TextViewMuseoBold sumProduct;

  private ItemProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewMuseoBold countProduct, @NonNull TextViewMuseo nameProduct,
      @NonNull TextViewMuseoBold sumProduct) {
    this.rootView = rootView;
    this.countProduct = countProduct;
    this.nameProduct = nameProduct;
    this.sumProduct = sumProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since this method adds the root rather than the
    // inflater.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // The first null jumps out of the block, and the id of that lookup becomes the resource name
    // in the NullPointerException message.
    missingId: {
      id = R.id.count_product;
      TextViewMuseoBold countProduct = ViewBindings.findChildViewById(rootView, id);
      if (countProduct == null) {
        break missingId;
      }

      id = R.id.name_product;
      TextViewMuseo nameProduct = ViewBindings.findChildViewById(rootView, id);
      if (nameProduct == null) {
        break missingId;
      }

      id = R.id.sum_product;
      TextViewMuseoBold sumProduct = ViewBindings.findChildViewById(rootView, id);
      if (sumProduct == null) {
        break missingId;
      }

      return new ItemProductBinding((LinearLayout) rootView, countProduct, nameProduct, sumProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
