/*
 * Binds the fragment_pdf417 layout to typed fields: a content frame, a card container, an included
 * toolbar, two TextViewMuseo labels, and the LinearLayout root exposed a second time as
 * rootClickNoting. inflate creates the layout and passes its root to bind. bind finds each
 * required child by id, wraps the toolbar include with ToolbarBinding, and throws naming the first
 * id it cannot find.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseo;

public final class FragmentPdf417Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout that callers fill; this class only keeps the reference.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RelativeLayout enterNumCard;

  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final TextViewMuseo qrTextBottom;

  /**
   * The same LinearLayout as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout rootClickNoting;

  @NonNull
  public final TextViewMuseo textQr;

  private FragmentPdf417Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull RelativeLayout enterNumCard,
      @NonNull ToolbarBinding include, @NonNull TextViewMuseo qrTextBottom,
      @NonNull LinearLayout rootClickNoting, @NonNull TextViewMuseo textQr) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.enterNumCard = enterNumCard;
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
  public static FragmentPdf417Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdf417Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind; attaching to parent, when asked,
    // is a separate addView.
    View root = inflater.inflate(R.layout.fragment_pdf417, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdf417Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.enter_num_card;
      RelativeLayout enterNumCard = ViewBindings.findChildViewById(rootView, id);
      if (enterNumCard == null) {
        break missingId;
      }

      // The include's top view must carry R.id.include; its children are reached through the
      // ToolbarBinding built from it on the next line.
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

      // No lookup and no change to id, so this step fails only with a ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout rootClickNoting = (LinearLayout) rootView;

      id = R.id.text_qr;
      TextViewMuseo textQr = ViewBindings.findChildViewById(rootView, id);
      if (textQr == null) {
        break missingId;
      }

      // Reached once all five id lookups succeed: content_frame, enter_num_card, include,
      // qr_text_bottom and text_qr, in that order.
      return new FragmentPdf417Binding((LinearLayout) rootView, contentFrame, enterNumCard,
          binding_include, qrTextBottom, rootClickNoting, textQr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
