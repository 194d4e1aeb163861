/*
 * Binds the dialog_fingerprint layout to typed references to its views. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind looks up two required children by
 * id and wraps them, with the root, in an immutable holder. Callers that already have a view tree
 * can call bind directly, as long as its root is a RelativeLayout.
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

public final class DialogFingerprintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewMuseoBold btnText;

  @NonNull
  public final TextViewMuseoMiddle text;

  private DialogFingerprintBinding(@NonNull RelativeLayout rootView,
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
  public static DialogFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and it
    // returns the layout's own root rather than the parent. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerprintBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    // A break out of this block skips the return and lands on the throw, with id still holding the
    // id whose lookup failed.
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

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, after both children were found.
      return new DialogFingerprintBinding((RelativeLayout) rootView, btnText, text);
    }
    // Example: if btn_text is found but text is not, id equals R.id.text, and the message ends
    // with its full resource name in package:id/text form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
