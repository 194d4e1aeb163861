/*
 * Binds custom_tab: a LinearLayout root holding a RelativeLayout and two TextViewMuseoBold views.
 * inflate creates the layout and calls bind, which looks up the three children and passes them to
 * the private constructor. A missing child makes bind throw instead of returning.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseoBold;

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are the camelCase forms of the layout IDs: rl_number becomes rlNumber, tab_number
   * becomes tabNumber and tab_text becomes tabText.
   */
  @NonNull
  public final RelativeLayout rlNumber;

  @NonNull
  public final TextViewMuseoBold tabNumber;

  @NonNull
  public final TextViewMuseoBold tabText;

  private CustomTabBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlNumber,
      @NonNull TextViewMuseoBold tabNumber, @NonNull TextViewMuseoBold tabText) {
    this.rootView = rootView;
    this.rlNumber = rlNumber;
    this.tabNumber = tabNumber;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the tab's own root, which bind needs. When
    // attachToParent is true, the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The lookup order is rl_number, tab_number, tab_text. If rl_number is found but tab_number is
    // not, the message names tab_number even when tab_text is also absent.
    missingId: {
      id = R.id.rl_number;
      RelativeLayout rlNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlNumber == null) {
        break missingId;
      }

      id = R.id.tab_number;
      TextViewMuseoBold tabNumber = ViewBindings.findChildViewById(rootView, id);
      if (tabNumber == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextViewMuseoBold tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new CustomTabBinding((LinearLayout) rootView, rlNumber, tabNumber, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
