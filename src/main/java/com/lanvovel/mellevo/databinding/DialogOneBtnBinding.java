/*
 * Binds the dialog_one_btn layout. inflate builds the view tree from the resource and hands its
 * root to bind, which fetches btn_text and then text and, once both are found, builds the object
 * around the RelativeLayout root. Fields are final and set once, so the same view references are
 * returned for the binding's lifetime.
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

public final class DialogOneBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewMuseoBold btnText;

  @NonNull
  public final TextViewMuseoMiddle text;

  private DialogOneBtnBinding(@NonNull RelativeLayout rootView,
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
  public static DialogOneBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_one_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneBtnBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the error path,
    // with id holding the ID that failed; for example, if btn_text is found but text is not, the
    // message names text.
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

      return new DialogOneBtnBinding((RelativeLayout) rootView, btnText, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
