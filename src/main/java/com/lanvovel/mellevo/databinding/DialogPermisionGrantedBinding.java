/*
 * Binds the dialog_permision_granted layout to its left_btn_text, right_btn_text and text views.
 * Either inflate overload builds the view tree and passes the root to bind. bind resolves the
 * three IDs in order and leaves id at the failing one if any lookup returns null. Otherwise it
 * wraps the views with the RelativeLayout root in a new instance whose fields never change.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseo;
import com.lanvovel.mellevo.views.TextViewMuseoBold;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class DialogPermisionGrantedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewMuseo leftBtnText;

  @NonNull
  public final TextViewMuseoBold rightBtnText;

  @NonNull
  public final TextViewMuseoMiddle text;

  private DialogPermisionGrantedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMuseo leftBtnText, @NonNull TextViewMuseoBold rightBtnText,
      @NonNull TextViewMuseoMiddle text) {
    // Plain assignments; bind has already guaranteed that every argument is non-null, matching the
    // @NonNull annotations.
    this.rootView = rootView;
    this.leftBtnText = leftBtnText;
    this.rightBtnText = rightBtnText;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermisionGrantedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermisionGrantedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permision_granted, parent, false);
    // The parent must be non-null here; a null parent with attachToParent true would throw
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermisionGrantedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.left_btn_text;
      TextViewMuseo leftBtnText = ViewBindings.findChildViewById(rootView, id);
      if (leftBtnText == null) {
        break missingId;
      }

      id = R.id.right_btn_text;
      TextViewMuseoBold rightBtnText = ViewBindings.findChildViewById(rootView, id);
      if (rightBtnText == null) {
        break missingId;
      }

      id = R.id.text;
      TextViewMuseoMiddle text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DialogPermisionGrantedBinding((RelativeLayout) rootView, leftBtnText, rightBtnText,
          text);
    }
    // Reached only through a break, so id is always one of the three looked-up IDs and never
    // unset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
