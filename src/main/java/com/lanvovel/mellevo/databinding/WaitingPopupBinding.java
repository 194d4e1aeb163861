/*
 * Binds the waiting_popup layout by keeping only its root LinearLayout, with no child lookups.
 * inflate inflates the layout detached, optionally adds it to the given parent, and passes it to
 * bind, which null-checks and casts it.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovel.mellevo.R;

public final class WaitingPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WaitingPopupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no parent layout params and remains unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the addView below is called on it.
    View root = inflater.inflate(R.layout.waiting_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingPopupBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unnoticed, so this check makes it throw with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WaitingPopupBinding((LinearLayout) rootView);
  }
}
