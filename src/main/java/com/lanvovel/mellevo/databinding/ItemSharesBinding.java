/*
 * Binds the item_shares layout: a CardView, a share image, plain and bold text views for title,
 * date and description, and cvRoot, which is the LinearLayout root itself. The two inflate
 * overloads both end in bind, which looks up five ids in order and throws naming the first one not
 * found. On success every public field is set, and none can change afterward.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseoBold;

public final class ItemSharesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final LinearLayout cvRoot;

  @NonNull
  public final TextViewMuseoBold dateShare;

  /**
   * Plain TextView, unlike the other text fields, so any TextView subclass under description_share
   * binds.
   */
  @NonNull
  public final TextView descriptionShare;

  @NonNull
  public final ImageView imageShares;

  @NonNull
  public final TextViewMuseoBold titleShare;

  private ItemSharesBinding(@NonNull LinearLayout rootView, @NonNull CardView cv,
      @NonNull LinearLayout cvRoot, @NonNull TextViewMuseoBold dateShare,
      @NonNull TextView descriptionShare, @NonNull ImageView imageShares,
      @NonNull TextViewMuseoBold titleShare) {
    this.rootView = rootView;
    this.cv = cv;
    this.cvRoot = cvRoot;
    this.dateShare = dateShare;
    this.descriptionShare = descriptionShare;
    this.imageShares = imageShares;
    this.titleShare = titleShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached by the inflater. The addView below
    // attaches it and requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shares, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharesBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // cv is looked up first, and cvRoot comes from the root cast right after it, so a root of the
    // wrong type surfaces only once cv was found.
    missingId: {
      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      LinearLayout cvRoot = (LinearLayout) rootView;

      id = R.id.date_share;
      TextViewMuseoBold dateShare = ViewBindings.findChildViewById(rootView, id);
      if (dateShare == null) {
        break missingId;
      }

      id = R.id.description_share;
      TextView descriptionShare = ViewBindings.findChildViewById(rootView, id);
      if (descriptionShare == null) {
        break missingId;
      }

      id = R.id.image_shares;
      ImageView imageShares = ViewBindings.findChildViewById(rootView, id);
      if (imageShares == null) {
        break missingId;
      }

      id = R.id.title_share;
      TextViewMuseoBold titleShare = ViewBindings.findChildViewById(rootView, id);
      if (titleShare == null) {
        break missingId;
      }

      // rootView goes in as both root and cvRoot, so both fields hold the same view.
      return new ItemSharesBinding((LinearLayout) rootView, cv, cvRoot, dateShare, descriptionShare,
          imageShares, titleShare);
    }
    // id holds the last lookup attempted, so a layout missing image_shares reports image_shares
    // even if title_share is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
