/*
 * Holds typed references to the views of the basket row layout, so callers read them as fields
 * instead of looking each one up. Either inflate overload builds the layout and hands the new view
 * to bind, which finds all thirteen child views by id and passes them to the private constructor.
 * bind can also be called on a view inflated elsewhere. The instance keeps only these final
 * references, and bind throws before construction if any required view is absent, so every field
 * of a constructed instance is non-null.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseo;
import com.lanvovel.mellevo.views.TextViewMuseoBold;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class ItemBasketBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; unlike the child views it is kept private.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast; reduce is typed the
   * same way.
   */
  @NonNull
  public final View add;

  /**
   * bind assigns this lookup to a RelativeLayout, while ItemButaBarBinding binds the same id name
   * as a LinearLayout, so the type is fixed per binding.
   */
  @NonNull
  public final RelativeLayout butaItem;

  @NonNull
  public final TextViewMuseoBold count;

  @NonNull
  public final TextViewMuseoBold currentPrice;

  @NonNull
  public final TextViewMuseo desp;

  @NonNull
  public final TextViewMuseoMiddle detailsDoner;

  @NonNull
  public final ImageView imageDoner;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final ImageView itemClose;

  @NonNull
  public final TextViewMuseoMiddle nameDoner;

  @NonNull
  public final RelativeLayout price;

  @NonNull
  public final TextViewMuseoMiddle priceDoner;

  @NonNull
  public final View reduce;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ItemBasketBinding(@NonNull LinearLayout rootView, @NonNull View add,
      @NonNull RelativeLayout butaItem, @NonNull TextViewMuseoBold count,
      @NonNull TextViewMuseoBold currentPrice, @NonNull TextViewMuseo desp,
      @NonNull TextViewMuseoMiddle detailsDoner, @NonNull ImageView imageDoner,
      @NonNull RelativeLayout item, @NonNull ImageView itemClose,
      @NonNull TextViewMuseoMiddle nameDoner, @NonNull RelativeLayout price,
      @NonNull TextViewMuseoMiddle priceDoner, @NonNull View reduce) {
    this.rootView = rootView;
    this.add = add;
    this.butaItem = butaItem;
    this.count = count;
    this.currentPrice = currentPrice;
    this.desp = desp;
    this.detailsDoner = detailsDoner;
    this.imageDoner = imageDoner;
    this.item = item;
    this.itemClose = itemClose;
    this.nameDoner = nameDoner;
    this.price = price;
    this.priceDoner = priceDoner;
    this.reduce = reduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards. Passing parent still
    // lets the inflater create layout params for the root that match the parent. With attachToRoot
    // true, the inflater would return the parent instead of the item root, and bind would search
    // the wrong tree.
    View root = inflater.inflate(R.layout.item_basket, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Each step stores its id before searching. For example, if count is missing, the add and
    // buta_item lookups pass, id holds R.id.count, and control jumps to the code after the block.
    missingId: {
      id = R.id.add;
      View add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.buta_item;
      RelativeLayout butaItem = ViewBindings.findChildViewById(rootView, id);
      if (butaItem == null) {
        break missingId;
      }

      id = R.id.count;
      TextViewMuseoBold count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.current_price;
      TextViewMuseoBold currentPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.desp;
      TextViewMuseo desp = ViewBindings.findChildViewById(rootView, id);
      if (desp == null) {
        break missingId;
      }

      id = R.id.details_doner;
      TextViewMuseoMiddle detailsDoner = ViewBindings.findChildViewById(rootView, id);
      if (detailsDoner == null) {
        break missingId;
      }

      id = R.id.image_doner;
      ImageView imageDoner = ViewBindings.findChildViewById(rootView, id);
      if (imageDoner == null) {
        break missingId;
      }

      id = R.id.item;
      RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.item_close;
      ImageView itemClose = ViewBindings.findChildViewById(rootView, id);
      if (itemClose == null) {
        break missingId;
      }

      id = R.id.name_doner;
      TextViewMuseoMiddle nameDoner = ViewBindings.findChildViewById(rootView, id);
      if (nameDoner == null) {
        break missingId;
      }

      id = R.id.price;
      RelativeLayout price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_doner;
      TextViewMuseoMiddle priceDoner = ViewBindings.findChildViewById(rootView, id);
      if (priceDoner == null) {
        break missingId;
      }

      id = R.id.reduce;
      View reduce = ViewBindings.findChildViewById(rootView, id);
      if (reduce == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the layout root to be
      // a LinearLayout, otherwise a ClassCastException is thrown.
      return new ItemBasketBinding((LinearLayout) rootView, add, butaItem, count, currentPrice,
          desp, detailsDoner, imageDoner, item, itemClose, nameDoner, price, priceDoner, reduce);
    }
    // getResourceName turns the numeric id into its full resource name, so the message ends in
    // something like id/count instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
