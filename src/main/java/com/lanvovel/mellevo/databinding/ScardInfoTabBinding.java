/*
 * Binds the scard_info_tab layout. Its ScrollView root contains blocks for an amount limit, a
 * transaction limit, common, individual and other service lists, time ranges, and a support button
 * with its phone number text. The inflate overloads create the tree from R.layout.scard_info_tab
 * and delegate to bind, which resolves twenty children in field order and throws on the first one
 * that is absent. Several fields share a simple type name but come from different packages: some
 * are ic.android.ui widgets and others are android.widget classes. Each declared type therefore
 * has to match the class the layout uses for that id.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.layout.frame.FrameLayout;
import ic.android.ui.view.layout.linear.LinearLayout;
import ic.android.ui.view.progress.roundlinear.RoundLinearProgressBar;
import ic.android.ui.view.text.TextView;

@SuppressWarnings("all")
public final class ScardInfoTabBinding implements ViewBinding {
  /**
   * Typed as ScrollView, which bind's cast requires of the root; this also fixes the return type
   * of getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Here LinearLayout means the ic.android.ui class imported above, not
   * android.widget.LinearLayout; the time-range and transactions-limit fields spell out the
   * platform class instead.
   */
  @NonNull
  public final LinearLayout amountLimitBlock;

  @NonNull
  public final RoundLinearProgressBar amountLimitProgressBar;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final LinearLayout commonServicesBlock;

  @NonNull
  public final ImageView commonServicesInfoButton;

  @NonNull
  public final LinearLayout commonServicesListView;

  @NonNull
  public final ImageView individualServiceInfoButton;

  @NonNull
  public final LinearLayout individualServicesBlock;

  @NonNull
  public final LinearLayout individualServicesListView;

  /**
   * Typed as an ic.android.ui FrameLayout container rather than a button class.
   */
  @NonNull
  public final FrameLayout moreButton;

  @NonNull
  public final LinearLayout otherServicesBlock;

  @NonNull
  public final LinearLayout otherServicesListView;

  @NonNull
  public final LinearLayout scardSupportButton;

  @NonNull
  public final TextView scardSupportPhoneNumberTextView;

  /**
   * Written fully qualified because the imported LinearLayout name already refers to the
   * ic.android.ui class.
   */
  @NonNull
  public final android.widget.LinearLayout timeRangesLayout;

  @NonNull
  public final android.widget.LinearLayout timeRangesListView;

  /**
   * Likewise this is the platform TextView, whereas amountTextView and
   * scardSupportPhoneNumberTextView use the imported ic.android.ui TextView.
   */
  @NonNull
  public final android.widget.TextView transactionsCountTextView;

  @NonNull
  public final android.widget.LinearLayout transactionsLimitBlock;

  @NonNull
  public final RoundLinearProgressBar transactionsLimitProgressBar;

  /**
   * Private; bind is the sole caller and passes views already checked for null, in the same order
   * as the fields.
   */
  private ScardInfoTabBinding(@NonNull ScrollView rootView, @NonNull LinearLayout amountLimitBlock,
      @NonNull RoundLinearProgressBar amountLimitProgressBar, @NonNull TextView amountTextView,
      @NonNull LinearLayout commonServicesBlock, @NonNull ImageView commonServicesInfoButton,
      @NonNull LinearLayout commonServicesListView, @NonNull ImageView individualServiceInfoButton,
      @NonNull LinearLayout individualServicesBlock,
      @NonNull LinearLayout individualServicesListView, @NonNull FrameLayout moreButton,
      @NonNull LinearLayout otherServicesBlock, @NonNull LinearLayout otherServicesListView,
      @NonNull LinearLayout scardSupportButton, @NonNull TextView scardSupportPhoneNumberTextView,
      @NonNull android.widget.LinearLayout timeRangesLayout,
      @NonNull android.widget.LinearLayout timeRangesListView,
      @NonNull android.widget.TextView transactionsCountTextView,
      @NonNull android.widget.LinearLayout transactionsLimitBlock,
      @NonNull RoundLinearProgressBar transactionsLimitProgressBar) {
    this.rootView = rootView;
    this.amountLimitBlock = amountLimitBlock;
    this.amountLimitProgressBar = amountLimitProgressBar;
    this.amountTextView = amountTextView;
    this.commonServicesBlock = commonServicesBlock;
    this.commonServicesInfoButton = commonServicesInfoButton;
    this.commonServicesListView = commonServicesListView;
    this.individualServiceInfoButton = individualServiceInfoButton;
    this.individualServicesBlock = individualServicesBlock;
    this.individualServicesListView = individualServicesListView;
    this.moreButton = moreButton;
    this.otherServicesBlock = otherServicesBlock;
    this.otherServicesListView = otherServicesListView;
    this.scardSupportButton = scardSupportButton;
    this.scardSupportPhoneNumberTextView = scardSupportPhoneNumberTextView;
    this.timeRangesLayout = timeRangesLayout;
    this.timeRangesListView = timeRangesListView;
    this.transactionsCountTextView = transactionsCountTextView;
    this.transactionsLimitBlock = transactionsLimitBlock;
    this.transactionsLimitProgressBar = transactionsLimitProgressBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScardInfoTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScardInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to create layout params here; the actual attachment
    // waits for the flag.
    View root = inflater.inflate(R.layout.scard_info_tab, parent, false);
    // attachToParent true with a null parent throws a NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the twenty children under rootView. The lookup order decides which id is reported
   * when several are missing: if both moreButton and timeRangesLayout are absent, moreButton is
   * named because it is searched first.
   */
  @NonNull
  public static ScardInfoTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Every lookup writes id first, so a break carries out the id that failed; the only way past
    // the end of this block is a break.
    missingId: {
      id = R.id.amountLimitBlock;
      LinearLayout amountLimitBlock = ViewBindings.findChildViewById(rootView, id);
      if (amountLimitBlock == null) {
        break missingId;
      }

      id = R.id.amountLimitProgressBar;
      RoundLinearProgressBar amountLimitProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (amountLimitProgressBar == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.commonServicesBlock;
      LinearLayout commonServicesBlock = ViewBindings.findChildViewById(rootView, id);
      if (commonServicesBlock == null) {
        break missingId;
      }

      id = R.id.commonServicesInfoButton;
      ImageView commonServicesInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (commonServicesInfoButton == null) {
        break missingId;
      }

      id = R.id.commonServicesListView;
      LinearLayout commonServicesListView = ViewBindings.findChildViewById(rootView, id);
      if (commonServicesListView == null) {
        break missingId;
      }

      id = R.id.individualServiceInfoButton;
      ImageView individualServiceInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (individualServiceInfoButton == null) {
        break missingId;
      }

      id = R.id.individualServicesBlock;
      LinearLayout individualServicesBlock = ViewBindings.findChildViewById(rootView, id);
      if (individualServicesBlock == null) {
        break missingId;
      }

      id = R.id.individualServicesListView;
      LinearLayout individualServicesListView = ViewBindings.findChildViewById(rootView, id);
      if (individualServicesListView == null) {
        break missingId;
      }

      id = R.id.moreButton;
      FrameLayout moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.otherServicesBlock;
      LinearLayout otherServicesBlock = ViewBindings.findChildViewById(rootView, id);
      if (otherServicesBlock == null) {
        break missingId;
      }

      id = R.id.otherServicesListView;
      LinearLayout otherServicesListView = ViewBindings.findChildViewById(rootView, id);
      if (otherServicesListView == null) {
        break missingId;
      }

      id = R.id.scardSupportButton;
      LinearLayout scardSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (scardSupportButton == null) {
        break missingId;
      }

      id = R.id.scardSupportPhoneNumberTextView;
      TextView scardSupportPhoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (scardSupportPhoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.timeRangesLayout;
      // findChildViewById is generic, so assigning to a typed local casts the result. If the
      // layout declared another class for this id, a ClassCastException arises here instead of the
      // missing-view error.
      android.widget.LinearLayout timeRangesLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeRangesLayout == null) {
        break missingId;
      }

      id = R.id.timeRangesListView;
      android.widget.LinearLayout timeRangesListView = ViewBindings.findChildViewById(rootView, id);
      if (timeRangesListView == null) {
        break missingId;
      }

      id = R.id.transactionsCountTextView;
      android.widget.TextView transactionsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionsCountTextView == null) {
        break missingId;
      }

      id = R.id.transactionsLimitBlock;
      android.widget.LinearLayout transactionsLimitBlock = ViewBindings.findChildViewById(rootView, id);
      if (transactionsLimitBlock == null) {
        break missingId;
      }

      id = R.id.transactionsLimitProgressBar;
      RoundLinearProgressBar transactionsLimitProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (transactionsLimitProgressBar == null) {
        break missingId;
      }

      // Casting the root to ScrollView throws ClassCastException if the layout's top element is
      // anything else.
      return new ScardInfoTabBinding((ScrollView) rootView, amountLimitBlock,
          amountLimitProgressBar, amountTextView, commonServicesBlock, commonServicesInfoButton,
          commonServicesListView, individualServiceInfoButton, individualServicesBlock,
          individualServicesListView, moreButton, otherServicesBlock, otherServicesListView,
          scardSupportButton, scardSupportPhoneNumberTextView, timeRangesLayout, timeRangesListView,
          transactionsCountTextView, transactionsLimitBlock, transactionsLimitProgressBar);
    }
    // Reached only after a break; getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers that catch a missing view need to catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
