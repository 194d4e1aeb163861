/*
 * Binds the dialog_two_btn layout to its left_btn_text, right_btn_text and text views. inflate
 * builds the view tree and always routes the root through bind, which resolves the three IDs in a
 * fixed order. The first absent ID aborts binding with an exception. Otherwise the views and the
 * RelativeLayout root are stored in final fields and exposed directly, with getRoot returning the
 * root.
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

public final class DialogTwoBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed TextViewMuseo while the right label is TextViewMuseoBold; each lookup's result is cast
   * to its declared type, so the layout's views must be of these types or their subclasses.
   */
  @NonNull
  public final TextViewMuseo leftBtnText;

  @NonNull
  public final TextViewMuseoBold rightBtnText;

  @NonNull
  public final TextViewMuseoMiddle text;

  private DialogTwoBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMuseo leftBtnText, @NonNull TextViewMuseoBold rightBtnText,
      @NonNull TextViewMuseoMiddle text) {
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
  public static DialogTwoBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_two_btn, parent, false);
    // Manual attach after inflating with attachToRoot false; skipped when attachToParent is false,
    // leaving placement to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoBtnBinding bind(@NonNull View rootView) {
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

      return new DialogTwoBtnBinding((RelativeLayout) rootView, leftBtnText, rightBtnText, text);
    }
    // getResourceName gives the full resource name, so the message identifies the missing view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
