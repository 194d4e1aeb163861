/*
 * Binds the item_order layout: a LinearLayout root holding a CardView, a RecyclerView, a QR image,
 * a plain View named line01 and seven bold text views. The root serves twice, as the private root
 * and as the public cvRoot. Both inflate overloads route through bind, which resolves eleven ids
 * one after another in a labeled block and throws at the first absent one. A binding that is
 * returned therefore has every field non-null.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseoBold;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewMuseoBold address;

  @NonNull
  public final TextViewMuseoBold allPriceOrder;

  @NonNull
  public final CardView cv;

  /**
   * cvRoot is the root view itself, not a looked-up child, so it and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout cvRoot;

  /**
   * Declared as plain View, so bind accepts any view type for line01.
   */
  @NonNull
  public final View line01;

  @NonNull
  public final TextViewMuseoBold numOrder;

  @NonNull
  public final TextViewMuseoBold numOrderTitle;

  @NonNull
  public final ImageView qrCode;

  /**
   * The RecyclerView is only bound here; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextViewMuseoBold statusOrder;

  @NonNull
  public final TextViewMuseoBold timeOrder;

  @NonNull
  public final TextViewMuseoBold timeOrderStatus;

  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull TextViewMuseoBold address,
      @NonNull TextViewMuseoBold allPriceOrder, @NonNull CardView cv,
      @NonNull LinearLayout cvRoot, @NonNull View line01, @NonNull TextViewMuseoBold numOrder,
      @NonNull TextViewMuseoBold numOrderTitle, @NonNull ImageView qrCode,
      @NonNull RecyclerView rv, @NonNull TextViewMuseoBold statusOrder,
      @NonNull TextViewMuseoBold timeOrder, @NonNull TextViewMuseoBold timeOrderStatus) {
    this.rootView = rootView;
    this.address = address;
    this.allPriceOrder = allPriceOrder;
    this.cv = cv;
    this.cvRoot = cvRoot;
    this.line01 = line01;
    this.numOrder = numOrder;
    this.numOrderTitle = numOrderTitle;
    this.qrCode = qrCode;
    this.rv = rv;
    this.statusOrder = statusOrder;
    this.timeOrder = timeOrder;
    this.timeOrderStatus = timeOrderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so it can take layout params from parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Eleven ids are checked in order. A break from any of them lands on the throw with id still
    // set, so if both qr_code and rv are missing, only qr_code is reported.
    missingId: {
      id = R.id.address;
      TextViewMuseoBold address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.all_price_order;
      TextViewMuseoBold allPriceOrder = ViewBindings.findChildViewById(rootView, id);
      if (allPriceOrder == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      // This cast involves no lookup, so a failure here is a ClassCastException rather than the
      // missing-view error.
      LinearLayout cvRoot = (LinearLayout) rootView;

      id = R.id.line01;
      View line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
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

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.status_order;
      TextViewMuseoBold statusOrder = ViewBindings.findChildViewById(rootView, id);
      if (statusOrder == null) {
        break missingId;
      }

      id = R.id.time_order;
      TextViewMuseoBold timeOrder = ViewBindings.findChildViewById(rootView, id);
      if (timeOrder == null) {
        break missingId;
      }

      id = R.id.time_order_status;
      TextViewMuseoBold timeOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (timeOrderStatus == null) {
        break missingId;
      }

      return new ItemOrderBinding((LinearLayout) rootView, address, allPriceOrder, cv, cvRoot,
          line01, numOrder, numOrderTitle, qrCode, rv, statusOrder, timeOrder, timeOrderStatus);
    }
    // getResourceName turns the numeric id into its full resource name, and the message joins that
    // name to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
