/*
 * Binds a child row of the Buta bar catalog details list. The row is a LinearLayout root holding
 * two TextViewMuseoMiddle views, two RelativeLayouts (butaItem and item) and two ImageViews.
 * inflate loads R.layout.buta_bar_catalog_details_child and passes the root to bind. bind resolves
 * all six children by their snake_case resource ids and maps them onto camelCase fields. Any
 * missing child aborts binding with an exception naming its id.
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
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class ButaBarCatalogDetailsChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewMuseoMiddle butaChildPosition;

  @NonNull
  public final TextViewMuseoMiddle butaChildText;

  /**
   * butaItem and item are separate RelativeLayouts with their own ids. Each is looked up
   * independently, so either one can be the cause of a failed bind.
   */
  @NonNull
  public final RelativeLayout butaItem;

  @NonNull
  public final ImageView imagePosition;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final ImageView ivButaBarChild;

  private ButaBarCatalogDetailsChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewMuseoMiddle butaChildPosition, @NonNull TextViewMuseoMiddle butaChildText,
      @NonNull RelativeLayout butaItem, @NonNull ImageView imagePosition,
      @NonNull RelativeLayout item, @NonNull ImageView ivButaBarChild) {
    this.rootView = rootView;
    this.butaChildPosition = butaChildPosition;
    this.butaChildText = butaChildText;
    this.butaItem = butaItem;
    this.imagePosition = imagePosition;
    this.item = item;
    this.ivButaBarChild = ivButaBarChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButaBarCatalogDetailsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButaBarCatalogDetailsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but never attaching through the inflater keeps the returned
    // view as the row root. Attaching happens afterwards with addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.buta_bar_catalog_details_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButaBarCatalogDetailsChildBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches rootView's descendants, so none of these six ids is matched
    // against the root view itself.
    missingId: {
      // The id constants are snake_case, so a failure message shows names like
      // buta_child_position, not the field names used in code.
      id = R.id.buta_child_position;
      TextViewMuseoMiddle butaChildPosition = ViewBindings.findChildViewById(rootView, id);
      if (butaChildPosition == null) {
        break missingId;
      }

      id = R.id.buta_child_text;
      TextViewMuseoMiddle butaChildText = ViewBindings.findChildViewById(rootView, id);
      if (butaChildText == null) {
        break missingId;
      }

      id = R.id.buta_item;
      RelativeLayout butaItem = ViewBindings.findChildViewById(rootView, id);
      if (butaItem == null) {
        break missingId;
      }

      id = R.id.image_position;
      ImageView imagePosition = ViewBindings.findChildViewById(rootView, id);
      if (imagePosition == null) {
        break missingId;
      }

      id = R.id.item;
      RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.iv_buta_bar_child;
      ImageView ivButaBarChild = ViewBindings.findChildViewById(rootView, id);
      if (ivButaBarChild == null) {
        break missingId;
      }

      // Fields receive the views in the order of the constructor's parameters, which matches the
      // lookup order above.
      return new ButaBarCatalogDetailsChildBinding((LinearLayout) rootView, butaChildPosition,
          butaChildText, butaItem, imagePosition, item, ivButaBarChild);
    }
    // For example, if image_position is the first id not found, the three lookups before it
    // succeeded, and the message names image_position even if item or iv_buta_bar_child are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
