/*
 * Binds the product item layout, whose views include an ExpandableLayout from the expandablelayout
 * library alongside texts and images. inflate builds the layout and passes it to bind. bind
 * resolves eleven views by id in a fixed order; the first one absent ends the search and becomes a
 * NullPointerException naming that resource. Every field of a constructed instance is therefore
 * non-null, and the class keeps no other state.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseo100;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ItemDonerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addDoner;

  @NonNull
  public final RelativeLayout butaItem;

  @NonNull
  public final TextViewMuseo100 codeProduct;

  @NonNull
  public final TextViewMuseoMiddle detailsDoner;

  @NonNull
  public final ImageView imageDoner;

  /**
   * Typed as the library's ExpandableLayout, so callers can use it without a cast. ItemFaqBinding
   * binds the same id name to the same type.
   */
  @NonNull
  public final ExpandableLayout info;

  @NonNull
  public final TextViewMuseo100 infoProduct;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextViewMuseoMiddle nameDoner;

  @NonNull
  public final ImageView open;

  @NonNull
  public final TextViewMuseoMiddle priceDoner;

  /**
   * Private, so every instance comes from bind with all eleven views already checked.
   */
  private ItemDonerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addDoner,
      @NonNull RelativeLayout butaItem, @NonNull TextViewMuseo100 codeProduct,
      @NonNull TextViewMuseoMiddle detailsDoner, @NonNull ImageView imageDoner,
      @NonNull ExpandableLayout info, @NonNull TextViewMuseo100 infoProduct,
      @NonNull RelativeLayout item, @NonNull TextViewMuseoMiddle nameDoner, @NonNull ImageView open,
      @NonNull TextViewMuseoMiddle priceDoner) {
    this.rootView = rootView;
    this.addDoner = addDoner;
    this.butaItem = butaItem;
    this.codeProduct = codeProduct;
    this.detailsDoner = detailsDoner;
    this.imageDoner = imageDoner;
    this.info = info;
    this.infoProduct = infoProduct;
    this.item = item;
    this.nameDoner = nameDoner;
    this.open = open;
    this.priceDoner = priceDoner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDonerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDonerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root; attachToRoot stays false
    // so the item root, not the parent, is returned.
    View root = inflater.inflate(R.layout.item_doner, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDonerBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // The lookups run in the order of the constructor's parameters. When several views are
    // missing, only the earliest appears in the exception: with both open and price_doner absent,
    // the search stops at open and the message names open.
    missingId: {
      id = R.id.add_doner;
      ImageView addDoner = ViewBindings.findChildViewById(rootView, id);
      if (addDoner == null) {
        break missingId;
      }

      id = R.id.buta_item;
      RelativeLayout butaItem = ViewBindings.findChildViewById(rootView, id);
      if (butaItem == null) {
        break missingId;
      }

      id = R.id.code_product;
      TextViewMuseo100 codeProduct = ViewBindings.findChildViewById(rootView, id);
      if (codeProduct == null) {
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

      id = R.id.info;
      // Assigning to an ExpandableLayout variable throws ClassCastException if the view with this
      // id is of another type.
      ExpandableLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_product;
      TextViewMuseo100 infoProduct = ViewBindings.findChildViewById(rootView, id);
      if (infoProduct == null) {
        break missingId;
      }

      id = R.id.item;
      RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.name_doner;
      TextViewMuseoMiddle nameDoner = ViewBindings.findChildViewById(rootView, id);
      if (nameDoner == null) {
        break missingId;
      }

      id = R.id.open;
      ImageView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.price_doner;
      TextViewMuseoMiddle priceDoner = ViewBindings.findChildViewById(rootView, id);
      if (priceDoner == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout for the cast to succeed.
      return new ItemDonerBinding((RelativeLayout) rootView, addDoner, butaItem, codeProduct,
          detailsDoner, imageDoner, info, infoProduct, item, nameDoner, open, priceDoner);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
