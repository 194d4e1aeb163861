/*
 * Binds the fragment_inbox_content layout to typed fields, including a WebView and two views from
 * the ic.android.ui.view library. inflate creates the view tree and passes the root to bind. bind
 * looks up seven required children by ID, in a fixed order, and returns a binding only when every
 * one is present. There is no included layout and no field aliasing the root, so each public field
 * comes from a child lookup.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.ProportionallyScaledImageView;
import ic.android.ui.view.roundcorners.RoundCornersView;

public final class FragmentInboxContentBinding implements ViewBinding {
  /**
   * getRoot returns this. The cast to LinearLayout happens in bind, and only after all seven
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backInboxContent;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView inboxDate;

  @NonNull
  public final ProportionallyScaledImageView inboxImg;

  @NonNull
  public final TextView inboxTitle;

  @NonNull
  public final WebView inboxWeb;

  @NonNull
  public final RoundCornersView roundCornersView;

  private FragmentInboxContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backInboxContent, @NonNull FrameLayout frameLayout,
      @NonNull TextView inboxDate, @NonNull ProportionallyScaledImageView inboxImg,
      @NonNull TextView inboxTitle, @NonNull WebView inboxWeb,
      @NonNull RoundCornersView roundCornersView) {
    this.rootView = rootView;
    this.backInboxContent = backInboxContent;
    this.frameLayout = frameLayout;
    this.inboxDate = inboxDate;
    this.inboxImg = inboxImg;
    this.inboxTitle = inboxTitle;
    this.inboxWeb = inboxWeb;
    this.roundCornersView = roundCornersView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while attaching stays
    // under this method's control. attachToParent true requires a non-null parent, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_inbox_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxContentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // A failed lookup jumps past the return to the throw. For example, with inbox_date and
    // inbox_web both absent, id still holds inbox_date when the break happens, so that name is
    // reported.
    missingId: {
      id = R.id.back_inbox_content;
      ImageView backInboxContent = ViewBindings.findChildViewById(rootView, id);
      if (backInboxContent == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.inbox_date;
      TextView inboxDate = ViewBindings.findChildViewById(rootView, id);
      if (inboxDate == null) {
        break missingId;
      }

      id = R.id.inbox_img;
      // The found view is cast to the declared type. A view of another class under this ID throws
      // ClassCastException instead of reaching the missing-view message.
      ProportionallyScaledImageView inboxImg = ViewBindings.findChildViewById(rootView, id);
      if (inboxImg == null) {
        break missingId;
      }

      id = R.id.inbox_title;
      TextView inboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (inboxTitle == null) {
        break missingId;
      }

      id = R.id.inbox_web;
      WebView inboxWeb = ViewBindings.findChildViewById(rootView, id);
      if (inboxWeb == null) {
        break missingId;
      }

      id = R.id.roundCornersView;
      RoundCornersView roundCornersView = ViewBindings.findChildViewById(rootView, id);
      if (roundCornersView == null) {
        break missingId;
      }

      // Because the root is cast here, a non-LinearLayout root is only detected after every child
      // was found.
      return new FragmentInboxContentBinding((LinearLayout) rootView, backInboxContent, frameLayout,
          inboxDate, inboxImg, inboxTitle, inboxWeb, roundCornersView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
