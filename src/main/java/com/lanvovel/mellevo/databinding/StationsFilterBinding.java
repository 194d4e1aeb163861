/*
 * Binds the stations_filter layout, whose root is a LinearLayout, to six typed fields: a back
 * image, a MellevoButton, a RelativeLayout share control, two RecyclerViews and a reset text view.
 * inflate builds the tree from the resource and hands it to bind, which looks each view up by id,
 * stops at the first absent one and throws with its resource name; otherwise it returns a binding
 * whose fields are all non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.MellevoButton;

import ic.android.ui.view.text.TextView;

public final class StationsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MellevoButton btnFilterNext;

  @NonNull
  public final RelativeLayout btnShare;

  /**
   * bind attaches no adapter or layout manager to this list or to recyclerViewService, so the
   * caller must supply both before either shows anything.
   */
  @NonNull
  public final RecyclerView recyclerViewFuel;

  @NonNull
  public final RecyclerView recyclerViewService;

  @NonNull
  public final TextView resetButton;

  private StationsFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull MellevoButton btnFilterNext, @NonNull RelativeLayout btnShare,
      @NonNull RecyclerView recyclerViewFuel, @NonNull RecyclerView recyclerViewService,
      @NonNull TextView resetButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnFilterNext = btnFilterNext;
    this.btnShare = btnShare;
    this.recyclerViewFuel = recyclerViewFuel;
    this.recyclerViewService = recyclerViewService;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; adding the view waits for the
    // attachToParent check, which needs a non-null parent.
    View root = inflater.inflate(R.layout.stations_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationsFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order of the constructor arguments, and that order decides which id is
      // named when more than one view is missing.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The snake-case ids btn_filter_next and btn_share map to the camel-case fields
      // btnFilterNext and btnShare.
      id = R.id.btn_filter_next;
      // The cast to MellevoButton happens on assignment. A view with this id but of another class
      // throws ClassCastException instead of breaking to the missing-view message.
      MellevoButton btnFilterNext = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterNext == null) {
        break missingId;
      }

      id = R.id.btn_share;
      RelativeLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.recyclerViewFuel;
      RecyclerView recyclerViewFuel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFuel == null) {
        break missingId;
      }

      id = R.id.recyclerViewService;
      RecyclerView recyclerViewService = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewService == null) {
        break missingId;
      }

      id = R.id.resetButton;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      return new StationsFilterBinding((LinearLayout) rootView, backButton, btnFilterNext, btnShare,
          recyclerViewFuel, recyclerViewService, resetButton);
    }
    // id still holds the last id assigned before the break, for example R.id.recyclerViewService
    // when that list is missing, and getResourceName turns it into the readable name placed in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
