/*
 * Wraps the dialog_reset_pass layout, exposing its btn_text and text views as final fields
 * alongside the RelativeLayout root returned by getRoot. inflate turns the resource into views and
 * calls bind on the root. bind finds both children and either returns a complete binding or
 * throws, naming the first absent ID.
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
import com.lanvovel.mellevo.views.TextViewMuseoBold;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class DialogResetPassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewMuseoBold btnText;

  @NonNull
  public final TextViewMuseoMiddle text;

  private DialogResetPassBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMuseoBold btnText, @NonNull TextViewMuseoMiddle text) {
    this.rootView = rootView;
    this.btnText = btnText;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetPassBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not create layout params for the root from the
    // layout's attributes, so the container the caller adds it to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reset_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetPassBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_text;
      TextViewMuseoBold btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.text;
      TextViewMuseoMiddle text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Both lookups succeeded, so the constructor receives non-null views; the cast of rootView
      // to RelativeLayout throws ClassCastException if the bound root is another type.
      return new DialogResetPassBinding((RelativeLayout) rootView, btnText, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
