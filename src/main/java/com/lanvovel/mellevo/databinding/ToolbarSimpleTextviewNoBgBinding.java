/*
 * Binds the toolbar_simple_textview_no_bg layout to typed fields, so callers reach back_btn,
 * toolbar_text and tv_miss without looking them up. Either inflate overload builds the view tree
 * and passes its root to bind. bind resolves each child by ID in a fixed order and returns one
 * instance holding them all, or throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseoBold;

public final class ToolbarSimpleTextviewNoBgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout toolbarSimple;

  @NonNull
  public final TextViewMuseoBold toolbarText;

  @NonNull
  public final TextViewMuseoBold tvMiss;

  private ToolbarSimpleTextviewNoBgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull RelativeLayout toolbarSimple,
      @NonNull TextViewMuseoBold toolbarText, @NonNull TextViewMuseoBold tvMiss) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.toolbarSimple = toolbarSimple;
    this.toolbarText = toolbarText;
    this.tvMiss = tvMiss;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSimpleTextviewNoBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSimpleTextviewNoBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it, but attaching is
    // done by hand below; parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_simple_textview_no_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSimpleTextviewNoBgBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the view being sought; with back_btn present
    // and tv_miss absent, id ends as R.id.tv_miss and the message names tv_miss.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The root itself is the toolbar, so no lookup happens; a root that is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view error.
      RelativeLayout toolbarSimple = (RelativeLayout) rootView;

      id = R.id.toolbar_text;
      TextViewMuseoBold toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.tv_miss;
      TextViewMuseoBold tvMiss = ViewBindings.findChildViewById(rootView, id);
      if (tvMiss == null) {
        break missingId;
      }

      return new ToolbarSimpleTextviewNoBgBinding((RelativeLayout) rootView, backBtn,
          toolbarSimple, toolbarText, tvMiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
