/*
 * Gives typed access to the wallet layout's root LinearLayout and thirteen required child views.
 * Among them are the level-card swipe view and its page indicator, the payment-card container, a
 * certificates compose view, a scroll view, a title bar, two button rows, and FrameLayouts named
 * waitingLayout, successLayout and errorLayout. inflate inflates the layout detached, attaches it
 * to a parent only when asked, then calls bind. bind looks each child up by id in field order and
 * throws a NullPointerException naming the first id it cannot find. Unlike bindings whose root
 * doubles as a field, every public field here comes from an id lookup.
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
import com.lanvovel.mellevo.ui.wallet.levelcard.LevelCardsPageIndicator;
import com.lanvovel.mellevo.ui.wallet.levelcard.LevelCardsSwipeView;
import com.lanvovel.mellevo.ui.wallet.paymentcards.PaymentCardsContainerView;

import ic.android.ui.view.text.TextView;

import ua.mellevo.feature.wallet.widget.CertificatesBannerComposeView;

/**
 * A view binding for the wallet layout to get a typed reference
 * to the views within the layout.
 */
public final class WalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addPaymentCardButton;

  @NonNull
  public final LinearLayout applyCertificateButton;

  @NonNull
  public final ImageView backButton;

  /**
   * The field is certificatesComposeView but its id is certificates_compose_view. The other ids
   * here match their field names, so renaming either side must keep the R.id reference in bind in
   * step.
   */
  @NonNull
  public final CertificatesBannerComposeView certificatesComposeView;

  @NonNull
  public final FrameLayout errorLayout;

  /**
   * Typed as the TextView from ic.android.ui.view.text, imported in place of
   * android.widget.TextView. Code that reads or assigns this field works with that class.
   */
  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final LevelCardsPageIndicator levelCardsPageIndicator;

  @NonNull
  public final LevelCardsSwipeView levelCardsSwipeView;

  @NonNull
  public final PaymentCardsContainerView paymentCardsContainerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout successLayout;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final FrameLayout waitingLayout;

  private WalletBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addPaymentCardButton,
      @NonNull LinearLayout applyCertificateButton, @NonNull ImageView backButton,
      @NonNull CertificatesBannerComposeView certificatesComposeView,
      @NonNull FrameLayout errorLayout, @NonNull TextView errorTextView,
      @NonNull LevelCardsPageIndicator levelCardsPageIndicator,
      @NonNull LevelCardsSwipeView levelCardsSwipeView,
      @NonNull PaymentCardsContainerView paymentCardsContainerView, @NonNull ScrollView scrollView,
      @NonNull FrameLayout successLayout, @NonNull FrameLayout titleBar,
      @NonNull FrameLayout waitingLayout) {
    this.rootView = rootView;
    this.addPaymentCardButton = addPaymentCardButton;
    this.applyCertificateButton = applyCertificateButton;
    this.backButton = backButton;
    this.certificatesComposeView = certificatesComposeView;
    this.errorLayout = errorLayout;
    this.errorTextView = errorTextView;
    this.levelCardsPageIndicator = levelCardsPageIndicator;
    this.levelCardsSwipeView = levelCardsSwipeView;
    this.paymentCardsContainerView = paymentCardsContainerView;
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
  public static WalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the wallet root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false; a given parent only supplies layout params, and attaching
    // happens through addView below. That call throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Thirteen lookups run from addPaymentCardButton to waitingLayout, and each must succeed
    // before the next one runs. For example, if backButton and titleBar are both missing, only
    // backButton is reported, as package:id/backButton.
    missingId: {
      id = R.id.addPaymentCardButton;
      LinearLayout addPaymentCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentCardButton == null) {
        break missingId;
      }

      id = R.id.applyCertificateButton;
      LinearLayout applyCertificateButton = ViewBindings.findChildViewById(rootView, id);
      if (applyCertificateButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.certificates_compose_view;
      CertificatesBannerComposeView certificatesComposeView = ViewBindings.findChildViewById(rootView, id);
      if (certificatesComposeView == null) {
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

      id = R.id.levelCardsPageIndicator;
      LevelCardsPageIndicator levelCardsPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (levelCardsPageIndicator == null) {
        break missingId;
      }

      id = R.id.levelCardsSwipeView;
      LevelCardsSwipeView levelCardsSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (levelCardsSwipeView == null) {
        break missingId;
      }

      id = R.id.paymentCardsContainerView;
      PaymentCardsContainerView paymentCardsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardsContainerView == null) {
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

      // The LinearLayout cast is done only after every lookup succeeds, and it throws
      // ClassCastException for any other root type.
      return new WalletBinding((LinearLayout) rootView, addPaymentCardButton, applyCertificateButton,
          backButton, certificatesComposeView, errorLayout, errorTextView, levelCardsPageIndicator,
          levelCardsSwipeView, paymentCardsContainerView, scrollView, successLayout, titleBar,
          waitingLayout);
    }
    // Reached only through a break, with id set to the lookup that returned null. getResourceName
    // gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
