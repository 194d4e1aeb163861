/*
 * Binds the dialog_permision layout, whose required children are a CheckBox named check plus the
 * left_btn_text, right_btn_text and text views. inflate creates the tree and passes its root to
 * bind. bind checks the four IDs in a fixed order and constructs the object only when all four are
 * found.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseo;
import com.lanvovel.mellevo.views.TextViewMuseoBold;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class DialogPermisionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only CheckBox in this binding; because it is looked up first in bind, its ID is the one
   * reported when it and other views are missing.
   */
  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextViewMuseo leftBtnText;

  @NonNull
  public final TextViewMuseoBold rightBtnText;

  @NonNull
  public final TextViewMuseoMiddle text;

  private DialogPermisionBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox check,
      @NonNull TextViewMuseo leftBtnText, @NonNull TextViewMuseoBold rightBtnText,
      @NonNull TextViewMuseoMiddle text) {
    this.rootView = rootView;
    this.check = check;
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
  public static DialogPermisionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermisionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookup order is check, left_btn_text, right_btn_text, text; for example, with only
    // right_btn_text and text absent, the break after right_btn_text fires and that ID is the one
    // reported.
    missingId: {
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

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

      return new DialogPermisionBinding((RelativeLayout) rootView, check, leftBtnText, rightBtnText,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
