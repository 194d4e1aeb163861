/*
 * Binds one station_fueltypes_item row: a LinearLayout root with an icon, a nested LinearLayout
 * and four text views. inflate creates the row and attaches it to parent only when asked. bind
 * finds the six children in a fixed order and fails with the resource name of the first absent
 * one. The fields are final, so a binding keeps pointing at the same views for as long as it is
 * held.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StationFueltypesItemBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final ImageView gasIcon;

  @NotNull
  public final TextViewMuseoMiddle gasPrice;

  @NotNull
  public final TextViewMuseoMiddle gasTitle;

  /**
   * This field is typed as android.widget.TextView, unlike the three TextViewMuseoMiddle fields.
   * Only TextView methods are available through it without a cast.
   */
  @NotNull
  public final TextView limitText;

  @NotNull
  public final LinearLayout lpg;

  @NotNull
  public final TextViewMuseoMiddle text;

  private StationFueltypesItemBinding(@NotNull LinearLayout rootView, @NotNull ImageView gasIcon,
      @NotNull TextViewMuseoMiddle gasPrice, @NotNull TextViewMuseoMiddle gasTitle,
      @NotNull TextView limitText, @NotNull LinearLayout lpg, @NotNull TextViewMuseoMiddle text) {
    this.rootView = rootView;
    this.gasIcon = gasIcon;
    this.gasPrice = gasPrice;
    this.gasTitle = gasTitle;
    this.limitText = limitText;
    this.lpg = lpg;
    this.text = text;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static StationFueltypesItemBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static StationFueltypesItemBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout parameters only. With attachToParent true, a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.station_fueltypes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static StationFueltypesItemBinding bind(@NotNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: gas_icon is checked
      // first and text last.
      id = R.id.gas_icon;
      ImageView gasIcon = ViewBindings.findChildViewById(rootView, id);
      if (gasIcon == null) {
        break missingId;
      }

      id = R.id.gas_price;
      TextViewMuseoMiddle gasPrice = ViewBindings.findChildViewById(rootView, id);
      if (gasPrice == null) {
        break missingId;
      }

      id = R.id.gas_title;
      TextViewMuseoMiddle gasTitle = ViewBindings.findChildViewById(rootView, id);
      if (gasTitle == null) {
        break missingId;
      }

      id = R.id.limit_text;
      TextView limitText = ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.lpg;
      LinearLayout lpg = ViewBindings.findChildViewById(rootView, id);
      if (lpg == null) {
        break missingId;
      }

      id = R.id.text;
      TextViewMuseoMiddle text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast requires the bound view to be a LinearLayout. It runs only after all six
      // children have been found.
      return new StationFueltypesItemBinding((LinearLayout) rootView, gasIcon, gasPrice, gasTitle,
          limitText, lpg, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
