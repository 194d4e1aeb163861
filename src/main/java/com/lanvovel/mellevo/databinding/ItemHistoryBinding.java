/*
 * Holds the bonus, name and price text views of the item_history layout under a LinearLayout root,
 * so a caller reads them as fields instead of looking each one up. Both inflate paths finish in
 * bind, which resolves the three children in that order and builds the instance only when all are
 * present.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseo;
import com.lanvovel.mellevo.views.TextViewMuseoBold;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewMuseoBold bonus;

  @NonNull
  public final TextViewMuseo name;

  @NonNull
  public final TextViewMuseoBold price;

  private ItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextViewMuseoBold bonus,
      @NonNull TextViewMuseo name, @NonNull TextViewMuseoBold price) {
    this.rootView = rootView;
    this.bonus = bonus;
    this.name = name;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater size the root for that
    // parent. The addView call then attaches it, and a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A null from any lookup jumps past the return to the error, where id still holds that
    // lookup's value. A layout with no price view throws with the resource name of price.
    missingId: {
      id = R.id.bonus;
      TextViewMuseoBold bonus = ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewMuseo name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextViewMuseoBold price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new ItemHistoryBinding((LinearLayout) rootView, bonus, name, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
