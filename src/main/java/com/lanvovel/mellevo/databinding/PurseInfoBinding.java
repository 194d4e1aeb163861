/*
 * Wraps the purse_info layout so callers get typed, non-null references to its buttons,
 * empty-state views, capacity texts, recycler and top-up view without repeated ID lookups. Either
 * inflate overload builds the view tree and passes it to bind. bind finds each required child by
 * ID, casts the root to the project's LinearLayout and calls the private constructor; it can also
 * be called directly on an already inflated view. A missing child stops construction with an
 * exception naming that ID, so every instance has all fields set.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseo;

import ic.android.ui.view.layout.linear.LinearLayout;

public final class PurseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final ImageView historyButton;

  @NonNull
  public final TextView purseCapacity;

  @NonNull
  public final TextView purseCapacityUnit;

  @NonNull
  public final RecyclerView pursesRecycler;

  @NonNull
  public final TextViewMuseo topUpPurse;

  /**
   * Private so that instances come only from bind, after all nine children have been found.
   */
  private PurseInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView emptyImage, @NonNull ConstraintLayout emptyLayout,
      @NonNull TextView emptyTitle, @NonNull ImageView historyButton,
      @NonNull TextView purseCapacity, @NonNull TextView purseCapacityUnit,
      @NonNull RecyclerView pursesRecycler, @NonNull TextViewMuseo topUpPurse) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptyTitle = emptyTitle;
    this.historyButton = historyButton;
    this.purseCapacity = purseCapacity;
    this.purseCapacityUnit = purseCapacityUnit;
    this.pursesRecycler = pursesRecycler;
    this.topUpPurse = topUpPurse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: parent is null and attachToParent is false, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the parent only supplies layout params; when attachToParent is true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.purse_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurseInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backButton;
      // The target type is inferred from the assignment, so a view with this ID but another class
      // throws ClassCastException here instead of yielding null.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.historyButton;
      ImageView historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.purse_capacity;
      TextView purseCapacity = ViewBindings.findChildViewById(rootView, id);
      if (purseCapacity == null) {
        break missingId;
      }

      id = R.id.purse_capacity_unit;
      TextView purseCapacityUnit = ViewBindings.findChildViewById(rootView, id);
      if (purseCapacityUnit == null) {
        break missingId;
      }

      id = R.id.purses_recycler;
      RecyclerView pursesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pursesRecycler == null) {
        break missingId;
      }

      id = R.id.top_up_purse;
      TextViewMuseo topUpPurse = ViewBindings.findChildViewById(rootView, id);
      if (topUpPurse == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be this LinearLayout type; any other root
      // throws ClassCastException.
      return new PurseInfoBinding((LinearLayout) rootView, backButton, emptyImage, emptyLayout,
          emptyTitle, historyButton, purseCapacity, purseCapacityUnit, pursesRecycler, topUpPurse);
    }
    // id still holds the last ID tried: if backButton, empty_image and empty_layout are found but
    // empty_title is not, the message carries empty_title's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
