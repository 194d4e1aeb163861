/*
 * Holds typed references to the views of the market_search layout, whose root is a LinearLayout.
 * Both inflate overloads end in bind. bind looks up the cancel button, the search content carrier
 * and the search text field below the root, in that order. It builds the holder only once all
 * three are found, so each public field is non-null and stays fixed for the life of the binding.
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

import ic.android.ui.view.edittext.EditText;
import ic.android.ui.view.text.TextView;
import ic.android.ui.viewcarrier.CarrierView;

public final class MarketSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final CarrierView searchContentCarrierView;

  @NonNull
  public final EditText searchTextField;

  private MarketSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull CarrierView searchContentCarrierView, @NonNull EditText searchTextField) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.searchContentCarrierView = searchContentCarrierView;
    this.searchTextField = searchTextField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated without parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params. The
    // explicit addView below does the attaching when asked, which means bind always receives the
    // inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.market_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketSearchBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    // id is reassigned before each lookup, so when the block is left by break it still holds the
    // id that failed. For example, if the carrier view is absent, id is searchContentCarrierView
    // and the text field is never searched.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.searchContentCarrierView;
      CarrierView searchContentCarrierView = ViewBindings.findChildViewById(rootView, id);
      if (searchContentCarrierView == null) {
        break missingId;
      }

      id = R.id.searchTextField;
      EditText searchTextField = ViewBindings.findChildViewById(rootView, id);
      if (searchTextField == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MarketSearchBinding((LinearLayout) rootView, cancelButton, searchContentCarrierView,
          searchTextField);
    }
    // getResourceName turns the numeric id into its full resource name so the message says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
