/*
 * Binds the scene_code_first layout, a RelativeLayout root that must contain an ImageView with id
 * code_pdf417 and a RelativeLayout with id container_code. The inflate overloads inflate the
 * layout and delegate to bind, which returns the binding or throws a NullPointerException naming
 * the first id it does not find.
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

public final class SceneCodeFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView codePdf417;

  @NonNull
  public final RelativeLayout containerCode;

  private SceneCodeFirstBinding(@NonNull RelativeLayout rootView, @NonNull ImageView codePdf417,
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
  public static SceneCodeFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneCodeFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does it, and that needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.scene_code_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneCodeFirstBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // ViewBindings.findChildViewById searches only below the root, so containerCode here is a view
    // separate from the root. The second scene's binding, by contrast, uses the root itself.
    missingId: {
      id = R.id.code_pdf417;
      ImageView codePdf417 = ViewBindings.findChildViewById(rootView, id);
      if (codePdf417 == null) {
        break missingId;
      }

      id = R.id.container_code;
      RelativeLayout containerCode = ViewBindings.findChildViewById(rootView, id);
      if (containerCode == null) {
        break missingId;
      }

      // Both children were found; the cast requires the root to be a RelativeLayout.
      return new SceneCodeFirstBinding((RelativeLayout) rootView, codePdf417, containerCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
