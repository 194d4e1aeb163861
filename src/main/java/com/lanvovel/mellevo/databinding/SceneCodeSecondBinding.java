/*
 * Binds the scene_code_second layout, exposing its code_pdf417 ImageView and a containerCode field
 * alongside the RelativeLayout root. The inflate overloads inflate the layout and pass the root to
 * bind, which returns the binding or throws a NullPointerException naming the missing id.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

public final class SceneCodeSecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView codePdf417;

  @NonNull
  public final RelativeLayout containerCode;

  private SceneCodeSecondBinding(@NonNull RelativeLayout rootView, @NonNull ImageView codePdf417,
      @NonNull RelativeLayout containerCode) {
    this.rootView = rootView;
    this.codePdf417 = codePdf417;
    this.containerCode = containerCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneCodeSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneCodeSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does, so attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.scene_code_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneCodeSecondBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // Only code_pdf417 is looked up, so it is the only id this block can report as missing.
    missingId: {
      id = R.id.code_pdf417;
      ImageView codePdf417 = ViewBindings.findChildViewById(rootView, id);
      if (codePdf417 == null) {
        break missingId;
      }

      // containerCode is the root itself, cast rather than looked up. It and getRoot therefore
      // return the same object, and it can never trigger the missing-view exception.
      RelativeLayout containerCode = (RelativeLayout) rootView;

      return new SceneCodeSecondBinding((RelativeLayout) rootView, codePdf417, containerCode);
    }
    // The message names the resource in package:type/entry form, here always the code_pdf417 id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
