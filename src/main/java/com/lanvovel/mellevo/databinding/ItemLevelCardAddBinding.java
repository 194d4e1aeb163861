/*
 * Binds the item_level_card_add layout, which has no child views bound by id, so the only handles
 * are its RelativeLayout root and the field rootCard. Both inflate methods pass the inflated root
 * to bind.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovel.mellevo.R;

public final class ItemLevelCardAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root returned by getRoot().
   */
  @NonNull
  public final RelativeLayout rootCard;

  private ItemLevelCardAddBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootCard) {
    this.rootView = rootView;
    this.rootCard = rootCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_level_card_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelCardAddBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is for a null root, reported as a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout rootCard = (RelativeLayout) rootView;

    return new ItemLevelCardAddBinding((RelativeLayout) rootView, rootCard);
  }
}
