/*
 * Binds the dialog_touch_id layout, whose required children are btn_text and dec. inflate creates
 * the view tree from the resource and passes its root to bind. bind checks btn_text before dec and
 * builds the object only when both are found.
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

public final class DialogTouchIdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewMuseoBold btnText;

  /**
   * View bound to the dec ID and typed TextViewMuseo; bind rejects the layout if that ID is
   * absent.
   */
  @NonNull
  public final TextViewMuseo dec;

  private DialogTouchIdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMuseoBold btnText, @NonNull TextViewMuseo dec) {
    this.rootView = rootView;
    this.btnText = btnText;
    this.dec = dec;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTouchIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTouchIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflated root, not the parent, is returned and
    // passed to bind.
    View root = inflater.inflate(R.layout.dialog_touch_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTouchIdBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_text;
      TextViewMuseoBold btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.dec;
      TextViewMuseo dec = ViewBindings.findChildViewById(rootView, id);
      if (dec == null) {
        break missingId;
      }

      return new DialogTouchIdBinding((RelativeLayout) rootView, btnText, dec);
    }
    // If only dec is missing, id was last set to R.id.dec, so the message names dec, not btn_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
