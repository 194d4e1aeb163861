/*
 * Binds the coupons layout, holding typed references to the back and info buttons, the titleBar
 * frame and a CarrierView container. inflate creates the tree from the resource and passes it to
 * bind. bind looks up the four children by id and throws if any is absent. The binding keeps no
 * other state; the private constructor sets each reference once.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.viewcarrier.CarrierView;

public final class CouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Typed as the library's CarrierView, so the child with this id must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final CarrierView couponsLayoutContainer;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final FrameLayout titleBar;

  private CouponsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull CarrierView couponsLayoutContainer, @NonNull ImageView infoButton,
      @NonNull FrameLayout titleBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.couponsLayoutContainer = couponsLayoutContainer;
    this.infoButton = infoButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy, so adding it to a hierarchy
    // adds the whole coupons tree.
    return rootView;
  }

  @NonNull
  public static CouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies LayoutParams here, because inflation itself never
    // attaches; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.couponsLayoutContainer;
      CarrierView couponsLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponsLayoutContainer == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; if the layout's top element is another type, this fails
      // with ClassCastException even though every child was found.
      return new CouponsBinding((LinearLayout) rootView, backButton, couponsLayoutContainer,
          infoButton, titleBar);
    }
    // Only reached by a break; for example, if backButton and couponsLayoutContainer were found
    // but infoButton was not, id holds R.id.infoButton and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
