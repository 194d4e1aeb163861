/*
 * Binds coupons_loaded, a screen whose root is a ScrollView. It holds three paged sections
 * (achievements, chances and counters), each made of a FrameLayout, a custom view pager and a
 * DotsIndicator. It also holds a coupons container, a LinearLayout, a CarrierView and an embedded
 * empty-state layout. inflate creates the layout and calls bind, which looks up each child in the
 * listed order and builds the binding through the private constructor. The empty-state layout is
 * wrapped in its own CouponsEmptyBinding instead of being exposed as a raw view. The root is also
 * exposed as scrollView, so scrollView and getRoot return the same instance.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.ui.coupons.CouponsContainer;
import com.lanvovel.mellevo.ui.coupons.achievements.CouponAchievementsViewPager;
import com.lanvovel.mellevo.ui.coupons.chances.CouponChancesViewPager;
import com.lanvovel.mellevo.ui.coupons.counters.CouponCountersViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import ic.android.ui.viewcarrier.CarrierView;

public final class CouponsLoadedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout achievementsLayout;

  @NonNull
  public final CouponAchievementsViewPager achievementsViewPager;

  /**
   * The indicator fields are separate from their pagers; bind only finds them and does not connect
   * an indicator to its pager.
   */
  @NonNull
  public final DotsIndicator achievementsViewPagerIndicator;

  @NonNull
  public final FrameLayout chancesLayout;

  @NonNull
  public final CouponChancesViewPager chancesViewPager;

  @NonNull
  public final DotsIndicator chancesViewPagerIndicator;

  @NonNull
  public final FrameLayout countersLayout;

  @NonNull
  public final CouponCountersViewPager countersViewPager;

  @NonNull
  public final DotsIndicator countersViewPagerIndicator;

  @NonNull
  public final CouponsContainer couponsContainer;

  /**
   * Holds a nested binding for the included layout, not the View that was found by ID.
   */
  @NonNull
  public final CouponsEmptyBinding couponsEmptyLayout;

  @NonNull
  public final LinearLayout couponsLayout;

  @NonNull
  public final CarrierView inviteButtonContainer;

  /**
   * Same object as rootView; it is taken from the root itself and not from a child lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final ScrollView scrollView;

  private CouponsLoadedBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout achievementsLayout,
      @NonNull CouponAchievementsViewPager achievementsViewPager,
      @NonNull DotsIndicator achievementsViewPagerIndicator, @NonNull FrameLayout chancesLayout,
      @NonNull CouponChancesViewPager chancesViewPager,
      @NonNull DotsIndicator chancesViewPagerIndicator, @NonNull FrameLayout countersLayout,
      @NonNull CouponCountersViewPager countersViewPager,
      @NonNull DotsIndicator countersViewPagerIndicator, @NonNull CouponsContainer couponsContainer,
      @NonNull CouponsEmptyBinding couponsEmptyLayout, @NonNull LinearLayout couponsLayout,
      @NonNull CarrierView inviteButtonContainer, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.achievementsLayout = achievementsLayout;
    this.achievementsViewPager = achievementsViewPager;
    this.achievementsViewPagerIndicator = achievementsViewPagerIndicator;
    this.chancesLayout = chancesLayout;
    this.chancesViewPager = chancesViewPager;
    this.chancesViewPagerIndicator = chancesViewPagerIndicator;
    this.countersLayout = countersLayout;
    this.countersViewPager = countersViewPager;
    this.countersViewPagerIndicator = countersViewPagerIndicator;
    this.couponsContainer = couponsContainer;
    this.couponsEmptyLayout = couponsEmptyLayout;
    this.couponsLayout = couponsLayout;
    this.inviteButtonContainer = inviteButtonContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsLoadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsLoadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while attachToRoot false keeps the returned view
    // equal to the ScrollView root; the addView below attaches it when asked. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.coupons_loaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsLoadedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Thirteen child lookups run in this block. Any break skips the constructor call and falls
    // through to the exception below, with id set to the lookup that failed.
    missingId: {
      id = R.id.achievementsLayout;
      FrameLayout achievementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (achievementsLayout == null) {
        break missingId;
      }

      id = R.id.achievementsViewPager;
      // The lookup is generic, so the declared type decides the cast. A view with this ID but of
      // another class fails with ClassCastException, not with the missing-view exception.
      CouponAchievementsViewPager achievementsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (achievementsViewPager == null) {
        break missingId;
      }

      id = R.id.achievementsViewPagerIndicator;
      DotsIndicator achievementsViewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (achievementsViewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.chancesLayout;
      FrameLayout chancesLayout = ViewBindings.findChildViewById(rootView, id);
      if (chancesLayout == null) {
        break missingId;
      }

      id = R.id.chancesViewPager;
      CouponChancesViewPager chancesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (chancesViewPager == null) {
        break missingId;
      }

      id = R.id.chancesViewPagerIndicator;
      DotsIndicator chancesViewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (chancesViewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.countersLayout;
      FrameLayout countersLayout = ViewBindings.findChildViewById(rootView, id);
      if (countersLayout == null) {
        break missingId;
      }

      id = R.id.countersViewPager;
      CouponCountersViewPager countersViewPager = ViewBindings.findChildViewById(rootView, id);
      if (countersViewPager == null) {
        break missingId;
      }

      id = R.id.countersViewPagerIndicator;
      DotsIndicator countersViewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (countersViewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.couponsContainer;
      CouponsContainer couponsContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponsContainer == null) {
        break missingId;
      }

      id = R.id.couponsEmptyLayout;
      // This is found as a plain View because it is the root of an included layout. The null check
      // comes before wrapping it, so a missing include is still reported by its ID here.
      View couponsEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponsEmptyLayout == null) {
        break missingId;
      }
      // Wraps the found view in its own binding, which this object stores instead of the View.
      CouponsEmptyBinding binding_couponsEmptyLayout = CouponsEmptyBinding.bind(couponsEmptyLayout);

      id = R.id.couponsLayout;
      LinearLayout couponsLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponsLayout == null) {
        break missingId;
      }

      id = R.id.inviteButtonContainer;
      CarrierView inviteButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (inviteButtonContainer == null) {
        break missingId;
      }

      // No lookup is done here: the root itself serves as scrollView, so the root must be a
      // ScrollView, as the cast in the constructor call also demands.
      ScrollView scrollView = (ScrollView) rootView;

      return new CouponsLoadedBinding((ScrollView) rootView, achievementsLayout,
          achievementsViewPager, achievementsViewPagerIndicator, chancesLayout, chancesViewPager,
          chancesViewPagerIndicator, countersLayout, countersViewPager, countersViewPagerIndicator,
          couponsContainer, binding_couponsEmptyLayout, couponsLayout, inviteButtonContainer,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
