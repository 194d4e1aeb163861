/*
 * Binds the payment_card layout, a LinearLayout root with fourteen required children. They include
 * a title bar, a scroll view, a card name text, a history items container, and four FrameLayouts
 * named for waiting, error, empty and success. inflate creates the root and passes it to bind.
 * bind looks the children up by id in alphabetical order, which is also the field and constructor
 * order, and stops at the first absent one. Custom types such as PaymentCardHistoryItemsContainer
 * and the ic TextView are fetched the same way as platform widgets.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.ui.payment.card.PaymentCardHistoryItemsContainer;

import ic.android.ui.view.text.TextView;

public final class PaymentCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout changeCardNameBlockContainer;

  /**
   * TextView here is the ic.android.ui.view.text class imported above, not the platform widget. A
   * plain platform TextView under this id would fail the cast in bind.
   */
  @NonNull
  public final TextView deleteCardButton;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final TextView errorTextView;

  /**
   * Custom container type. bind returns it as found and does no setup on it.
   */
  @NonNull
  public final PaymentCardHistoryItemsContainer itemsContainer;

  @NonNull
  public final LinearLayout notEmptyLayout;

  @NonNull
  public final LinearLayout paymentCardBackgroundView;

  @NonNull
  public final TextView paymentCardNameTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout successLayout;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final FrameLayout waitingLayout;

  /**
   * Private. The fifteen arguments arrive in the same order that bind finds them, with the root
   * first.
   */
  private PaymentCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull FrameLayout changeCardNameBlockContainer, @NonNull TextView deleteCardButton,
      @NonNull FrameLayout emptyLayout, @NonNull FrameLayout errorLayout,
      @NonNull TextView errorTextView, @NonNull PaymentCardHistoryItemsContainer itemsContainer,
      @NonNull LinearLayout notEmptyLayout, @NonNull LinearLayout paymentCardBackgroundView,
      @NonNull TextView paymentCardNameTextView, @NonNull ScrollView scrollView,
      @NonNull FrameLayout successLayout, @NonNull FrameLayout titleBar,
      @NonNull FrameLayout waitingLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.changeCardNameBlockContainer = changeCardNameBlockContainer;
    this.deleteCardButton = deleteCardButton;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.errorTextView = errorTextView;
    this.itemsContainer = itemsContainer;
    this.notEmptyLayout = notEmptyLayout;
    this.paymentCardBackgroundView = paymentCardBackgroundView;
    this.paymentCardNameTextView = paymentCardNameTextView;
    this.scrollView = scrollView;
    this.successLayout = successLayout;
    this.titleBar = titleBar;
    this.waitingLayout = waitingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the LinearLayout root take layout params from it.
    // Attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCardBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id pointing at the view that
      // failed. For example, if scrollView is absent, the ten lookups before it have succeeded.
      // The break then exits with id equal to R.id.scrollView, and the message ends with that id's
      // full resource name.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.changeCardNameBlockContainer;
      FrameLayout changeCardNameBlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeCardNameBlockContainer == null) {
        break missingId;
      }

      id = R.id.deleteCardButton;
      TextView deleteCardButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteCardButton == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      FrameLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.itemsContainer;
      // The assignment casts to PaymentCardHistoryItemsContainer. A view with this id but of
      // another class throws ClassCastException instead of reaching the null check.
      PaymentCardHistoryItemsContainer itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.notEmptyLayout;
      LinearLayout notEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notEmptyLayout == null) {
        break missingId;
      }

      id = R.id.paymentCardBackgroundView;
      LinearLayout paymentCardBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardBackgroundView == null) {
        break missingId;
      }

      id = R.id.paymentCardNameTextView;
      TextView paymentCardNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardNameTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.successLayout;
      FrameLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.waitingLayout;
      FrameLayout waitingLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitingLayout == null) {
        break missingId;
      }

      // All fourteen children were found. The root cast throws ClassCastException if the given
      // view is not a LinearLayout.
      return new PaymentCardBinding((LinearLayout) rootView, backButton, changeCardNameBlockContainer, deleteCardButton, emptyLayout, errorLayout, errorTextView, itemsContainer, notEmptyLayout, paymentCardBackgroundView, paymentCardNameTextView, scrollView, successLayout, titleBar, waitingLayout);
    }
    // getResourceName gives the package-qualified name of the failed id, so the message identifies
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
