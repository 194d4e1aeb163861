/*
 * Binds the onboarding layout: a LinearLayout root with a close ImageView, a next TextView, a
 * PageIndicatorView1 and an OnboardingSlideView. inflate creates the view tree and passes its root
 * to bind. bind looks up the four children in the order close, next, page indicator, slide, and
 * returns a holder only when all four are present. Otherwise it throws NullPointerException
 * carrying the resource name of the first id not found, and later views are not searched.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.ui.common.onboarding.OnboardingSlideView;
import com.lanvovel.mellevo.ui.common.pageindicatorview1.PageIndicatorView1;

import ic.android.ui.view.text.TextView;

public final class OnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final PageIndicatorView1 pageIndicator;

  @NonNull
  public final OnboardingSlideView slideView;

  private OnboardingBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView nextButton, @NonNull PageIndicatorView1 pageIndicator,
      @NonNull OnboardingSlideView slideView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.nextButton = nextButton;
    this.pageIndicator = pageIndicator;
    this.slideView = slideView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the onboarding root; addView attaches
    // it only when attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    // id always holds the id being tried. If only slideView is absent, the three earlier lookups
    // succeed and id ends at slideView for the message.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicatorView1 pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.slideView;
      OnboardingSlideView slideView = ViewBindings.findChildViewById(rootView, id);
      if (slideView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException.
      return new OnboardingBinding((LinearLayout) rootView, closeButton, nextButton, pageIndicator,
          slideView);
    }
    // The numeric id of the missing view is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
