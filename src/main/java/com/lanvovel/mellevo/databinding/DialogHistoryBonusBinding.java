/*
 * Binds the dialog_history_bonus layout, whose root is a RelativeLayout, to eighteen typed
 * references. Seventeen of them are children found by id. The eighteenth, rootClickNoting, is the
 * root view itself. inflate builds the tree from the layout resource and hands its root to bind.
 * bind checks each child in alphabetical field order and throws on the first missing one, so a
 * constructed binding never holds a null field. Unlike DialogHistoryBinding, it requires no order
 * or send_to_email view.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.CloseButton;
import com.lanvovel.mellevo.views.TextViewMuseo;
import com.lanvovel.mellevo.views.TextViewMuseoBold;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class DialogHistoryBonusBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in rootClickNoting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewMuseoBold allBonusOrder;

  @NonNull
  public final TextViewMuseoBold allPriceOrder;

  /**
   * buttonClose and close are two separate required views with different types; both must be
   * present.
   */
  @NonNull
  public final RelativeLayout buttonClose;

  @NonNull
  public final CloseButton close;

  @NonNull
  public final CardView cv;

  @NonNull
  public final TextViewMuseo dateOrder;

  @NonNull
  public final CardView done;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextViewMuseoBold numOrder;

  @NonNull
  public final TextViewMuseoBold numOrderTitle;

  @NonNull
  public final TextViewMuseo place;

  /**
   * Same object as rootView: bind assigns the cast root rather than searching the children.
   */
  @NonNull
  public final RelativeLayout rootClickNoting;

  /**
   * Only the RecyclerView reference is held; nothing in this class sets its adapter.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextViewMuseoMiddle temp;

  @NonNull
  public final TextViewMuseo temp1;

  @NonNull
  public final TextViewMuseoMiddle text01;

  @NonNull
  public final TextViewMuseoMiddle text02;

  @NonNull
  public final TextViewMuseoBold thanks;

  /**
   * Private: reached only from bind, after every looked-up child has passed its null check.
   */
  private DialogHistoryBonusBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMuseoBold allBonusOrder, @NonNull TextViewMuseoBold allPriceOrder,
      @NonNull RelativeLayout buttonClose, @NonNull CloseButton close, @NonNull CardView cv,
      @NonNull TextViewMuseo dateOrder, @NonNull CardView done, @NonNull ImageView image,
      @NonNull TextViewMuseoBold numOrder, @NonNull TextViewMuseoBold numOrderTitle,
      @NonNull TextViewMuseo place, @NonNull RelativeLayout rootClickNoting,
      @NonNull RecyclerView rv, @NonNull TextViewMuseoMiddle temp, @NonNull TextViewMuseo temp1,
      @NonNull TextViewMuseoMiddle text01, @NonNull TextViewMuseoMiddle text02,
      @NonNull TextViewMuseoBold thanks) {
    this.rootView = rootView;
    this.allBonusOrder = allBonusOrder;
    this.allPriceOrder = allPriceOrder;
    this.buttonClose = buttonClose;
    this.close = close;
    this.cv = cv;
    this.dateOrder = dateOrder;
    this.done = done;
    this.image = image;
    this.numOrder = numOrder;
    this.numOrderTitle = numOrderTitle;
    this.place = place;
    this.rootClickNoting = rootClickNoting;
    this.rv = rv;
    this.temp = temp;
    this.temp1 = temp1;
    this.text01 = text01;
    this.text02 = text02;
    this.thanks = thanks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and the parent supplies only layout params. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.dialog_history_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any of the seventeen ids absent from the inflated layout makes this call throw
    // NullPointerException.
    return bind(root);
  }

  @NonNull
  public static DialogHistoryBonusBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    // A break from this block skips the constructor and goes to the throw, with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.all_bonus_order;
      TextViewMuseoBold allBonusOrder = ViewBindings.findChildViewById(rootView, id);
      if (allBonusOrder == null) {
        break missingId;
      }

      id = R.id.all_price_order;
      TextViewMuseoBold allPriceOrder = ViewBindings.findChildViewById(rootView, id);
      if (allPriceOrder == null) {
        break missingId;
      }

      id = R.id.button_close;
      RelativeLayout buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.close;
      CloseButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.date_order;
      TextViewMuseo dateOrder = ViewBindings.findChildViewById(rootView, id);
      if (dateOrder == null) {
        break missingId;
      }

      id = R.id.done;
      CardView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.num_order;
      TextViewMuseoBold numOrder = ViewBindings.findChildViewById(rootView, id);
      if (numOrder == null) {
        break missingId;
      }

      id = R.id.num_order_title;
      TextViewMuseoBold numOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (numOrderTitle == null) {
        break missingId;
      }

      id = R.id.place;
      TextViewMuseo place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      // No lookup and no null check: the root fills this slot directly. A root of another type
      // throws ClassCastException here, so later missing views such as rv are not reported in that
      // case.
      RelativeLayout rootClickNoting = (RelativeLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.temp;
      TextViewMuseoMiddle temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.temp1;
      TextViewMuseo temp1 = ViewBindings.findChildViewById(rootView, id);
      if (temp1 == null) {
        break missingId;
      }

      id = R.id.text01;
      TextViewMuseoMiddle text01 = ViewBindings.findChildViewById(rootView, id);
      if (text01 == null) {
        break missingId;
      }

      id = R.id.text02;
      TextViewMuseoMiddle text02 = ViewBindings.findChildViewById(rootView, id);
      if (text02 == null) {
        break missingId;
      }

      // Final lookup. Passing it means all seventeen children exist.
      id = R.id.thanks;
      TextViewMuseoBold thanks = ViewBindings.findChildViewById(rootView, id);
      if (thanks == null) {
        break missingId;
      }

      // The cast repeats the one made for rootClickNoting, so it cannot fail at this point.
      return new DialogHistoryBonusBinding((RelativeLayout) rootView, allBonusOrder, allPriceOrder,
          buttonClose, close, cv, dateOrder, done, image, numOrder, numOrderTitle, place,
          rootClickNoting, rv, temp, temp1, text01, text02, thanks);
    }
    // Example: with temp1 missing, id equals R.id.temp1 and the message ends with its
    // package:id/temp1 name; earlier views such as temp were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
