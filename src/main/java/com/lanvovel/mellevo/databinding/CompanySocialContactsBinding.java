/*
 * Builds or wraps the company_social_contacts layout and exposes its ConstraintLayout root with
 * three ImageView children: btnEmail, btnFacebook and btnInstagram. Both inflate overloads
 * delegate to bind. bind finds the three children by id in that order and breaks out at the first
 * one missing, so the constructor only ever receives non-null views. Callers reach the views
 * through the public final fields and the root through getRoot.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

public final class CompanySocialContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnEmail;

  @NonNull
  public final ImageView btnFacebook;

  @NonNull
  public final ImageView btnInstagram;

  private CompanySocialContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnEmail, @NonNull ImageView btnFacebook,
      @NonNull ImageView btnInstagram) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.btnFacebook = btnFacebook;
    this.btnInstagram = btnInstagram;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanySocialContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanySocialContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params matching parent.
    // The explicit addView then attaches it only when asked, and requires parent to be non-null in
    // that case.
    View root = inflater.inflate(R.layout.company_social_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanySocialContactsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The three lookups run email, then facebook, then instagram. For example, with only
      // btn_instagram absent the first two pass and the error names btn_instagram.
      id = R.id.btn_email;
      ImageView btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      ImageView btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_instagram;
      ImageView btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      // The cast fixes the root as a ConstraintLayout; a layout with a different top-level class
      // fails here with ClassCastException.
      return new CompanySocialContactsBinding((ConstraintLayout) rootView, btnEmail, btnFacebook,
          btnInstagram);
    }
    // id still holds whichever of the three lookups returned null when the block was left by
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
