/*
 * Binds the fragment_qr layout, a LinearLayout root with a content frame, an included toolbar and
 * two TextViewMuseo labels, to typed fields. inflate creates the layout and hands its root to
 * bind, which resolves all four children by id and throws naming the first one missing. It has the
 * same shape as FragmentPdf417Binding, minus the card container and the second root field.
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

public final class FragmentQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Holds the toolbar's own binding, built in bind from the view with id include, rather than that
   * view itself.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final TextViewMuseo qrTextBottom;

  @NonNull
  public final TextViewMuseo textQr;

  private FragmentQrBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull ToolbarBinding include, @NonNull TextViewMuseo qrTextBottom,
      @NonNull TextViewMuseo textQr) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.include = include;
    this.qrTextBottom = qrTextBottom;
    this.textQr = textQr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind always gets the layout root; attaching is done
    // afterwards by addView, only on request.
    View root = inflater.inflate(R.layout.fragment_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrBinding bind(@NonNull View rootView) {
    int id;
    // For example, with content_frame present and the include absent, id equals R.id.include at
    // the break. ToolbarBinding.bind is then never called, and the message names id/include.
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

      id = R.id.text_qr;
      TextViewMuseo textQr = ViewBindings.findChildViewById(rootView, id);
      if (textQr == null) {
        break missingId;
      }

      return new FragmentQrBinding((LinearLayout) rootView, contentFrame, binding_include,
          qrTextBottom, textQr);
    }
    // The id is turned into a resource name only on this failure path, so a successful bind does
    // no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
