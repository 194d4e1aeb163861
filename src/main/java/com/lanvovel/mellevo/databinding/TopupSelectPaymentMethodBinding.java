/*
 * Binds the topup_select_payment_method layout for a payment-choice screen: a back image, nested
 * ConstraintLayout and FrameLayout containers, a Google Pay button area with its icon, a progress
 * bar and a RecyclerView. inflate builds the tree and delegates to bind. bind fetches the seven
 * children in the order declared and returns the binding only when each lookup succeeds; the first
 * null ends the search and its resource name goes into a NullPointerException. The root must
 * itself be a ConstraintLayout.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

public final class TopupSelectPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * A child found by R.id.constraintLayout, distinct from the root even though both are
   * ConstraintLayout instances.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Typed as a ConstraintLayout container, not a button widget; its icon is exposed separately as
   * googlePayIcon.
   */
  @NonNull
  public final ConstraintLayout googlePayBtn;

  @NonNull
  public final ImageView googlePayIcon;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Only located here; no adapter or layout manager is set on it by this binding.
   */
  @NonNull
  public final RecyclerView topupRecycler;

  private TopupSelectPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull ConstraintLayout constraintLayout,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout googlePayBtn,
      @NonNull ImageView googlePayIcon, @NonNull ProgressBar progressBar2,
      @NonNull RecyclerView topupRecycler) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.constraintLayout = constraintLayout;
    this.frameLayout = frameLayout;
    this.googlePayBtn = googlePayBtn;
    this.googlePayIcon = googlePayIcon;
    this.progressBar2 = progressBar2;
    this.topupRecycler = topupRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller adds getRoot to a container and layout
    // params are resolved then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching requires a non-null
    // parent and happens in the addView below.
    View root = inflater.inflate(R.layout.topup_select_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupSelectPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides the error: with frameLayout and topup_recycler both missing, the
    // search stops at frameLayout, and only that ID is reported.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The field googlePayBtn comes from the ID google_pay_btn; the snake_case IDs here sit
      // beside camelCase ones such as constraintLayout.
      id = R.id.google_pay_btn;
      ConstraintLayout googlePayBtn = ViewBindings.findChildViewById(rootView, id);
      if (googlePayBtn == null) {
        break missingId;
      }

      id = R.id.google_pay_icon;
      ImageView googlePayIcon = ViewBindings.findChildViewById(rootView, id);
      if (googlePayIcon == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.topup_recycler;
      RecyclerView topupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (topupRecycler == null) {
        break missingId;
      }

      // The root is cast last, after all seven children are confirmed, so a non-ConstraintLayout
      // root throws ClassCastException only when the layout is otherwise complete.
      return new TopupSelectPaymentMethodBinding((ConstraintLayout) rootView, backBtn,
          constraintLayout, frameLayout, googlePayBtn, googlePayIcon, progressBar2, topupRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
