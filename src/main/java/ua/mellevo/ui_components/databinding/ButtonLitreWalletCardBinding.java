/*
 * Binds the two views of the button_litre_wallet_card layout, a LinearLayout and a TextView, into
 * one holder. inflate puts the layout's views straight into the given parent and then binds
 * against that parent. As a result, the holder's root is the caller's ViewGroup, not a new view.
 * bind can also be called on any view that already contains both ids.
 */
package ua.mellevo.ui_components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.mellevo.ui_components.R;

public final class ButtonLitreWalletCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llLitreWalletButton;

  @NonNull
  public final TextView tvLitreWalletButton;

  private ButtonLitreWalletCardBinding(@NonNull View rootView,
      @NonNull LinearLayout llLitreWalletButton, @NonNull TextView tvLitreWalletButton) {
    this.rootView = rootView;
    this.llLitreWalletButton = llLitreWalletButton;
    this.tvLitreWalletButton = tvLitreWalletButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonLitreWalletCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so a null parent is rejected here with a named
    // exception before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the views to parent. Its
    // return value is dropped because bind works on parent itself.
    inflater.inflate(R.layout.button_litre_wallet_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonLitreWalletCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_litre_wallet_button;
      LinearLayout llLitreWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (llLitreWalletButton == null) {
        break missingId;
      }

      id = R.id.tv_litre_wallet_button;
      TextView tvLitreWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLitreWalletButton == null) {
        break missingId;
      }

      return new ButtonLitreWalletCardBinding(rootView, llLitreWalletButton, tvLitreWalletButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
