/*
 * Holds typed references to the ten required descendants of the scard_transaction layout and to
 * its LinearLayout root. Either inflate overload inflates the layout and hands the new root to
 * bind. bind looks up each child by resource id and throws a NullPointerException naming the first
 * id it cannot find. Otherwise it passes every view to the private constructor, so callers read
 * the public final fields and place getRoot on screen.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.layout.linear.LinearLayout;
import ic.android.ui.view.text.TextView;

public final class ScardTransactionBinding implements ViewBinding {
  /**
   * The same view object that bind received, cast to the ic.android LinearLayout; getRoot returns
   * it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView costTextView;

  /**
   * The issuer name and address fields are declared as android.widget.TextView, unlike the other
   * text fields, which use the ic.android TextView. The views at those ids must match these
   * declared types, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final android.widget.TextView issuerAddressTextView;

  @NonNull
  public final ImageView issuerLogoImageView;

  @NonNull
  public final android.widget.TextView issuerNameTextView;

  /**
   * litresLayout uses the ic.android LinearLayout imported above, the same class as the root.
   */
  @NonNull
  public final LinearLayout litresLayout;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Private, so instances come only from bind, after every view has been found and checked for
   * null.
   */
  private ScardTransactionBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTextView,
      @NonNull ImageView backButton, @NonNull TextView costTextView,
      @NonNull android.widget.TextView issuerAddressTextView, @NonNull ImageView issuerLogoImageView,
      @NonNull android.widget.TextView issuerNameTextView, @NonNull LinearLayout litresLayout,
      @NonNull ImageView logoImageView, @NonNull TextView nameTextView,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.backButton = backButton;
    this.costTextView = costTextView;
    this.issuerAddressTextView = issuerAddressTextView;
    this.issuerLogoImageView = issuerLogoImageView;
    this.issuerNameTextView = issuerNameTextView;
    this.litresLayout = litresLayout;
    this.logoImageView = logoImageView;
    this.nameTextView = nameTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScardTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScardTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, but a non-null parent still lets it build layout
    // parameters for the root. Attaching is done by hand below, so a true attachToParent with a
    // null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.scard_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScardTransactionBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // Lookups run in this fixed order, and a break skips the return. For example, if backButton
    // and timeTextView are both absent, amountTextView is found, id becomes R.id.backButton, the
    // block breaks, and only backButton is reported.
    missingId: {
      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.costTextView;
      TextView costTextView = ViewBindings.findChildViewById(rootView, id);
      if (costTextView == null) {
        break missingId;
      }

      id = R.id.issuerAddressTextView;
      android.widget.TextView issuerAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (issuerAddressTextView == null) {
        break missingId;
      }

      id = R.id.issuerLogoImageView;
      ImageView issuerLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (issuerLogoImageView == null) {
        break missingId;
      }

      id = R.id.issuerNameTextView;
      android.widget.TextView issuerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (issuerNameTextView == null) {
        break missingId;
      }

      id = R.id.litresLayout;
      LinearLayout litresLayout = ViewBindings.findChildViewById(rootView, id);
      if (litresLayout == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not the ic.android LinearLayout.
      return new ScardTransactionBinding((LinearLayout) rootView, amountTextView, backButton,
          costTextView, issuerAddressTextView, issuerLogoImageView, issuerNameTextView, litresLayout,
          logoImageView, nameTextView, timeTextView);
    }
    // getResourceName gives the package:type/entry form, so the message reads like Missing
    // required view with ID: com.lanvovel.mellevo:id/backButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
