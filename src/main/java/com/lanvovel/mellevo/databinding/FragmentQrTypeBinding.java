/*
 * Wraps the fragment_qr_type layout in typed view references. inflate builds the view tree and
 * bind finds each required child by id, then passes them to the private constructor. bind throws
 * on the first id it cannot find. The root LinearLayout is stored twice, as rootView and as
 * rootClickNoting.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseo;

public final class FragmentQrTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final TextViewMuseo qrTextBottom;

  /**
   * This is the same object as rootView, because bind reuses the root instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout rootClickNoting;

  @NonNull
  public final TextViewMuseo textQr;

  private FragmentQrTypeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ToolbarBinding include,
      @NonNull TextViewMuseo qrTextBottom, @NonNull LinearLayout rootClickNoting,
      @NonNull TextViewMuseo textQr) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.include = include;
    this.qrTextBottom = qrTextBottom;
    this.rootClickNoting = rootClickNoting;
    this.textQr = textQr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so a non-null parent only supplies layout
    // params and attaching is done by hand below. If attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_qr_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrTypeBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with its id set for the error below.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.qr_text_bottom;
      TextViewMuseo qrTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (qrTextBottom == null) {
        break missingId;
      }

      // The root is not looked up, only cast, so a layout whose root is not a LinearLayout fails
      // here with a ClassCastException.
      LinearLayout rootClickNoting = (LinearLayout) rootView;

      id = R.id.text_qr;
      TextViewMuseo textQr = ViewBindings.findChildViewById(rootView, id);
      if (textQr == null) {
        break missingId;
      }

      return new FragmentQrTypeBinding((LinearLayout) rootView, contentFrame, binding_include,
          qrTextBottom, rootClickNoting, textQr);
    }
    // id still holds the lookup that failed. For example, if both qr_text_bottom and text_qr are
    // absent, the message names qr_text_bottom, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
