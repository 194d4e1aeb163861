/*
 * Binds the header row of the Buta bar catalog details list: a LinearLayout root holding one
 * TextViewMuseoBold. inflate loads R.layout.buta_bar_catalog_details_header and calls bind. bind
 * builds the holder once that single view is found.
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
import com.lanvovel.mellevo.views.TextViewMuseoBold;

public final class ButaBarCatalogDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewMuseoBold butaCatalogHeader;

  private ButaBarCatalogDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewMuseoBold butaCatalogHeader) {
    this.rootView = rootView;
    this.butaCatalogHeader = butaCatalogHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButaBarCatalogDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButaBarCatalogDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buta_bar_catalog_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButaBarCatalogDetailsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, id can only be R.id.buta_catalog_header when the throw below is
    // reached.
    missingId: {
      id = R.id.buta_catalog_header;
      TextViewMuseoBold butaCatalogHeader = ViewBindings.findChildViewById(rootView, id);
      if (butaCatalogHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other class makes this cast throw ClassCastException
      // after the header view was found.
      return new ButaBarCatalogDetailsHeaderBinding((LinearLayout) rootView, butaCatalogHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
