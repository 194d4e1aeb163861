/*
 * Holds typed references to the views of the select_transfer_from_card_fragment layout, so callers
 * do not need their own findViewById calls. Either inflate overload creates the layout and passes
 * its root to bind. bind can also take a view that is already inflated. bind looks up each
 * required child by id, wraps the included toolbar in its own ToolbarBinding, and only then builds
 * the instance. If any child is missing it throws rather than returning a partly filled binding.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectTransferFromCardFragmentBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final ToolbarBinding include;

  @NotNull
  public final RelativeLayout rootAddNewCard;

  @NotNull
  public final RecyclerView rv;

  private SelectTransferFromCardFragmentBinding(@NotNull LinearLayout rootView,
      @NotNull ToolbarBinding include, @NotNull RelativeLayout rootAddNewCard,
      @NotNull RecyclerView rv) {
    this.rootView = rootView;
    this.include = include;
    this.rootAddNewCard = rootAddNewCard;
    this.rv = rv;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static SelectTransferFromCardFragmentBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static SelectTransferFromCardFragmentBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so parent only supplies layout parameters.
    // Attaching happens through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.select_transfer_from_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static SelectTransferFromCardFragmentBinding bind(@NotNull View rootView) {
    int id;
    // Each step sets id before its lookup. A break out of this labeled block therefore leaves id
    // holding the first missing view's id in lookup order, and the message below names that id.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.root_add_new_card;
      RelativeLayout rootAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (rootAddNewCard == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new SelectTransferFromCardFragmentBinding((LinearLayout) rootView, binding_include,
          rootAddNewCard, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
