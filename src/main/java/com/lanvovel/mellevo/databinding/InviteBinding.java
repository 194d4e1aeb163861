/*
 * Collects the eight required views of the invite layout under a LinearLayout root: back and
 * contacts controls, an info WebView, a CarrierView container, a scroll view, a
 * SelectableGiftsListView, a share button frame and a title bar. Both inflate overloads inflate
 * R.layout.invite and hand the root to bind, which also serves a view that is already inflated.
 * bind checks the children in a fixed order and throws on the first absence rather than returning
 * a partly filled object, so every public field is non-null once an instance exists.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.ui.invitefriend.selectablegifts.SelectableGiftsListView;

import ic.android.ui.viewcarrier.CarrierView;

/**
 * Instances come only from bind through the private constructor, and every field is final, so the
 * references stay fixed to the views of one inflated tree.
 */
public final class InviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView contactsButton;

  @NonNull
  public final WebView infoTextWebview;

  @NonNull
  public final CarrierView invitedFriendsBlockLayoutContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SelectableGiftsListView selectableGiftsListView;

  @NonNull
  public final FrameLayout shareInvitationButton;

  @NonNull
  public final FrameLayout titleBar;

  private InviteBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView contactsButton, @NonNull WebView infoTextWebview,
      @NonNull CarrierView invitedFriendsBlockLayoutContainer, @NonNull ScrollView scrollView,
      @NonNull SelectableGiftsListView selectableGiftsListView,
      @NonNull FrameLayout shareInvitationButton, @NonNull FrameLayout titleBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contactsButton = contactsButton;
    this.infoTextWebview = infoTextWebview;
    this.invitedFriendsBlockLayoutContainer = invitedFriendsBlockLayoutContainer;
    this.scrollView = scrollView;
    this.selectableGiftsListView = selectableGiftsListView;
    this.shareInvitationButton = shareInvitationButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no layout parameters from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so the explicit addView below does the attaching.
    // A true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If backButton and contactsButton are found but infoTextWebview
    // is not, the break leaves id equal to R.id.infoTextWebview, and the later views are never
    // searched.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contactsButton;
      TextView contactsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactsButton == null) {
        break missingId;
      }

      id = R.id.infoTextWebview;
      WebView infoTextWebview = ViewBindings.findChildViewById(rootView, id);
      if (infoTextWebview == null) {
        break missingId;
      }

      id = R.id.invitedFriendsBlockLayoutContainer;
      CarrierView invitedFriendsBlockLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (invitedFriendsBlockLayoutContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectableGiftsListView;
      SelectableGiftsListView selectableGiftsListView = ViewBindings.findChildViewById(rootView, id);
      if (selectableGiftsListView == null) {
        break missingId;
      }

      id = R.id.shareInvitationButton;
      FrameLayout shareInvitationButton = ViewBindings.findChildViewById(rootView, id);
      if (shareInvitationButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new InviteBinding((LinearLayout) rootView, backButton, contactsButton, infoTextWebview,
          invitedFriendsBlockLayoutContainer, scrollView, selectableGiftsListView,
          shareInvitationButton, titleBar);
    }
    // getResourceName turns the stored id into its full resource name, so the exception message
    // names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
