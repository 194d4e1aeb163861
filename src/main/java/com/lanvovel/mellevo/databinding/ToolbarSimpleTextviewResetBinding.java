/*
 * Gives typed access to the toolbar_simple_textview_reset layout: a back image, the toolbar root
 * and two TextViewMuseoBold labels. The inflate overloads create the tree and delegate to bind.
 * bind checks back_btn, toolbar_text and toolbar_text_second in that order, so a layout lacking
 * several of them is reported by the first, and no binding exists until all three are found.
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

public final class ToolbarSimpleTextviewResetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout toolbarSimple;

  @NonNull
  public final TextViewMuseoBold toolbarText;

  @NonNull
  public final TextViewMuseoBold toolbarTextSecond;

  private ToolbarSimpleTextviewResetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull RelativeLayout toolbarSimple,
      @NonNull TextViewMuseoBold toolbarText, @NonNull TextViewMuseoBold toolbarTextSecond) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.toolbarSimple = toolbarSimple;
    this.toolbarText = toolbarText;
    this.toolbarTextSecond = toolbarTextSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSimpleTextviewResetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached; the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSimpleTextviewResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false for the inflater so the addView below is the only attach step; a
    // true flag with a null parent throws from parent.addView.
    View root = inflater.inflate(R.layout.toolbar_simple_textview_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSimpleTextviewResetBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the most recent lookup, so after a break it is the exact view that
    // returned null, for instance R.id.toolbar_text_second when only that one is missing.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Cast of the root rather than a child search; it runs after back_btn is confirmed, so a
      // missing back_btn is still reported before a wrong root type.
      RelativeLayout toolbarSimple = (RelativeLayout) rootView;

      id = R.id.toolbar_text;
      TextViewMuseoBold toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.toolbar_text_second;
      TextViewMuseoBold toolbarTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextSecond == null) {
        break missingId;
      }

      return new ToolbarSimpleTextviewResetBinding((RelativeLayout) rootView, backBtn, toolbarSimple,
          toolbarText, toolbarTextSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
