/*
 * Binds the item_azc layout, a RelativeLayout item with seven children: three TextViewMuseoMiddle
 * views (address, distance, title), a TextViewMuseoBold city line, an ImageView, a LinearLayout
 * and a nested RelativeLayout. inflate creates the item and hands it to bind, which looks up the
 * seven children in a fixed order and throws a NullPointerException naming the first one missing.
 * Field names follow the layout ids with snake case turned into camel case, so address_city
 * becomes addressCity.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseoBold;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class ItemAzcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewMuseoMiddle address;

  @NonNull
  public final TextViewMuseoBold addressCity;

  @NonNull
  public final TextViewMuseoMiddle distance;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout ll;

  /**
   * rootItemAzc is found by searching below the root, so it is a separate view from the
   * RelativeLayout returned by getRoot().
   */
  @NonNull
  public final RelativeLayout rootItemAzc;

  @NonNull
  public final TextViewMuseoMiddle titleAzc;

  private ItemAzcBinding(@NonNull RelativeLayout rootView, @NonNull TextViewMuseoMiddle address,
      @NonNull TextViewMuseoBold addressCity, @NonNull TextViewMuseoMiddle distance,
      @NonNull ImageView imageView2, @NonNull LinearLayout ll,
      @NonNull RelativeLayout rootItemAzc, @NonNull TextViewMuseoMiddle titleAzc) {
    this.rootView = rootView;
    this.address = address;
    this.addressCity = addressCity;
    this.distance = distance;
    this.imageView2 = imageView2;
    this.ll = ll;
    this.rootItemAzc = rootItemAzc;
    this.titleAzc = titleAzc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAzcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAzcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here; with attachToParent true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_azc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAzcBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order. If address and address_city resolve but distance does
    // not, id is left at R.id.distance and the remaining four ids are never checked.
    missingId: {
      id = R.id.address;
      TextViewMuseoMiddle address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_city;
      TextViewMuseoBold addressCity = ViewBindings.findChildViewById(rootView, id);
      if (addressCity == null) {
        break missingId;
      }

      id = R.id.distance;
      TextViewMuseoMiddle distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.root_item_azc;
      RelativeLayout rootItemAzc = ViewBindings.findChildViewById(rootView, id);
      if (rootItemAzc == null) {
        break missingId;
      }

      id = R.id.title_azc;
      TextViewMuseoMiddle titleAzc = ViewBindings.findChildViewById(rootView, id);
      if (titleAzc == null) {
        break missingId;
      }

      // A root other than a RelativeLayout throws ClassCastException at this cast, after all seven
      // lookups succeed.
      return new ItemAzcBinding((RelativeLayout) rootView, address, addressCity, distance,
          imageView2, ll, rootItemAzc, titleAzc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
