/*
 * Wraps the vh_home_optional_banner_purse_compose layout, whose root is itself a ComposeView with
 * no child views to look up. bind only checks for null and casts, so rootView and composeView are
 * the same object and the field can be used in place of getRoot.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.lanvovel.mellevo.R;

public final class VhHomeOptionalBannerPurseComposeBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private VhHomeOptionalBannerPurseComposeBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhHomeOptionalBannerPurseComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHomeOptionalBannerPurseComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the root joins parent only through the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_home_optional_banner_purse_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHomeOptionalBannerPurseComposeBinding bind(@NonNull View rootView) {
    // In Java a cast of null succeeds, so without this check a null root would be stored in both
    // fields. Instead it fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated root is not a ComposeView.
    ComposeView composeView = (ComposeView) rootView;

    return new VhHomeOptionalBannerPurseComposeBinding((ComposeView) rootView, composeView);
  }
}
