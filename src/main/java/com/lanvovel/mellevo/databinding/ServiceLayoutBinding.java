/*
 * Binds the service_layout view tree, whose RelativeLayout root holds a CustomGridView and a
 * TextViewMuseoMiddle. inflate creates the tree and calls bind, which requires both children and
 * throws naming the first one missing. StationBinding also calls bind on its included service
 * view, so a failure here also surfaces while binding the station layout.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.CustomGridView;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ServiceLayoutBinding implements ViewBinding {
  @NotNull
  private final RelativeLayout rootView;

  @NotNull
  public final CustomGridView gridViewServices;

  @NotNull
  public final TextViewMuseoMiddle textViewMuseoMiddle;

  private ServiceLayoutBinding(@NotNull RelativeLayout rootView,
      @NotNull CustomGridView gridViewServices,
      @NotNull TextViewMuseoMiddle textViewMuseoMiddle) {
    this.rootView = rootView;
    this.gridViewServices = gridViewServices;
    this.textViewMuseoMiddle = textViewMuseoMiddle;
  }

  @Override
  @NotNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ServiceLayoutBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ServiceLayoutBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout parameters are used during inflation; the view joins parent solely
    // through the addView below.
    View root = inflater.inflate(R.layout.service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ServiceLayoutBinding bind(@NotNull View rootView) {
    int id;
    missingId: {
      // The grid is checked before the text view, so when both are absent the exception names
      // gridViewServices.
      id = R.id.gridViewServices;
      CustomGridView gridViewServices = ViewBindings.findChildViewById(rootView, id);
      if (gridViewServices == null) {
        break missingId;
      }

      id = R.id.textViewMuseoMiddle;
      TextViewMuseoMiddle textViewMuseoMiddle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMuseoMiddle == null) {
        break missingId;
      }

      // The root cast requires the bound view to be a RelativeLayout. This also applies when
      // StationBinding binds its included service view.
      return new ServiceLayoutBinding((RelativeLayout) rootView, gridViewServices,
          textViewMuseoMiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
