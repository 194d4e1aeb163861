/*
 * Binds one FAQ entry layout: a question text, an answer text, an ExpandableLayout, an ImageView
 * and two RelativeLayout containers. inflate builds the layout and hands it to bind. bind finds
 * six views by id and constructs the binding only if all of them are present; otherwise it throws
 * with the missing view's resource name.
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
import com.lanvovel.mellevo.views.TextViewMuseo;
import com.lanvovel.mellevo.views.TextViewMuseo100;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewMuseo100 answer;

  @NonNull
  public final RelativeLayout butaItem;

  /**
   * Typed as the library's ExpandableLayout, the same type ItemDonerBinding uses for this id name.
   */
  @NonNull
  public final ExpandableLayout info;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final ImageView open;

  @NonNull
  public final TextViewMuseo question;

  /**
   * Only bind calls this, after each of the six lookups has returned a non-null view.
   */
  private ItemFaqBinding(@NonNull RelativeLayout rootView, @NonNull TextViewMuseo100 answer,
      @NonNull RelativeLayout butaItem, @NonNull ExpandableLayout info,
      @NonNull RelativeLayout item, @NonNull ImageView open, @NonNull TextViewMuseo question) {
    this.rootView = rootView;
    this.answer = answer;
    this.butaItem = butaItem;
    this.info = info;
    this.item = item;
    this.open = open;
    this.question = question;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so bind always receives the item root; parent supplies only layout
    // params here.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // For example, if info is absent, answer and buta_item are found, id holds R.id.info, and the
    // item, open and question lookups never run.
    missingId: {
      id = R.id.answer;
      TextViewMuseo100 answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.buta_item;
      RelativeLayout butaItem = ViewBindings.findChildViewById(rootView, id);
      if (butaItem == null) {
        break missingId;
      }

      id = R.id.info;
      ExpandableLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.item;
      RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.open;
      ImageView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.question;
      TextViewMuseo question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; the cast throws ClassCastException
      // otherwise.
      return new ItemFaqBinding((RelativeLayout) rootView, answer, butaItem, info, item, open,
          question);
    }
    // The message carries the full resource name of the first view not found, so only one missing
    // view is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
